package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.collection.LruCache;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.util.ImageHelper;

import java.lang.ref.WeakReference;

/**
 * Base for list adapters that decode images from file paths on a background task. Results are
 * cached in memory by path. Each ImageView keeps a link to its pending task, so a recycled row
 * never ends up showing another row's image.
 */
abstract public class LoadableFileBaseAdapter extends BaseAdapter {

    private int imageSize;
    private Context context;
    private LruCache<String, Bitmap> mMemoryCache;

    public LoadableFileBaseAdapter(Context context, int imageSizeDpRes) {
        super();
        this.context = context;

        // getDimension returns pixels. The same size is requested for both width and height.
        this.imageSize = (int) context.getResources().getDimension(imageSizeDpRes);

        // Get max available VM memory, exceeding this amount will throw an
        // OutOfMemory exception. Stored in kilobytes as LruCache takes an
        // int in its constructor.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;

        // Worked example: a 256 MB heap gives maxMemory = 262144 KB and a cache of 32768 KB,
        // measured against each bitmap's size in KB.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /* ----------------------------------- CACHED IMAGES --------------------------------------- */

    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // The first bitmap stored for a path is kept. A null result from a failed load is not
        // cached, so that path is tried again next time.
        if (key != null && getBitmapFromMemCache(key) == null && bitmap != null && mMemoryCache != null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    private Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /* ---------------------------------------------------------------------------------------- */

    protected void loadBitmap(String path, ImageView imageView) {
        // Must run on the main thread, since it touches views and starts an AsyncTask.
        Bitmap imageBitmap = getBitmapFromMemCache(path);

        // Se o bitmap ja estiver no cache, atualiza
        if (imageBitmap != null) {
            imageView.setImageBitmap(imageBitmap);

            // Senão coloca imagem default e executa a async task para carregar imagem
        } else if (cancelPotentialWork(path, imageView)) {
            Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            placeholderBitmap.eraseColor(context.getResources().getColor(R.color.gray_2));
            BitmapWorkerTask task = new BitmapWorkerTask(imageView);
            AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(), placeholderBitmap, task);
            // The placeholder holding the task is set before execute, so later calls on this view
            // can find and cancel the task.
            imageView.setImageDrawable(asyncDrawable);
            task.execute(path);
        }
    }

    private class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        private String path;
        private final WeakReference<ImageView> imageViewReference;

        public BitmapWorkerTask(ImageView imageView) {
            // Use a WeakReference to ensure the ImageView can be garbage collected
            imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Stored so cancelPotentialWork can compare paths. Until it is set, the path is null
            // and the task counts as different work.
            path = params[0];
            Bitmap bitmap = ImageHelper.loadFromPath(path, imageSize, imageSize);
            // The bitmap is cached even if the task was cancelled, so a later request for the same
            // path hits the cache.
            addBitmapToMemoryCache(params[0], bitmap);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (isCancelled()) {
                bitmap = null;
            }

            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                final BitmapWorkerTask bitmapWorkerTask =
                        getBitmapWorkerTask(imageView);
                // Applied only if the view still points to this task. Otherwise the view was
                // reused for another path.
                if (this == bitmapWorkerTask && imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Placeholder drawable that remembers which task is loading the real image.
     */
    private static class AsyncDrawable extends BitmapDrawable {

        //objeto que referencia a task que carrega a imagem
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap,
                             BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            // serve para ter sempre a referencia da task e nao bloquear na memoria ela
            bitmapWorkerTaskReference = new WeakReference<>(bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    /**
     * Returns false when the same path is already loading, so the caller starts nothing. A task
     * for a different path is cancelled and true is returned.
     */
    private static boolean cancelPotentialWork(String path, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final String bitmapData = bitmapWorkerTask.path;
            // If bitmapData is not yet set or it differs from the new data
            if (bitmapData == null || !bitmapData.equals(path)) {
                // Cancel previous task
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    /**
     * Null when the view is null, when its drawable is no longer an AsyncDrawable, or when the
     * task has been collected.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }
}
