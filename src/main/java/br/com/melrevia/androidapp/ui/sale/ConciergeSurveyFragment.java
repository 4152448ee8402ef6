/*
 * Asks one survey question about why the car is being advertised, then sends the user on to
 * PlanActivity. Choosing a radio option stores the matching answer text in
 * conciergeSurveyQuestion, and the continue button reads that field to decide whether to send the
 * survey before navigating or just navigate. Deal and journey ids travel from newInstance through
 * the fragment arguments into the PlanActivity intent.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ConciergeSurvey;
import br.com.melrevia.androidapp.model.ConciergeSurveyQuestion;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.sale.plan.PlanActivity;

import java.util.ArrayList;
import java.util.List;

public class ConciergeSurveyFragment extends BaseFragment {

    private RadioGroup conciergeAnswersRadioGroup;
    private Button continueButton;
    private ConciergeSurveyQuestion conciergeSurveyQuestion;
    private ProgressBar sendProgress;

    /**
     * The deal id is stored with putLong, so readers of these arguments must use getLong, as both
     * readers below do.
     */
    public static ConciergeSurveyFragment newInstance(long dealId, boolean isNewDeal, int journeyPfId) {
        ConciergeSurveyFragment fragment = new ConciergeSurveyFragment();
        Bundle args = new Bundle();
        args.putInt("key_journey_pf_id", journeyPfId);
        args.putLong("deal_id", dealId);
        args.putBoolean("is_new_deal", isNewDeal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_concierge_survey, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        conciergeAnswersRadioGroup = view.findViewById(R.id.conciergeAnswersRadioGroup);
        continueButton = view.findViewById(R.id.continueButton);
        sendProgress = view.findViewById(R.id.sendProgress);
        setupViews();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only a result for request code 14 that came back RESULT_OK is passed to the host
        // activity, which then finishes.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK && activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    private void setupViews() {
        if (getActivity() != null) {
            setupListener();
            // Each listed radio id replaces the stored question with a new answer string; an id
            // not listed leaves the previous answer in place.
            conciergeAnswersRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                switch (checkedId) {
                    case R.id.surveyJustSellRadio:
                        setAnswer(getString(R.string.survey_just_sell_car));
                        break;

                    case R.id.surveyNewCarRadio:
                        setAnswer(getString(R.string.survey_new_car));
                        break;

                    case R.id.surveyPersonalReasonRadio:
                        setAnswer(getString(R.string.survey_personal_reason));
                        break;

                    case R.id.surveyRentCarRadio:
                        setAnswer(getString(R.string.survey_rent_car));
                        break;

                    case R.id.surveyChangeCarRadio:
                        setAnswer(getString(R.string.survey_change_car));
                        break;

                }
            });
        }
    }

    private void setAnswer(String answer) {
        // The question text is fixed; only the answer varies with the selected option.
        conciergeSurveyQuestion = new ConciergeSurveyQuestion("Por qual motivo você está anunciando seu carro?", answer);
    }

    private void setupListener() {
        continueButton.setOnClickListener(v -> {
            // With no option chosen the field is still null, so the survey is skipped and the user
            // goes straight to the plan screen.
            if (conciergeSurveyQuestion != null) {
                sendConciergeSurvey();
            } else {
                goToPlan();
            }
        });
    }

    private void sendConciergeSurvey() {
        // Without arguments nothing happens, not even navigation.
        if (getArguments() != null) {
            long dealId = getArguments().getLong("deal_id");
            // Navigation starts first so the user does not wait on the network; the request below
            // is sent asynchronously with enqueue, and its outcome goes to a
            // FragmentCustomCallback bound to this fragment.
            goToPlan();
            List<ConciergeSurveyQuestion> questionList = new ArrayList<ConciergeSurveyQuestion>();
            questionList.add(conciergeSurveyQuestion);

            ConciergeSurvey conciergeSurvey = new ConciergeSurvey(
                    String.valueOf(dealId) , "perfil_de_venda_anunciantepf_abr22", questionList);

            RestServices.getInteractionServices()
                    .sendConciergeSurvey("YOUR_API_KEY", conciergeSurvey)
                    .enqueue(new FragmentCustomCallback<>(ConciergeSurveyFragment.this));
        }
    }

    private void goToPlan() {
        if (getActivity() != null && getArguments() != null) {
            long dealId = getArguments().getLong("deal_id");
            int journeyPfId = getArguments().getInt("key_journey_pf_id", 0);
            Intent intent = new Intent(getActivity(), PlanActivity.class);
            intent.putExtra("deal_id", dealId);
            // is_new_deal is always sent as true here, whatever value the fragment was created
            // with.
            intent.putExtra("is_new_deal", true);
            intent.putExtra("key_journey_pf_id", journeyPfId);
            startActivityForResult(intent, ReqCode.PLAN_REQ);
            // After PlanActivity is launched the host is marked RESULT_OK and finished, so it is
            // no longer on the back stack.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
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
