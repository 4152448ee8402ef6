/*
 * Shows the account service's reset-credentials page inside a WebView and tracks its loading.
 * onViewCreated binds the three views, then configures the WebView: a ResetPasswordWebViewClient
 * filters navigation, while a WebChromeClient toggles the progress bar and, once a page has fully
 * loaded from a URL carrying the execution parameter, reveals the reset-sent layout.
 */
package br.com.melrevia.androidapp.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;

/**
 * {@link ResetPasswordFragment} shows the reset password form
 */
public class ResetPasswordFragment extends BaseFragment {

    /**
     * Its presence in the original URL of a fully loaded page is what reveals
     * resetPasswordSentLayout.
     */
    private static final String RESET_CREDENTIALS_EXECUTION_PARAMETER = "execution";
    /**
     * WebChromeClient progress runs from 0 to 100, so 100 means the current page finished loading.
     */
    private static final int CONTENT_LOADING_FINISHED = 100;

    private View resetPasswordSentLayout;
    private ProgressBar progressBar;
    private WebView webView;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resetPasswordSentLayout = view.findViewById(R.id.resetPasswordSentLayout);
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);

        setupWebViewResetCredentials();
    }

    /**
     * Setup the webview with {@link ResetPasswordWebViewClient}
     */
    private void setupWebViewResetCredentials() {

        // Without an attached activity the WebView is left unconfigured and nothing is loaded.
        if (getActivity() == null) {
            return;
        }

        ResetPasswordWebViewClient webViewClient = new ResetPasswordWebViewClient();
        webView.setWebViewClient(webViewClient);
        // JavaScript is enabled for the loaded pages, and scripts may open windows without a user
        // gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (progress == CONTENT_LOADING_FINISHED) {
                    progressBar.setVisibility(View.GONE);

                    final String originalUrl = webView.getOriginalUrl();

                    if (!TextUtils.isEmpty(originalUrl)
                            && originalUrl.contains(RESET_CREDENTIALS_EXECUTION_PARAMETER)) {
                        // The sent layout is only ever made visible here, never hidden again while
                        // this view lives.
                        resetPasswordSentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.loadUrl("https://accounts.autoportal.example/auth/realms/portal/login-actions/reset-credentials");
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
