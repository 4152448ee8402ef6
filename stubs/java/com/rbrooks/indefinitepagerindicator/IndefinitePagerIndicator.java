// Stand-in for the IndefinitePagerIndicator library (not served): dots for the pages of a ViewPager,
// at most five shown, moving with the current page.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndefinitePagerIndicator extends View {
    private static final int MAX_DOTS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        // Styled attributes such as dot colour, radius and separation are never read here, while
        // the library takes them from XML.
        super(context, attrs);
    }

    public void attachToViewPager(ViewPager pager) {
        viewPager = pager;
        currentPage = pager.getCurrentItem();
        // Only a page selection redraws and scroll offsets are ignored, whereas the library's dots
        // slide along during a scroll.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (8 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) return;
        int shown = Math.min(count, MAX_DOTS);
        int first = Math.max(0, Math.min(currentPage - shown / 2, count - shown));
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = radius * 3;
        float left = (getWidth() - step * (shown - 1)) / 2f;
        for (int i = 0; i < shown; i++) {
            paint.setColor(first + i == currentPage ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(left + i * step, getPaddingTop() + radius, first + i == currentPage ? radius : radius * 0.7f, paint);
        }
    }
}
