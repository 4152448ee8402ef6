/*
 * Glide transformation that draws the source through a shader into a same-sized bitmap as a
 * rounded rectangle inset by margin on every side. It then squares the corners not chosen by
 * cornerType by painting plain rectangles with the same shader over them. Everything outside the
 * inset rectangle stays transparent.
 */
package br.com.melrevia.androidapp.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a picture (all of them or one side), inset by a margin.
 */
public class GlideRoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, LEFT, RIGHT, TOP, BOTTOM
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    /**
     * radius and margin are in pixels of the source bitmap, since the result has the source's
     * size.
     */
    public GlideRoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // For a 200×100 source with margin 10, the rectangle spans x 10 to 190 and y 10 to 90.
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // Corners that stay square are painted over with plain rectangles.
        float r = radius;
        if (cornerType == CornerType.LEFT) {
            // LEFT keeps the left corners round by covering a radius-wide strip at the right edge;
            // with radius 20 in the example above, that strip spans x 170 to 190.
            canvas.drawRect(new RectF(right - r, margin, right, bottom), paint);
        } else if (cornerType == CornerType.RIGHT) {
            // RIGHT covers the strip at the left edge, leaving the right corners round.
            canvas.drawRect(new RectF(margin, margin, margin + r, bottom), paint);
        } else if (cornerType == CornerType.TOP) {
            // TOP covers the bottom strip and BOTTOM covers the top strip, each leaving the
            // opposite corners round; ALL draws nothing extra.
            canvas.drawRect(new RectF(margin, bottom - r, right, bottom), paint);
        } else if (cornerType == CornerType.BOTTOM) {
            canvas.drawRect(new RectF(margin, margin, right, margin + r), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Radius, margin and corner type are part of the cache ID, so transformations with
        // different settings are cached separately; radius 8, margin 0 and ALL append "80ALL".
        return getClass().getName() + radius + margin + cornerType;
    }
}
