/*
 * Lists the listing plans for a deal and lets the user buy one, optionally with a coupon. After
 * the views are bound, getCampaign fetches the campaign status, then runPlanService(Campaign)
 * builds a PlanAdapter and loads the plans, and updatePlans fills the adapter's list and appends a
 * footer. A free plan is published directly, while a priced plan opens PaymentActivity, whose OK
 * result finishes the host activity. Typing a coupon calls runPlanService(String), which reloads
 * the plans priced with that coupon. The coupon field and the enabled state of couponText together
 * decide whether the coupon goes with a purchase, and both are kept across instance state.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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
import br.com.melrevia.androidapp.model.Plan;
import br.com.melrevia.androidapp.model.PublishPFInfo;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.enums.ErrorCode;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.sale.adapter.PlanAdapter;
import br.com.melrevia.androidapp.ui.sale.helper.OnCouponTyped;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class PlanFragment extends BaseFragment implements OnCouponTyped, View.OnClickListener {
    /**
     * Bundle keys for instance state. The enabled flag is saved on its own because a disabled
     * coupon field is what marks a submitted coupon as applied.
     */
    public static final String SAVED_COUPON = "coupon";
    public static final String SAVED_COUPON_ENABLED_STATE = "coupon_enabled_state";
    public static final String SAVED_PLANS = "plans";
    public static final String SAVED_CAMPAIGNS = "campaigns";

    /**
     * Last code submitted through onCouponTyped; onCouponDeleted sets it back to null. It is sent
     * with a purchase only when checkCoupon holds.
     */
    public String coupon;
    public Campaign campaign;
    public PlanAdapter planAdapter;
    /**
     * True when the arguments carry no deal id or a deal id of 0: the plans are only listed, the
     * coupon card is hidden and no selection listener is set.
     */
    public boolean justShow;

    public RecyclerView planRecycler;
    public ProgressBar progress;
    public ProgressBar validatingCouponProgress;
    public ImageView validCouponImage;
    public View applyLayout;
    public Button applyButton;
    public TextView errorText;
    public EditText couponText;

    /**
     * Adds a marker plan flagged as footer to the end of the list, holding the joined descriptions
     * instead of plan data.
     */
    private void addFooterDescriptionOnPlans(List<Plan> plans, StringBuilder descriptions) {
        Plan plan = new Plan();
        plan.setFooter(true);
        plan.setFooterDescription(descriptions.toString());
        plans.add(plan);
    }

    /**
     * Field disabled plus a non-null code means the coupon was submitted and not rejected, because
     * handleCouponError and the invalid branch enable the field again. During the Black Friday
     * campaign the field is disabled but coupon stays null, so this is false.
     */
    private boolean checkCoupon() {
        return !couponText.isEnabled() && coupon != null;
    }

    /**
     * Joins the non-empty descriptions. For example, plans described "A", null and "B" give
     * "A\n\nB" and one footer plan; with no descriptions no footer is added.
     */
    private void checkFooterDescriptions(List<Plan> plans) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Plan plan : plans) {
            if (plan.getDescription() != null && !plan.getDescription().isEmpty()) {
                configFooterDescription(stringBuilder, plan);
            }
        }

        if (stringBuilder.length() != 0)
            addFooterDescriptionOnPlans(plans, stringBuilder);
    }

    private void configFooterDescription(StringBuilder stringBuilder, Plan plan) {
        // Puts the blank-line separator between entries only, never before the first one.
        if (stringBuilder.length() != 0)
            stringBuilder.append("\n\n");

        stringBuilder.append(plan.getDescription());
    }

    /**
     * Decides the coupon UI before the plans load. On error a default Campaign is used, so the
     * plan list still loads. The progress bar shown here is hidden by the switchVisibility
     * override in runPlanService(Campaign).
     */
    private void getCampaign() {
        progress.setVisibility(View.VISIBLE);

        RestServices.getSearchServices().checkCampaign().enqueue(new FragmentCustomCallback<Campaign>(this) {
            @Override
            public void onSuccess(Campaign campaign, Response response) {
                // A Black Friday campaign disables and hides coupon entry; any other status allows
                // it.
                couponText.setEnabled(campaign.isActive() != Campaign.Status.BLACK_FRIDAY);
                applyLayout.setVisibility(campaign.isActive() == Campaign.Status.BLACK_FRIDAY ? View.GONE : View.VISIBLE);
                PlanFragment.this.campaign = campaign;
                runPlanService(campaign);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                runPlanService(new Campaign());
            }
        });
    }

    /**
     * Request body for publishing a free plan: a single installment, with the coupon added only
     * when checkCoupon holds.
     */
    private PublishPFInfo getPublishPFInfo(Plan plan) {
        PublishPFInfo publishPFInfo = new PublishPFInfo();
        // The plan id is narrowed from long to int for this request.
        publishPFInfo.setPlanId((int) plan.getId());
        publishPFInfo.setInstallments(1);
        if (checkCoupon()) {
            publishPFInfo.setCoupon(coupon);
        }
        return publishPFInfo;
    }

    /**
     * Lets the user retry: the toast explains the failure, and the apply row and the field come
     * back. Because the field is enabled again, checkCoupon is false even though coupon still
     * holds the code.
     */
    private void handleCouponError(@StringRes int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
        applyLayout.setVisibility(View.VISIBLE);
        couponText.setEnabled(true);
    }

    /**
     * A dealId of 0 puts the fragment in show-only mode (see onViewCreated).
     */
    public static PlanFragment newInstance(long dealId, boolean isNewDeal) {
        PlanFragment planFragment = new PlanFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deal_id", dealId);
        bundle.putBoolean("is_new_deal", isNewDeal);
        planFragment.setArguments(bundle);
        return planFragment;
    }

    /**
     * Hides the list and error text and disables the apply button while the deal is published; the
     * callbacks below restore them.
     */
    private void publish(long deal, PublishPFInfo publishPFInfo) {
        progress.setVisibility(View.VISIBLE);
        planRecycler.setVisibility(View.INVISIBLE);
        errorText.setVisibility(View.INVISIBLE);
        applyButton.setEnabled(false);

        RestServices.getInteractionServices().publish(deal, publishPFInfo).enqueue(new FragmentCustomCallback<RequestResponse>(this) {

            @Override
            public void switchVisibility() {
                // Runs the base behaviour and also hides this fragment's progress bar.
                super.switchVisibility();
                progress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(RequestResponse requestResponse, Response response) {
                Activity activity = getActivity();
                if (activity != null) {
                    // A successful HTTP response can still carry ErrorCode.ERROR; only that case
                    // keeps the user on this screen, and any other code finishes the host activity
                    // with RESULT_OK.
                    if (requestResponse.getErrorCode() == ErrorCode.ERROR) {
                        Toast.makeText(activity, R.string.short_unexpected_error, Toast.LENGTH_SHORT).show();
                        planRecycler.setVisibility(View.VISIBLE);
                        applyButton.setEnabled(true);
                    } else {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // The short message goes in the toast and the full message in errorText, which
                // replaces the list until the next attempt.
                Toast.makeText(getActivity(), errorResponse.getShortMessage(), Toast.LENGTH_SHORT).show();
                errorText.setVisibility(View.VISIBLE);
                planRecycler.setVisibility(View.INVISIBLE);
                errorText.setText(errorResponse.getMessage());
                applyButton.setEnabled(true);
            }
        });
    }

    /**
     * Loads the regular price list. A new adapter carrying the campaign is set first, because
     * updatePlans does nothing while planAdapter is null.
     */
    private void runPlanService(Campaign campaign) {
        setAdapter(campaign);

        // The enum's ordinal is sent as the segment number, so reordering Segment changes the
        // request.
        RestServices.getInteractionServices().getPlans(Segment.CARRO.ordinal()).enqueue(new FragmentCustomCallback<Plan[]>(this) {
            @Override
            public void switchVisibility() {
                super.switchVisibility();
                progress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(Plan[] plans, Response response) {
                planRecycler.setVisibility(View.VISIBLE);

                // A null body leaves the new, empty adapter as it is.
                if (plans != null)
                    PlanFragment.this.updatePlans(new ArrayList<>(Arrays.asList(plans)), false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                errorText.setVisibility(View.VISIBLE);
                planRecycler.setVisibility(View.INVISIBLE);
                errorText.setText(errorResponse.getMessage());
            }
        });
    }

    /**
     * Rebuilds the adapter on each plan load, dropping any earlier list and listener.
     */
    private void setAdapter(Campaign campaign) {
        // Card style only when plans can be selected and the platform is Lollipop or newer. In
        // show-only mode the flat style is used and there is no selection listener.
        int style = !justShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? PlanAdapter.CARD_STYLE : PlanAdapter.FLAT_STYLE;
        planAdapter = new PlanAdapter(style, campaign);

        if (!justShow)
            planAdapter.setOnPlanSelectedListener(new PlanAdapter.OnPlanSelectedListener() {
                @Override
                public void onPlanSelected(Plan plan) {
                    // A price of 0.0 or less is published at once without payment. For example, a
                    // plan priced 0.0 goes to publish, while one priced 49.9 sends the tracking
                    // event and opens PaymentActivity.
                    if (plan != null)
                        if (plan.getPrice() <= 0.0) {
                            publish(getArguments().getLong("deal_id"), getPublishPFInfo(plan));
                        } else {
                            // The user's email is read from the app singleton for the tracking
                            // event; userInfo is used without a null check.
                            UserInfo userInfo = AppSingleton.getInstance(getActivity()).getUserInfo();
                            MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEAL_CHOSEN_PLAN_SALE, userInfo.getEmail());
                            // PaymentActivity receives the plan details, the deal arguments and,
                            // if applied, the coupon.
                            Intent intent = new Intent(getActivity(), PaymentActivity.class);
                            intent.putExtra("plan_id", plan.getId());
                            intent.putExtra("key_plan_name", plan.getName());
                            intent.putExtra("key_plan_price", plan.getPrice());
                            intent.putExtra("key_max_installments", plan.getMaxInstallments());
                            intent.putExtra("deal_id", getArguments().getLong("deal_id"));
                            intent.putExtra("is_new_deal", getArguments().getBoolean("is_new_deal"));
                            if (checkCoupon()) {
                                intent.putExtra("coupon", coupon);
                            }
                            // Request code 14 must match the check in onActivityResult.
                            startActivityForResult(intent, 14);
                        }
                }
            });

        planRecycler.setAdapter(planAdapter);
    }

    /**
     * Overwrites the adapter's own list in place, so the adapter sees the new plans without being
     * replaced, then adds the footer. Without plans or without an adapter it does nothing.
     */
    private void updatePlans(List<Plan> plans, boolean animateDiscount) {
        if (plans != null && planAdapter != null) {
            List<Plan> currentPlans = planAdapter.getPlans();
            currentPlans.clear();
            currentPlans.addAll(plans);

            checkFooterDescriptions(currentPlans);
            // The discount animation runs for coupon results and for plans restored in show-only
            // mode.
            if (animateDiscount) planAdapter.animateDiscount();
            planAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getScreenName() {
        // Screen tracking is turned off for this fragment through hasTrackScreenName.
        return null;
    }

    @Override
    public boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, couponText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, errorText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only a successful payment started from this fragment (request 14) passes RESULT_OK to
        // the host activity and closes it.
        if (requestCode == 14 && resultCode == Activity.RESULT_OK
                && activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The emptiness check runs before trimming, so input of only spaces passes and is
        // submitted as an empty code.
        String couponCode = couponText.getText().toString();

        if (!TextUtils.isEmpty(couponCode))
            onCouponTyped(couponCode.trim());
    }

    @Override
    public void onCouponDeleted() {
        // Clears the applied coupon and fades out the check mark; the discounted plans already
        // shown are not reloaded here.
        coupon = null;

        if (validCouponImage.getVisibility() == View.VISIBLE)
            validCouponImage.animate().alpha(0f).setListener(new HideViewAnimatorListener(validCouponImage));

        // Brings back a list hidden by an earlier error.
        if (planRecycler.getVisibility() != View.VISIBLE) {
            planRecycler.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCouponTyped(String couponCode) {
        // The field is disabled and the apply row hidden while the coupon is checked. A valid
        // result leaves them this way, which is how checkCoupon knows the coupon was accepted.
        couponText.setEnabled(false);
        applyLayout.setVisibility(View.GONE);
        this.coupon = couponCode;
        runPlanService(couponCode);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The enabled flag restores both the field and the apply row in onViewCreated.
        outState.putBoolean(SAVED_COUPON_ENABLED_STATE, couponText.isEnabled());
        outState.putString(SAVED_COUPON, coupon);

        if (campaign != null)
            outState.putParcelable(SAVED_CAMPAIGNS, campaign);

        // Saves a copy of the adapter's list, footer plan included.
        if (planAdapter != null && planAdapter.getPlans() != null)
            outState.putParcelableArrayList(SAVED_PLANS, new ArrayList<>(planAdapter.getPlans()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound before getCampaign and updatePlans below, which use them.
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
        couponText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The check mark is visible only after a coupon was accepted, so the first edit of
                // an accepted code brings back the apply row and re-requests the campaign, which
                // reloads the plans without the coupon.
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

        // A missing or 0 deal id puts the fragment in show-only mode.
        justShow = getArguments().getLong("deal_id", 0L) == 0L;
        if (justShow) view.findViewById(R.id.couponCard).setVisibility(View.GONE);

        List<Plan> plans = null;
        if (savedInstanceState != null) {
            // The same saved flag restores the field's enabled state and the apply row's
            // visibility.
            couponText.setEnabled(savedInstanceState.getBoolean(SAVED_COUPON_ENABLED_STATE));
            applyLayout.setVisibility(savedInstanceState.getBoolean(SAVED_COUPON_ENABLED_STATE) ? View.VISIBLE : View.GONE);

            coupon = savedInstanceState.getString(SAVED_COUPON);

            campaign = savedInstanceState.getParcelable(SAVED_CAMPAIGNS);

            if (savedInstanceState.containsKey(SAVED_PLANS))
                //noinspection unchecked
                plans = savedInstanceState.getParcelableArrayList(SAVED_PLANS);
        }

        // The campaign and plans are fetched again even after a restore.
        getCampaign();

        // Restored plans are shown straight away, with the discount animation only in show-only
        // mode.
        if (plans != null && plans.size() > 0)
            updatePlans(plans, justShow);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Checks a coupon by loading the plans priced with it. Each callback first checks that the
     * fragment is visible and attached, because the response can arrive after the user left. A
     * null body, an empty plan list or a network error count as server instability, and a code
     * marked invalid shows the invalid-coupon message.
     */
    private void runPlanService(String couponCode) {
        errorText.setVisibility(View.INVISIBLE);
        validatingCouponProgress.animate().alpha(1f).setListener(new ShowViewAnimatorListener(validatingCouponProgress));
        RestServices.getInteractionServices()
                .getPlans(Segment.CARRO.ordinal(), couponCode)
                .enqueue(new FragmentCustomCallback<CouponPlans>(this) {
                    @Override
                    public void switchVisibility() {
                        // Skips the base behaviour and the spinner fade-out when the fragment is
                        // gone.
                        if (isVisible() && getActivity() != null) {
                            super.switchVisibility();

                            validatingCouponProgress.animate().alpha(0f).setListener(new GoneViewAnimatorListener(validatingCouponProgress));
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (isVisible() && getActivity() != null)
                            handleCouponError(R.string.server_instability_error);
                    }

                    @Override
                    public void onSuccess(CouponPlans couponPlans, Response response) {
                        if (isVisible() && getActivity() != null) {
                            if (couponPlans != null) {
                                if (couponPlans.isValidCoupon()) {
                                    List<Plan> plans = couponPlans.getPlans();
                                    if (plans != null && plans.size() > 0) {
                                        Plan plan = couponPlans.getPlans().get(0);
                                        // Only the first plan is compared. For example, original
                                        // 100.0 and price 80.0 shows the check mark and the
                                        // discounted list with animation, while 100.0 against
                                        // 100.0 treats the coupon as having no effect.
                                        if (plan.getOriginalPrice() != plan.getPrice()) {
                                            validCouponImage.animate().alpha(1f).setListener(new ShowViewAnimatorListener(validCouponImage));

                                            updatePlans(new ArrayList<>(couponPlans.getPlans()), true);
                                        } else {
                                            // Same reset as handleCouponError, done inline for a
                                            // coupon the server accepts but that changes no price.
                                            applyLayout.setVisibility(View.VISIBLE);
                                            Toast.makeText(getActivity(), R.string.invalid_coupon, Toast.LENGTH_SHORT).show();
                                            couponText.setEnabled(true);
                                        }
                                    } else {
                                        handleCouponError(R.string.server_instability_error);
                                    }
                                } else {
                                    handleCouponError(R.string.invalid_coupon);
                                }
                            } else {
                                handleCouponError(R.string.server_instability_error);
                            }
                        }
                    }
                });
    }
}
