/*
 * A SwipeRefreshLayout that leaves mostly horizontal drags to its children. It sums absolute x and
 * y movement since ACTION_DOWN, and on each ACTION_MOVE it intercepts only when vertical travel is
 * at least horizontal travel and SwipeRefreshLayout would intercept. A pull to refresh must
 * therefore be mostly vertical over the gesture so far.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastX, xDistance;
    private float lastY, yDistance;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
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
                // When horizontal travel leads, short-circuiting skips the superclass call for
                // that move.
                return xDistance <= yDistance && super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
