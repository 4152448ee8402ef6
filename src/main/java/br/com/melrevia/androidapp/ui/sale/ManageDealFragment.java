/*
 * Shows one seller listing, passed in through the fragment arguments, as a screen with a photo
 * pager, price and vehicle details, view counts, the plan's validity, and a short list of buyer
 * leads. It also offers one action button that renews the plan, cancels recurring billing or
 * deletes the listing. onCreate reads the listing and the image height, and onViewCreated then
 * sets up the action bar drawable, looks up the views and calls configViews. configViews fills
 * every section and starts the leads request, and a one-shot pre-draw listener builds the photo
 * adapter once the width is known. Each server call first passes through TokenManager.verifyToken
 * and then a RestServices call. Each result is applied only while the fragment is still added.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.ActivityHelper;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.LeadPF;
import br.com.melrevia.androidapp.model.LeadUniqueUser;
import br.com.melrevia.androidapp.model.LeadWithDealer;
import br.com.melrevia.androidapp.model.Plan;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.sale.adapter.LeadAdapter;
import br.com.melrevia.androidapp.ui.search.GalleryImageFragment;
import br.com.melrevia.androidapp.ui.search.RippleGalleryImageFragment;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.widget.OnViewPagerItemClickListener;

import com.viewpagerindicator.UnderlinePageIndicator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Hosted by ManageDealActivity: deleteDeal and the renew and cancel success paths cast the
 * activity to that type, so any other host fails with a ClassCastException.
 */
