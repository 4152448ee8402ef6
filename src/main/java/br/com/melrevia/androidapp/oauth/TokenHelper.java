/*
 * Persists and loads the OAuth token. AppSingleton acts as an in-memory cache in front of
 * encrypted preferences, which hold the token as Gson JSON under the key "token". Writes go to
 * both places. Reads use the cache first and fill it from preferences on a miss.
 */
package br.com.melrevia.androidapp.oauth;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.gson.Gson;

public class TokenHelper {


    public static void storeToken(Context context, Token token) {

        // The expiry date is set before serializing so that it is saved in the JSON and survives a
        // restart.
        token.setExpiresDate();
        String tokenJson = new Gson().toJson(token);

        // commit writes synchronously, so the stored JSON is in place before the cache is updated.
        new PreferencesHelper(context)
                .getEncryptedEditPrefs()
                .putString("token", tokenJson)
                .commit();
        AppSingleton.getInstance(context.getApplicationContext()).setToken(token);
    }


    public static Token getToken(Context context) {
        Token token;
        token = AppSingleton.getInstance(context.getApplicationContext()).getToken();

        SharedPreferences sharedPreferences = new PreferencesHelper(context)
                .getEncryptedPrefs();

        // The result is null only when neither the cache nor preferences hold a token. A token
        // loaded from preferences is put back into the cache so later calls skip parsing.
        if (token == null) {

            String storedToken = sharedPreferences.getString("token", null);
            if (storedToken != null) {
                Gson gson = new Gson();
                token = gson.fromJson(storedToken, Token.class);
                AppSingleton.getInstance(context.getApplicationContext()).setToken(token);
            }
        }
        return token;
    }
}
