/*
 * Hosts the user data form fragment and, through the options menu, a sign-out flow. onCreate
 * passes the deal, the user pictures, the edit-from-settings flag, the journey id and the deal id
 * to the fragment, and adds the fragment only once. Sign-out asks for confirmation and checks the
 * token, then signs out of Google and Facebook and calls the token logout service with the refresh
 * token. On success it clears user data, stops push registration, broadcasts a local logout
 * action, removes the stored credential keys and finishes. A progress dialog covers the whole
 * flow.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.fcm.UnregistrationIntentService;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.TokenServices;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.oauth.util.OAuthSocialUtil;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.data.local.PreferencesHelper;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Activity of user data form. Also used as a user settings activity.
 */
public class UserFormActivity extends BaseActivity {

    /**
     * Created by logout and dismissed by the token and logout callbacks; it is assigned only in
     * logout, so those callbacks depend on logout having run first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DealPF dealPF = getIntent().getParcelableExtra("deal");
        ArrayList userImages = (ArrayList) getIntent().getSerializableExtra("user_pictures");
        boolean editUser = getIntent().getBooleanExtra("edit_user_from_settings", false);
        int journeyPfId = getIntent().getIntExtra("key_journey_pf_id", 0);
        // Read as an int with a default of 0.
        int dealId = getIntent().getIntExtra("deal_id", 0);

        // Ensures the fragment always receives a non-null picture list.
        if (userImages == null) {
            userImages = new ArrayList<>();
        }

        setupActionBarTitle(getString(R.string.personal_data));

        // Skips adding the fragment on recreation, so the restored fragment is kept and not
        // duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, UserFormFragment.newInstance(dealPF, userImages, editUser, journeyPfId, dealId))
                    .commit();
        }
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The settings menu is shown unless the extra is explicitly false; returning true still
        // displays an empty menu.
        if (getIntent().getBooleanExtra("key_show_user_settings_menu", true)) {
            getMenuInflater().inflate(R.menu.settings_menu, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After showing the question, the event still falls through to super rather than returning
        // true.
        if (item.getItemId() == R.id.signOutItem) {
            Alert.showQuestion(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        logout();
                    }
                }
            }, getString(R.string.warning), getString(R.string.sing_out_message), getString(R.string.sign_out), getString(android.R.string.cancel));
        }

        return super.onOptionsItemSelected(item);
    }

    private void logout() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.closing_session), true);
        // Social sign-out and the server logout run only after the token check reports a result; a
        // service error or a cancelled login just closes the progress dialog.
        TokenManager.verifyToken(this, false, new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                logoutFromSocial();
                runLogout();
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {
                progressDialog.dismiss();
            }

            @Override
            public void onLoginCanceled() {
                progressDialog.dismiss();
            }
        });
    }

    private void logoutFromSocial() {
        OAuthSocialUtil.getGoogleSignInClient(this).signOut();
        LoginManager.getInstance().logOut();

        // commit() writes synchronously, setting key_already_saved to false before the server
        // call; the success path later removes the key entirely.
        new PreferencesHelper(this)
                .getEditPrefs().putBoolean("key_already_saved", false).commit();
    }

    private void runLogout() {
        // An empty refresh token is sent when no token is held.
        String refreshToken = "";

        if (AppSingleton.getInstance(this).getToken() != null)
            refreshToken = AppSingleton.getInstance(this).getToken().getRefreshToken();

        Map<String, String> values = new HashMap<>();
        values.put("client_id", "YOUR_CLIENT_ID");
        values.put("client_secret", "YOUR_CLIENT_SECRET");
        values.put("refresh_token", refreshToken);

        TokenServices tokenServices = RestServices.getTokenServices();

        // With no service available, the dialog is closed and the user stays on this screen.
        if (tokenServices != null) {
            tokenServices.logout(values).enqueue(new CustomCallback<Object>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    LogUtil.logError(UserFormActivity.this, errorResponse.getMessage());
                    Toast.makeText(UserFormActivity.this, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Object object, Response response) {
                    // Local data is cleared only after the server confirms logout, then the
                    // broadcast lets receivers registered for this action react before the stored
                    // keys are removed and the screen closes.
                    TokenManager.clearUserData(UserFormActivity.this);
                    unregisterGcmRegistrationId();
                    Intent intent = new Intent("br.com.melrevia.androidapp.LOGOUT_TAG");
                    LocalBroadcastManager.getInstance(UserFormActivity.this).sendBroadcast(intent);
                    SharedPreferences.Editor editSharedPrefs = new PreferencesHelper(UserFormActivity.this)
                            .getEditPrefs();
                    SharedPreferences.Editor editEncryptedPrefs = new PreferencesHelper(UserFormActivity.this)
                            .getEncryptedEditPrefs();
                    editSharedPrefs.remove("key_already_saved").apply();
                    editEncryptedPrefs.remove("key_user_credentials").remove("key_user_token")
                            .remove("key_facebook_social_token").remove("key_google_social_token")
                            .remove("key_social_provider").apply();
                    finish();
                }

                @Override
                public void switchVisibility() {
                    super.switchVisibility();
                    progressDialog.dismiss();
                }
            });
        } else {
            progressDialog.dismiss();
        }
    }

    private void unregisterGcmRegistrationId() {
        try {
            // startService can throw IllegalStateException, for example when background service
            // starts are not allowed; catching it lets the rest of the logout finish.
            startService(new Intent(this, UnregistrationIntentService.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void setupActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
