/*
 * Shows one CPO's details page in a WebView, with a progress bar that hides once loading
 * completes. The id travels in the fragment arguments, set by newInstance and read in setupViews.
 * A negative or missing id leaves the WebView empty. It also replaces the toolbar title with the
 * logo.
 */
package br.com.melrevia.androidapp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.login.ResetPasswordWebViewClient;

public class CpoDetailsFragment extends BaseFragment {

    /**
     * WebChromeClient reports progress from 0 to 100, and 100 means the page has finished loading.
     */
    private static final int CONTENT_LOADING_FINISHED = 100;

    private WebView webView;
    private ProgressBar progressBar;

    /**
     * Storing the id in the arguments lets it survive fragment recreation, where only the
     * arguments bundle is restored.
     */
    public static CpoDetailsFragment newInstance(int cpoId) {
        Bundle args = new Bundle();
        args.putInt("key_cpo_id", cpoId);

        CpoDetailsFragment fragment = new CpoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cpo_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void setupViews(View view) {
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);

        setupToolbar();

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("key_cpo_id")) {
            int cpoId = arguments.getInt("key_cpo_id", -1);
            // Only ids of 0 or more load a page; the -1 default means nothing is loaded.
            if (cpoId > -1) {
                setupWebViewCpoDetails(cpoId);
            }
        }
    }

    private void setupToolbar() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        getBaseActivity().getToolbar().setLogo(R.drawable.logo);

        // The cast assumes the host activity is an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            // An empty title leaves only the logo visible in the toolbar.
            actionBar.setTitle("");
        }
    }

    private void setupWebViewCpoDetails(int id) {
        if (getActivity() == null) {
            return;
        }

        ResetPasswordWebViewClient webViewClient = new ResetPasswordWebViewClient();
        webView.setWebViewClient(webViewClient);
        // JavaScript and script-opened windows are enabled for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Any value below 100 shows the bar. For example, 40 makes it visible, and only
                // 100 hides it.
                if (progress == CONTENT_LOADING_FINISHED) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // The id is appended as the last query parameter, so id 12 ends the URL with id=12.
        webView.loadUrl("https://www.carsite.example/cpo/cpo.jsp?isApp=true&id=" + id);
    }
}
