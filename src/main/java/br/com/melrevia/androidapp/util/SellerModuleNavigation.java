/*
 * Opens the seller module's MainActivity with a route extra, the user's access token and the
 * stored credentials JSON. navigateToMyDeals first has TokenManager verify the token.
 * navigateToLandingPage also passes two remote-config flags and sends users without stored
 * credentials to LoginActivity. For social logins it adds the social tokens to the intent before
 * launching. Credentials are read from encrypted SharedPreferences under "key_user_credentials".
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.oauth.TokenHelper;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials;
import br.com.melrevia.androidapp.oauth.util.OAuthSocialUtil;
import br.com.melrevia.androidapp.ui.login.LoginActivity;
import br.com.melrevia.data.local.PreferencesHelper;
import br.com.melrevia.sellerpfandroid.MainActivity;
import br.com.melrevia.sellerpfandroid.ui.navigation.SellerAppScreens;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SellerModuleNavigation {

    /**
     * The route extra is set before token verification starts; the callback below captures this
     * same intent and launches it.
     */
    public static void navigateToMyDeals(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_module_route", SellerAppScreens.MyDeals.INSTANCE.getRoute());
        // MainActivity opens only after onResultToken; a service error is just logged and a
        // cancelled login does nothing, so in both cases the user stays where they are.
        TokenManager.verifyToken(context, new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                addCredentialsAndNavigate(intent, context);
            }

            @Override
            public void onServiceError(TokenResponse error) {
                Log.e("NavigateToMyDeals error", error.toString());
            }

            @Override
            public void onLoginCanceled() {

            }
        });
    }

    /**
     * Unlike navigateToMyDeals, this path skips TokenManager.verifyToken and decides from stored
     * credentials alone.
     */
    public static void navigateToLandingPage(Context context) {
        AppSingleton app = AppSingleton.getInstance(context.getApplicationContext());
        Configuration configuration = app.getConfiguration();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("key_module_route", SellerAppScreens.LandingPage.INSTANCE.getRoute());
        // Extra names reuse the Remote Config keys, so the receiving module has to read them under
        // the same strings.
        intent.putExtra(RemoteConfigUtil.CONFIG_SHOW_FINANCING_PF, configuration.isShowFinancingPF());
        intent.putExtra(RemoteConfigUtil.CONFIG_NEW_ENCRYPT_PF, configuration.isNewEncryptPf());

        boolean isLoggedIn = isUserLoggedIn(context);
        if (isLoggedIn) {
            boolean isSocialLogin = isSocialLogin(context);
            if (isSocialLogin) {
                verifySocialLoginAndNavigate(intent, context);
            } else {
                addCredentialsAndNavigate(intent, context);
            }
        } else {
            sendToLogin(context);
        }
    }

    private static void sendToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Marks the login launch as coming from seller navigation; the landing-page intent built
        // by the caller is not started.
        intent.putExtra("from_seller_navigation", true);
        context.startActivity(intent);
    }

    /**
     * Logged in means the stored credentials JSON parses to an object; a missing entry falls back
     * to the default, which Gson parses to null.
     */
    private static boolean isUserLoggedIn(Context context) {
        UserCredentials credentials = getUserCredentialsFromLocal(context);
        return credentials != null;
    }

    private static UserCredentials getUserCredentialsFromLocal(Context context) {
        PreferencesHelper preferencesHelper = new PreferencesHelper(context);
        SharedPreferences mSharedPrefs = preferencesHelper.getEncryptedPrefs();
        String credentialsJson = mSharedPrefs.getString("key_user_credentials", "");
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(credentialsJson, UserCredentials.class);
    }

    private static boolean isSocialLogin(Context context) {
        Gson gson = new GsonBuilder().create();
        PreferencesHelper mPref = new PreferencesHelper(context);
        SharedPreferences mSharedPrefs = mPref.getEncryptedPrefs();
        String credentialsJson = mSharedPrefs.getString("key_user_credentials", "");
        UserCredentials credentials = gson.fromJson(credentialsJson, UserCredentials.class);
        // Credentials with neither email nor password count as a social login; this is only
        // reached after isUserLoggedIn found parsed credentials.
        return (credentials.getEmail() == null && credentials.getPassword() == null);
    }

    private static void verifySocialLoginAndNavigate(Intent intent, Context context) {
        OAuthSocialUtil.verifySocialToken(context, new TokenManager.OnResultSocialTokenListener() {
            @Override
            public void onTokenNotSaved() {
                addCredentialsAndNavigate(intent, context);
            }

            @Override
            public void onTokenResult() {
                PreferencesHelper mPref = new PreferencesHelper(context);
                SharedPreferences mSharedPrefs = mPref.getEncryptedPrefs();

                // Each social value falls back to the given default when absent, so all three
                // extras are always put on the intent.
                String googleToken = mSharedPrefs.getString("key_google_social_token", "");
                String facebookToken = mSharedPrefs.getString("key_facebook_social_token", "");
                String socialProvider = mSharedPrefs.getString("key_social_provider", "");

                intent.putExtra("key_google_social_token", googleToken);
                intent.putExtra("key_facebook_social_token", facebookToken);
                intent.putExtra("key_social_provider", socialProvider);

                addCredentialsAndNavigate(intent, context);
            }
        });
    }

    private static void addCredentialsAndNavigate(Intent intent, Context context) {
        // The only place that starts MainActivity: it adds the current access token and the
        // credentials JSON as the unparsed string read from preferences.
        Token token = TokenHelper.getToken(context);

        PreferencesHelper mPref = new PreferencesHelper(context);
        SharedPreferences mSharedPrefs = mPref.getEncryptedPrefs();

        String userCredentials = mSharedPrefs.getString("key_user_credentials", "");
        intent.putExtra("key_user_token", token.getAccessToken());
        intent.putExtra("key_user_credentials", userCredentials);
        context.startActivity(intent);
    }
}
