/*
 * Renews the app's session from a social login. It picks Facebook when the SDK holds a current
 * access token, or else Google when a Google email is stored. It then exchanges that provider
 * token with the app's server through MelreViaSocialLoginWorker and reports to a TokenManager
 * listener. The Google path chains two background tasks: GoogleTokenWorker fetches a Google token,
 * and its callback saves that token and starts the server login. Both paths write the provider
 * token and provider name into the encrypted preferences before the server call, and a returned
 * server token is stored through TokenHelper.
 */
package br.com.melrevia.androidapp.oauth.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import br.com.melrevia.androidapp.model.enums.SocialProvider;
import br.com.melrevia.androidapp.net.helper.Response;
import br.com.melrevia.androidapp.oauth.TokenHelper;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.androidapp.oauth.worker.GoogleTokenWorker;
import br.com.melrevia.androidapp.oauth.worker.MelreViaSocialLoginWorker;
import br.com.melrevia.data.local.PreferencesHelper;

import com.facebook.AccessToken;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.ArrayList;
import java.util.List;

public class OAuthSocialUtil {
    /**
     * getGoogleToken joins these with spaces and adds the oauth2: prefix to form the scope string
     * that GoogleAuthUtil receives.
     */
    private static final String[] GOOGLE_SCOPES = {"openid", "email", "profile"};
    public static final String[] FACEBOOK_SCOPES = {"public_profile", "email"};

    /**
     * Builds a Google sign-in client from the default sign-in options, with the user's email also
     * requested.
     */
    public static GoogleSignInClient getGoogleSignInClient(Context context) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        return GoogleSignIn.getClient(context, gso);
    }

    /**
     * The listener hears onTokenResult after every server login answer, whether or not a token
     * came back. It hears onTokenNotSaved when no provider token is available.
     */
    public static void verifySocialToken(Context context, TokenManager.OnResultSocialTokenListener onResultSocialTokenListener) {
        SharedPreferences prefsEncrypted = new PreferencesHelper(context).getEncryptedPrefs();

        MelreViaSocialLoginWorker.MelreViaSocialWorkerListener melreViaSocialWorkerListener = new MelreViaSocialLoginWorker.MelreViaSocialWorkerListener() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Response<Token> response) {
                // A failed login leaves data null, so nothing is stored, but the listener still
                // gets onTokenResult.
                if (response.getData() != null) {
                    TokenHelper.storeToken(context, response.getData());
                }
                onResultSocialTokenListener.onTokenResult();
            }
        };

        // onError is empty here. After that error the task still delivers a null token to
        // onPostExecute, which then reports onTokenNotSaved.
        GoogleTokenWorker.GoogleWorkerListener googleWorkerListener = new GoogleTokenWorker.GoogleWorkerListener() {
            @Override
            public void onError(UserRecoverableAuthException userRecoverableException) {
            }

            @Override
            public void onPostExecute(String token) {
                // A null token ends the flow here and tells the result listener nothing was saved.
                if (token != null) {
                    // Each edit() call commits on its own, and both keys are written before the
                    // server login starts.
                    prefsEncrypted.edit().putString("key_google_social_token", token).apply();
                    prefsEncrypted.edit().putString("key_social_provider", SocialProvider.GOOGLE.name()).apply();
                    melreViaLogin(context, token, SocialProvider.GOOGLE, melreViaSocialWorkerListener);
                } else {
                    onResultSocialTokenListener.onTokenNotSaved();
                }
            }
        };

        // Facebook takes priority: the stored Google email is checked only when the Facebook SDK
        // has no current access token.
        if (AccessToken.getCurrentAccessToken() != null) {
            verifyFacebookToken(context, melreViaSocialWorkerListener, onResultSocialTokenListener);
        } else if (prefsEncrypted.getString("google_email", null) != null) {
            verifyGoogleToken(context, googleWorkerListener, onResultSocialTokenListener);
        } else {
            onResultSocialTokenListener.onTokenNotSaved();
        }
    }

    private static void verifyFacebookToken(Context context, MelreViaSocialLoginWorker.MelreViaSocialWorkerListener melreViaSocialWorkerListener, TokenManager.OnResultSocialTokenListener onResultSocialTokenListener) {
        // verifySocialToken calls this only after seeing a non-null current access token.
        String token = AccessToken.getCurrentAccessToken().getToken();
        SharedPreferences.Editor prefsEncryptedEdit = new PreferencesHelper(context).getEncryptedEditPrefs();
        if (token != null) {
            prefsEncryptedEdit.putString("key_facebook_social_token", token).apply();
            prefsEncryptedEdit.putString("key_social_provider", SocialProvider.FACEBOOK.name()).apply();
            melreViaLogin(context, token, SocialProvider.FACEBOOK, melreViaSocialWorkerListener);
        } else if (onResultSocialTokenListener != null) {
            onResultSocialTokenListener.onTokenNotSaved();
        }
    }

    private static void verifyGoogleToken(Context context, GoogleTokenWorker.GoogleWorkerListener googleWorkerListener, TokenManager.OnResultSocialTokenListener onResultSocialTokenListener) {
        PreferencesHelper preferencesHelper = new PreferencesHelper(context);
        String email = preferencesHelper.getEncryptedPrefs().getString("google_email", null);
        List<String> emails = new ArrayList<>();
        // With a stored email, only that account is tried. Otherwise every Google account on the
        // device becomes a candidate, in the order AccountManager returns them.
        if (email != null) {
            emails.add(email);
        } else {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            for (Account account : accounts) {
                emails.add(account.name);
            }
        }

        // With no candidate account there can be no token, so the listener hears onTokenNotSaved
        // and no worker starts.
        if (emails.isEmpty() && onResultSocialTokenListener != null) {
            onResultSocialTokenListener.onTokenNotSaved();
        } else {
            getGoogleToken(context, emails, googleWorkerListener);

        }
    }

    public static void getGoogleToken(Context context, List<String> emails, GoogleTokenWorker.GoogleWorkerListener googleWorkerListener) {
        // Index 0 becomes the scope string, because GoogleTokenWorker reads params[0] as scopes
        // and the rest as account names; for example, ["e1"] becomes ["oauth2:openid email
        // profile", "e1"]. The list passed in is changed by this call.
        emails.add(0, String.format("oauth2:%s", TextUtils.join(" ", GOOGLE_SCOPES)));
        String[] emailsArray = emails.toArray(new String[emails.size()]);
        GoogleTokenWorker tokenWorker = new GoogleTokenWorker(context, googleWorkerListener);
        tokenWorker.execute(emailsArray);
    }

    /**
     * Starts the server exchange; the result arrives at the listener's onPostExecute on the main
     * thread.
     */
    public static void melreViaLogin(Context context, String token, SocialProvider socialProvider, MelreViaSocialLoginWorker.MelreViaSocialWorkerListener melreViaSocialWorkerListener) {
        MelreViaSocialLoginWorker melreViaSocialLoginWorker = new MelreViaSocialLoginWorker(context, melreViaSocialWorkerListener);
        // The argument order must match MelreViaSocialLoginWorker: params[0] is the token and
        // params[1] is the provider name.
        melreViaSocialLoginWorker.execute(token, socialProvider.name());

    }
}
