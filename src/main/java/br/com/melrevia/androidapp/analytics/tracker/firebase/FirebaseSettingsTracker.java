/*
 * Applies session-wide Firebase Analytics settings: a default email_hash event parameter and the
 * user id. Both public methods skip all work on a null context and otherwise go through a new
 * FirebaseDataSender built on the app's FirebaseAnalytics instance.
 */
package br.com.melrevia.androidapp.analytics.tracker.firebase;

import android.content.Context;
import android.os.Bundle;

import br.com.melrevia.androidapp.analytics.tracker.firebase.setup.FirebaseDataSender;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseSettingsTracker {

    /**
     * The bundle holds only the email_hash key, so it is the sole default parameter passed on, and
     * a null emailHash is stored in the bundle as is.
     */
    public static void setEmailHashDefaultEventParameter(Context context, String emailHash) {
        if (context != null) {
            final String HASH_PARAMETER = "email_hash";
            Bundle bundle = new Bundle();
            bundle.putString(HASH_PARAMETER, emailHash);
            setDefaultEventParameters(FirebaseAnalytics.getInstance(context), bundle);
        }
    }

    private static void setUserProperty(FirebaseAnalytics instance, String propertyName, String propertyValue) {
        FirebaseDataSender dataSender = new FirebaseDataSender(instance);
        dataSender.setUserProperty(propertyName, propertyValue);
    }

    private static void setDefaultEventParameters(FirebaseAnalytics instance, Bundle defaultParams) {
        FirebaseDataSender dataSender = new FirebaseDataSender(instance);
        dataSender.setDefaultEventParameters(defaultParams);
    }

    /**
     * The value is passed unchanged as the user id, and no hashing happens here, so callers must
     * supply an already hashed email.
     */
    public static void setUserId(Context context, String hashedEmail) {
        if (context != null) {
            FirebaseDataSender dataSender = new FirebaseDataSender(FirebaseAnalytics.getInstance(context));
            dataSender.setUserId(hashedEmail);
        }
    }
}
