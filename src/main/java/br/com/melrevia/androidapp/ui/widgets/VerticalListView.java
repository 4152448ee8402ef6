/*
 * A ListView that stops intercepting mostly horizontal drags so they can reach its children. From
 * ACTION_DOWN it sums absolute x and y movement; on each ACTION_MOVE it intercepts only while
 * vertical travel is at least horizontal travel and ListView itself would intercept.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class VerticalListView extends ListView {

    private float lastX, xDistance;
    private float lastY, yDistance;

    public VerticalListView(Context context, AttributeSet attrs) {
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
                // Example: moves of (10, 3) then (2, 12) give totals 12 and 15, so ListView
                // decides; while horizontal leads, the superclass is not asked for that move.
                return xDistance <= yDistance && super.onInterceptTouchEvent(ev);
        }

        return super.onInterceptTouchEvent(ev);
    }
}
