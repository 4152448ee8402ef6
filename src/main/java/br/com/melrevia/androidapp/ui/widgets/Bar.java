/*
 * Horizontal bar view whose length is value's share of highestValue across the view width, with
 * the label drawn in bold white at the bar's right end. setValues stores the numbers and measures
 * the text, onMeasure sizes the view to that text plus padding, and onDraw computes the bar width,
 * paints bar and text into an offscreen bitmap and copies it to the screen. animateX runs an
 * animator on the barWidth property whose updates invalidate the view, and onDraw scales the width
 * by the animation's progress. setValues has to come before the view is measured with text or
 * drawn with a nonzero value, since textBounds and text are null until then.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.util.FontHelper;

public class Bar extends View implements ValueAnimator.AnimatorUpdateListener {

    private Paint barPaint, textPaint;
    private Rect textBounds;
    private RectF barRect;
    private float mBarWidth;
    private float value, highestValue;
    private String text;
    private ObjectAnimator mAnimatorX;
    private Paint transparentPaint;
    /**
     * Offscreen buffer sized to the view on the first draw and reused afterwards.
     */
    private Bitmap mDrawBitmap;
    private Canvas mDrawCanvas;
    private Paint mDrawPaint;
    private float padding;

    public Bar(Context context) {
        super(context);
        init();
    }

    public Bar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Bar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Paint createFontPaint(int colorRes, FontHelper.FontName fontName, float tamFont) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(colorRes));
        paint.setAntiAlias(true);
        paint.setTypeface(FontHelper.getTypeface(getContext(), fontName));
        paint.setTextSize(tamFont);
        return paint;
    }

    private void init() {
        transparentPaint = new Paint();
        transparentPaint.setColor(getResources().getColor(R.color.transparent));
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mDrawPaint = new Paint();

        barPaint = new Paint();
        barPaint.setColor(getResources().getColor(R.color.ids_secondary_color));
        barPaint.setAntiAlias(true);

        float tamFont = getResources().getDimension(R.dimen.medium_text_size);
        textPaint = createFontPaint(R.color.white, FontHelper.FontName.ROBOTO_BOLD, tamFont);

        padding = getResources().getDimension(R.dimen.default_padding);
    }

    public void setValues(float value, float highestValue, String text) {
        this.value = value;
        this.text = text;
        this.highestValue = highestValue;
        textBounds = new Rect();
        // Text bounds are measured here so onMeasure can size the view before any draw.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        invalidate();
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }


    public void animateX(int duration) {
        // Animates barWidth through setBarWidth from 0 to the width left by the last draw; each
        // update calls onAnimationUpdate to redraw.
        mAnimatorX = ObjectAnimator.ofFloat(this, "barWidth", new float[]{0, mBarWidth});
        mAnimatorX.setDuration(duration);
        mAnimatorX.addUpdateListener(this);
        mAnimatorX.start();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero value draws nothing, which also avoids dividing highestValue by zero below.
        if (value == 0)
            return;


        // The view width is scaled by value/highestValue, but never narrower than the text plus
        // padding on both sides; for example view 300 px, value 50, highestValue 100, text 40 px
        // and padding 8 give max(150, 56), each minus the right padding.
        mBarWidth = Math.max(getWidth() / (highestValue / value) - getPaddingRight(), textBounds.width() + padding * 2 - getPaddingRight());
        // While animateX runs, the bar grows from 0 to that width.
        if (mAnimatorX != null && mAnimatorX.isRunning())
            mBarWidth *= mAnimatorX.getAnimatedFraction();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Created once, at the size the view has when first drawn.
        if (mDrawBitmap == null || mDrawCanvas == null) {
            mDrawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mDrawCanvas = new Canvas(mDrawBitmap);
        }

        // Limpa buffer do desenho
        mDrawCanvas.drawRect(0, 0, mDrawCanvas.getWidth(), mDrawCanvas.getHeight(), transparentPaint);

        // Desenha a barra
        drawBar();

        // Desenha o texto
        drawText();

        // Desenha no Canvas
        canvas.drawBitmap(mDrawBitmap, 0, 0, mDrawPaint);

    }

    private void drawBar() {

        // The bar runs from the left padding to mBarWidth, inside the top and bottom padding.
        barRect = new RectF(getPaddingLeft(), getPaddingTop(), mBarWidth, getHeight() - getPaddingBottom());
        mDrawCanvas.drawRect(barRect, barPaint);
    }


    private void drawText() {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        float paddingRight = getResources().getDimension(R.dimen.default_padding);
        // x puts the text's right edge default_padding inside the bar end; y adds half of
        // |top+bottom| of the bounds to the bar's centre, so bounds with top -20 and bottom 4 give
        // +8 and the glyphs span centre -12 to +12.
        mDrawCanvas.drawText(text,
                barRect.right - textBounds.width() - paddingRight,
                (barRect.top + barRect.bottom) / 2f + Math.abs(textBounds.top + textBounds.bottom) / 2,
                textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With text, the desired size is the text bounds plus default_padding on each side, then
        // limited by the parent's spec; without text the default measuring applies.
        if (text != null) {

            float paddingVertical = getResources().getDimension(R.dimen.default_padding);
            int desiredWidth = (int) (textBounds.width() + paddingVertical * 2);
            int desiredHeight = (int) (textBounds.height() + paddingVertical * 2);

            int width;
            int height;

            //Measure Width
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY) {
                //Must be this size
                width = widthSize;
            } else if (widthMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                width = Math.min(desiredWidth, widthSize);
            } else {
                //Be whatever you want
                width = desiredWidth;
            }

            //Measure Height
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightMode == MeasureSpec.EXACTLY) {
                //Must be this size
                height = heightSize;
            } else if (heightMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                height = Math.min(desiredHeight, heightSize);
            } else {
                //Be whatever you want
                height = desiredHeight;
            }

            setMeasuredDimension(width, height);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Runs on every animation frame; the redraw reads the animated fraction in onDraw.
        invalidate();
    }

}
