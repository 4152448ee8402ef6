/*
 * Draws a price comparison graphic: a rounded horizontal bar with indicators for the minimum, mean
 * and maximum prices of a PriceStats, plus a separate marker for the FIPE price placed along the
 * bar by linear interpolation. setPriceStats stores the data and triggers a new measure and draw,
 * and onMeasure adds one line of height for each non-null mean or FIPE price. Each onDraw clears
 * an offscreen bitmap, then runs drawBar, drawIndicators and drawText in that order, because each
 * step reads fields the previous one wrote (barRect, then the indicator x and y positions). Only
 * then is the bitmap copied onto the real canvas.
 */
package br.com.melrevia.androidapp.ui.widgets;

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
import br.com.melrevia.androidapp.model.PriceStats;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FontHelper.FontName;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.ImageHelper;

public class FipePriceView extends View { 

    // Paints
    private Paint barPaint;
    private Paint fipePriceTextPaint;
    private Paint extremesPricesTextPaint;
    private Paint labelTextPaint;
    private Paint medPriceTextPaint;
    private Paint transparentPaint;

    // Canvas operation variables
    private int offsetLeft = 0;
    private int offsetRight = 0;

    // Objects to be drawn in the View
    private Bitmap mDrawBitmap;
    private Canvas mDrawCanvas;
    private Paint mDrawPaint;
    private PriceStats priceStats;
    private Bitmap fipeIndicatorBitmap;
    private Bitmap priceIndicatorBitmap;
    private Bitmap scaledPriceIndicatorBitmap;

    // We have to save in variables for future use
    private RectF barRect;
    private float fipeX;
    private float medX;
    private float maxX;
    private float minX;
    private float yIndicators;
    private float yExtremeIndicators;

    public FipePriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FipePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FipePriceView(Context context) {
        super(context);
        init();
    }

    /**
     * Everything runs inside one try, so if a resource or bitmap fails to load, every field after
     * it stays null, and a later draw with stats then fails inside onDraw's try and draws nothing.
     */
    private void init() {
        try {
            transparentPaint = new Paint();
            transparentPaint.setColor(getResources().getColor(R.color.transparent));
            // CLEAR mode makes any rectangle drawn with this paint erase pixels to full
            // transparency, whatever its color, which is how onDraw wipes the previous frame.
            transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            
            mDrawPaint = new Paint();
            fipeIndicatorBitmap = ImageHelper.loadFromResource(R.drawable.fipe_indicator, getResources());
            priceIndicatorBitmap = ImageHelper.loadFromResource(R.drawable.price_indicator, getResources());
            // The minimum and maximum use a copy at 80% size, truncated to whole pixels; a 50 x 61
            // indicator becomes 40 x 48.
            scaledPriceIndicatorBitmap = Bitmap.createScaledBitmap(priceIndicatorBitmap,
                (int) (priceIndicatorBitmap.getWidth() * 0.8), (int) (priceIndicatorBitmap.getHeight() * 0.8), true);
            barPaint = new Paint();
            barPaint.setColor(getResources().getColor(R.color.ids_secondary_color));
            barPaint.setAntiAlias(true);
            float baseTextSize = getResources().getDimension(R.dimen.fipe_price_text_size);
            float extTextSize = getResources().getDimension(R.dimen.fipe_price_minmax_text_size);
            float labelSize = getResources().getDimension(R.dimen.fipe_price_label_size);
            labelTextPaint = createFontPaint(R.color.graph_title_text, FontName.ROBOTO_LIGHT, labelSize);
            extremesPricesTextPaint = createFontPaint(R.color.graph_title_text, FontName.ROBOTO_REGULAR, extTextSize);
            medPriceTextPaint = createFontPaint(R.color.ids_secondary_color, FontName.ROBOTO_REGULAR, baseTextSize);
            fipePriceTextPaint = createFontPaint(R.color.ids_primary_color, FontName.ROBOTO_REGULAR, baseTextSize);
            int defOffset = (int) getResources().getDimension(R.dimen.side_offset);
            // Only the left and right values are kept, so this gives equal insets on both sides.
            setOffset(defOffset, 0, defOffset, 0);
        } catch (Exception e) {
            // Ignore
        }
    }

    private Paint createFontPaint(int colorId, FontName font, float textSize) {
        Paint result = new Paint();
        result.setColor(getResources().getColor(colorId));
        result.setAntiAlias(true);
        result.setTypeface(FontHelper.getTypeface(getContext(), font));
        result.setTextSize(textSize);
        return result;
    }

    public PriceStats getPriceStats() {
        return priceStats;
    }

