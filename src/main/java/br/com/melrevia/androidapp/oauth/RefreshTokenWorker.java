/*
 * Exchanges a refresh token for a new token off the main thread and reports the outcome. The
 * caller passes the refresh token as the only execute argument. doInBackground posts it with the
 * client credentials through TokenServices.refreshToken and sorts the result into a TokenResponse
 * status and code. onPostExecute runs on the main thread. It saves any returned token through
 * TokenHelper while the context is still alive, then calls the listener's onResultToken for OK or
 * onServiceError for anything else.
 */
package br.com.melrevia.androidapp.oauth;

import android.content.Context;
import android.os.AsyncTask;

import br.com.melrevia.androidapp.net.NetworkException;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.oauth.model.TokenStatus;

import java.lang.ref.WeakReference;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshTokenWorker extends AsyncTask<String, Void, TokenResponse> {

    private static final String PARAM_CLIENT_ID = "client_id";
    private static final String PARAM_REFRESH_TOKEN = "refresh_token";
    private static final String PARAM_CLIENT_SECRET = "client_secret";

    /**
     * A weak reference keeps a pending refresh from holding the caller's context alive; it may
     * already be gone by onPostExecute. The listener is held strongly: TokenManager hands in a
     * wrapper that nothing else holds, so a weak reference lost it at the next garbage collection.
     */
    private WeakReference<Context> contextWeakReference;

    private TokenManager.OnResultTokenResponseListener tokenResponseListener;

    RefreshTokenWorker(
            Context context,
            TokenManager.OnResultTokenResponseListener onResultTokenResponseListener) {
        this.contextWeakReference = new WeakReference<>(context);
        this.tokenResponseListener = onResultTokenResponseListener;
    }

    @Override
    protected synchronized TokenResponse doInBackground(String... strings) {
        TokenResponse tokenResponse = new TokenResponse();


        // strings[0] is the refresh token. A null or empty token skips the network call and gets
        // code 400. In TokenManager's wrapper that code is neither 401 nor 403, so user data is
        // cleared instead of trying social recovery.
        if (checkIfTokenIsNullOrEmpty(strings[0])) {
            tokenResponse.setTokenStatus(TokenStatus.REFRESH_TOKEN_NULL);
            tokenResponse.setCode(TokenManager.BAD_REQUEST);
            return tokenResponse;
        }

        // Form fields for the refresh endpoint. They are sent url-encoded through @FieldMap.
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_CLIENT_ID, Parameters.CLIENT_ID);
        params.put(PARAM_REFRESH_TOKEN, strings[0]);
        params.put(PARAM_CLIENT_SECRET, "YOUR_CLIENT_SECRET");

        try {
            TokenServices tokenServices = RestServices.getTokenServices();

            // If no service is available, or the response below is not successful, no exception
            // occurs. The status stays at TokenResponse's default and no token is set, so
            // onPostExecute stores nothing.
            if (tokenServices != null) {
                Call<Token> service = tokenServices.refreshToken(params);
                Response<Token> response = service.execute();

                if (response.isSuccessful()) {
                    Token body = response.body();
                    tokenResponse.setTokenStatus(TokenStatus.OK);
                    tokenResponse.setToken(body);
                }
            }
        } catch (Exception exception) {
            // HTTP failures are expected to arrive as a NetworkException wrapped in
            // UndeclaredThrowableException. A status of 400 or 401 becomes INVALID_GRANT with the
            // code forced to 401. For example, a 400 reply yields code 401, which sends
            // TokenManager into the social-token branch. Any other exception becomes
            // INTERNET_ERROR with the code left unset.
            if (exception instanceof UndeclaredThrowableException) {
                UndeclaredThrowableException undeclaredThrowableException = (UndeclaredThrowableException) exception;
                NetworkException undeclaredThrowable = (NetworkException) undeclaredThrowableException.getUndeclaredThrowable();
                if (undeclaredThrowable.getStatusCode() > 0) {
                    int statusCode = undeclaredThrowable.getStatusCode();
                    if (statusCode == TokenManager.BAD_REQUEST || statusCode == TokenManager.UNAUTHORIZED) {
                        tokenResponse.setTokenStatus(TokenStatus.INVALID_GRANT);
                        tokenResponse.setCode(TokenManager.UNAUTHORIZED);
                    }
                }
            } else {
                tokenResponse.setTokenStatus(TokenStatus.INTERNET_ERROR);
            }
        }

        return tokenResponse;
    }


    @Override
    protected void onPostExecute(TokenResponse tokenResponse) {
        // The token is stored before the listener runs. A callback that reads TokenHelper.getToken
        // therefore already sees the refreshed token in both the singleton and preferences.
        if (tokenResponse.getToken() != null && contextWeakReference != null && contextWeakReference.get() != null) {
            TokenHelper.storeToken(contextWeakReference.get(), tokenResponse.getToken());
        }

        // This selects the callback by status alone: only TokenStatus.OK counts as success.
        if (tokenResponseListener != null) {
            TokenManager.OnResultTokenResponseListener onResultTokenResponseListener = tokenResponseListener;
            if (tokenResponse.getTokenStatus() == TokenStatus.OK) {
                onResultTokenResponseListener.onResultToken();
            } else {
                onResultTokenResponseListener.onServiceError(tokenResponse);
            }

        }
    }

    private boolean checkIfTokenIsNullOrEmpty(String token) {
        return token == null || token.isEmpty();
    }

}
