/*
 * A ScrollView with an optional listener told of every scroll change, plus a gesture filter that
 * leaves mostly horizontal drags to its children. Movement since ACTION_DOWN is summed per axis,
 * and a move is intercepted only while vertical travel is at least horizontal travel and
 * ScrollView would intercept.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    /**
     * Null until setScrollViewListener is called; passing null there stops callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    private float lastX, xDistance;
    private float lastY, yDistance;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Totals reset on each ACTION_DOWN, so travel from one gesture never carries into
                // the next.
                xDistance = yDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                float currentX = ev.getX();
                float currentY = ev.getY();
                xDistance += Math.abs(currentX - lastX);
                yDistance += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;
                return xDistance <= yDistance && super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        // The superclass runs first, so the listener sees the scroll after ScrollView has handled
        // it, with the new offsets (l, t) and the previous ones (oldl, oldt).
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollViewListener {

        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);

    }
}
