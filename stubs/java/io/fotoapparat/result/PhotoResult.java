// Camera stand-in for Fotoapparat (not served): a captured photo; the stand-in device takes a plain grey frame.
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

public class PhotoResult {
    private final int width;
    private final int height;

    public PhotoResult(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public PendingResult<Unit> saveToFile(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new PendingResult<>(Unit.INSTANCE);
    }
}
