package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helper class for creating and managing views screenshot
 */

public class ScreenshotUtil {
    private static final String APP_FOLDER = "melreVia";
    /**
     * JPEG quality on the 0–100 scale.
     */
    private static final int DEFAULT_QUALITY = 85;

    /**
     * Get the screenshot of the given view
     *
     * @param view The view(RelativeLayour, LinearLayout, etc.) you need a screenshot
     * @return A bitmap which represents the actual screenshot
     */
    public static Bitmap getScreenShot(View view) {
        // A null view yields null instead of a bitmap.
        if (view != null) {
            // RGB_565 has no alpha and uses 2 bytes per pixel. A view with zero width or height
            // makes createBitmap throw, so the view must already be measured.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Lays the view out at its own size from the origin so that it draws at the canvas
            // origin.
            view.layout(0, 0, view.getWidth(), view.getHeight());
            view.draw(canvas);

            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Get Application Main directory for pictures taken by user
     *
     * @param context A valid context
     * @return The directory for saving pictures taken by user
     */
    public static File getMainDirectoryName(Context context) {
        // Uses the app-specific external Pictures directory; mkdir below creates only this last
        // level.
        File mainDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_FOLDER);

        // Create the storage directory if it does not exist
        if (!mainDirectory.exists() && mainDirectory.mkdir()) {
            Log.e("Create Directory", "Main Directory Created: " + mainDirectory);
        }

        return mainDirectory;
    }

    /**
     * Save the given bitmap in the given directory (if it does not exist, it will be created)
     *
     * @param bitmap atual screenshot of a view
     * @param fileName name to be used in the image
     * @param saveDirectory directory where images are located
     * @return the file with its absolute path, or null if it could not be written
     */
    public static File store(Bitmap bitmap, String fileName, File saveDirectory) {

        File file;
        String path = saveDirectory.getAbsolutePath();
        File directory = new File(path);
        FileOutputStream outputStream = null;
        boolean saved = false;

        // Create a new folder if there is none
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("Create Directory", "Save Directory was not created: " + directory);
        }
        // An existing file with the same name is overwritten.
        file = new File(saveDirectory.getAbsolutePath(), fileName);
        // Any write error is printed; the incomplete file is removed and null is returned.
        try {
            outputStream = new FileOutputStream(file);
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_QUALITY, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            saved = false;
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream on both success and failure.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    saved = false;
                    e.printStackTrace();
                }
            }
        }

        if (!saved) {
            file.delete();
            return null;
        }

        return file;
    }
}
