/*
 * Shows the plans returned for the Segment.CARRO ordinal for one deal, lets the user apply a
 * coupon, and turns a plan choice into either a direct publish (price zero or below) or a
 * PaymentActivity launch. Loading is a chain where each step starts the next from its callback:
 * campaign, then token check, then the warning toggle, then a fresh adapter and the plan request.
 * A coupon sends a second plan request whose discounted result replaces the adapter's list in
 * place. When the omnichannel preference is on, a plan choice is first reported as a journey
 * stage, using a journey id taken from the arguments or fetched by deal id. Coupon lock state,
 * coupon, campaign and adapter plans go into the saved instance state.
 */
package br.com.melrevia.androidapp.ui.sale.plan;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.graphics.GoneViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.HideViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.model.Campaign;
import br.com.melrevia.androidapp.model.CouponPlans;
import br.com.melrevia.androidapp.model.FeatureToggleDefaultResponse;
import br.com.melrevia.androidapp.model.JourneyPf;
import br.com.melrevia.androidapp.model.Plan;
import br.com.melrevia.androidapp.model.PlanDescription;
import br.com.melrevia.androidapp.model.PublishPFInfo;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.model.UpdateJourneyPf;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.enums.ErrorCode;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.sale.PaymentActivity;
import br.com.melrevia.androidapp.ui.sale.adapter.PlanAdapter;
import br.com.melrevia.androidapp.ui.sale.helper.OnCouponTyped;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class PlanFragment extends BaseFragment implements OnCouponTyped, View.OnClickListener {

    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onViewCreated.
     */
    private static final String SAVED_COUPON_ENABLED_STATE = "coupon_enabled_state";
    private static final String SAVED_COUPON = "coupon";
    private static final String SAVED_CAMPAIGNS = "campaigns";
    private static final String SAVED_PLANS = "plans";

    private RecyclerView planRecycler;
    private View applyLayout;
    private EditText couponText;
    private Button applyButton;
    private ProgressBar progress;
    private TextView errorText;
    private ProgressBar validatingCouponProgress;
    private ImageView validCouponImage;
    /**
     * Last coupon sent for validation; checkCoupon only treats it as applied while the input is
     * also disabled.
     */
    private String coupon;
    private PlanAdapter planAdapter;
    /**
     * True when the arguments carry no deal id (deal_id 0). This hides the coupon card, picks
     * FLAT_STYLE and leaves plans unselectable.
     */
    private boolean justShow;
    private Campaign campaign;
    /**
     * Only set by checkAnnounceJourney, so it stays null unless omnichannel is active.
     */
    private Long mDealId;
    /**
     * 0 until it comes from the arguments or from the first journey the server returns.
     */
    private int mJourneyId;
    private SharedPreferences mSharedPreferences;
    /**
     * The same list object is handed to every PlanAdapter, so refilling it in
     * runPlanService(Campaign) changes what the current adapter sees without passing a new list.
     */
    private List<PlanDescription> mPlanDescriptions = new ArrayList<>();
    /**
     * Set after a successful publish so that the stage-8 updateAnnounceJourney call only reports
     * the stage and never publishes again or opens payment.
     */
    private boolean mIsDealPublished = false;
    private boolean mIsOmnichannelActive = false;

    /**
     * A dealId of 0 makes the screen display-only; a journeyId of 0 makes the fragment fetch the
     * journey itself when omnichannel is on.
     */
    public static PlanFragment newInstance(long dealId, boolean isNewDeal, int journeyId) {
        PlanFragment fragment = new PlanFragment();

        Bundle args = new Bundle();
        args.putLong("deal_id", dealId);
        args.putBoolean("is_new_deal", isNewDeal);
        args.putInt("key_journey_pf_id", journeyId);
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        planRecycler = (RecyclerView) view.findViewById(R.id.planRecycler);
        planRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        planRecycler.setHasFixedSize(true);

        progress = (ProgressBar) view.findViewById(R.id.progress);
        validatingCouponProgress = (ProgressBar) view.findViewById(R.id.validatingCouponProgress);
        validCouponImage = (ImageView) view.findViewById(R.id.validCouponImage);
        applyLayout = view.findViewById(R.id.applyLayout);

        applyButton = (Button) view.findViewById(R.id.applyButton);
        applyButton.setOnClickListener(this);

        errorText = (TextView) view.findViewById(R.id.errorText);
        couponText = (EditText) view.findViewById(R.id.couponText);

        // The omnichannel flag is read once per view creation and also decides later, in
        // updateAnnounceJourney, whether a stage is reported.
        mSharedPreferences = new PreferencesHelper(requireContext()).getPrefs();
        mIsOmnichannelActive = mSharedPreferences.getBoolean("key_feature_flag_omnichannel", false);

        if (mIsOmnichannelActive) {
            checkAnnounceJourney();
        }

        couponText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Editing the text after a coupon was accepted hides the check mark, shows the
                // apply button again and restarts the whole load chain. That builds a new adapter
                // and reloads the plans without the coupon.
                if (validCouponImage.getVisibility() == View.VISIBLE) {
                    validCouponImage.setVisibility(View.GONE);
                    applyLayout.setVisibility(View.VISIBLE);
                    getCampaign();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // getLong falls back to 0 when deal_id is absent, so a missing id also means display-only.
        justShow = getArguments().getLong("deal_id", 0) == 0;

        if (justShow) {
            view.findViewById(R.id.couponCard).setVisibility(View.GONE);
        }

        List<Plan> plans = null;
        if (savedInstanceState != null) {
            // The saved enabled flag drives both the input and the apply button, so a coupon that
            // was locked after validation stays locked after recreation.
            couponText.setEnabled(savedInstanceState.getBoolean(SAVED_COUPON_ENABLED_STATE));
            applyLayout.setVisibility(savedInstanceState.getBoolean(SAVED_COUPON_ENABLED_STATE) ? View.VISIBLE : View.GONE);
            coupon = savedInstanceState.getString(SAVED_COUPON);
            // May be null if no campaign had been loaded before the state was saved.
            campaign = savedInstanceState.getParcelable(SAVED_CAMPAIGNS);
            if (savedInstanceState.containsKey(SAVED_PLANS)) {
                plans = savedInstanceState.getParcelableArrayList(SAVED_PLANS);
            }
        }

        // The load chain always runs, even after a restore. updatePlans only applies the restored
        // plans if an adapter already exists at this point.
        getCampaign();
        if (plans != null && plans.size() > 0) {
            updatePlans(plans, justShow);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Takes the journey id from the arguments when it is non-zero; otherwise asks the server for
     * it by deal id. The fetch is asynchronous, so mJourneyId can still be 0 if a plan is picked
     * before it returns.
     */
    private void checkAnnounceJourney() {
        Bundle args = getArguments();
        int journeyFromBundle = args.getInt("key_journey_pf_id");
        mDealId = args.getLong("deal_id");

        if (journeyFromBundle != 0) {
            mJourneyId = journeyFromBundle;
        } else {
            getAnnounceJourney(mDealId);
        }
    }

    private void getAnnounceJourney(Long dealId) {
        RestServices.getInteractionServices().getAnnounceJourney(dealId).enqueue(new CustomCallback<List<JourneyPf>>() {
            @Override
            public void onSuccess(List<JourneyPf> journeyPfResponse, Response response) {
                // Only the first journey in the response is used; an empty or null list leaves
                // mJourneyId unchanged.
                if (journeyPfResponse != null && !journeyPfResponse.isEmpty() && journeyPfResponse.get(0) != null) {
                    mJourneyId = journeyPfResponse.get(0).getId();
                }
            }

            @Override
            public void onError(ErrorResponse response) {
                if (response.getMessage() != null) {
                    Log.e("error_journey_stage" + 0, response.getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getActivity();

        // Request code 14 is the one startPaymentActivity uses. A successful payment passes
        // RESULT_OK to the host activity and closes it.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK && activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The enabled flag also serves as the "coupon applied" marker that checkCoupon reads, so
        // it has to be saved along with the coupon text.
        outState.putBoolean(SAVED_COUPON_ENABLED_STATE, couponText.isEnabled());
        outState.putString(SAVED_COUPON, coupon);
        if (campaign != null) {
            outState.putParcelable(SAVED_CAMPAIGNS, campaign);
        }
        if (planAdapter != null && planAdapter.getPlans() != null) {
            // putParcelableArrayList needs an ArrayList, so the adapter's list is copied. The copy
            // includes any footer entry that updatePlans appended.
            outState.putParcelableArrayList(SAVED_PLANS, new ArrayList<>(planAdapter.getPlans()));
        }
    }

    @Override
    public void onCouponTyped(String coupon) {
        // Input stays locked while the coupon is validated. handleCouponError or a coupon that
        // gives no discount unlocks it.
        couponText.setEnabled(false);
        applyLayout.setVisibility(View.GONE);

        this.coupon = coupon;
        // The String overload re-queries plans with the coupon and keeps the current adapter and
        // campaign.
        runPlanService(coupon);
    }

    @Override
    public void onCouponDeleted() {
        coupon = null;

        if (validCouponImage.getVisibility() != View.VISIBLE) {
            validCouponImage.animate().alpha(0f)
                    .setListener(new HideViewAnimatorListener(validCouponImage));
        }

        // If a failed request hid the list behind the error text, deleting the coupon brings the
        // list back.
        if (planRecycler.getVisibility() != View.VISIBLE) {
            planRecycler.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.INVISIBLE);
        }
    }

    private void getCampaign() {
        // The spinner shown here is hidden only by the switchVisibility override in
        // runPlanService(Campaign), at the end of the chain.
        progress.setVisibility(View.VISIBLE);

        RestServices.getSearchServices().checkCampaign().enqueue(new FragmentCustomCallback<Campaign>(this) {

            @Override
            public void onSuccess(Campaign campaign, Response response) {
                // A BLACK_FRIDAY status locks coupon entry and hides the apply button; any other
                // status enables both.
                couponText.setEnabled(campaign.isActive() != Campaign.Status.BLACK_FRIDAY);
                applyLayout.setVisibility((campaign.isActive() == Campaign.Status.BLACK_FRIDAY) ? View.GONE : View.VISIBLE);

                PlanFragment.this.campaign = campaign;

                getUserDataOnServer(campaign);
            }

            @Override
            public void onError(ErrorResponse response) {
                // On failure the chain goes on with the last known campaign (from an earlier
                // success or the restored state), which may be null.
                getUserDataOnServer(PlanFragment.this.campaign);
            }
        });
    }

    private void getUserDataOnServer(Campaign campaign) {
        // Only a successful token result continues to the plan load. A cancelled login or a token
        // error stops the chain here, and the progress spinner stays visible.
        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                Activity currentActivity = getActivity();
                // Skips the rest of the chain if the fragment has been detached while the token
                // was checked.
                if (currentActivity != null) {
                    showNoticeDeprecatedPlan(campaign);
                }
            }

            @Override
            public void onLoginCanceled() {

            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {

            }
        });
    }

    private void showNoticeDeprecatedPlan(Campaign campaign) {
        RestServices.getInteractionServices().isActiveNoticeDeprecatedPlan("planos", "flagBannerAvisoFinalPlano").enqueue(new CustomCallback<FeatureToggleDefaultResponse>() {
            @Override
            public void onSuccess(FeatureToggleDefaultResponse featureToggleDefaultResponse, Response response) {
                // Stores the toggle under the key that PlanHelper.checkFeatureFlag reads. The
                // error branch stores false, and both branches continue to runPlanService.
                mSharedPreferences
                        .edit()
                        .putBoolean("key_is_warning_plan_active", featureToggleDefaultResponse.getValue())
                        .apply();
                runPlanService(campaign);
            }

            @Override
            public void onError(ErrorResponse response) {
                mSharedPreferences
                        .edit()
                        .putBoolean("key_is_warning_plan_active", false)
                        .apply();
                runPlanService(campaign);
            }
        });
    }

    private void runPlanService(Campaign campaign) {
        // A new adapter is attached before the request, so every run resets the list to the
        // adapter's empty state until plans arrive.
        setAdapter(campaign);

        RestServices.getInteractionServices().getPlans(Segment.CARRO.ordinal()).enqueue(new FragmentCustomCallback<Plan[]>(this) {
            @Override
            public void onSuccess(Plan[] planResponse, Response response) {
                planRecycler.setVisibility(View.VISIBLE);

                if (planResponse != null) {
                    // Descriptions are rebuilt in response order and shared with the adapter
                    // through mPlanDescriptions; a null response leaves both the descriptions and
                    // the plans untouched.
                    mPlanDescriptions.clear();
                    for (Plan plan : planResponse) {
                        mPlanDescriptions.add(
                                new PlanDescription(
                                        plan.getId(),
                                        plan.getName(),
                                        plan.getDescription()
                                ));
                    }
                    // Passing false means a plain load never plays the discount animation.
                    updatePlans(new ArrayList<>(Arrays.asList(planResponse)), false);
                }
            }

            @Override
            public void onError(ErrorResponse response) {
                errorText.setVisibility(View.VISIBLE);
                planRecycler.setVisibility(View.INVISIBLE);
                errorText.setText(response.getMessage());
            }

            @Override
            public void switchVisibility() {
                super.switchVisibility();

                // Hides the spinner that getCampaign showed, because this is the last request of
                // the load chain.
                progress.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void runPlanService(String coupon) {
        // Clears any earlier error so only this validation's outcome is shown.
        errorText.setVisibility(View.INVISIBLE);

        validatingCouponProgress.animate().alpha(1f)
                .setListener(new ShowViewAnimatorListener(validatingCouponProgress));

        RestServices.getInteractionServices().getPlans(Segment.CARRO.ordinal(), coupon)
                .enqueue(new FragmentCustomCallback<CouponPlans>(this) {

                    @Override
                    public void onSuccess(CouponPlans response, Response httpResponse) {
                        // The response may arrive after the fragment left the screen; the views
                        // and Toast context are then skipped.
                        if (!PlanFragment.this.isVisible() || PlanFragment.this.getActivity() == null) {
                            return;
                        }

                        if (response != null) {
                            if (response.isValidCoupon()) {
                                List<Plan> plans = response.getPlans();
                                if (plans != null && plans.size() > 0) {
                                    Plan firstPlan = response.getPlans().get(0);

                                    // Discount is detected from the first plan only. For example,
                                    // an original price of 100 and a price of 80 shows the check
                                    // mark and plays the discount animation. Equal prices count as
                                    // a valid coupon with no effect, so the input is unlocked and
                                    // an invalid-coupon toast is shown.
                                    if (firstPlan.getOriginalPrice() != firstPlan.getPrice()) {
                                        validCouponImage.animate().alpha(1f).setListener(new ShowViewAnimatorListener(validCouponImage));
                                        updatePlans(new ArrayList<>(response.getPlans()), true);
                                    } else {
                                        applyLayout.setVisibility(View.VISIBLE);
                                        Toast.makeText(PlanFragment.this.getActivity(), R.string.invalid_coupon, Toast.LENGTH_SHORT).show();
                                        couponText.setEnabled(true);
                                    }
                                } else {
                                    // A valid coupon with no plans is reported as server
                                    // instability, not as an invalid coupon.
                                    handleCouponError(R.string.server_instability_error);
                                }
                            } else {
                                handleCouponError(R.string.invalid_coupon);
                            }
                        } else {
                            handleCouponError(R.string.server_instability_error);
                        }
                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        if (!PlanFragment.this.isVisible() || PlanFragment.this.getActivity() == null) {
                            return;
                        }

                        handleCouponError(R.string.server_instability_error);
                    }

                    @Override
                    public void switchVisibility() {
                        // Same detach guard as onSuccess, so the base visibility handling and the
                        // fade-out of the validating spinner also run only while the fragment is
                        // shown.
                        if (!PlanFragment.this.isVisible() || PlanFragment.this.getActivity() == null) {
                            return;
                        }

                        super.switchVisibility();

                        validatingCouponProgress.animate().alpha(0f)
                                .setListener(new GoneViewAnimatorListener(validatingCouponProgress));
                    }
                });
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FontHelper.changeTypeface(activity, couponText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, errorText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    private void updatePlans(List<Plan> plans, boolean animateDiscount) {
        // A null list or an adapter not yet created makes this a no-op. Otherwise the adapter's
        // own list is refilled in place, so the adapter keeps its reference.
        if (plans != null && planAdapter != null) {
            List<Plan> adapterPlans = planAdapter.getPlans();

            adapterPlans.clear();
            adapterPlans.addAll(plans);

            // Runs after the copy so that the footer entry, if any, ends up last.
            checkFooterDescriptions(adapterPlans);

            if (animateDiscount) {
                planAdapter.animateDiscount();
            }

            planAdapter.notifyDataSetChanged();
        }
    }

    private void checkFooterDescriptions(List<Plan> plans) {
        // Descriptions are joined with no separator, in plan order. For example, plans described
        // "A", none and "B" give the footer text "AB"; if no plan has a description, no footer is
        // added.
        StringBuilder descriptionStringBuilder = new StringBuilder();

        for (Plan plan : plans) {
            if (plan.getDescription() != null && !plan.getDescription().isEmpty()) {
                configFooterDescription(descriptionStringBuilder, plan);
            }
        }

        if (descriptionStringBuilder.length() != 0) {
            addFooterDescriptionOnPlans(plans, descriptionStringBuilder);
        }
    }

    private void addFooterDescriptionOnPlans(List<Plan> plans, StringBuilder descriptionStringBuilder) {
        // The footer is a placeholder Plan flagged as footer and carrying only the joined text, so
        // the adapter can tell it apart from a real plan.
        Plan planFooter = new Plan();
        planFooter.setFooter(true);
        planFooter.setFooterDescription(descriptionStringBuilder.toString());
        plans.add(planFooter);
    }

    private void configFooterDescription(StringBuilder descriptionStringBuilder, Plan plan) {
        descriptionStringBuilder
                .append(plan.getDescription());
    }

    private void setAdapter(Campaign campaign) {
        // CARD_STYLE is the selectable layout on Lollipop and later. Display-only mode and older
        // devices get FLAT_STYLE.
        int style = PlanAdapter.FLAT_STYLE;

        if (!justShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = PlanAdapter.CARD_STYLE;
        }

        // Passes the shared mPlanDescriptions list, which the following plan response refills.
        planAdapter = new PlanAdapter(style, campaign, mPlanDescriptions);

        if (!justShow) {
            // Only selectable screens get a listener. A null plan is ignored, and a real choice
            // goes through journey stage 7 before any publish or payment.
            planAdapter.setOnPlanSelectedListener(new PlanAdapter.OnPlanSelectedListener() {
                @Override
                public void onPlanSelected(Plan plan) {
                    if (plan != null) {
                        updateAnnounceJourney(7, plan);
                    }
                }
            });
        }

        planRecycler.setAdapter(planAdapter);
    }

    private void startPaymentActivity(Plan plan) {
        UserInfo userInfo = AppSingleton.getInstance(getActivity()).getUserInfo();
        // Sends the plan-chosen event with the email of the user held in AppSingleton.
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEAL_CHOSEN_PLAN_SALE, userInfo.getEmail());

        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("plan_id", plan.getId());
        intent.putExtra("key_plan_name", plan.getName());
        intent.putExtra("key_plan_price", plan.getPrice());
        intent.putExtra("key_max_installments", plan.getMaxInstallments());
        intent.putExtra("deal_id", getArguments().getLong("deal_id"));
        intent.putExtra("is_new_deal", getArguments().getBoolean("is_new_deal"));
        intent.putExtra("key_journey_pf_id", mJourneyId);
        // The coupon is forwarded only while checkCoupon holds, so a coupon that was typed but
        // then unlocked again is not sent to payment.
        if (checkCoupon()) {
            intent.putExtra("coupon", coupon);
        }

        // Code 14 is matched in onActivityResult to close this screen when payment succeeds.
        startActivityForResult(intent, 14);
    }

    private void updateAnnounceJourney(int stage, Plan plan) {
        // With omnichannel on, the stage is reported first and the next step runs only if that
        // call succeeds; on failure the user gets a network toast and stays on the list. Without
        // omnichannel the next step runs at once.
        if (mIsOmnichannelActive) {
            UpdateJourneyPf updateJourneyPf = new UpdateJourneyPf();
            updateJourneyPf.setAnuncioId(mDealId);
            updateJourneyPf.setEtapa(stage);

            RestServices.getInteractionServices().updateAnnounceJourney(mJourneyId, updateJourneyPf).enqueue(new CustomCallback<JourneyPf>() {
                @Override
                public void onSuccess(JourneyPf journeyPf, Response response) {
                    // A price of zero or less publishes the deal directly; a positive price opens
                    // payment. Once mIsDealPublished is true neither branch runs, so the stage-8
                    // call after publishing only reports the stage.
                    if (plan.getPrice() <= 0 && !mIsDealPublished) {
                        publish(getArguments().getLong("deal_id"), getPublishPFInfo(plan), plan);
                    } else if (!mIsDealPublished) {
                        startPaymentActivity(plan);
                    }
                }

                @Override
                public void onError(ErrorResponse response) {
                    FragmentActivity fragmentActivity = getActivity();

                    if (response.getMessage() != null) {
                        Log.e("error_journey_stage " + stage, response.getMessage());
                    }

                    if (fragmentActivity != null) {
                        Toast.makeText(fragmentActivity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            if (plan.getPrice() <= 0 && !mIsDealPublished) {
                publish(getArguments().getLong("deal_id"), getPublishPFInfo(plan), plan);
            } else if (!mIsDealPublished) {
                startPaymentActivity(plan);
            }
        }
    }

    private boolean checkCoupon() {
        // A coupon counts as applied only while the input is locked. Example: a valid coupon with
        // no discount unlocks the input, so this returns false even though coupon still holds the
        // typed text.
        return !couponText.isEnabled() && coupon != null;
    }

    private PublishPFInfo getPublishPFInfo(Plan plan) {
        PublishPFInfo info = new PublishPFInfo();
        // The plan id is narrowed to int by the cast; a free publish always uses a single
        // installment.
        info.setPlanId((int) plan.getId());
        info.setInstallments(1);

        if (checkCoupon()) {
            info.setCoupon(coupon);
        }

        return info;
    }

    private void publish(long dealId, PublishPFInfo publishPFInfo, Plan plan) {
        // Hides the list and disables the apply button while the publish runs; the
        // switchVisibility override hides the progress again.
        progress.setVisibility(View.VISIBLE);
        planRecycler.setVisibility(View.INVISIBLE);
        errorText.setVisibility(View.INVISIBLE);
        applyButton.setEnabled(false);

        if (checkCoupon()) {
            publishPFInfo.setCoupon(coupon);
        }

        RestServices.getInteractionServices().publish(dealId, publishPFInfo)
                .enqueue(new FragmentCustomCallback<RequestResponse>(this) {

                    @Override
                    public void onSuccess(RequestResponse requestResponse, Response httpResponse) {
                        Activity activity = PlanFragment.this.getActivity();

                        // A body whose error code is ERROR counts as a failure even though the
                        // HTTP call succeeded. Any other code marks the deal as published, reports
                        // stage 8 and closes the activity with RESULT_OK.
                        if (activity != null && requestResponse.getErrorCode() == ErrorCode.ERROR) {
                            Toast.makeText(activity, R.string.short_unexpected_error, Toast.LENGTH_SHORT).show();
                            applyButton.setEnabled(true);
                        } else if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                            mIsDealPublished = true;
                            updateAnnounceJourney(8, plan);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        // Shows the short message as a toast and the full message in place of the
                        // list, then lets the user try again.
                        Toast.makeText(PlanFragment.this.getActivity(), response.getShortMessage(), Toast.LENGTH_SHORT).show();

                        errorText.setVisibility(View.VISIBLE);
                        planRecycler.setVisibility(View.INVISIBLE);
                        errorText.setText(response.getMessage());

                        applyButton.setEnabled(true);
                    }

                    @Override
                    public void switchVisibility() {
                        super.switchVisibility();

                        progress.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void handleCouponError(int messageRes) {
        // Unlocking the input also makes checkCoupon false, so this failed coupon is not attached
        // to a later publish or payment.
        Toast.makeText(getActivity(), messageRes, Toast.LENGTH_SHORT).show();
        applyLayout.setVisibility(View.VISIBLE);
        couponText.setEnabled(true);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onClick(View v) {
        String strCoupon = couponText.getText().toString();
        // The emptiness check runs on the untrimmed text, so text made only of spaces passes and
        // is sent as an empty coupon.
        if (!TextUtils.isEmpty(strCoupon)) {
            onCouponTyped(strCoupon.trim());
        }
    }

}
