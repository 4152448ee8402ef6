/*
 * Uploads a deal's pictures in the background. startUploadPictures first copies the given files
 * into the deal's directory and then starts this service with the deal id as an extra.
 * onHandleIntent runs on the IntentService worker thread, lists that directory and passes every
 * file found to UploadPictureWorker. If the service cannot be started, the calling activity
 * uploads the same listing directly. The deal directory is the state both paths share, so the copy
 * has to happen before the service reads it.
 */
package br.com.melrevia.androidapp.ui.sale.intentservice;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;

import br.com.melrevia.androidapp.net.worker.UploadPictureWorker;
import br.com.melrevia.androidapp.util.Directory;
import br.com.melrevia.androidapp.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UploadPictureIntentService extends IntentService {

    public UploadPictureIntentService() {
        super("UploadPictureIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A missing extra gives 0, which then names the directory that is listed as "0".
        long dealId = intent.getLongExtra("deal_id", 0);
        List<File> uploadFiles = new ArrayList<>();

        File[] files = Directory.getDealPictures(String.valueOf(dealId));
        if (files != null && files.length > 0) {
            uploadFiles.addAll(new ArrayList<>(Arrays.asList(files)));
        }

        if (!uploadFiles.isEmpty()) {
            UploadPictureWorker uploadPictureWorker = new UploadPictureWorker(getApplicationContext(), uploadFiles);
            uploadPictureWorker.execute(dealId);
        }
    }

    public static void startUploadPictures(Activity activity, List<File> files, String dealId) {

        copyPicturesGalleryToDealDirectory(activity, dealId, files);
        // Long.parseLong throws NumberFormatException for a non-numeric dealId, and by then the
        // copy has already run.
        runUploadPictureService(activity, Long.parseLong(dealId));
    }

    private static void copyPicturesGalleryToDealDirectory(Activity activity, String dealId, List<File> files) {
        if (files != null) {
            for (File file : files) {
                try {
                    String outputFileName = file.getName();
                    Directory.copyFile(file, outputFileName, dealId);
                } catch (IOException e) {
                    // A failed copy is logged and the loop goes on, so the other files still reach
                    // the deal directory.
                    LogUtil.logError(activity, e.getMessage());
                }
            }
        }


    }

    private static void runUploadPictureService(Activity activity, long dealId) {
        try {
            Intent i = new Intent(activity, UploadPictureIntentService.class);
            i.putExtra("deal_id", dealId);
            activity.startService(i);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            File[] files = Directory.getDealPictures(String.valueOf(dealId));
            if (files != null && files.length > 0) {
                new UploadPictureWorker(activity.getApplicationContext(), new ArrayList<>(Arrays.asList(files))).execute(dealId);
            }
        }
    }
}
