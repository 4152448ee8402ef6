/*
 * Builds a plain-text ACTION_SEND intent for sharing a Shareable, with the share data's title as
 * the subject and its URL as the text.
 */
package br.com.melrevia.androidapp.app;

import android.content.Intent;
import android.os.Build;

import br.com.melrevia.androidapp.model.ShareData;
import br.com.melrevia.androidapp.model.helper.Shareable;

public class ShareHelper {

    public final static String INTENT_TYPE_TEXT_PLAIN = "text/plain";

    public static Intent shareIntent(Shareable item) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(INTENT_TYPE_TEXT_PLAIN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        } else {
            //noinspection deprecation
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        // A null item or null share data still yields a sendable intent, only without subject or
        // text extras.
        if(item != null) {
            ShareData shareData = item.getShareData();
            if(shareData != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareData.getUrl());
            }
        }
        return intent;
    }
}
