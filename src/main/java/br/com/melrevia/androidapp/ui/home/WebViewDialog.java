/*
 * Dialog that loads a URL in a WebView with JavaScript, wide viewport, overview mode and zoom
 * controls enabled. newInstance stores the URL and a deep-link flag as arguments, and
 * onViewCreated reads them back. The flag decides whether a WebViewClient keeps navigation inside
 * the WebView or only a WebChromeClient is set, which leaves link handling to the system. Without
 * arguments, the view is inflated but nothing is loaded.
 */
package br.com.melrevia.androidapp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;

public class WebViewDialog extends BaseDialogFragment {

    public WebViewDialog() {
        // Required empty public constructor
    }

    public static WebViewDialog newInstance(String url) {
        // Deep links stay enabled by default.
        return newInstance(url, false);
    }

    public static WebViewDialog newInstance(String url, boolean disableDeepLink) {
        WebViewDialog webViewDialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("disable_deep_link", disableDeepLink);
        webViewDialog.setArguments(bundle);
        return webViewDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String url = getArguments().getString("url");
            boolean disableDeepLink = getArguments().getBoolean("disable_deep_link");

            WebView webView = view.findViewById(R.id.webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);

            // With a plain WebViewClient, the WebView loads followed links itself, so deep links
            // do not leave the dialog. Without one, Android offers the URLs to other apps, which
            // lets deep links open them.
            if (disableDeepLink) {
                webView.setWebViewClient(new WebViewClient());
            } else {
                webView.setWebChromeClient(new WebChromeClient());
            }

            webView.loadUrl(url);
        }

    }

}
