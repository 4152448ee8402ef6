/*
 * Fetches a Google OAuth token off the main thread and hands it to a listener. Parameters are
 * positional: the first is the scope string, and the rest are account names tried in order until
 * one yields a token.
 */
package br.com.melrevia.androidapp.oauth.worker;

import android.accounts.Account;
import android.content.Context;
import android.os.AsyncTask;

import br.com.melrevia.androidapp.util.LogUtil;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;

public class GoogleTokenWorker extends AsyncTask<String, Void, String> {


    private Context context;
    private GoogleWorkerListener listener;

    public GoogleTokenWorker(Context context, GoogleWorkerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        String scopes = params[0];
        String token = null;
        Account account;
        try {
            // The loop starts at 1 because params[0] holds the scopes. Any exception ends the
            // loop, so later accounts are not tried; for example, with two accounts, an
            // IOException on the first returns null.
            for (int i = 1; i < params.length; i++) {
                account = new Account(params[i], "com.google");
                token = GoogleAuthUtil.getToken(context, account, scopes);
                if (token != null) break;
            }
        } catch (IOException e) {
            LogUtil.logError(context, e, e.getMessage());
        } catch (UserRecoverableAuthException e) {
            if (listener != null) {
                // This runs on the background thread, and the task still returns null afterwards.
                listener.onError(e);
            }
        } catch (GoogleAuthException e) {
            LogUtil.logError(context, e, e.getMessage());
        }
        return token;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if (listener != null) {
            listener.onPostExecute(response);
        }
    }

    public interface GoogleWorkerListener {
        void onError(UserRecoverableAuthException userRecoverableException);

        void onPostExecute(String response);
    }
}
