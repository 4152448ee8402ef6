package br.com.melrevia.androidapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Price label that strikes its text through once a discount applies; the line can be drawn in
 * from left to right.
 */
public class DiscountTextView extends AppCompatTextView {
    private static final long STRIKE_DURATION = 300;
    private final Paint strikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strikeProgress;

    public DiscountTextView(Context context) {
        this(context, null);
    }

    public DiscountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strikePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strikeProgress > 0f) {
            strikePaint.setColor(getCurrentTextColor());
            float y = getHeight() / 2f;
            float left = getPaddingLeft();
            float width = getLayout() != null ? getLayout().getLineWidth(0) : getWidth() - left - getPaddingRight();
            canvas.drawLine(left, y, left + width * strikeProgress, y, strikePaint);
        }
    }
}
