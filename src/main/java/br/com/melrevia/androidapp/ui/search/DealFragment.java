/*
 * Shows one listing's detail screen from a deal passed in the fragment arguments, or a removal
 * message when no deal is present. It builds the screen by attaching child fragments for images,
 * information, equipment, seller or legal data and recommendations in one transaction, then loads
 * a banner ad in the background. Local broadcasts tie it to the image pager: one moves the pager
 * to a given image, the other opens the full-screen gallery at the tapped image and current scroll
 * offset. Buttons open the lead or financing form, dial a seller phone (picking one from a dialog
 * when there are several), or email a report for a reason chosen from a configured list.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.denunciate.DenunciateReasonsBottomSheet;
import br.com.melrevia.androidapp.ui.search.denunciate.OnDenunciateReasonSelectedListener;
import br.com.melrevia.androidapp.ui.search.lead.LeadActivity;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;
import br.com.melrevia.androidapp.util.PublisherAdUtil;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the shown deal, the image size and position from the arguments, and the current scroll
 * offset shared between the scroll listener and the gallery launch.
 */
public class DealFragment extends BaseFragment {
    private FrameLayout adViewLayout;
    private VerticalScrollView verticalScroll;
    private TextView messageErrorText;
    private View containerLayout;
    private View financingButtonView;
    private Button sendLeadButton;
    private Button financingButton;
    private Button callButton;
    private View callButtonView;
    private Deal deal;
    private DealImageFragment dealImageFragment;
    private int widthImage;
    private int heightImage;
    private int imagePosition;
    private DealActivity baseActivity;
    /**
     * Always zero or positive, because it is stored as the absolute value of the scroll top.
     */
    private int scrollY;
    private OnScrollChangedListener onScrollChangedListener;
    private Button denunciateButton;

