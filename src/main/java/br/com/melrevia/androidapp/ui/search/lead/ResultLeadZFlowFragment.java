/*
 * Shows an alternate result screen that embeds a web view built by ZFlowDigitalAssistantLead from
 * the deal, lead and lead type. A spinner stays visible until the page reports full progress or
 * until building the assistant throws. setupViews runs before super.onViewCreated. After that, an
 * AsyncTask waits 2500 ms and slides the success banner up out of view.
 */
package br.com.melrevia.androidapp.ui.search.lead;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.enums.LeadType;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.lead.zflow.ZFlowDigitalAssistantLead;
import br.com.melrevia.androidapp.util.FontHelper;

import java.lang.ref.WeakReference;

public class ResultLeadZFlowFragment extends BaseFragment {

    private TextView successText;
    private FrameLayout frameZFlowLayout;
    private RelativeLayout successLayout;
    private ResultLeadActivity baseActivity;
    private Deal deal;
    private Lead lead;
    private LeadType leadType;
    private ProgressBar progressBar;


    /**
     * The lead type is stored by name. onViewCreated converts it back with valueOf.
     */
    public static ResultLeadZFlowFragment newInstance(Deal deal, Lead lead, LeadType leadType) {
        ResultLeadZFlowFragment fragment = new ResultLeadZFlowFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("deal", deal);
        arguments.putParcelable("key_lead", lead);
        arguments.putString("lead_type", leadType.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be ResultLeadActivity. changeTypeface uses this reference.
        baseActivity = (ResultLeadActivity) getActivity();
        return inflater.inflate(R.layout.fragment_result_lead_zflow, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        successText = view.findViewById(R.id.successText);
        frameZFlowLayout = view.findViewById(R.id.frameZFlowLayout);
        successLayout = view.findViewById(R.id.successLayout);
        progressBar = view.findViewById(R.id.progressBar);

        // Relies on the arguments set by newInstance. getArguments() returning null would throw
        // here.
        deal = getArguments().getParcelable("deal");
        lead = getArguments().getParcelable("key_lead");
        leadType = LeadType.valueOf(getArguments().getString("lead_type"));

        setupViews();

        super.onViewCreated(view, savedInstanceState);

        // The timer starts after the views are set up, once for each view creation.
        configTimeoutSuccessLayout();
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(baseActivity, successText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    private void setupViews() {
        // The spinner is shown before the assistant is built, so that either the progress listener
        // or the catch block can hide it.
        progressBar.setVisibility(View.VISIBLE);
        checkFeiraoMelreViaContext();
        configDigitalAssistantZFlow();
    }

    private void checkFeiraoMelreViaContext() {
        // getActivity() is non-null while the view is being created.
        MelreViaBaseApplication app = (MelreViaBaseApplication) getActivity().getApplication();
        if (app.isFeiraoMelreViaContext()) {
            successLayout.setBackgroundColor(getResources().getColor(R.color.orange));
        }
    }

    private void configDigitalAssistantZFlow() {
        // Stays null if an exception is thrown before getDigitalAssistant returns. In that case
        // nothing is added to the frame.
        WebView digitalAssistant = null;
        try {
            // Any exception thrown while building the assistant or attaching its progress listener
            // is logged and the progress bar is hidden. In that case no web view is added.
            ZFlowDigitalAssistantLead zFlowDigitalAssistantLead = new ZFlowDigitalAssistantLead(
                            getActivity(),
                            deal,
                            lead,
                            leadType);
            digitalAssistant = zFlowDigitalAssistantLead.getDigitalAssistant();
            configWebViewProgress(digitalAssistant);

        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }

        if (digitalAssistant != null) {
            frameZFlowLayout.addView(digitalAssistant);
        }
    }

    /**
     * Progress is reported from 0 to 100. The spinner is hidden only at exactly 100, so a load
     * that stops partway leaves it visible.
     */
    private void configWebViewProgress(WebView digitalAssistant) {
        digitalAssistant.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void configTimeoutSuccessLayout() {
        new AnimationAsyncTask(successLayout).execute();
    }

    // Slides the success banner out of view after a short delay
    private static class AnimationAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * A weak reference keeps the pending task from holding the banner, and with it the
         * fragment's view, after the view is gone. If the view has been collected, get() returns
         * null and the slide is skipped.
         */
        private final WeakReference<RelativeLayout> layoutReference;

        AnimationAsyncTask(RelativeLayout layout) {
            layoutReference = new WeakReference<>(layout);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Sleeps on a background thread. An interruption only ends the wait early, and the
                // slide still follows.
                Thread.sleep(2500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so the view can be animated here.
            RelativeLayout relativeLayout = layoutReference.get();
            if (relativeLayout != null) {
                // Moves the banner's top to minus its height, which puts its bottom edge at y = 0.
                // For example, a 120 px banner ends at y = -120. animate() starts on its own
                // without a start() call.
                relativeLayout.animate()
                        .y(-relativeLayout.getHeight())
                        .setInterpolator(ViewAnimator.ACCELERATE_INTERPOLATOR);
            }
        }
    }
}
