/*
 * Cancels any navigation whose URL contains the authenticate login-action address, keeping the
 * WebView on its current page; every other URL loads normally.
 */
package br.com.melrevia.androidapp.ui.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for reset password form
 */
public class ResetPasswordWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("https://accounts.autoportal.example/auth/realms/portal/login-actions/authenticate")) {
            return true;
        }

        return false;
    }
}
