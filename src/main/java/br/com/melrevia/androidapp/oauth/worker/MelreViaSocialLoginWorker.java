/*
 * Exchanges a social provider token for the app's own token on the server, off the main thread.
 * doInBackground posts the token and provider name and saves credentials on success. It wraps the
 * outcome in a Response, which onPostExecute passes to the listener on the main thread, so errors
 * arrive as a message rather than as an exception.
 */
package br.com.melrevia.androidapp.oauth.worker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.ErrorUtils;
import br.com.melrevia.androidapp.net.helper.Response;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MelreViaSocialLoginWorker extends AsyncTask<String, Void, Response<Token>> {

    private Context mContext;
    private MelreViaSocialWorkerListener listener;


    public MelreViaSocialLoginWorker(Context mContext, MelreViaSocialWorkerListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onPreExecute();
        }
    }

    @Override
    protected Response<Token> doInBackground(String... params) {
        // Success sets data from the body. An HTTP error sets the message parsed from the error
        // response, and any exception, including one thrown while saving credentials, sets a fixed
        // message.
        Response<Token> responseWS = new Response<>();
        Map<String, String> data = new HashMap<>();
        // params[0] is the provider token and params[1] is its provider name, in the order
        // melreViaLogin passes them.
        data.put("access_token", params[0]);
        data.put("social_provider", params[1]);
        data.put("client_id", "YOUR_CLIENT_ID");
        data.put("client_secret", "YOUR_CLIENT_SECRET");

        try {
            // The call runs synchronously because doInBackground is already off the main thread.
            retrofit2.Response<Token> response = RestServices.getTokenServices().socialAccessToken(30, data).execute();

            if (response.isSuccessful()) {
                responseWS.setData(response.body());
                saveUserCredentials(responseWS.getData(), mContext);
            } else {
                responseWS.setMessage(ErrorUtils.parseError(response).getMessage());
            }
        } catch (Exception e) {
            responseWS.setMessage("Ops! Aconteceu algo inesperado");
        }
        return responseWS;
    }

    /**
     * Stores the credentials as JSON along with the save time in epoch milliseconds. It also
     * stores the access token alone under its own key.
     */
    private void saveUserCredentials(Token tokenResponse, Context context) {
        Date now = new Date();
        final Gson gson = new GsonBuilder().create();
        UserCredentials userCredentials = new UserCredentials(null, null,
                tokenResponse.getAccessToken(), tokenResponse.getExpiresIn(),
                tokenResponse.getRefreshToken(), tokenResponse.getRefreshExpiresIn(), now.getTime());
        SharedPreferences.Editor prefsEdit = new PreferencesHelper(context).getEncryptedEditPrefs();
        prefsEdit.putString("key_user_credentials", gson.toJson(userCredentials)).apply();
        prefsEdit.putString("key_user_token", userCredentials.getAccessToken()).apply();
    }

    @Override
    protected void onPostExecute(Response<Token> response) {
        super.onPostExecute(response);
        if (listener != null) {
            listener.onPostExecute(response);
        }
    }

    public interface MelreViaSocialWorkerListener {
        void onPreExecute();

        void onPostExecute(Response<Token> response);
    }
}