public class ManageDealFragment extends BaseFragment implements
        OnViewPagerItemClickListener {

    /**
     * Row limit handed to LeadAdapter, so the card previews at most two leads and the full list is
     * reached through seeAllLeadsButton.
     */
    public static final int LEADS_MAX_COUNT = 2;
    /**
     * Bundle key used by newInstance to store the listing and by onCreate to read it back.
     */
    private static final String ARG_DEAL_PF = "deal_pf";

    private TextView dealModelYearText;
    private TextView dealColorText;
    private TextView dealPriceText;
    private TextView dealNameText;
    private TextView dealMileageText;
    private TextView dealTransmissionText;
    private TextView planNameText;
    private TextView planDetailText;

    private TextView validityText;
    private TextView priceCurrencyText;
    private TextView spotPriceText;

    private TextView titleTransmissionText;

    private TextView detailsCountsText;
    private TextView phoneCountsText;
    private TextView planInfoTitleText;
    private TextView detailsCountsTitleText;
    private TextView phoneCountsTitleText;

    private TextView renewInfoText;

    private View priceLayout;
    private Button renewDealButton;
    private View leadsCard;
    private Button seeAllLeadsButton;
    private VerticalScrollView scrollView;
    private ViewPager imagePager;
    private UnderlinePageIndicator indicator;

    private RecyclerView leadRecycler;
    private LeadAdapter leadAdapter;

    /**
     * Image height in pixels, read in onCreate. It is both the height given to each gallery page
     * and the scroll distance over which the action bar fades in.
     */
    private int heightImage;
    private ImagePagerAdapter pictureGalleryAdapter;

    /**
     * Scroll view width in pixels. It is zero until the pre-draw listener sets it, which is why
     * the image adapter is only built inside that listener.
     */
    private int widthImage;

    private ActionBar mActionBar;
    /**
     * The same drawable object is installed as the action bar background, so changing its alpha
     * during scrolling repaints the bar directly.
     */
    private ColorDrawable colorDrawable;

    /**
     * Dereferenced without a null check in configViews and in the click handler, so the arguments
     * must always carry a listing.
     */
    private DealPF mDealPF;

    /**
     * The progress dialog of the renew or cancel request in flight; the callback's
     * switchVisibility dismisses it.
     */
    private ProgressDialog dialog;

    /**
     * Use this factory rather than the empty constructor, because only it stores the listing in
     * the arguments that onCreate reads.
     */
    public static ManageDealFragment newInstance(DealPF deal) {
        ManageDealFragment fragment = new ManageDealFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_DEAL_PF, deal);
        fragment.setArguments(args);
        return fragment;
    }

    public ManageDealFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDimension returns a float pixel size, and the cast drops the fraction.
        heightImage = (int) getResources().getDimension(R.dimen.image_size_transp_ab);

        if (getArguments() != null) {
            mDealPF = getArguments().getParcelable(ARG_DEAL_PF);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_deal, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The zoom gallery reports the page the user ended on. Jumping to it without animation
        // keeps the pager in step with the gallery.
        if (requestCode == ReqCode.ZOOM_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                int position = data.getIntExtra("image_position", 0);

                imagePager.setCurrentItem(position, false);
            }
        }
    }

    /**
     * Order matters. The action bar drawable and views must exist before configViews installs the
     * scroll listener that uses them and fills the texts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        configActionBarColor();
        inflateViews(view);
        configViews();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Wires the lead list, the scroll fade, the deferred photo pager and the leads button, then
     * fills in all listing data.
     */
    private void configViews() {
        leadRecycler.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        leadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        scrollView.setScrollViewListener(new VerticalScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                colorDrawable.setAlpha(getAlphaforActionBar(scrollView.getScrollY()));
            }

            private int getAlphaforActionBar(int scrollY) {
                // The fade runs over the image height minus the bar height. For example, a 600 px
                // image and a 168 px bar give 432, so a scroll of 216 gives (int)(255.0 / 432 *
                // 216) = 127, and anything past 432 is fully opaque.
                int minDistance = heightImage - mActionBar.getHeight();

                if (scrollY > minDistance) {
                    return 255;
                } else if (scrollY < 0) {
                    return 0;
                } else {
                    double alpha = 255.0 / minDistance;
                    return (int) (alpha * scrollY);
                }
            }
        });

        scrollView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removed on the first call so the adapter is built only once. By
                        // pre-draw, layout has run and getWidth returns the real width.
                        scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                        widthImage = scrollView.getWidth();

                        if (mDealPF.getPhotosIds().size() > 0) {
                            setImagesAdapter(mDealPF.getPhotosIds());
                        } else {
                            // With no photos, a single id 0 stands in. getItem turns it into an
                            // empty hash, which gives one page without an image.
                            List<Long> pictures = new ArrayList<>();
                            pictures.add(0L);
                            setImagesAdapter(pictures);
                        }
                        // Returning true lets this first frame draw normally.
                        return true;
                    }
                });

        seeAllLeadsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent dealLeads = new Intent(getActivity(), DealLeadsActivity.class);
                // The full leads screen receives the same parcelable listing under the "deal" key.
                dealLeads.putExtra("deal", mDealPF);
                startActivity(dealLeads);
            }
        });

        // Runs last, after all listeners are attached. This also fires the leads request.
        setDealInformation(mDealPF);
    }


    private void inflateViews(View view) {
        priceLayout = view.findViewById(R.id.priceLayout);
        leadsCard = view.findViewById(R.id.leadsCard);
        imagePager = (ViewPager) view.findViewById(R.id.imagePager);
        indicator = (UnderlinePageIndicator) view.findViewById(R.id.indicator);

        dealPriceText = (TextView) view.findViewById(R.id.dealPriceText);
        priceCurrencyText = (TextView) view.findViewById(R.id.priceCurrencyText);
        spotPriceText = (TextView) view.findViewById(R.id.spotPriceText);

        dealNameText = (TextView) view.findViewById(R.id.dealNameText);
        dealModelYearText = (TextView) view.findViewById(R.id.dealModelYearText);
        dealMileageText = (TextView) view.findViewById(R.id.dealMileageText);
        dealColorText = (TextView) view.findViewById(R.id.dealColorText);

        titleTransmissionText = (TextView) view.findViewById(R.id.titleTransmissionText);
        dealTransmissionText = (TextView) view.findViewById(R.id.dealTransmissionText);

        detailsCountsTitleText = (TextView) view.findViewById(R.id.detailsCountsTitleText);
        phoneCountsTitleText = (TextView) view.findViewById(R.id.phoneCountsTitleText);

        detailsCountsText = (TextView) view.findViewById(R.id.detailsCountsText);
        phoneCountsText = (TextView) view.findViewById(R.id.phoneCountsText);

        planInfoTitleText = (TextView) view.findViewById(R.id.planInfoTitleText);
        planNameText = (TextView) view.findViewById(R.id.planNameText);
        planDetailText = (TextView) view.findViewById(R.id.planDetailText);
        validityText = (TextView) view.findViewById(R.id.validityText);

        renewInfoText = (TextView) view.findViewById(R.id.renewInfoText);

        scrollView = (VerticalScrollView) view.findViewById(R.id.scrollView);

        renewDealButton = (Button) view.findViewById(R.id.renewDealButton);
        seeAllLeadsButton = (Button) view.findViewById(R.id.seeAllLeadsButton);

        leadRecycler = (RecyclerView) view.findViewById(R.id.leadsRecycler);

        // The make logo and the certified label are always hidden on this screen.
        View makeImageLayout = view.findViewById(R.id.makeImageLayout);
        TextView dealCpo = (TextView) view.findViewById(R.id.dealCpoText);
        makeImageLayout.setVisibility(View.GONE);
        dealCpo.setVisibility(View.GONE);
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
    public void changeTypeface() {

        // Every view gets the same regular face. Any exception is caught and dropped, so a failure
        // part way through leaves the remaining views with their default typeface.
        try {
            FragmentActivity activity = getActivity();

            if (activity != null) {
                FontHelper.changeTypeface(activity, phoneCountsText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, phoneCountsTitleText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, dealColorText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, dealMileageText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, dealModelYearText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, dealNameText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, dealPriceText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, dealTransmissionText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, detailsCountsText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, detailsCountsTitleText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, planDetailText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, planInfoTitleText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, planNameText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, priceCurrencyText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, renewInfoText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, titleTransmissionText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, validityText,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, renewDealButton,
                        FontHelper.FontName.ROBOTO_REGULAR);
                FontHelper.changeTypeface(activity, seeAllLeadsButton,
                        FontHelper.FontName.ROBOTO_REGULAR);
            }
        } catch (Exception e) {

        }
    }


    /**
     * The three fill steps are synchronous. runLeadsService returns at once and fills or hides the
     * leads card later from its callback.
     */
    private void setDealInformation(final DealPF deal) {
        setDealOverviewInformation(deal);
        setPerformanceInformation(deal);
        setPlanInformation(deal);

        runLeadsService(deal.getId());
    }

    /**
     * FormatHelper formats the detail-view and phone-view statistics.
     */
    private void setPerformanceInformation(DealPF deal) {
        detailsCountsText.setText(FormatHelper.formatNumber(deal.getStatDetails()));
        phoneCountsText.setText(FormatHelper.formatNumber(deal.getStatViewPhone()));
    }

    private void setDealOverviewInformation(DealPF deal) {

        // Prices of 100 or less hide the whole price block. Higher prices are formatted with the
        // shared NumberFormat limited to zero fraction digits, so cents are not shown.
        if (deal.getPrice() > 100) {
            NumberFormat numberFormat = FormatHelper.getNumberFormatInstance();
            numberFormat.setMaximumFractionDigits(0);
            String priceFormatted = numberFormat.format(deal.getPrice());
            dealPriceText.setText(priceFormatted);
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.GONE);
        }


        // The name joins the make and trim descriptions with one space. The year string takes
        // production year then model year as its format arguments.
        String dealName =
                deal.getMakeDescription() + " " + deal.getTrimDescription();
        dealNameText.setText(dealName);

        String yearFormated = getString(R.string.year, deal.getProductionYear(),
                deal.getModelYear());


        dealModelYearText.setText(yearFormated);

        // A mileage of exactly 1 shows "-" instead of a formatted value.
        dealMileageText.setText(deal.getKm() != 1 ? FormatHelper.formatMileage(deal.getKm())
                : "-");

        // Reads the field rather than the parameter. Both are the same object when called from
        // configViews.
        dealColorText.setText(!TextUtils.isEmpty(mDealPF.getColorDescription()) ?
                mDealPF.getColorDescription() : "-");

        // The transmission row is reused to show the licence plate: its title becomes the plate
        // label and its value the plate.
        titleTransmissionText.setText(R.string.plate);
        dealTransmissionText.setText(deal.getPlate());
    }

    /**
     * Assumes getPlan is non-null. The detail line shows only for recurrent plans.
     */
    private void setPlanInformation(final DealPF deal) {
        Plan plan = deal.getPlan();
        planNameText.setText(plan.getName());
        planDetailText.setVisibility(plan.isRecurrent() ? View.VISIBLE : View.GONE);

        // Colours everything from the first '(' to the end green. The validity plural text must
        // contain '(' in every form, because indexOf would otherwise return -1 and setSpan would
        // throw.
        if (deal.getValidUntil() != null) {
            String validity = getValidityString(deal);
            Spannable spanText = new SpannableString(validity);
            int initIndex = validity.indexOf('(');
            int finalIndex = validity.length();

            spanText.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.green)),
                    initIndex, finalIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            validityText.setText(spanText);
        }

        // Three cases. First, a renewable listing with a validity date: the button reads renew
        // once the free-renew date has passed and delete before that. Second, a recurrent plan
        // with a next payment date: it offers cancel and shows the next charge date and value.
        // Third, all others: it offers delete and hides the info text.
        if (deal.isRenewable() && deal.getValidUntil() != null) {
            Calendar freeRenewDate = getFreeRenewDate(deal);
            renewDealButton
                    .setText(freeRenewDate.before(Calendar.getInstance())
                            ? R.string.renew_deal_action : R.string.delete_deal_action);
            renewInfoText.setText(getFreeRenewDateString(freeRenewDate));
        } else if (plan.isRecurrent() && deal.getNextPaymentDate() != null) {
            renewDealButton.setText(R.string.cancel_renew_deal_action);
            renewInfoText.setText(getString(R.string.automatic_renew_date,
                    DateFormat.format("dd/MM/yyyy", deal.getNextPaymentDate().longValue()),
                    FormatHelper.formatPrice(deal.getNextPaymentValue().floatValue())));
        } else {
            renewDealButton.setText(R.string.delete_deal_action);
            renewInfoText.setVisibility(View.GONE);
        }

        renewDealButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The action is chosen by comparing the button's current label with the string
                // resources, so these labels must stay distinct. Any label that matches neither
                // falls through to delete.
                String buttonText = renewDealButton.getText().toString();

                if (buttonText.equals(getString(R.string.renew_deal_action))) {
                    renewPlan(deal);
                } else if (buttonText.equals(getString(R.string.cancel_renew_deal_action))) {
                    cancelPlanRenew(deal);
                } else {
                    deleteDeal();
                }
            }
        });
    }


    /**
     * Deletion is delegated to the host activity's confirmation warning. Nothing happens if the
     * fragment is already detached.
     */
    private void deleteDeal() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            ManageDealActivity dealActivity = (ManageDealActivity) activity;
            dealActivity.showDeleteWarning();
        }
    }


    /**
     * Fetches every lead of the signed-in user and keeps the users with a lead on this listing. If
     * the token check fails or login is cancelled, the callbacks do nothing, so the leads card
     * keeps its layout state.
     */
    private void runLeadsService(final long dealId) {
        TokenManager.verifyToken(getActivity(),
                new TokenManager.OnResultTokenResponseListener() {

                    @Override
                    public void onServiceError(TokenResponse errorResponse) {
                    }

                    @Override
                    public void onResultToken() {
                        RestServices.getInteractionServices().getLeads()
                                .enqueue(new FragmentCustomCallback<LeadUniqueUser[]>(
                                ManageDealFragment.this) {

                            @Override
                            public void onError(ErrorResponse errorResponse) {
                                // The response may arrive after the fragment has left its
                                // activity, so UI work runs only while it is still attached.
                                if (getActivity() != null && isAdded()) {
                                    leadsCard.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(),
                                            errorResponse.getShortMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(LeadUniqueUser[] response,
                                                  Response raw) {
                                if (getActivity() != null && isAdded()) {
                                    List<LeadUniqueUser> leads = new ArrayList<>();

                                    // A null response array is treated like an empty one.
                                    if (response != null) {
                                        for (final LeadUniqueUser lead : response) {
                                            if (lead.hasDeal(dealId)) {
                                                leads.add(lead);
                                            }
                                        }
                                    }

                                    // Only the first matching user's lead list is checked for
                                    // emptiness before the card is hidden and the "no leads"
                                    // message is shown.
                                    if (leads.size() == 0 || leads.get(0).getLeads().size() == 0) {
                                        leadsCard.setVisibility(View.GONE);
                                        Toast.makeText(getActivity(), R.string.no_leads,
                                                Toast.LENGTH_LONG).show();
                                    } else {
                                        setLeads(leads);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoginCanceled() {

                    }


                }

               );
    }


    /**
     * Formats the free-renew day as dd/MM/yyyy inside the free-renew message.
     */
    private String getFreeRenewDateString(Calendar freeRenewDate) {
        return getString(R.string.free_renew_date,
                DateFormat.format("dd/MM/yyyy", freeRenewDate));
    }

    /**
     * The free-renew date is five days before the end of validity. A listing valid for ten more
     * days gets a date five days from now, and the button then reads delete until that date
     * passes.
     */
    private Calendar getFreeRenewDate(DealPF deal) {
        int freeRenewDaysBefore = 5;

        Calendar freeRenewDate = Calendar.getInstance();
        freeRenewDate.setTimeInMillis(deal.getValidUntil());
        freeRenewDate.add(Calendar.DAY_OF_YEAR, -freeRenewDaysBefore);

        return freeRenewDate;
    }


    /**
     * TimeUnit.convert truncates toward zero, so 36 hours left gives 1 day. A validity already
     * past gives a negative count, which is clamped to 0. The count selects the plural form and is
     * also passed with the locale-formatted end date.
     */
    private String getValidityString(DealPF deal) {
        int days = (int) TimeUnit.DAYS.convert((deal.getValidUntil() - System.currentTimeMillis()),
                TimeUnit.MILLISECONDS);

        if (days < 0) {
            days = 0;
        }

        return getResources()
                .getQuantityString(R.plurals.validity, days,
                        DateFormat.getDateFormat(getActivity()).format(deal.getValidUntil()),
                        days);
    }


    /**
     * The dialog is shown before the token check, and only the request callback's switchVisibility
     * dismisses it. On success the host activity is finished with a result.
     */
    private void cancelPlanRenew(final DealPF deal) {
        dialog =
                ProgressDialog.show(getActivity(), null, getString(R.string.canceling_billing),
                        true);
        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {

            @Override
            public void onServiceError(TokenResponse errorResponse) {

            }

            @Override
            public void onResultToken() {
                // Only the listing id is sent to stop recurring billing.
                RestServices.getInteractionServices().cancelBilling(deal.getId()).enqueue(
                        new FragmentCustomCallback<RequestResponse>(ManageDealFragment.this) {

                            @Override
                            public void onError(ErrorResponse errorResponse) {
                                if (getActivity() != null && isAdded()) {
                                    Toast.makeText(getActivity(), errorResponse.getShortMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(RequestResponse response, Response raw) {
                                // Checks isAdded before using the activity, because the request
                                // can finish after the user has left the screen.
                                FragmentActivity activity = getActivity();
                                if (isAdded() && activity != null) {
                                    Toast.makeText(activity, R.string.cancel_billign_success,
                                            Toast.LENGTH_SHORT
                                    ).show();
                                    ((ManageDealActivity) activity).finishWithResult();
                                }
                            }

                            @Override
                            public void switchVisibility() {
                                // Dismisses only if the fragment is attached and the dialog is
                                // still showing, so a repeated call or a late call after detach
                                // does nothing.
                                if (getActivity() != null && isAdded() && dialog != null && dialog
                                        .isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }

                                                                  );
            }

            @Override
            public void onLoginCanceled() {

            }
        }

                               );
    }

    /**
     * Same flow as cancelPlanRenew, but with the renew endpoint and the renew messages.
     */
    private void renewPlan(final DealPF deal) {
        dialog = ProgressDialog.show(getActivity(), null, getString(R.string.renewing_plan), true);

        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {

            @Override
            public void onServiceError(TokenResponse errorResponse) {
            }

            @Override
            public void onResultToken() {
                // Only the listing id is sent to renew the plan.
                RestServices.getInteractionServices().renewDeal(deal.getId()).enqueue(
                        new FragmentCustomCallback<RequestResponse>(ManageDealFragment.this) {

                            @Override
                            public void onError(ErrorResponse errorResponse) {
                                if (getActivity() != null && isAdded()) {
                                    Toast.makeText(getActivity(), errorResponse.getShortMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(RequestResponse response, Response raw) {
                                // On success the host activity is finished with a result, after
                                // the success toast.
                                FragmentActivity activity = getActivity();
                                if (isAdded() && activity != null) {
                                    Toast.makeText(activity, R.string.renew_plan_success,
                                            Toast.LENGTH_SHORT
                                    ).show();
                                    ((ManageDealActivity) activity).finishWithResult();
                                }
                            }

                            @Override
                            public void switchVisibility() {
                                // Same guard as in the cancel flow: dismiss only while attached
                                // and while the dialog is showing.
                                if (getActivity() != null && isAdded() && dialog != null && dialog
                                        .isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                                                                  );
            }

            @Override
            public void onLoginCanceled() {
            }
        }
                               );
    }

    /**
     * One gallery page per photo id. A state pager adapter keeps only nearby page fragments and
     * saves state for the rest.
     */
    class ImagePagerAdapter extends FragmentStatePagerAdapter {
        private List<Long> pictures;

        public ImagePagerAdapter(FragmentManager fm, List<Long> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Finds the page again by comparing its picture string with each id's decimal string.
            // A page with no match, or with a null picture, returns POSITION_NONE, and the pager
            // drops and recreates it.
            GalleryImageFragment fragment = (GalleryImageFragment) object;
            String hashId = fragment.getPicture();

            if (hashId != null) {
                for (int i = 0; i < pictures.size(); i++) {
                    if (hashId.equals(String.valueOf(pictures.get(i)))) {
                        return i;
                    }
                }
            }

            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {

            // The page gets the listing id, the photo hash (empty for id 0), the image base path,
            // the measured width, the image height, its index, the page count and a gradient
            // overlay.
            return RippleGalleryImageFragment.newInstance(
                    mDealPF.getId(),
                    pictures.get(position) == 0 ? ""
                            : String.valueOf(pictures.get(position)),           //hashID
                    "https://img0.dealsite.example/dbimg/imgadicionalanuncio/2/", //base url
                    null,                  //offer
                    widthImage,          //width
                    heightImage,           //height
                    position,              //position
                    pictures.size(),                //size
                    R.drawable.black_transp_gradient);
        }
    }


    /**
     * Builds the adapter on the child fragment manager, so the pages are owned by this fragment.
     */
    private void setImagesAdapter(List<Long> photosIds) {
        pictureGalleryAdapter = new ImagePagerAdapter
                (getChildFragmentManager(), photosIds);

        imagePager.setAdapter(pictureGalleryAdapter);
        indicator.setViewPager(imagePager);

        // The underline indicator is styled only when there are at least two pages. A single page
        // makes it INVISIBLE, which keeps its space in the layout.
        if (photosIds.size() > 1) {
            indicator.setSelectedColor(getResources().getColor(R.color.ids_primary_color));
            indicator.setFades(false);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Assumes the host is an AppCompatActivity with a support action bar. Alpha starts at 0, so
     * the bar is transparent over the top image until the user scrolls.
     */
    private void configActionBarColor() {
        colorDrawable = new ColorDrawable(getResources().getColor(R.color.ids_secondary_color));
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setBackgroundDrawable(colorDrawable);
        colorDrawable.setAlpha(0);
    }

    @Override
    public void onViewPagerItemClickListener(int position, long refreshId) {
        if (mDealPF.getPhotosIds().size() > 0) {
            (new ActivityHelper.ZoomActivityBuilder<>(
                    getActivity(), DealImageGalleryActivity.class)).setPosition(position)
                    .setId(refreshId)
                    .setPictures(mDealPF.getPhotosIds())
                    .setScrollY(scrollView.getScrollY())
                    .setHeight(imagePager.getHeight())
                    .setWidth(imagePager.getWidth())
                    .show();
        }
    }


    /**
     * The flat style is set before the adapter is attached to the list.
     */
    private void setLeads(List<LeadUniqueUser> leads) {
        leadAdapter = new LeadAdapter(mapLeadWithDealer(leads), LEADS_MAX_COUNT);
        leadAdapter.setFlatStyle(true);
        leadRecycler.setAdapter(leadAdapter);
    }


    /**
     * Produces one row per lead whose deal id equals this listing's, copying the user's contact
     * fields onto each row. A user with three leads, two of them on this listing, yields two rows.
     */
    private List<LeadWithDealer> mapLeadWithDealer(List<LeadUniqueUser> leads) {
        List<LeadWithDealer> leadWithDealers = new ArrayList<>();

        for (final LeadUniqueUser user : leads) {
            for (final LeadPF lead : user.getLeads()) {
                if (mDealPF.getId() == lead.getDealId()) {
                    LeadWithDealer leadWithDealer = new LeadWithDealer
                            (user.getEmail(), user.getDdd(), user.getCpf(),
                                    user.getName(), user.getPhones(),
                                    lead.getTitle(), lead.getMessage(),
                                    lead.getPlate(), lead.getDate(), lead.getStatus(),
                                    lead.getModelYear());

                    leadWithDealers.add(leadWithDealer);
                }
            }
        }

        // The result may be empty if no lead matches this listing's id.
        return leadWithDealers;
    }

}