    public void setPriceStats(PriceStats priceStats) {
        this.priceStats = priceStats;
        // The height that onMeasure gives depends on the stats, so the view is measured again;
        // requestLayout ties this call to the main thread.
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Without stats nothing is drawn and the bitmap is not created.
            if (priceStats == null) {
                return;
            }
            if (mDrawBitmap == null || mDrawCanvas == null) {
                mDrawBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mDrawCanvas = new Canvas(mDrawBitmap);
            }
            // The same bitmap still holds the previous frame, so it is cleared before redrawing.
            mDrawCanvas.drawRect(0, 0, mDrawCanvas.getWidth(), mDrawCanvas.getHeight(), transparentPaint);
            // drawIndicators needs barRect from drawBar, and drawText needs the x and y positions
            // that drawIndicators saved.
            drawBar();
            drawIndicators();
            drawText();
            canvas.drawBitmap(mDrawBitmap, 0, 0, mDrawPaint);
        } catch (Exception e) {
            // Do nothing
        }
    }

    private void drawIndicators() {
        // The indicators are vertically centered on the bar; the smaller extreme bitmap gets its
        // own top so that its center matches.
        float origY = (barRect.bottom + barRect.top) / 2;
        yExtremeIndicators = origY - scaledPriceIndicatorBitmap.getHeight() / 2;
        yIndicators = origY - priceIndicatorBitmap.getHeight() / 2;
        if (priceStats.getMeanPrice() != null && priceStats.getMaxPrice() != null && priceStats.getMinPrice() != null) {
            int indicatorWidth = priceIndicatorBitmap.getWidth();
            int indicatorExtremeWidth = scaledPriceIndicatorBitmap.getWidth();
            // Subtracting half the bitmap width puts the center of the minimum indicator at
            // barRect.left + offsetLeft, and likewise the maximum at barRect.right - offsetRight.
            // The mean sits at the horizontal center of the view whatever its value.
            int minIndicator = (int) (barRect.left + offsetLeft - indicatorExtremeWidth / 2);
            int maxIndicator = (int) (barRect.right - offsetRight - indicatorExtremeWidth / 2);
            int medIndicator = getWidth() / 2 - indicatorWidth / 2;
            // With equal minimum and maximum, only the central indicator is drawn.
            if (!priceStats.getMaxPrice().equals(priceStats.getMinPrice())) {
                mDrawCanvas.drawBitmap(scaledPriceIndicatorBitmap, minIndicator, yExtremeIndicators, mDrawPaint);
                mDrawCanvas.drawBitmap(scaledPriceIndicatorBitmap, maxIndicator, yExtremeIndicators, mDrawPaint);
            }
            mDrawCanvas.drawBitmap(priceIndicatorBitmap, medIndicator, yIndicators, mDrawPaint);
            // These centers are saved for drawFipeIndicator and drawText; the half widths use
            // integer division.
            minX = (float) (minIndicator + indicatorExtremeWidth / 2);
            maxX = (float) (maxIndicator + indicatorExtremeWidth / 2);
            medX = (float) (medIndicator + indicatorWidth / 2);
        }
        if (priceStats.getFipePrice() != null) {
            drawFipeIndicator();
        }
    }

    private void drawFipeIndicator() {
        int indicatorFipeWidth = priceIndicatorBitmap.getWidth();
        float fipePrice = priceStats.getFipePrice();
        if (priceStats.getMeanPrice() != null) {
            int indicatorExtremeWidth = scaledPriceIndicatorBitmap.getWidth();
            float maxPrice = priceStats.getMaxPrice();
            float minPrice = priceStats.getMinPrice();
            // Linear mapping between the minimum and maximum centers. Example: prices 10000 to
            // 20000, minX 50, maxX 450 and FIPE 15000 give priceFraction 10000 / 400 = 25 per
            // pixel and fipeX = 50 + 5000 / 25 = 250.
            if (fipePrice > minPrice && fipePrice < maxPrice) {
                float deltaX = maxX - minX;
                float deltaPrice = maxPrice - minPrice;
                float priceFraction = deltaPrice / deltaX;
                fipeX = minX + (fipePrice - minPrice) / priceFraction;
                // The marker is then pushed to keep about one indicator width from the extreme and
                // mean indicators on its side. Example: with medX 250 and a width of 40, a fipeX
                // of 230 on the left becomes 210.
                if (fipeX < medX) {
                    if (fipeX < minX + indicatorExtremeWidth) {
                        fipeX = minX + indicatorFipeWidth;
                    } else if (fipeX > medX - indicatorFipeWidth) {
                        fipeX = medX - indicatorFipeWidth;
                    }
                } else if (fipeX > medX) {
                    if (fipeX < medX + indicatorFipeWidth) {
                        fipeX = medX + indicatorFipeWidth;
                    } else if (fipeX > maxX - indicatorFipeWidth) {
                        fipeX = maxX - indicatorFipeWidth;
                    }
                }
            } else if (fipePrice < minPrice) {
                if (minPrice == maxPrice) {
                    fipeX = barRect.left + offsetLeft;
                } else {
                    fipeX = offsetLeft / 2;
                }
            } else if (fipePrice > maxPrice) {
                if (minPrice == maxPrice) {
                    fipeX = barRect.right - offsetRight;
                } else {
                    fipeX = getWidth() - offsetRight / 2;
                }
            }
        } else {
            // Without a mean, the marker is centered in the view.
            fipeX = getWidth() / 2;
        }
        // A marker exactly at the mean position is not drawn. In the example above, a 500-wide
        // view puts medX at 250, equal to fipeX, so only the mean indicator shows.
        if (fipeX != medX) {
            mDrawCanvas.drawBitmap(fipeIndicatorBitmap, fipeX - indicatorFipeWidth / 2, yIndicators, mDrawPaint);
        }
    }

    private void drawBar() {
        float barRadius = getResources().getDimension(R.dimen.small_corner_radius);
        float barHeight = getResources().getDimension(R.dimen.fipe_price_bar_height);
        float barY;
        // The bar is centered when both prices exist, near the top when only FIPE exists, and near
        // the bottom otherwise. In the last two cases half an indicator height separates the bar
        // center from the padding.
        if (priceStats.getFipePrice() != null && priceStats.getMeanPrice() != null) {
            barY = (float) (getHeight() / 2);
        } else if (priceStats.getFipePrice() != null) {
            barY = (float) (getPaddingTop() + priceIndicatorBitmap.getHeight() / 2);
        } else {
            barY = (float) (getHeight() - getPaddingBottom() - priceIndicatorBitmap.getHeight() / 2);
        }
        // The bar spans the padded width, so the extreme indicators sit offsetLeft and offsetRight
        // inside its ends.
        barRect = new RectF((float) getPaddingLeft(), barY - barHeight / 2, (float) (getWidth() - getPaddingRight()),
            barY + barHeight / 2);
        mDrawCanvas.drawRoundRect(barRect, barRadius, barRadius, barPaint);
    }

    private void drawText() {
        float defaultPadding = getResources().getDimension(R.dimen.default_gap);
        // Labels and prices stack upward from the indicator top: the label baseline sits
        // defaultPadding above it, and the price baseline one label height higher.
        if (priceStats.getMeanPrice() != null && priceStats.getMaxPrice() != null && priceStats.getMinPrice() != null) {
            String minPriceString = FormatHelper.formatPrice(priceStats.getMinPrice());
            String medPriceString = FormatHelper.formatPrice(priceStats.getMeanPrice());
            String maxPriceString = FormatHelper.formatPrice(priceStats.getMaxPrice());
            String minPriceLabel = getResources().getString(R.string.melrevia_min_price);
            String maxPriceLabel = getResources().getString(R.string.melrevia_max_price);
            String medPriceLabel;
            // Two distinct extremes get their own texts and the center reads as the mean; a single
            // price uses a different label for the center.
            if (!priceStats.getMaxPrice().equals(priceStats.getMinPrice())) {
                medPriceLabel = getResources().getString(R.string.melrevia_med_price);
                Rect minPriceBounds = new Rect();
                extremesPricesTextPaint.getTextBounds(minPriceString, 0, minPriceString.length(), minPriceBounds);
                Rect minPriceLabelBounds = new Rect();
                labelTextPaint.getTextBounds(minPriceLabel, 0, minPriceLabel.length(), minPriceLabelBounds);
                
                Rect maxPriceBounds = new Rect();
                extremesPricesTextPaint.getTextBounds(maxPriceString, 0, maxPriceString.length(), maxPriceBounds);
                Rect maxPriceLabelBounds = new Rect();
                labelTextPaint.getTextBounds(maxPriceLabel, 0, maxPriceLabel.length(), maxPriceLabelBounds);
                
                // Text is drawn from its baseline
                mDrawCanvas.drawText(minPriceLabel, minX - minPriceLabelBounds.width() / 2, yExtremeIndicators
                    - defaultPadding, labelTextPaint);
                mDrawCanvas.drawText(minPriceString, minX - minPriceBounds.width() / 2, yExtremeIndicators
                    - defaultPadding - minPriceLabelBounds.height(), extremesPricesTextPaint);
                mDrawCanvas.drawText(maxPriceLabel, maxX - maxPriceLabelBounds.width() / 2, yExtremeIndicators
                    - defaultPadding, labelTextPaint);
                mDrawCanvas.drawText(maxPriceString, maxX - maxPriceBounds.width() / 2, yExtremeIndicators
                    - defaultPadding - maxPriceLabelBounds.height(), extremesPricesTextPaint);
            } else {
                medPriceLabel = getResources().getString(R.string.melrevia_price_text);
            }
            Rect medPriceBounds = new Rect();
            medPriceTextPaint.getTextBounds(medPriceString, 0, medPriceString.length(), medPriceBounds);
            Rect medPriceLabelBounds = new Rect();
            labelTextPaint.getTextBounds(medPriceLabel, 0, medPriceLabel.length(), medPriceLabelBounds);
            mDrawCanvas.drawText(medPriceLabel, medX - medPriceLabelBounds.width() / 2, yIndicators - defaultPadding,
                labelTextPaint);
            mDrawCanvas.drawText(medPriceString, medX - medPriceBounds.width() / 2, yIndicators - defaultPadding
                - medPriceLabelBounds.height(), medPriceTextPaint);
        }
        if (priceStats.getFipePrice() != null) {
            String fipePriceString = FormatHelper.formatPrice(priceStats.getFipePrice());
            String fipePriceLabel = getResources().getString(R.string.fipe_price);
            Rect fipePriceBounds = new Rect();
            fipePriceTextPaint.getTextBounds(fipePriceString, 0, fipePriceString.length(), fipePriceBounds);
            Rect fipePriceLabelBounds = new Rect();
            labelTextPaint.getTextBounds(fipePriceLabel, 0, fipePriceLabel.length(), fipePriceLabelBounds);
            float xAxis;
            // The FIPE price is centered on its marker, then kept inside the padding: left of the
            // mean only the left edge is clamped, otherwise only the right edge.
            if (fipeX < medX) {
                xAxis = Math.max(fipeX - fipePriceBounds.width() / 2, (float) getPaddingLeft());
            } else {
                xAxis = Math.min(fipeX - fipePriceBounds.width() / 2,
                    (float) (getWidth() - getPaddingRight() - fipePriceBounds.width()));
            }
            // Both lines go below the marker: the price first, then the label one label height
            // lower, centered under the price.
            mDrawCanvas.drawText(fipePriceString, xAxis, yIndicators + fipeIndicatorBitmap.getHeight()
                + fipePriceBounds.height() + defaultPadding, fipePriceTextPaint);
            mDrawCanvas.drawText(
                fipePriceLabel,
                xAxis + centerRelativeTo(fipePriceLabelBounds.width(), fipePriceBounds.width()),
                yIndicators + fipeIndicatorBitmap.getHeight() + fipePriceLabelBounds.height() + defaultPadding
                    + fipePriceBounds.height(), labelTextPaint);
        }
    }

    public void setOffset(int left, int top, int right, int bottom) {
        offsetLeft = left;
        offsetRight = right;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec size in any mode; only the height is computed.
        if (priceStats != null) {

            // Base padding
            float defaultPadding = getResources().getDimension(R.dimen.default_padding);

            // View width size and mode
            int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
            int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

            // View height size and mode
            int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
            int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

            // Base height
            int baseHeight = (int) (getResources().getDimension(R.dimen.fipe_price_min_height) + 2 * defaultPadding);

            // Height for each line
            int pricesHeight = (int) getResources().getDimension(R.dimen.fipe_price_height_per_price);

            /*
             * Adds the necessary pricesHeight to baseHeight for every price
             * that it's not null
             */
            if (priceStats.getMeanPrice() != null) {
                baseHeight += pricesHeight;
            }
            if (priceStats.getFipePrice() != null) {
                baseHeight += pricesHeight;
            }
            // EXACTLY keeps the parent's height, and AT_MOST caps the needed height at it.
            switch (measureHeightMode) {
                // Size can be as large as needed
                case MeasureSpec.UNSPECIFIED:
                    measureHeight = baseHeight;
                    break;
                // Size has been specified exactly
                case MeasureSpec.EXACTLY:
                    break;
                // Size is up to maximum size allowed
                case MeasureSpec.AT_MOST:
                    measureHeight = Math.min(baseHeight, measureHeight);
                    break;
            }
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            // Without stats, the default View measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Returns the left offset that centers a baseWidth item inside targetWidth; a 40-wide label
     * under a 100-wide price gets 30.
     */
    private float centerRelativeTo(float baseWidth, float targetWidth) {
        return (targetWidth - baseWidth) / 2;
    }
}
