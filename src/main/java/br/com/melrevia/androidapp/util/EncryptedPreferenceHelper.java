/*
 * Gives the whole process one encrypted SharedPreferences and one shared editor, both held in
 * static fields and created lazily by whichever accessor is called first. Preference names are
 * encrypted with AES256-SIV and values with AES256-GCM, under a master key from the androidx
 * security library that lives in the Android Keystore. Every caller of getEditPrefs receives the
 * same Editor, so puts left uncommitted by one caller are saved by the next commit or apply from
 * any caller.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class EncryptedPreferenceHelper {

    public static final String KEY_EMAIL = "key_email";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_GOOGLE_EMAIL = "google_email";
    public static final String KEY_USER_INFO = "user_info_saved";
    public static final String KEY_GOOGLE_SOCIAL_TOKEN = "key_google_social_token";
    public static final String KEY_USER_TOKEN = "key_user_token";
    public static final String KEY_SOCIAL_PROVIDER = "key_social_provider";
    public static final String KEY_FACEBOOK_SOCIAL_TOKEN = "key_facebook_social_token";
    //Verificar aqui qual chave usar
    public static final String KEY_MAIL = "key_mail";
    public static final String KEY_USER_CREDENTIALS = "key_user_credentials";
    /**
     * Renaming this file points the helper at a new, empty store; data written under the old name
     * stays on the device but is no longer read.
     */
    private static final String PREF_NAME = "secret_shared_prefs_new";
    private static SharedPreferences mPrefs;
    private static SharedPreferences.Editor mEditor;

    private static void initialize(final Context context) {
        try {
            // The master key is created in the Android Keystore on first use and reused on later
            // launches, which lets existing encrypted entries still be decrypted.
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
            // SIV encryption is deterministic, so the same preference name always encrypts to the
            // same stored name, which is what lets later lookups find it.
            EncryptedPreferenceHelper.mPrefs = EncryptedSharedPreferences.create(
                    context,
                    PREF_NAME,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            EncryptedPreferenceHelper.mEditor = mPrefs.edit();
        } catch (GeneralSecurityException | IOException e) {
            // On failure the error goes to Crashlytics and both fields stay null; the cause is
            // thrown, and the next call tries to initialize again.
            FirebaseCrashlytics.getInstance().recordException(e);
            throw new IllegalStateException("Could not create encrypted preferences", e);
        }
    }

    /**
     * After a successful first call, the context argument is ignored. Can throw
     * IllegalStateException when the encrypted store cannot be created.
     */
    public static SharedPreferences getPrefs(final Context context) {
        if(EncryptedPreferenceHelper.mPrefs == null) {
            EncryptedPreferenceHelper.initialize(context);
        }
        return EncryptedPreferenceHelper.mPrefs;
    }

    public static SharedPreferences.Editor getEditPrefs(final Context context) {
        // Shares initialization with getPrefs, so whichever accessor runs first creates both
        // fields.
        if(EncryptedPreferenceHelper.mEditor == null) {
            EncryptedPreferenceHelper.initialize(context);
        }
        return EncryptedPreferenceHelper.mEditor;
    }
}
