/*
 * Uploads a deal's pictures one at a time, shows progress in a notification and then asks the rest
 * of the app to reload its deals. The caller passes the files to the constructor and the deal id
 * as the first execute() argument. onPreExecute opens the notification. doInBackground shrinks,
 * sends and records each file and saves the id in dealId. onPostExecute reads that field to remove
 * the deal folder or report the error, then closes the notification and sends a local
 * RELOAD_MY_DEALS_TAG broadcast.
 */
package br.com.melrevia.androidapp.net.worker;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.ImgData;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.Response;
import br.com.melrevia.androidapp.util.Directory;
import br.com.melrevia.androidapp.util.FileUtils;
import br.com.melrevia.androidapp.util.ImageHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.NotificationHelper;

import java.io.File;
import java.util.List;

public class UploadPictureWorker extends AsyncTask<Long, Void, Response<RequestResponse>> {

    private Context context;
    private List<File> dealPictures;
    private long dealId;

    public UploadPictureWorker(Context context, List<File>dealPictures){
        this.context = context;
        this.dealPictures = dealPictures;
    }

    @Override
    protected void onPreExecute() {
        NotificationHelper.buildUploadPictureNotification(context, dealPictures.size());
    }

    @Override
    protected Response<RequestResponse> doInBackground(Long... params) {
        Response<RequestResponse> response = new Response<RequestResponse>();
        int countFiles = 0;
        boolean uploadFailed = false;
        dealId = params[0];
        // compress compares this limit with file sizes in KB, so the fallback of 3500 means about
        // 3.5 MB.
        int maxSize;
        AppSingleton appSingleton = AppSingleton.getInstance(context);
        if(appSingleton != null && appSingleton.getConfiguration() != null && appSingleton.getConfiguration().getMaxPictureLength() > 0) {
            maxSize = appSingleton.getConfiguration().getMaxPictureLength();
        } else {
            maxSize = 3500;
        }

        try {
            // An exception on any file, including a non-numeric objectId at Long.parseLong, leaves
            // the loop, so later files are not sent. A non-successful reply only marks the
            // failure, and the loop goes on.
            for (File file : dealPictures) {
                compress(file, maxSize);
                ImgData data = new ImgData();
                data.setContent(FileUtils.readAsByteArray(file));
                data.setMimeType("image/jpeg");

                retrofit2.Response<RequestResponse> rsp = RestServices.getInteractionServices().uploadImage(data, dealId).execute();
                // The count is taken before the reply is checked, so if the second file fails, a
                // successful third file still shows 3 of N.
                countFiles += 1;

                if (rsp.isSuccessful()) {
                    RequestResponse rr = rsp.body();
                    if (rr != null) {
                        // Each success overwrites the data, so the returned response carries the
                        // last successful reply.
                        response.setData(rr);
                        String objectId = rr.getObjectId();
                        if(!TextUtils.isEmpty(objectId)){
                            NotificationHelper.updateUploadPictureStatus(context,dealPictures.size(), countFiles);
                            Long photoId = Long.parseLong(objectId);
                            addDealPicturesOnMemory(photoId);
                            // Only files whose path contains the deal id are deleted; any other
                            // files given to the worker are kept.
                            if(file.getAbsolutePath().contains(String.valueOf(dealId))){
                                file.delete();
                            }
                        }
                    }
                } else {
                    uploadFailed = true;
                }
            }
            if (uploadFailed) {
                response.setError(context, new Exception("Picture upload failed"));
            }
        } catch (Exception pEx){
            response.setError(context, pEx);
        }

        return response;
    }

    @Override
    protected void onPostExecute(Response<RequestResponse> response) {
        String notificationMsg;
        // An exception or a non-successful HTTP reply sets an error, and the deal folder is then
        // kept.
        if(response.getStatus() == Response.Status.ERROR){
            LogUtil.logError(context, response.getMessage());
            notificationMsg = context.getString(R.string.error_upload_pictures);
        }else {
            // The whole deal folder is removed only when no error was recorded.
            Directory.removeDealDir(String.valueOf(dealId));
            notificationMsg = context.getString(R.string.upload_pictures_success);
        }
        NotificationHelper.finishUploadPictureNotification(context, notificationMsg);
        // The broadcast goes out for both outcomes, so the deals list also reloads after a partial
        // failure.
        Intent intent = new Intent("br.com.melrevia.androidapp.RELOAD_MY_DEALS_TAG");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Sizes are in KB. A 7000 KB file with maxSize 3500 gets quality 3500*100/7000 = 50, a file of
     * exactly 3500 KB gets 100, and smaller files are left untouched. Errors are swallowed, so the
     * file is then uploaded as it is.
     */
    private void compress(File file, int maxSize) {
        try {
            long size = file.length() / 1024;
            if (size >= maxSize) {
                int quality = (int) (maxSize * 100 / size);
                ImageHelper.compress(file, quality);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Appends the new photo id to the first cached deal whose id matches dealId, then writes the
     * list back. If no deal matches, the list is written back unchanged.
     */
    private void addDealPicturesOnMemory(Long photoId) {
        List<DealPF> dealPFList = AppSingleton.getInstance(context).getMyDeals();
        for(DealPF deal : dealPFList){
            if(deal.getId() == dealId){
                deal.getPhotosIds().add(photoId);
                break;
            }
        }
        AppSingleton.getInstance(context).setMyDeals(dealPFList);
    }

}
