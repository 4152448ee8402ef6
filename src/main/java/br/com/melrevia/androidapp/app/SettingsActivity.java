/*
 * Shows the settings screen as a preference fragment and runs account deletion from it. onResume
 * builds a fresh FragmentAccount with the app version and the current user, and the fragment
 * reaches back to the hosting activity through a static field that onDestroy clears. Tapping the
 * delete entry opens a confirmation bottom sheet, and confirming posts an exclusion order. When
 * that order succeeds, dismissing a second sheet signs out of the social providers and runs the
 * token logout. That logout clears user data, sends a local logout broadcast and finishes the
 * activity, and a progress overlay in the activity layout is shown around each network call.
 */
package br.com.melrevia.androidapp.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.account.DeleteAccountBottomSheet;
import br.com.melrevia.androidapp.app.account.DeleteAccountSuccessBottomSheet;
import br.com.melrevia.androidapp.app.account.OnDeleteAccountListener;
import br.com.melrevia.androidapp.app.account.OnDeleteAccountSuccessListener;
import br.com.melrevia.androidapp.app.fcm.UnregistrationIntentService;
import br.com.melrevia.androidapp.model.PayLoad;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.TokenServices;
import br.com.melrevia.androidapp.oauth.util.OAuthSocialUtil;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.util.EncryptedPreferenceHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PreferenceHelper;

import com.facebook.login.LoginManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Response;

public class SettingsActivity extends BaseActivity {

    private static final String APP_VERSION_PREFERENCE = "app_version_preference";
    private static final String GENERAL_NOTIFICATIONS_PREFERENCE = "general_notifications_preference";
    private static final String DELETE_ACCOUNT_PREFERENCE = "delete_account";
    private static final String KEY_VERSION = "key_version";
    private static final String KEY_USER_INFO = "key_user_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(R.string.action_settings);

