/*
 * Shows the financing simulation web page in a WebView, switching between a progress bar, the page
 * and an error layout with a retry button. The URL comes from the fragment arguments, or a
 * built-in default. The shared error field is set when a main-frame load fails and cleared by
 * retry. onPageFinished and a delayed fallback reveal the WebView only while error is null.
 * Callbacks still pending on the handler are removed in onDestroyView.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;

public class HomeFinancingSimulationWebViewFragment extends BaseFragment {

    public static final String PATH_URL_FORM = "/formulario";

    private WebView webView;
    private ProgressBar progress;
    private ConstraintLayout layoutError;
    private ConstraintLayout layoutButtonError;
    /**
     * Non-null after a main-frame load failure; it keeps the page hidden until the retry button
     * clears it.
     */
    private String error = null;
    private String financeUrl = null;
    /**
     * Main-looper handler for the reveal fallback and the retry delay; clearing it in
     * onDestroyView stops those runnables from touching views after they are gone.
     */
    private Handler handler;


    public static HomeFinancingSimulationWebViewFragment newInstance(String financingUrl) {

        HomeFinancingSimulationWebViewFragment homeFinancingSimulationWebViewFragment = new HomeFinancingSimulationWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_financing_url_web_view", financingUrl);
        homeFinancingSimulationWebViewFragment.setArguments(bundle);
        return homeFinancingSimulationWebViewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read here so the URL is set before onViewCreated calls loadUrl.
        this.financeUrl = getArguments() != null ? getArguments().getString("key_financing_url_web_view") : null;

        if (this.financeUrl == null) {
            this.financeUrl = "https://simulation.example/simulacao/?env=mobile";
        }


        return inflater.inflate(R.layout.layout_webview_financing_simulation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.webView = view.findViewById(R.id.webViewSimulation);
        this.progress = view.findViewById(R.id.progress);
        this.layoutError = view.findViewById(R.id.layout_error);
        this.layoutButtonError = view.findViewById(R.id.buttonErrorWebView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Multiple-window support makes the WebView call onCreateWindow for window.open and
        // target=_blank links instead of opening them in place.
        webSettings.setSupportMultipleWindows(true);


        // Links that open a new window are handed to an external app instead
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // The link URL comes from the hit test of the last touch. Without a user gesture
                // or a URL nothing opens, and returning false means no new WebView window is
                // created.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                if (!isUserGesture || data == null) {
                    return false;
                }
                Context context = view.getContext();
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                context.startActivity(browser);
                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                error = "error";

                webView.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures are forwarded, so a failing image or script does not
                // replace a loaded page with the error layout.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load, so this check keeps the error
                // layout on screen.
                if (error == null) {
                    webView.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    layoutError.setVisibility(View.GONE);


                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer and are not loaded; other URLs stay in the WebView.
                // Both overloads apply the same rule across API levels.
                if (url.startsWith("tel:")){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else{
                    return false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().startsWith("tel:")){
                    Intent intent = new Intent(Intent.ACTION_DIAL, request.getUrl());
                    startActivity(intent);
                    return true;
                }else{
                    return false;
                }
            }
        });
        webView.loadUrl(financeUrl);

        handler = new Handler(Looper.getMainLooper());
        // Fallback that shows the page after 3000 ms even if onPageFinished has not arrived yet,
        // unless an error has been flagged.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    webView.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                }
            }
        }
                , 3000);


        layoutButtonError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows progress at once, then clears the error and reloads after 3000 ms.
                // The initial fallback has already fired, so after a retry only onPageFinished
                // reveals the page.
                progress.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);

                handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          error = null;
                          webView.reload();
                      }
                  }
                , 3000);
            }
        });

    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    protected boolean hasTrackScreenName() {
        return !(getActivity() instanceof HomeFinancingSimulationActivity);
    }

    @Override
    public String getScreenName() {
        return "Financiamento";
    }
}
