// Stand-in for the ViewPagerIndicator library (not served): one dot a page, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CirclePageIndicator extends PagerIndicatorView {

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) return;
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = radius * 3;
        float left = (getWidth() - step * (count - 1)) / 2f;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            // The fill ignores pageOffset, while the library slides it during a scroll unless snap
            // is set.
            canvas.drawCircle(left + i * step, cy, i == currentPage ? radius : radius * 0.8f, paint);
        }
    }
}
