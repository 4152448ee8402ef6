/*
 * Shows the simulation result by embedding the WebView produced by ZFlowDigitalAssistantSimulation
 * for the form in the fragment arguments. A progress bar stays visible until the page reports full
 * progress. The success layout is hidden, and screen tracking is turned off for this fragment.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.lead.zflow.ZFlowDigitalAssistantSimulation;

public class ResultZFlowFinancingSimulationFragment extends BaseFragment {

    private ProgressBar progressBar;
    private FrameLayout frameZFlowLayout;
    private View successLayout;

    public static ResultZFlowFinancingSimulationFragment newInstance(FinancingSimulationForm financingSimulationForm) {
        ResultZFlowFinancingSimulationFragment resultFinancingSimulationFragment = new ResultZFlowFinancingSimulationFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_financing_simulating", financingSimulationForm);
        resultFinancingSimulationFragment.setArguments(args);
        return resultFinancingSimulationFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_lead_zflow, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frameZFlowLayout = view.findViewById(R.id.frameZFlowLayout);
        progressBar = view.findViewById(R.id.progressBar);
        successLayout = view.findViewById(R.id.successLayout);

        setupViews();
    }

    private void setupViews() {
        successLayout.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        configDigitalAssistantZFlow();
    }

    private void configDigitalAssistantZFlow() {
        // Relies on the arguments set by newInstance; the form is read from there rather than from
        // the hosting activity's intent.
        FinancingSimulationForm financingSimulationForm = getArguments().getParcelable("key_financing_simulating");
        WebView webView = null;
        // If building the assistant throws, the trace is printed, progress is hidden and the frame
        // stays empty.
        try {
            ZFlowDigitalAssistantSimulation zFlowDigitalAssistantSimulation = new ZFlowDigitalAssistantSimulation(getActivity(), financingSimulationForm);
            webView = zFlowDigitalAssistantSimulation.getDigitalAssistant();
            configWebViewProgress(webView);

        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }

        if (webView != null) {
            frameZFlowLayout.addView(webView);
        }
    }

    private void configWebViewProgress(final WebView webView) {
        // setWebChromeClient replaces any chrome client already set on this WebView; this one only
        // watches load progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is hidden only at exactly 100, so it stays visible while a load has not
                // finished.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
