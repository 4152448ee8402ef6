/*
 * Shows sale pictures in a grid, either remote pictures identified by a server id or local files,
 * and lets the user select and remove them. getView binds each cell through a cached ViewHolder
 * and records it in mapViewHolder, which toggleSelection, hideCheckedViews and getClickedView
 * later look up by the same cell view. removeItemsSelected splits the selection: local files leave
 * the list at once, and some are deleted from disk. Server pictures are removed by a background
 * worker after a token check, each success posted to the handler to drop the item and report the
 * new count. Selection lives in a position-keyed SparseBooleanArray, and isEditing and isDeleting
 * decide how images are scaled.
 */
package br.com.melrevia.androidapp.ui.sale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.PictureFile;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.widgets.BaseDynamicGridAdapter;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PictureAdapter extends BaseDynamicGridAdapter<PictureFile> {

    private List<PictureFile> actualPictureFiles;

    private int imageSize;

    /**
     * Cell view to holder lookup filled by getView; a recycled view overwrites its own entry, and
     * entries are never removed, so every view ever bound stays here.
     */
    private Map<View, ViewHolder> mapViewHolder = new HashMap<>();

    private boolean isEditing = false;

    private boolean isDeleting = false;

    private boolean isDealOnServer = false;

    private RemovePictureWorker removePictureWorker;

    /**
     * Only true values are stored, because toggleSelection deletes a position instead of storing
     * false, so size() is the selected count.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    private Handler handler;

    /**
     * Constructor
     *
     * @param context Current activity Context
     * @param images  Pictures to show on grid
     */
    public PictureAdapter(Context context, List<PictureFile> images, Handler handler, boolean isDealOnServer, int numColumns) {
        // The same dimension sizes the grid cells in the base class and, below, the Glide override
        // size.
        super(context, images, numColumns, R.dimen.item_picture_size);
        this.isDealOnServer = isDealOnServer;
        this.handler = handler;
        this.actualPictureFiles = images;
        // getDimension returns pixels as a float; the cast truncates it.
        imageSize = (int) context.getResources().getDimension(R.dimen.item_picture_size);
    }

    static class ViewHolder {
        ProgressBar progress;
        ImageView dealImage;
        RelativeLayout checkedView;
        RelativeLayout localPictureView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        PictureFile picture = getItems().get(position);

        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_picture, viewGroup, false);
            holder = new ViewHolder();
            holder.dealImage = (ImageView) view.findViewById(R.id.dealImage);
            holder.checkedView = (RelativeLayout) view.findViewById(R.id.checkedView);
            holder.localPictureView = (RelativeLayout) view.findViewById(R.id.localPictureView);
            holder.progress = (ProgressBar) view.findViewById(R.id.progress);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Server pictures load from a fixed URL prefix plus the server id, decoded as ARGB_8888
        // and resized to an imageSize square.
        if (picture.getPictureServerId() != null) {
            StringBuilder urlImageServer = new StringBuilder();
            urlImageServer.append("https://img0.example/dbimg/imgadicionalanuncio/2/").append(picture.getPictureServerId());
            Glide.with(getContext())
                    .load(urlImageServer.toString())
                    .asBitmap()
                    .imageDecoder(new StreamBitmapDecoder(getContext(), DecodeFormat.PREFER_ARGB_8888))
                    .override(imageSize, imageSize)
                    .placeholder(R.drawable.no_picture)
                    .centerCrop()
                    .dontAnimate().into(new BitmapImageViewTarget(holder.dealImage));
            // The image tag records the source, with a "url:" prefix here and "file:" for local
            // files.
            urlImageServer.insert(0, "url:");
            holder.dealImage.setTag(urlImageServer.toString());
        }
        // A picture with both a server id and a file is loaded twice into the same view, and the
        // file path tag replaces the url tag.
        if (picture.getFile() != null) {
            // isDealOnServer is fixed per adapter, so the local marker is shown only for files
            // added to a deal that already exists on the server.
            if (isDealOnServer) {
                holder.localPictureView.setVisibility(View.VISIBLE);
            }
            Glide.with(getContext())
                    .load(picture.getFile().getAbsolutePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.no_picture)
                    .dontAnimate().into(holder.dealImage);
            holder.dealImage.setTag("file:" + picture.getFile().getAbsolutePath());
        } else {
            // Reset on every bind because recycled views keep the visibility of the picture they
            // showed before.
            holder.localPictureView.setVisibility(View.GONE);
        }

        // Selection is keyed by position, so the checked overlay follows the position, not the
        // PictureFile.
        if (selectedItems.get(position, false)) {
            holder.checkedView.setVisibility(View.VISIBLE);
        } else {
            holder.checkedView.setVisibility(View.GONE);
        }

        // While deleting, the current scale is left as it is; setDeleting toggles this.
        if (!isDeleting) {
            checkImageScale(holder);
        }

        mapViewHolder.put(view, holder);

        return view;
    }

    /**
     * In editing mode the image shrinks to 80%; otherwise it returns to full size only when both
     * axes are below 1.
     */
    private void checkImageScale(ViewHolder holder) {
        if (isEditing) {
            holder.dealImage.setScaleY(0.8f);
            holder.dealImage.setScaleX(0.8f);
        } else {
            if (holder.dealImage.getScaleY() < 1f && holder.dealImage.getScaleX() < 1f) {
                holder.dealImage.setScaleY(1f);
                holder.dealImage.setScaleX(1f);
            }
        }
    }

    /**
     * Remove all selected items.
     */
    public List<File> removeItemsSelected(OnRemovePicturesUpdateCountListener listener, ProgressBar progress, String tempFolder) {
        // Positions are all read before anything is removed, so they index the list as it was when
        // selection happened.
        List<File> removedFiles = new ArrayList<>();
        List<PictureFile> localPicturesRemove = new ArrayList<>();
        List<PictureFile> localPicturesServerRemove = new ArrayList<>();
        for (Integer pos : getSelectedItems()) {
            PictureFile pf = getItems().get(pos);
            // A picture holding a file is treated as local even if it also has a server id.
            if (pf.getFile() != null) {
                localPicturesRemove.add(pf);
            } else if (pf.getPictureServerId() != null) {
                localPicturesServerRemove.add(pf);
            }
        }
        if (!localPicturesRemove.isEmpty()) {
            removeLocalPictures(removedFiles, localPicturesRemove, listener, tempFolder);
        }
        if (!localPicturesServerRemove.isEmpty()) {
            removeServerPictures(localPicturesServerRemove, listener, progress);
        }
        // Selection is cleared right away, before the server removal finishes; the returned list
        // holds only the local files removed.
        clearSelections();
        return removedFiles;
    }

    /**
     * Remove pictures from server.
     *
     * @param localPicturesServerRemove Server pictures
     * @param listener                  Update count listener
     * @param progress                  Progress related to remove request
     */
    private void removeServerPictures(final List<PictureFile> localPicturesServerRemove,
                                      final OnRemovePicturesUpdateCountListener listener, final ProgressBar progress) {
        // The progress bar shows during the token check; the error and cancel callbacks hide it,
        // and on success the worker takes it over.
        progress.setVisibility(View.VISIBLE);
        TokenManager.verifyToken(getContext(), new TokenManager.OnResultTokenResponseListener() {

            @Override
            public void onResultToken() {
                // A worker still running is cancelled, so pictures it had not yet reached stay in
                // the grid unless this new batch includes them.
                if (removePictureWorker != null) {
                    removePictureWorker.cancel(true);
                }
                PictureFile[] objectsRemove = new PictureFile[localPicturesServerRemove.size()];
                localPicturesServerRemove.toArray(objectsRemove);
                removePictureWorker = new RemovePictureWorker(listener, progress);
                // Runs on the thread pool executor so it does not wait behind other tasks on the
                // serial executor.
                removePictureWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objectsRemove);
            }

            @Override
            public void onServiceError(TokenResponse token) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onLoginCanceled() {
                progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Remove pictures from device.
     *
     * @param removedFiles         List of file removed
     * @param localPicturesRemove  Pictures to remove
     * @param listener             Update count listener
     * @param sellingFlowImage     Folder of camera images
     */
    private void removeLocalPictures(List<File> removedFiles, List<PictureFile> localPicturesRemove,
                                     OnRemovePicturesUpdateCountListener listener, String sellingFlowImage) {
        if (!localPicturesRemove.isEmpty()) {
            // removeAll matches by PictureFile equality.
            getItems().removeAll(localPicturesRemove);
        }
        if (listener != null) {
            // Local removals report a null server id.
            listener.updateCount(getItems().size(), null);
        }
        for (PictureFile pf : localPicturesRemove) {
            File file = pf.getFile();
            if (file != null) {
                removedFiles.add(file);
                // Only files under an "melrevia_temp" path or inside the given folder are deleted
                // from disk; others are just taken out of the grid and returned.
                if ( file.getAbsolutePath().contains("melrevia_temp")
                        || (sellingFlowImage != null && file.getParent() != null && file.getParent().contains(sellingFlowImage))) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Indicates the quantity selected items.
     *
     * @return quantity items
     */
    public int getSelectedItemCount() {
        // Number of selected positions; e.g. after toggling positions 1, 3 and 1 again, this is 1.
        return selectedItems.size();
    }

    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
    }

    public List<PictureFile> getActualPictureFiles() {
        return actualPictureFiles;
    }

    /**
     * Select or unselect item view.
     *
     * @param position Position of picture.
     * @param view     Find selected viewHolder
     */
    public void toggleSelection(int position, View view) {
        // Only views already bound by getView have a holder; an unknown view changes nothing, not
        // even isEditing.
        ViewHolder viewHolder = mapViewHolder.get(view);
        if (viewHolder != null) {
            if (selectedItems.get(position, false)) {
                selectedItems.delete(position);
                viewHolder.checkedView.setVisibility(View.GONE);
            } else {
                selectedItems.put(position, true);
                viewHolder.checkedView.setVisibility(View.VISIBLE);
            }
            // Any toggle, including one that deselects the last item, enters editing mode; only
            // clearSelections leaves it.
            isEditing = true;
        }
    }

    /**
     * Clear all selected items
     */
    public void clearSelections() {
        // The full rebind lets checkImageScale restore each image to full size now that isEditing
        // is false.
        isEditing = false;
        selectedItems.clear();
        hideCheckedViews();
        notifyDataSetChanged();
    }

    /**
     * Hidden selected views
     */
    private void hideCheckedViews() {
        // Hides the overlay on every holder ever cached, on screen or not.
        for (Map.Entry<View, ViewHolder> entry : mapViewHolder.entrySet()) {
            entry.getValue().checkedView.setVisibility(View.GONE);
        }
    }

    /**
     * Return a List to selected items
     *
     * @return List of items selected
     */
    private List<Integer> getSelectedItems() {
        // keyAt walks the keys in ascending order, so positions come out sorted.
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    /**
     * Remove local pictures from adapter.
     */
    public void removeAdapterLocalPictures() {
        // The i-- keeps the index on the element that shifted into the removed slot; e.g. [file,
        // file, server] removes index 0, i returns to 0, removes the next file, then stops at the
        // server picture.
        for (int i = 0; i < getItems().size(); i++) {
            PictureFile pictureFile = getItems().get(i);
            if (pictureFile.getFile() != null) {
                getItems().remove(pictureFile);
                i--;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Return image view click.
     *
     * @param clickedView Key to viewHolder
     * @return return viewHolder image
     */
    public View getClickedView(View clickedView) {
        // Returns null for a view that getView never bound.
        ViewHolder viewHolder = mapViewHolder.get(clickedView);
        if (viewHolder != null) {
            return viewHolder.dealImage;
        }
        return null;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    /**
     * Removes server pictures one request at a time in the background, removing each one from the
     * grid as its request succeeds.
     */
    private class RemovePictureWorker extends AsyncTask<PictureFile, PictureFile, Void> {

        private ProgressBar progress;
        private OnRemovePicturesUpdateCountListener listener;

        /**
         * Constructor AsyncTask
         *
         * @param listener Listener
         * @param progress View
         */
        RemovePictureWorker(OnRemovePicturesUpdateCountListener listener, ProgressBar progress) {
            this.listener = listener;
            this.progress = progress;
        }

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(PictureFile... pictures) {
            try {
                for (final PictureFile pictureFile : pictures) {

                    Response<RequestResponse> response;
                    // The Retrofit call runs synchronously on the worker thread; a picture counts
                    // as removed only on an HTTP success whose body carries a non-empty object id.
                    response = RestServices.getInteractionServices().removeImage(pictureFile.getPictureServerId()).execute();
                    if (response.isSuccessful()) {
                        RequestResponse body = response.body();
                        if (body != null && !TextUtils.isEmpty(body.getObjectId())) {
                            // Called directly from the background thread instead of
                            // publishProgress, which is why the update posts its UI work to the
                            // handler.
                            onProgressUpdate(pictureFile);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError(getContext(), ErrorUtil.getMessage(getContext(), e).getMsg());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(final PictureFile... values) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getItems().remove(values[0]);
                    notifyDataSetChanged();
                    if (listener != null) {
                        // The count is the number of items left after this removal, with the id of
                        // the server picture just removed.
                        listener.updateCount(getItems().size(), values[0].getPictureServerId());
                    }
                }
            });
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs after the loop ends; updates already posted to the handler may still be waiting
            // to run.
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the remaining item count after removals; pictureServerId is null for local
     * removals.
     */
    public interface OnRemovePicturesUpdateCountListener {
        void updateCount(int count, Long pictureServerId);
    }
}
