/*
 * Zooms the image with a pinch by scaling the whole view around the fingers. The scale is kept
 * between 1 and 4 across gestures.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that zooms in and out with a pinch, between its own size and four times it.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor multiplies the running scale and the result is clamped. For example,
                // a scale of 3 and a factor of 1.5 give 4.5, which becomes 4.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The pivot is set at the pinch focus, so the point between the fingers stays in
                // place.
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While pinching or zoomed in, touches are consumed here. Only an unzoomed view passes
        // them to the normal image handling.
        return scaleDetector.isInProgress() || scale > 1f || super.onTouchEvent(event);
    }
}
