/*
 * Manages JPEG pictures on shared storage, in two kinds of folder under the public Pictures
 * directory: one fixed temporary folder and one folder per dealer id. savePicture creates a
 * uniquely named file and passes it to saveBitmap, which downscales and compresses the image;
 * copyFile adds existing files to a dealer folder. The folder getters create a folder when it is
 * missing and return null when it can't be made, so each public method checks for null first and
 * then does nothing or returns null or false.
 */
package br.com.melrevia.androidapp.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class Directory {

    public static final String TEMP_DIR_NAME = "melrevia_temp";

    /**
     * File.createTempFile adds a generated unique part between prefix and suffix, so prefix "3"
     * gives "3_temp" plus digits plus ".jpg", and repeated calls never overwrite each other.
     */
    public static File createImageTempFile(final String prefix) throws IOException {
        File localDir = getLocalDir();
        return File.createTempFile(prefix + "_temp", ".jpg", localDir);
    }

    public static File createImageDealFile(final String prefix, final String dealerId) throws IOException {
        File localDir = getDealDir(dealerId);
        return File.createTempFile(prefix + "_temp", ".jpg", localDir);
    }

    /**
     * Replaces every occurrence of TEMP_DIR_NAME in the folder's absolute path with the given
     * value, so ".../Pictures/melrevia_temp" becomes ".../Pictures/" plus contrato. The result of
     * File.renameTo is returned, so false means the rename did not happen.
     */
    public static boolean renameTempDir(final String contrato) {
        File localDir = getLocalDir();
        if (localDir != null) {
            return localDir.renameTo(new File(localDir.toString().replace(TEMP_DIR_NAME, contrato)));
        }
        return false;
    }

    public static void removeLocalPictures() {
        File[] localPictures = getLocalPictures();
        if (localPictures != null) {
            for (File f : localPictures)
                f.delete();
            removeLocalDir();
        }
    }

    public static void removeLocalPictures(File[] pictures) {
        if (pictures != null) {
            for (File f : pictures)
                f.delete();
            removeLocalDirIfEmpty();
        }
    }

    public static void removeDealPictures(String dealerId) {
        File[] localPictures = getDealPictures(dealerId);
        if (localPictures != null) {
            for (File f : localPictures)
                f.delete();
            removeDealDir(dealerId);
        }
    }

    public static void removeDealPictures(String dealerId, File[] pictures) {
        if (pictures != null) {
            for (File f : pictures)
                f.delete();
            removeDealDirIfEmpty(dealerId);
        }
    }

    /**
     * getDealDir creates a missing folder, so a new dealer id gives an empty array rather than
     * null; null means the folder could not be created or listed.
     */
    public static File[] getDealPictures(String dealerId) {
        File localDir = getDealDir(dealerId);
        if (localDir != null)
            return localDir.listFiles();
        return null;
    }

    /**
     * Removes the dealer folder by running an external rmdir process, which only succeeds on an
     * empty folder. The process streams are closed without waiting for the process to end, and an
     * IOException on start is ignored, so the caller learns nothing. getDealDir recreates a
     * missing folder first, so on an absent folder this creates it and then removes it.
     */
    public static void removeDealDir(String dealerId) {
        File localDir = getDealDir(dealerId);
        if (localDir != null) {
            String command = "rmdir " + localDir.getAbsolutePath();
            Runtime runtime = Runtime.getRuntime();
            try {
                Process process = runtime.exec(command);
                process.getOutputStream().close();
                process.getInputStream().close();
                process.getErrorStream().close();
            } catch (IOException e) {
            }
        }
    }

    public static void removeDealDirIfEmpty(String dealerId) {
        File localDir = getDealDir(dealerId);
        if (localDir != null) {
            File[] files = localDir.listFiles();
            if (files != null && files.length == 0) {
                String command = "rmdir " + localDir.getAbsolutePath();
                Runtime runtime = Runtime.getRuntime();
                try {
                    Process process = runtime.exec(command);
                    process.getOutputStream().close();
                    process.getInputStream().close();
                    process.getErrorStream().close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static File[] getLocalPictures() {
        File localDir = getLocalDir();
        if (localDir != null)
            return localDir.listFiles();
        return null;
    }

    private static void removeLocalDir() {
        File localDir = getLocalDir();
        if (localDir != null)
            localDir.delete();
    }

    private static void removeLocalDirIfEmpty() {
        File localDir = getLocalDir();
        if (localDir != null) {
            File[] files = localDir.listFiles();
            if (files != null && files.length == 0)
                localDir.delete();
        }
    }

    public static void savePicture(Bitmap bitmap, int index) throws IOException {
        File img = createImageTempFile(String.valueOf(index));

        saveBitmap(bitmap, img);
    }

    public static void savePicture(Bitmap bitmap, String dealerId, int index) throws IOException {
        File img = createImageDealFile(String.valueOf(index), dealerId);

        saveBitmap(bitmap, img);

    }

    /**
     * Copies sourceFile into the dealer folder under the name dest, overwriting a file of that
     * name. If the folder can't be created, nothing is copied and no error is raised.
     */
    public static void copyFile(File sourceFile, final String dest, final String dealerId) throws IOException {
        File dealDir = getDealDir(dealerId);
        if (dealDir != null) {
            File destFile = new File(dealDir.getAbsolutePath() + "/" + dest);
            FileChannel source = null;
            FileChannel destination = null;
            try {
                source = new FileInputStream(sourceFile).getChannel();
                destination = new FileOutputStream(destFile).getChannel();
                source.transferTo(0, source.size(), destination);
            } finally {
                if (source != null) {
                    source.close();
                }
                if (destination != null) {
                    destination.close();
                }
            }
        }
    }

    private static void saveBitmap(Bitmap bitmap, File img) throws IOException {
        FileOutputStream fos = new FileOutputStream(img);
        try {

        // Bitmaps wider than 1024 pixels are scaled to width 1024 with the same aspect ratio:
        // 4000x3000 gives ratio 0.256 and height 768, while an 800-wide bitmap (ratio 1.28) is
        // kept as is.
        float widthRatio = 1024.0f / bitmap.getWidth();
        Bitmap bitmapS = bitmap;
        if (widthRatio < 1.0f) {
            bitmapS = Bitmap.createScaledBitmap(bitmap, 1024,
                    (int) ((bitmap.getHeight() * widthRatio)), true);
        }
        // When scaling produced a different bitmap, the original is recycled. The result is
        // compressed at JPEG quality 82 and recycled too, so the caller's bitmap is unusable after
        // this call.
        if (bitmapS != bitmap) {
            bitmap.recycle();
            bitmap = bitmapS;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 82, fos);
        bitmap.recycle();
        fos.flush();
        } finally {
            fos.close();
        }
    }


    /**
     * The path is the public Pictures directory plus TEMP_DIR_NAME, created with mkdirs when
     * absent. Null is returned only when the path is missing and can't be created.
     */
    private static File getLocalDir() {
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                + "/" + TEMP_DIR_NAME;
        File f = new File(directory);

        if (!f.exists() && !f.mkdirs())
            return null;
        return f;
    }

    private static File getDealDir(String dealId) {
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                + "/" + dealId;
        File f = new File(directory);

        if (!f.exists() && !f.mkdirs())
            return null;
        return f;
    }

}