    /**
     * Registered only between onResume and onPause, so taps on images are ignored while the
     * fragment is not resumed.
     */
    private BroadcastReceiver zoomBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("image_position", 0);
            long dealId = intent.getLongExtra("id", 0);
            // The broadcast reaches every registered receiver in the app, so the id check makes
            // only the fragment showing the tapped deal open the gallery.
            if (dealId == deal.getDealId()) {
                Intent intentZoom = new Intent(baseActivity, DealImageGalleryActivity.class);
                intentZoom.putExtra("deal", deal);
                intentZoom.putExtra("image_position", position);
                // Negated scroll offset, giving the image's vertical position on screen; with the
                // page scrolled 300 px down this passes -300.
                intentZoom.putExtra("image_y_position", 0 - scrollY);
                startActivity(intentZoom);
                //withoutAnimation
                baseActivity.overridePendingTransition(0, 0);
            }
        }
    };

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it follows the view's
     * lifetime rather than the resume state.
     */
    private BroadcastReceiver changeViewPagerPosition = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("image_position", 0);
            dealImageFragment.changePosition(position);
        }
    };

    /**
     * The argument keys here must match the ones read back in onViewCreated; any missing integer
     * is read as 0.
     */
    public static DealFragment newInstance(Deal deal, int imagePosition, int widthImage, int heightImage) {
        DealFragment fragment = new DealFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        args.putInt("image_position", imagePosition);
        args.putInt("width_image", widthImage);
        args.putInt("height_image", heightImage);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a DealActivity, otherwise this cast throws ClassCastException.
        baseActivity = (DealActivity) getActivity();
        return inflater.inflate(R.layout.fragment_deal, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        getActivity().supportInvalidateOptionsMenu();
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(changeViewPagerPosition, new IntentFilter("br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG"));

        verticalScroll = (VerticalScrollView) view.findViewById(R.id.verticalScroll);
        sendLeadButton = (Button) view.findViewById(R.id.sendLeadButton);
        financingButton = (Button) view.findViewById(R.id.financingButton);
        callButton = (Button) view.findViewById(R.id.callButton);
        adViewLayout = (FrameLayout) view.findViewById(R.id.adViewLayout);
        messageErrorText = (TextView) view.findViewById(R.id.messageErrorText);
        containerLayout = view.findViewById(R.id.containerLayout);
        financingButtonView = view.findViewById(R.id.financingButtonView);
        callButtonView = view.findViewById(R.id.callButtonView);
        denunciateButton = view.findViewById(R.id.denunciateButton);

        // With no arguments bundle, neither the content nor the error message is changed, so the
        // layout keeps its inflated visibility.
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
            imagePosition = getArguments().getInt("image_position", 0);
            widthImage = getArguments().getInt("width_image", 0);
            heightImage = getArguments().getInt("height_image", 0);

            // Listeners are attached only when a deal exists; in the removed-deal branch the
            // buttons stay inert and hidden behind the error text.
            if (deal != null) {
                messageErrorText.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                buildDealLayout(deal);

                verticalScroll.setScrollViewListener(new VerticalScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt) {
                        // Forwards the absolute top offset so the listener and the gallery launch
                        // see the same value.
                        scrollY = Math.abs(t);
                        if (onScrollChangedListener != null) {
                            onScrollChangedListener.onScrollChanged(scrollY);
                        }
                    }
                });

                sendLeadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendEvent(MelreViaTracker.Event.VIEW_LEAD_FORM_DEAL_DETAILS);

                        Intent intent = new Intent(baseActivity, LeadActivity.class);
                        intent.putExtra("deal", deal);
                        startActivity(intent);
                    }
                });

                financingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendEvent(MelreViaTracker.Event.VIEW_FINANCING_FORM_DEAL_DETAILS);

                        Intent intent = new Intent(baseActivity, LeadActivity.class);
                        // Same lead screen as the send-lead button, with an extra flag marking
                        // that it was opened from the financing button.
                        intent.putExtra("key_from_financing", true);
                        intent.putExtra("deal", deal);
                        startActivity(intent);
                    }
                });

                callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is sent before the dial decision, so it is logged even when no
                        // phone is found.
                        sendViewPhoneEvent();
                        checkWhereToCall();
                    }
                });

                denunciateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setupDenunciateReasonsBottomSheet();
                    }
                });
            } else {
                messageErrorText.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                messageErrorText.setText(R.string.deal_removed);
            }
        }

        // The base implementation runs last, after the views and the deal state above are in
        // place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        // Only the lead and financing buttons get the regular font; the call and report buttons
        // keep their default typeface.
        FontHelper.changeTypeface(baseActivity, sendLeadButton, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, financingButton, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dealImageFragment != null) {
            // Forwards results to the image child fragment, which is only set once buildDealLayout
            // has run.
            dealImageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getScreenName() {
        // Returns no screen name, matching hasTrackScreenName returning false below.
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(zoomBroadcastReceiver, new IntentFilter("br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(zoomBroadcastReceiver);
        super.onPause();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int translateY);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(changeViewPagerPosition);
        super.onDestroyView();
    }

    private void sendViewPhoneEvent() {
        // Picks the event by application context: a plain label under the fixed event, or the
        // detail-phone event carrying the full deal attributes.
        if (((MelreViaBaseApplication) getActivity().getApplication()).isFeiraoMelreViaContext()) {
            sendEvent("Ligar");
        } else {
            sendEvent(MelreViaTracker.Event.VIEW_PHONE_DEAL_DETAIlS);
        }
    }

    private void showActionDial(String phone) {
        // Covers both null and empty numbers; the user sees a toast and no dial intent is built.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();

            return;
        }
        Intent intent = IntentUtils.buildCallIntent(phone);
        try {
            // When no app can handle the call intent, the exception is caught and a failure toast
            // is shown instead.
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), getString(R.string.call_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void checkWhereToCall() {
        // When no phones array is returned nothing happens; one number dials directly and more
        // than one opens a picker.
        String[] phones = Deal.Companion.getPhones(deal);
        if (phones != null) {
            if (phones.length > 1) {
                showSellerPhoneNumbersDialog(phones);
            } else {
                showActionDial(phones[0]);
            }
        }
    }

    private void showSellerPhoneNumbersDialog(String[] phones) {
        // The dialog is shown through the child fragment manager and hands the chosen number back
        // to showActionDial.
        SellerPhoneNumbersDialog phoneNumbersDialog = SellerPhoneNumbersDialog.newInstance(phones);
        phoneNumbersDialog.setOnPhoneChosenListener(new SellerPhoneNumbersDialog.OnPhoneChosenListener() {
            @Override
            public void onPhoneChosen(String phone) {
                showActionDial(phone);
            }
        });
        phoneNumbersDialog.show(getChildFragmentManager(), "phones");
    }

    private void buildDealLayout(Deal deal) {
        // Default limit of 20 years, used when there is no activity or no configuration; a loaded
        // configuration replaces it.
        int maxYearsForFinancing = 20;
        if (getActivity() != null) {
            Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();

            if (configuration != null) {
                maxYearsForFinancing = configuration.getMaxYearsForFinancing();
            }
        }

        dealImageFragment = DealImageFragment.newInstance(deal, imagePosition, widthImage, heightImage);
        // The call row is hidden only when both call tracking and the other call flag are false;
        // if either is true it stays visible.
        callButtonView.setVisibility(!deal.getHasDealCallTrackingEnabled() && !deal.getHasDealFeiraoEnabled() ? View.GONE : View.VISIBLE);
        // Financing is offered only when the deal allows it and passes the year check against the
        // configured limit.
        financingButtonView.setVisibility(deal.getOfferFinancing() && deal.isYearFinacingAllowed(maxYearsForFinancing) ? View.VISIBLE : View.GONE);
        // Runs after the call row visibility is set and may still hide the call button inside that
        // row for private sellers.
        checkShowPersonalPhoneNumber();
        // The same button is relabelled as a simulation or a check, depending on the deal flag.
        if (deal.getHasDealSimulationEnabled()) {
            financingButton.setText(R.string.financing_simulation);
        } else {
            financingButton.setText(R.string.financing_check);
        }

        FragmentTransaction fragmentTransaction = null;

        try {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction
                    .replace(R.id.dealImageLayout, dealImageFragment)
                    .replace(R.id.dealInformationLayout, DealInformationFragment.newInstance(deal))
                    .replace(R.id.dealEquipmentLayout, DealEquipmentFragment.newInstance(deal));

            // A regional group id of 0 gets dealer information, actions and, for PJ sellers only,
            // a map; any other id gets the legal info block instead.
            if (deal.getRegionalGroupId() == 0) {
                fragmentTransaction
                        .replace(R.id.dealerInformationLayout, DealDealerInformationFragment.newInstance(deal))
                        .replace(R.id.dealActionsLayout, DealActionsFragment.newInstance(deal));

                if (deal.getSellerType() == SellerType.PJ.getSellerType()) {
                    fragmentTransaction.replace(R.id.dealMapLayout, DealMapFragment.newInstance(deal));
                }
            } else {
                fragmentTransaction
                        .replace(R.id.dealLegalInfoLayout, DealLegalInfoFragment.newInstance(deal));
            }

            fragmentTransaction.replace(R.id.dealRecommendationLayout, DealRecommendationFragment.newInstance(deal));
        } finally {
            if (fragmentTransaction != null) {
                fragmentTransaction.commitNow();
            }
        }

        // Starts the ad load after the child fragments have been committed.
        runAdAsync();
    }

    private void checkShowPersonalPhoneNumber() {
        // Applies only to PF sellers; for any other seller type the call button visibility is left
        // as it was.
        if (deal.getSellerType() == SellerType.PF.getSellerType()) {
            callButton.setVisibility(deal.getSellerPhoneNumber() != null && deal.getShowPhoneNumber() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Varargs labels are sent under the fixed detail event, without the deal attributes.
     */
    private void sendEvent(String... label) {
        MelreViaTracker.sendEvent(getActivity(),
                MelreViaTracker.Event.FEIRAO_DEAL_DETAIL, label);
    }

    /**
     * Sends the given event with the deal's id as a string followed by its dealer, group, model,
     * trim, year, price and city data.
     */
    private void sendEvent(MelreViaTracker.Event event) {
        MelreViaTracker.sendEvent(getActivity(), event,
                deal.getDealId().toString(),
                deal.getDealerId(),
                deal.getRegionalGroupId(),
                deal.getModelId(),
                deal.getTrimId(),
                deal.getModelYear(),
                deal.getPrice(),
                deal.getSellerCity(),
                deal.getMakeDescription(),
                deal.getTrimDescription(),
                deal.getSellerCityDescription());
    }

    private void runAdAsync() {
        // Passes the activity, ad container and deal to a static task so the background work holds
        // no reference to this fragment.
        new BannerLoaderAsyncTask(getActivity(), adViewLayout, deal).execute();
    }

    /**
     * Static and holding the activity and container only through weak references, so a pending
     * task does not keep them from being collected.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {
        private Deal deal;
        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;

        BannerLoaderAsyncTask(FragmentActivity context, FrameLayout adViewLayout, Deal deal) {
            this.activityReference = new WeakReference<>(context);
            this.frameAdViewReference = new WeakReference<>(adViewLayout);
            this.deal = deal;
        }

        @Override
        protected AdManagerAdRequest doInBackground(Void... params) {
            FragmentActivity activity = activityReference.get();
            if (activity != null) {
                return PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(activity, deal);
            }
            return null;
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest adRequest) {
            final FragmentActivity activity = activityReference.get();
            final FrameLayout adViewLayout = frameAdViewReference.get();
            // Nothing is added when the activity is gone or finishing, no request was built, or
            // the container has been collected.
            if (activity == null || activity.isFinishing() || adRequest == null || adViewLayout == null) {
                return;
            }

            // The view is created on the main thread in onPostExecute, after the request is ready.
            final AdManagerAdView adView = PublisherAdUtil.createAdView(activity, PublisherAdUtil.AdType.DEAL_OVERVIEW, PublisherAdUtil.AdDivIdType.MINI_1, PublisherAdUtil.getAdaptiveMediumRectangle(activity));
            try {
                adView.loadAd(adRequest);
                // Detaches the view from the container when it already has a parent, so addView
                // gets a view with no parent.
                if (adView.getParent() != null) {
                    adViewLayout.removeView(adView);
                }
                adViewLayout.addView(adView);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
    }

    private void setupDenunciateReasonsBottomSheet() {
        // Nothing is shown when there is no configuration or the reasons string is null or empty.
        Configuration configuration = AppSingleton.getInstance(getContext()).getConfiguration();
        if (configuration != null) {
            String denunciateDealReasons = configuration.getDenunciateDealReasons();
            if (denunciateDealReasons != null && !denunciateDealReasons.isEmpty()) {
                // Reasons are a comma-separated list: "a,b" gives two entries, while "," or ",,"
                // gives an empty array because trailing empty strings are dropped, which the
                // length check then skips.
                String[] denunciateDealReasonsArray = denunciateDealReasons.split(",");
                if (denunciateDealReasonsArray.length > 0) {
                    showDenunciateDealReasonsBottomSheet(Arrays.asList(denunciateDealReasonsArray));
                }
            }
        }
    }


    private void createEmail(String title) {

        // Builds a mailto URI so only email apps match, with the recipient taken from a string
        // resource.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.denunciate_email_recipient), null));
        // The subject puts the deal id and the chosen reason together, for example id 42 with
        // reason "X" gives "[ID: 42] X" followed by the fixed suffix.
        String subject = String.format("[ID: %d] %s - NÃO ALTERAR", deal.getDealId(), title);
        mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        String body = getString(R.string.denunciate_email_body_link, deal.getDealId()) + "\n\n" +
                getString(R.string.denunciate_email_body_header) + "\n\n\n";
        mailIntent.putExtra(Intent.EXTRA_TEXT, body);
        // Checks that some app resolves the intent before showing the chooser; otherwise a long
        // toast reports that no email app was found.
        if (mailIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(mailIntent, getString(R.string.choose_email_client)));
        } else {
            Toast.makeText(getContext(), R.string.not_found_email_app, Toast.LENGTH_LONG).show();
        }
    }

    private void showDenunciateDealReasonsBottomSheet(List<String> reasons) {
        DenunciateReasonsBottomSheet  bottomSheet = DenunciateReasonsBottomSheet.newInstance(reasons);
        // Each reason chosen in the sheet becomes the subject of a new report email.
        bottomSheet.setOnDenunciateReasonsSelectedListener(new OnDenunciateReasonSelectedListener() {
            @Override
            public void onReasonSelected(String reason) {
                createEmail(reason);
            }
        });
        bottomSheet.show(getChildFragmentManager(), "denunciate_reasons_fragment");
    }

}
