// Stand-in for the ViewPagerIndicator library (not served): a bar under the current page's share of the width.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class UnderlinePageIndicator extends PagerIndicatorView {
    private boolean fades = true;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int selectedColor) {
        paint.setColor(selectedColor);
        invalidate();
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        setAlpha(1f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (fades) {
            // Fading here is one 300 ms view-alpha animation on each state change, while the
            // library fades the paint's alpha after a configurable delay.
            animate().alpha(state == ViewPager.SCROLL_STATE_IDLE ? 0f : 1f).setDuration(300);
        }
        super.onPageScrollStateChanged(state);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) return;
        float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        float left = getPaddingLeft() + width * (currentPage + pageOffset);
        canvas.drawRect(left, getPaddingTop(), left + width, getHeight() - getPaddingBottom(), paint);
    }
}
