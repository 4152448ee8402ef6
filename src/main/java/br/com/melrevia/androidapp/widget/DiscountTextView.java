/*
 * Draws a horizontal line across the middle of the text, its length being strikeProgress times the
 * width between the paddings. applyDiscount sets that fraction to 1 at once or animates it from 0
 * to 1 over STRIKE_DURATION, and removeDiscount sets it back to 0. Each change calls invalidate,
 * so onDraw repaints the line over the text.
 */
package br.com.melrevia.androidapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A price that can be struck through to show it was discounted; the strike line can be drawn
 * growing from left to right.
 */
public class DiscountTextView extends AppCompatTextView {

    private static final long STRIKE_DURATION = 400;

    private final Paint strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strikeProgress;

    public DiscountTextView(Context context) {
        this(context, null);
    }

    public DiscountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two density-independent pixels: on a screen density of 3 this is 6 pixels.
        strikePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void applyDiscount(boolean animate) {
        if (!animate) {
            strikeProgress = 1f;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(STRIKE_DURATION);
        animator.addUpdateListener(animation -> {
            strikeProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void removeDiscount() {
        strikeProgress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strikeProgress > 0f) {
            strikePaint.setColor(getCurrentTextColor());
            float y = getHeight() / 2f;
            float start = getPaddingLeft();
            // Width 200, paddings 10 and 10, progress 0.5: the line runs from 10 to 100.
            float end = start + (getWidth() - getPaddingLeft() - getPaddingRight()) * strikeProgress;
            canvas.drawLine(start, y, end, y, strikePaint);
        }
    }
}