        // Pretends there is no hardware menu key so the overflow menu is always shown
        ViewConfiguration config = ViewConfiguration.get(this);
        // Any failure from the reflection, such as the field not existing on this platform version
        // or access being refused, is swallowed, so the screen still opens with the default menu
        // behaviour.
        try {
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stays empty if the package lookup fails, so the version summary then shows its format
        // with an empty value.
        String appVersion = "";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // The fragment is replaced on every resume, not only on first creation, so it always shows
        // the user AppSingleton holds at that moment, and newInstance re-points the static
        // activity field at this instance each time.
        UserInfo userInfo = AppSingleton.getInstance(SettingsActivity.this).getUserInfo();
        getFragmentManager().beginTransaction()
                .replace(R.id.content, FragmentAccount.newInstance(appVersion, userInfo, SettingsActivity.this))
                .commit();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this activity; another instance
        // may have set it in its own onResume, and clearing that one would make the delete entry
        // do nothing.
        if (FragmentAccount.fragmentActivityInstance == this) {
            FragmentAccount.fragmentActivityInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResource() {
        // The layout supplies the content container the fragment is placed in and the progress
        // views that changeProgress toggles.
        return R.layout.activity_content;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    /**
     * Platform PreferenceFragment inflated from R.xml.settings; version and user arrive as
     * arguments, while the hosting androidx FragmentActivity comes through the static field
     * because the bottom sheets need its support fragment manager.
     */
    public static class FragmentAccount extends PreferenceFragment {

        private CheckBoxPreference generalNotificationsPreference;

        /**
         * Shared by every instance and set in newInstance, read when the delete entry is tapped,
         * cleared by SettingsActivity.onDestroy; when it is null the tap opens nothing.
         */
        public static FragmentActivity fragmentActivityInstance;

        /**
         * Version and user go into the argument bundle so they survive fragment recreation; the
         * activity cannot go in a bundle, so it is stored in the static field instead.
         */
        public static FragmentAccount newInstance(String appVersion, UserInfo userInfo, FragmentActivity fragmentActivity) {
            FragmentAccount fragment = new FragmentAccount();
            Bundle args = new Bundle();
            args.putString(KEY_VERSION, appVersion);
            args.putParcelable(KEY_USER_INFO, userInfo);
            fragmentActivityInstance = fragmentActivity;
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);

            String appVersion = getArguments().getString(KEY_VERSION);
            UserInfo userInfo = getArguments().getParcelable(KEY_USER_INFO);
            generalNotificationsPreference = (CheckBoxPreference) findPreference(GENERAL_NOTIFICATIONS_PREFERENCE);
            Preference appVersionPreference = findPreference(APP_VERSION_PREFERENCE);
            Preference deleteAccountPreference = findPreference(DELETE_ACCOUNT_PREFERENCE);

            // A user without an id gets no delete action, and swapping the row's layout for an
            // empty one hides it while the preference stays in the screen; userInfo must be
            // non-null here or getId throws.
            if (userInfo.getId() != null) {
                deleteAccountPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        showDeleteAccountBottomSheet(fragmentActivityInstance);
                        return true;
                    }
                });
            } else {
                deleteAccountPreference.setLayoutResource(R.layout.empty_layout);
            }

            // Returning false stops the framework from applying the new value, so the listener
            // applies it itself; for example, unchecking gives newValue false, which becomes
            // setChecked(false) and enableGeneralNotifications(activity, false).
            generalNotificationsPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    boolean isChecked = Boolean.parseBoolean(newValue.toString());
                    generalNotificationsPreference.setChecked(isChecked);
                    MelreViaTracker.enableGeneralNotifications(getActivity(), isChecked);
                    return false;
                }
            });

            // The version string fills the placeholder in R.string.version.
            appVersionPreference.setSummary(getString(R.string.version, appVersion));
        }
    }

    /**
     * Tags under which the two sheets are added to the support fragment manager.
     */
    private final static String DELETE_ACCOUNT_TAG = "delete_account";
    private final static String DELETE_ACCOUNT_SUCCESS_TAG = "delete_account_success";

    /**
     * Does nothing when no activity is registered. On confirmation the user is read again from
     * AppSingleton, not taken from the fragment arguments, to build the order.
     */
    private static void showDeleteAccountBottomSheet(final FragmentActivity fragmentActivity) {

        if (fragmentActivity != null) {
            DeleteAccountBottomSheet deleteAccountBottomSheet = DeleteAccountBottomSheet.newInstance();
            deleteAccountBottomSheet.setDeleteAccount(new OnDeleteAccountListener() {
                @Override
                public void onDeleteAccount() {
                    UserInfo userInfo = AppSingleton.getInstance(fragmentActivity.getApplicationContext()).getUserInfo();
                    // The order carries the user's name and email together with the EXCLUSION type
                    // code and a fixed source literal.
                    PayLoad payLoad = new PayLoad(
                            userInfo.getName(),
                            PayLoad.Type.EXCLUSION.getType(),
                            "APP_ANDROID",
                            userInfo.getEmail()
                    );
                    deleteAccount(payLoad, fragmentActivity);
                }
            });
            deleteAccountBottomSheet.show(fragmentActivity.getSupportFragmentManager(), DELETE_ACCOUNT_TAG);
        }
    }

    /**
     * Method for send an order to Melrevia web
     *
     * @param payLoad
     */
    public static void deleteAccount(PayLoad payLoad, final FragmentActivity fragmentActivity) {
        // The overlay is shown before the request, and both callbacks hide it as their first step.
        SettingsActivity.changeProgress(true, fragmentActivity);
        RestServices.getInteractionServices().postServiceOrder(payLoad).enqueue(new CustomCallback<Unit>() {

            @Override
            public void onError(ErrorResponse error) {
                // On error only a toast with the message is shown, and the activity stays open.
                SettingsActivity.changeProgress(false, fragmentActivity);

                if (fragmentActivity.getApplicationContext() != null) {
                    Toast.makeText(fragmentActivity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Unit object, Response response) {
                SettingsActivity.changeProgress(false, fragmentActivity);

                if (fragmentActivity != null) {
                    // The account is not logged out yet: that waits for the success sheet's
                    // onDismiss, which fires whether the user taps its close icon or its button or
                    // leaves it another way.
                    DeleteAccountSuccessBottomSheet deleteAccountSuccessBottomSheet = DeleteAccountSuccessBottomSheet.newInstance();
                    deleteAccountSuccessBottomSheet.setDeleteAccountSuccess(new OnDeleteAccountSuccessListener() {
                        @Override
                        public void onDeleteAccountSuccess() {
                            // Social sign-out runs synchronously before the token logout request
                            // is queued, so it happens whatever that request returns.
                            logoutFromSocial(fragmentActivity.getApplicationContext());
                            runLogout(fragmentActivity);
                        }
                    });
                    deleteAccountSuccessBottomSheet.show(fragmentActivity.getSupportFragmentManager(), DELETE_ACCOUNT_SUCCESS_TAG);
                }
            }
        });
    }

    /**
     * Toggles the spinner and its surrounding layout together; INVISIBLE rather than GONE keeps
     * their space in the layout. A null activity is ignored, but both views must exist in the
     * activity's layout.
     */
    private static void changeProgress(boolean activeProgress, FragmentActivity activity) {
        if (activity != null) {
            ProgressBar mProgressView = (ProgressBar) activity.findViewById(R.id.progress);
            View mProgressLayout = activity.findViewById(R.id.layout_progress);
            mProgressView.setVisibility(activeProgress ? View.VISIBLE : View.INVISIBLE);
            mProgressLayout.setVisibility(activeProgress ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Signs out of the Google sign-in client and the Facebook login manager, then resets the
     * key_already_saved flag with a synchronous commit.
     */
    private static void logoutFromSocial(Context context) {
        OAuthSocialUtil.getGoogleSignInClient(context).signOut();
        LoginManager.getInstance().logOut();
        PreferenceHelper.getEditPrefs(context).putBoolean("key_already_saved", false).commit();
    }

    private static void runLogout(final FragmentActivity fragmentActivity) {
        changeProgress(true, fragmentActivity);

        // Falls back to an empty refresh token when no token is stored, so the logout request is
        // still sent.
        String refreshToken = AppSingleton.getInstance(fragmentActivity.getApplicationContext()).getToken() != null ? AppSingleton.getInstance(fragmentActivity.getApplicationContext()).getToken().getRefreshToken() : "";

        Map<String, String> stringMap = new HashMap<>();
        // Form fields for the token service's logout call.
        stringMap.put("client_id", "YOUR_CLIENT_ID");
        stringMap.put("client_secret", "YOUR_CLIENT_SECRET");
        stringMap.put("refresh_token", refreshToken);

        TokenServices tokenServices = RestServices.getTokenServices();
        if (tokenServices != null) {
            tokenServices.logout(stringMap).enqueue(new CustomCallback<Object>() {
                @Override
                public void onError(ErrorResponse error) {
                    changeProgress(false, fragmentActivity);
                    LogUtil.logError(fragmentActivity.getApplicationContext(), error.getMessage());
                    Toast.makeText(fragmentActivity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    TokenManager.clearUserData(fragmentActivity.getApplicationContext());
                    unregisterGcmRegistrationId(fragmentActivity);
                    // The local broadcast lets other registered components react to the logout;
                    // its action string must match their receivers.
                    Intent localIntent = new Intent("br.com.melrevia.androidapp.LOGOUT_TAG");
                    LocalBroadcastManager.getInstance(fragmentActivity.getApplicationContext()).sendBroadcast(localIntent);
                    PreferenceHelper.getEditPrefs(fragmentActivity.getApplicationContext()).putBoolean("key_already_saved", false).commit();
                    EncryptedPreferenceHelper.getEditPrefs(fragmentActivity.getApplicationContext()).remove("key_google_social_token")
                            .remove("key_google_social_token")
                            .remove("key_social_provider")
                            .apply();
                    fragmentActivity.finish();
                }

                @Override
                public void onSuccess(Object object, Response response) {
                    // Same local cleanup as the error path, without resetting the saved flag or
                    // removing the encrypted social keys.
                    changeProgress(false, fragmentActivity);
                    TokenManager.clearUserData(fragmentActivity.getApplicationContext());
                    unregisterGcmRegistrationId(fragmentActivity);
                    Intent localIntent = new Intent("br.com.melrevia.androidapp.LOGOUT_TAG");
                    LocalBroadcastManager.getInstance(fragmentActivity.getApplicationContext()).sendBroadcast(localIntent);
                    fragmentActivity.finish();
                }
            });
        }
    }

    /**
     * Starts the service that handles push unregistration. An IllegalStateException, which
     * startService throws when the app may not start services at that moment, is only printed so
     * the logout continues.
     */
    private static void unregisterGcmRegistrationId(FragmentActivity activity) {
        try {
            activity.startService(new Intent(activity.getApplicationContext(), UnregistrationIntentService.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
