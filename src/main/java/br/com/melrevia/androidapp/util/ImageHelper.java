/*
 * Rewrites picture files in place, either re-encoding them as JPEG to shrink them or baking an
 * EXIF rotation into the pixels. It also decodes files scaled toward a target size and looks
 * drawables up by resource name. Every file method decodes from disk again; nothing is cached.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files (size, rotation) and drawables looked up by name.
 */
public class ImageHelper {

    /**
     * Re-encodes the picture as JPEG at the given quality (0-100).
     */
    public static void compress(File file, int quality) throws IOException {
        // A missing or undecodable file decodes to null, and the method then returns without
        // touching it.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        // Opening the stream empties the file, which is why the whole bitmap is decoded into
        // memory first.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
    }

    /**
     * Turns the picture upright as its EXIF orientation says, and clears that tag.
     */
    public static void handleRotation(String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        int degrees;
        // A missing tag counts as normal. Normal, flipped and transposed orientations all reach
        // the default and return, so only the three plain rotations rewrite the file.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The matrix rotates the pixels, and filtering smooths them. At 90 or 270 degrees width
        // and height swap: 4000x3000 becomes 3000x4000.
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // The upright pixels are written back over the same path at JPEG quality 95.
        try (FileOutputStream out = new FileOutputStream(path)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /**
     * Decodes the file scaled down to about width x height.
     */
    public static Bitmap loadFromPath(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels; the second
        // pass decodes for real with the chosen sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap loadFromResource(int resId, Resources resources) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    /**
     * The drawable of that name, or null when there is none.
     */
    public static Integer getImage(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier gives 0 for an unknown name, and that becomes null here.
        return id != 0 ? id : null;
    }

    /**
     * The icon of a filter, drawable "filter_<id>", or 0 when there is none.
     */
    public static int getFilterImage(Context context, String filterId) {
        // Unlike getImage, a 0 for an unknown name is returned as it is.
        return context.getResources().getIdentifier("filter_" + filterId, "drawable", context.getPackageName());
    }

    public static void setBackground(Context context, View view, int drawableRes) {
        if (context != null && view != null) {
            view.setBackground(ContextCompat.getDrawable(context, drawableRes));
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        // Doubles the sample while one more halving still meets both targets, so the result is a
        // power of two and the image never shrinks below the request. For 4000x3000 and a 1000x700
        // target the sample is 4 (1000x750), because 8 would give 500x375. A zero or negative
        // target leaves it at 1.
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
