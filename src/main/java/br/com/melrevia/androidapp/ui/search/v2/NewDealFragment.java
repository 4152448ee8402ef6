/*
 * Shows the detail screen for one vehicle deal. onCreateView reads the Deal from the arguments,
 * and onViewCreated binds the views and reads a preference flag, then builds the layout and
 * attaches the click and scroll listeners. buildDealLayout fills the screen's containers with
 * child fragments in one transaction and starts a background task that loads an ad banner. Two
 * local broadcast receivers react to the image pager: one is registered from onResume to onPause
 * and opens the gallery; the other lives from onViewCreated to onDestroyView and moves the image
 * fragment's position. Buttons send tracker events and then start lead, dealership, financing,
 * dial or email intents.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.ShareHelper;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.v2.NewDealershipsActivity;
import br.com.melrevia.androidapp.ui.search.DealImageGalleryActivity;
import br.com.melrevia.androidapp.ui.search.SellerPhoneNumbersDialog;
import br.com.melrevia.androidapp.ui.search.denunciate.DenunciateReasonsBottomSheet;
import br.com.melrevia.androidapp.ui.search.denunciate.OnDenunciateReasonSelectedListener;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;
import br.com.melrevia.androidapp.util.PublisherAdUtil;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class NewDealFragment extends BaseFragment {

    /**
     * Checked state applied to the favorite menu item both when the menu is inflated and when the
     * item is tapped.
     */
    Boolean isChecked = true;

    private MaterialToolbar toolbar;
    private ConstraintLayout sendLeadButton;
    private ConstraintLayout openDealershipButton;
    private TextView financingLabel;
    private Button callButton;
    private Button denunciateButton;

    private Deal deal;
    private NewDealImageFragment dealImageFragment;
    /**
     * Image position and size come from the arguments in setupViews and are passed to
     * NewDealImageFragment when the layout is built.
     */
    private int imagePosition;
    private int widthImage;
    private int heightImage;
    private ConstraintLayout fixedBottom;
    private VerticalScrollView verticalScroll;
    private FrameLayout adViewLayout;
    private TextView messageErrorText;
    private View containerLayout;
    /**
     * Last vertical scroll offset reported by the scroll view, stored as an absolute value.
     */
    private int scrollY;
    /**
     * Optional observer of scroll offsets; each scroll event skips it while it is null.
     */
    private OnScrollChangedListener onScrollChangedListener;
    /**
     * Read from preferences in onViewCreated with a default of false; buildDealLayout uses it to
     * choose between the tax banner and the ad slot.
     */
    private boolean isFeiraoTaxEnabled;
    private ConstraintLayout financingButton;
    /**
     * Set only by the two-argument factory and kept in a field, not in the arguments; the home
     * menu item pops its back stack when it is present.
     */
    public NavController navController = null;

    /**
     * Packs the deal and image geometry into the arguments bundle; the keys must match the ones
     * read back in getDeal and setupViews.
     */
    public static NewDealFragment newInstance(final Deal deal, final int imagePosition, final int widthImage,
                                              final int heightImage) {
        final NewDealFragment newDealFragment = new NewDealFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("deal", deal);
        bundle.putInt("image_position", imagePosition);
        bundle.putInt("width_image", widthImage);
        bundle.putInt("height_image", heightImage);
        newDealFragment.setArguments(bundle);
        return newDealFragment;
    }

    /**
     * Variant used with navigation: the image starts at position 0 and the size is fixed at 200 by
     * 100.
     */
    public static NewDealFragment newInstance(NavController navController, final Deal deal) {
        final NewDealFragment newDealFragment = new NewDealFragment();
        newDealFragment.navController = navController;
        final Bundle bundle = new Bundle();
        bundle.putParcelable("deal", deal);
        bundle.putInt("image_position", 0);
        bundle.putInt("width_image", 200);
        bundle.putInt("height_image", 100);
        newDealFragment.setArguments(bundle);
        return newDealFragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.deal_detail_menu, menu);
        // The menu XML must define menu_favorite, or item is null and setChecked throws.
        MenuItem item = menu.findItem(R.id.menu_favorite);
        item.setChecked(isChecked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case breaks out to the super call, so the return value always comes from the base
        // class, even for items handled here.
        switch (item.getItemId()) {
            case R.id.menu_favorite:
                item.setChecked(isChecked);
                break;
            case R.id.menu_share:
                // ShareHelper builds the share intent from the current deal, and the chooser lets
                // the user pick the target app.
                Intent intent = ShareHelper.shareIntent(deal);
                startActivity(Intent.createChooser(intent, "Escolha"));
                break;
            case android.R.id.home:
                // With no NavController, home does nothing here beyond the super call.
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The deal must be read before onViewCreated, because setupViews and the listeners depend
        // on it.
        getDeal();

       return inflater.inflate(R.layout.new_fragment_deal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.toolbar);
        // The layout's own toolbar is hidden, so menu items come from the host's action bar.
        toolbar.setVisibility(View.GONE);
        verticalScroll = view.findViewById(R.id.verticalScroll);
        fixedBottom = view.findViewById(R.id.fixedBottom);
        sendLeadButton = view.findViewById(R.id.sendLeadButton);
        openDealershipButton = view.findViewById(R.id.openDealershipButton);
        financingButton = view.findViewById(R.id.financingSimulationButton);
        financingLabel = view.findViewById(R.id.financingLabel);
        callButton = view.findViewById(R.id.callButton);
        adViewLayout = view.findViewById(R.id.adViewLayout);
        messageErrorText = view.findViewById(R.id.messageErrorText);
        containerLayout = view.findViewById(R.id.containerLayout);
        denunciateButton = view.findViewById(R.id.denunciateButton);

        // Read before setupViews, because buildDealLayout checks this flag to decide whether the
        // tax banner replaces the ad slot.
        isFeiraoTaxEnabled = new PreferencesHelper(requireContext())
                .getPrefs().getBoolean("key_feirao_tax_enabled", false);

        // Paired with the unregister in onDestroyView, so image position changes reach this
        // fragment only while its view exists.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .registerReceiver(changeViewPagerPosition,
                        new IntentFilter("br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG"));

        // Views are filled before listeners are attached, and super runs last so the base class
        // sees a fully set up view.
        setupViews();
        setupListener();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Leaves deal null when there are no arguments or no parcelable under the deal key; setupViews
     * then shows the removed message.
     */
    private void getDeal() {
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
        }
    }

    /**
     * With no arguments at all, nothing is changed and the views keep their layout defaults. With
     * arguments but no deal, the content is hidden and the deal_removed text is shown.
     */
    private void setupViews() {
        if (getArguments() != null) {
            imagePosition = getArguments().getInt("image_position", 0);
            widthImage = getArguments().getInt("width_image", 0);
            heightImage = getArguments().getInt("height_image", 0);
            if(deal != null) {
                messageErrorText.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                buildDealLayout(deal);
            } else {
                messageErrorText.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.GONE);
                messageErrorText.setText(R.string.deal_removed);
            }
        }
    }


    private void setupListener() {
        verticalScroll.setScrollViewListener(new VerticalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int scrollX, int scrollY, int oldX, int oldY) {
                // The absolute value is stored so listeners never get a negative offset, for
                // example from overscroll.
                NewDealFragment.this.scrollY = Math.abs(scrollY);
                if (onScrollChangedListener != null) {
                    onScrollChangedListener.onScrollChanged(NewDealFragment.this.scrollY);
                }
            }
        });

        // Opens the lead form for this deal and first sends the lead form tracker event with the
        // deal's attributes.
        sendLeadButton.setOnClickListener(view -> {
            sendEvent(MelreViaTracker.Event.VIEW_LEAD_FORM_DEAL_DETAILS);
            Intent leadActivityIntent = new Intent(requireContext(), NewLeadActivity.class);
            leadActivityIntent.putExtra("deal", deal);
            startActivity(leadActivityIntent);
        });

        // Sends the same lead form event as the lead button but opens the dealership screen with
        // the deal.
        openDealershipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEvent(MelreViaTracker.Event.VIEW_LEAD_FORM_DEAL_DETAILS);
                Intent dealershipsActivityIntent = new Intent(requireContext(), NewDealershipsActivity.class);
                dealershipsActivityIntent.putExtra("deal", deal);
                startActivity(dealershipsActivityIntent);
            }
        });

        // Reuses NewLeadActivity; the key_from_financing extra set to true marks the form as a
        // financing request.
        financingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEvent(MelreViaTracker.Event.VIEW_FINANCING_FORM_DEAL_DETAILS);
                Intent financingActivityIntent = new Intent(requireContext(), NewLeadActivity.class);
                financingActivityIntent.putExtra("key_from_financing", true);
                financingActivityIntent.putExtra("deal", deal);
                startActivity(financingActivityIntent);
            }
        });

        // Report reasons come from the remote configuration; see
        // setupDenunciateReasonsBottomSheet.
        denunciateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupDenunciateReasonsBottomSheet();
            }
        });

        // The event is sent before dialing, so it is counted even when no phone is available.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendViewPhoneEvent();
                checkWhereToCall();
            }
        });

    }



    /**
     * In the Feirao context the label overload is used, so the click is tracked as the label
     * "Ligar" under FEIRAO_DEAL_DETAIL instead of the deal-attribute event.
     */
    private void sendViewPhoneEvent() {
        if (((MelreViaBaseApplication) getActivity().getApplication()).isFeiraoMelreViaContext()) {
            sendEvent("Ligar");
        } else {
            sendEvent(MelreViaTracker.Event.VIEW_PHONE_DEAL_DETAIlS);
        }
    }

    /**
     * Picks how to call from the deal's phone list. Two phones open a chooser dialog, one phone
     * dials at once, and a null or empty list shows the no-phone toast. Any exception while
     * dialing the single phone also falls back to that toast.
     */
    private void checkWhereToCall() {
        String[] phones = Deal.Companion.getPhones(deal);
        if (phones != null && phones.length > 0) {
            if (phones.length > 1) {
                showSellerPhoneNumbersDialog(phones);
            } else {
                try {
                    showActionDial(phones[0]);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The chosen number goes through showActionDial, so an empty choice still gets the no-phone
     * toast. The dialog is a child fragment tagged phones.
     */
    private void showSellerPhoneNumbersDialog(String[] phones) {
        SellerPhoneNumbersDialog sellerPhoneNumbersDialog = SellerPhoneNumbersDialog.newInstance(phones);
        sellerPhoneNumbersDialog.setOnPhoneChosenListener(new SellerPhoneNumbersDialog.OnPhoneChosenListener() {
            @Override
            public void onPhoneChosen(String phone) {
                showActionDial(phone);
            }
        });
        sellerPhoneNumbersDialog.show(getChildFragmentManager(), "phones");
    }

    /**
     * Automatic screen tracking is turned off; onResume sends the screen_view event by hand
     * instead.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void changeTypeface() {
        // Only the financing label gets the regular Roboto face here.
        FontHelper.changeTypeface(requireContext(), financingLabel, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the image fragment once buildDealLayout has created
        // it.
        if (dealImageFragment != null) {
            dealImageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onResume() {
        // The zoom receiver listens on the app-local broadcast manager, so only broadcasts from
        // inside the app arrive.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .registerReceiver(zoomBroadcastReceiver,
                        new IntentFilter("br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG"));

        // A screen_view event with a fixed screen name is sent on every resume, not just the
        // first.
        final Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Busca - Detalhe do anúncio");
        MelreViaTracker.sendEventModule(requireContext(), "screen_view", bundle);

        super.onResume();
    }

    @Override
    public void onPause() {
        // Paired with the register in onResume, so taps on the image pager open the gallery only
        // while this fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .unregisterReceiver(zoomBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver that onViewCreated registered, before the view is torn down.
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                .unregisterReceiver(changeViewPagerPosition);
        super.onDestroyView();
    }

    private void showActionDial(String phone) {
        // TextUtils.isEmpty treats both null and an empty string as no phone.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
        } else {
            // If no app can handle the call intent, the call_failed toast is shown instead of
            // crashing.
            Intent intent = IntentUtils.buildCallIntent(phone);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getString(R.string.call_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void buildDealLayout(Deal deal) {
        // Default of 20 years is used when there is no activity or no loaded configuration.
        fixedBottom.setVisibility(View.VISIBLE);
        int yearFinancingAllowed = 20;
        if (getActivity() != null) {
            Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
            if (configuration != null) {
                yearFinancingAllowed = configuration.getMaxYearsForFinancing();
            }
        }

        // For dealership sellers the lead and financing buttons are hidden and the dealership
        // button is shown. For other sellers only the financing button is toggled, and the other
        // two keep their layout visibility. Financing is shown only when the deal offers it and
        // its year passes the limit, e.g. with a limit of 20 a deal that fails
        // isYearFinacingAllowed(20) hides the button.
        if (deal.getSellerType() == SellerType.DEALERSHIP.getSellerType()) {
            sendLeadButton.setVisibility(View.GONE);
            financingButton.setVisibility(View.GONE);
            openDealershipButton.setVisibility(View.VISIBLE);
        } else {
            financingButton.setVisibility(deal.getOfferFinancing() && deal.isYearFinacingAllowed(yearFinancingAllowed)
                    ? View.VISIBLE : View.GONE);
        }
        // Created outside the transaction and kept in a field so the broadcast receiver and
        // onActivityResult can reach it.
        dealImageFragment = NewDealImageFragment.newInstance(deal, imagePosition, widthImage, heightImage);

        checkDealHasCallTracking();

        // The label text depends on whether the deal has simulation enabled.
        if (deal.getHasDealSimulationEnabled()) {
            financingLabel.setText(R.string.financing_simulation);
        } else {
            financingLabel.setText(R.string.financing_check);
        }

        // Replacements are queued inside try and committed in finally, so whatever was queued is
        // committed even if building a child fragment throws; the exception still propagates.
        FragmentTransaction transaction = null;
        try {
            if (getChildFragmentManager() != null) {
                transaction = getChildFragmentManager().beginTransaction();

                transaction.replace(R.id.dealImageLayout, dealImageFragment)
                        .replace(R.id.dealInformationLayout, NewDealInformationFragment.newInstance(deal))
                        .replace(R.id.dealEquipmentLayout, NewDealEquipmentFragment.newInstance(deal))
                        .replace(R.id.dealAboutLayout, NewDealAboutVehicleFragment.newInstance(deal))
                        .replace(R.id.dealerInformationLayout, NewDealDealerInformationFragment.newInstance(deal))
                        .replace(R.id.modelsRecommendationsLayout,
                                DealModelsRecommendationsFragment.newInstance(deal.getModelId()));

                // The Entrega Facil section is added only for deals that have it enabled.
                if (deal.getHasDealEntregaFacilEnabled()) {
                    transaction.replace(R.id.dealEntregaFacilLayout, NewDealEntregaFacilFragment.newInstance(deal));
                }

                // The tax banner needs both the deal flag and the preference. Otherwise the ad
                // container is made visible. The ad task still runs either way.
                if (deal.getHasDealFeiraoEnabled() && isFeiraoTaxEnabled) {
                    transaction.replace(R.id.taxBannerLayout, DealTaxBannerFragment.newInstance(deal));
                } else {
                    adViewLayout.setVisibility(View.VISIBLE);
                }

                // Price comparison is not shown for dealership sellers
                if (deal.getSellerType() != SellerType.DEALERSHIP.getSellerType()) {
                    transaction.replace(R.id.comparisonLayout, PriceComparisonFragment.newInstance(deal));
                }

                // Actions appear only when the regional group id is 0, and inside that the map
                // appears only for PJ sellers.
                if (deal.getRegionalGroupId() == 0) {
                    transaction = transaction.replace(R.id.dealActionsLayout, NewDealActionsFragment.newInstance(deal));
                    if (deal.getSellerType() == SellerType.PJ.getSellerType()) {
                        transaction.replace(R.id.dealMapLayout, NewDealMapFragment.newInstance(deal));
                    }
                }

                // The legal text container is filled for every deal.
                transaction.replace(R.id.legalText_Layout, NewDealLegalTextFragment.newInstance());

            }
        } finally {
            if (transaction != null) {
                transaction.commit();
            }
        }
        // The ad is requested after the transaction, and the result goes into adViewLayout whether
        // or not that layout is visible.
        runAdAsync();
    }

    private void checkDealHasCallTracking() {
        // The call button is visible only for deals with call tracking enabled.
        if (deal.getHasDealCallTrackingEnabled()) {
            callButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
        }
    }

    /**
     * Label overload: every label is sent under the FEIRAO_DEAL_DETAIL event, with no deal
     * attributes.
     */
    private void sendEvent(String... labels) {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.FEIRAO_DEAL_DETAIL, labels);
    }

    /**
     * Sends the event with the deal's identifiers, location and descriptions in a fixed order. The
     * deal must be non-null, since getDealId().toString() is called on it.
     */
    private void sendEvent(MelreViaTracker.Event event) {
        MelreViaTracker.sendEvent(getActivity(), event,
                deal.getDealId().toString(), deal.getDealerId(), deal.getRegionalGroupId(), deal.getModelId(),
                deal.getTrimId(), deal.getModelYear(), deal.getPrice(), deal.getSellerCity(),
                deal.getMakeDescription(), deal.getTrimDescription(), deal.getSellerCityDescription());
    }

    private void runAdAsync() {
        // Passes the hosting activity, the ad container and the deal; the task holds the first two
        // only weakly.
        BannerLoaderAsyncTask bannerLoaderAsyncTask =
                new BannerLoaderAsyncTask(getActivity(), adViewLayout, deal);
        bannerLoaderAsyncTask.execute();
    }

    /**
     * Builds the ad request off the main thread and attaches the banner in onPostExecute. The weak
     * references keep a pending task from holding the activity or the container alive.
     */
    private static class BannerLoaderAsyncTask extends AsyncTask<Void, Void, AdManagerAdRequest> {

        private final WeakReference<FragmentActivity> activityReference;
        private final WeakReference<FrameLayout> frameAdViewReference;

        private Deal deal;


        BannerLoaderAsyncTask(FragmentActivity context, FrameLayout frameLayout, Deal deal) {
            this.activityReference = new WeakReference<>(context);
            this.frameAdViewReference = new WeakReference<>(frameLayout);
            this.deal = deal;
        }


        @Override
        protected AdManagerAdRequest doInBackground(Void... voids) {
            // If the activity has already been collected, a null request is returned and
            // onPostExecute skips the banner.
            final FragmentActivity activity = activityReference.get();
            if (activity != null) {
                return PublisherAdUtil.getPublisherAdRequestWithDealSegmentation(activity, deal);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(AdManagerAdRequest publisherAdRequest) {
            final Context context = activityReference.get();
            final FrameLayout frameAdLayout = frameAdViewReference.get();

            // The banner is attached only while the activity exists, is not finishing, and both
            // the request and the container are still available.
            if (context != null && !((FragmentActivity) context).isFinishing()) {
                if (publisherAdRequest != null && frameAdLayout != null) {
                    final AdManagerAdView adView = PublisherAdUtil.createAdView(
                            context,
                            PublisherAdUtil.AdType.DEAL_OVERVIEW,
                            PublisherAdUtil.AdDivIdType.MINI_1,
                            PublisherAdUtil.getAdaptiveBanner(context));
                    try {
                        adView.loadAd(publisherAdRequest);
                        // A view with a parent cannot be added to another one, so it is detached
                        // from the container first.
                        if (adView.getParent() != null) {
                            frameAdLayout.removeView(adView);
                        }
                        frameAdLayout.addView(adView);
                    } catch (OutOfMemoryError e) {
                        Log.d("Teste", e.toString());
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Receives the absolute vertical scroll offset each time the detail scroll view moves.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY);
    }


    /**
     * Opens the image gallery only when the broadcast's id matches this deal, so other deal
     * fragments ignore the tap. For example, id 42 with image_position 3 opens the gallery at
     * image 3 for deal 42; a missing position becomes 0.
     */
    private BroadcastReceiver zoomBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final int imagePosition = intent.getIntExtra("image_position", 0);
            final long dealId = intent.getLongExtra("id", 0);

            if (dealId == deal.getDealId()) {
                final Intent dealImageIntent = new Intent(requireContext(), DealImageGalleryActivity.class);
                dealImageIntent.putExtra("deal", deal);
                dealImageIntent.putExtra("image_position", imagePosition);

                startActivity(dealImageIntent);

            }
        }
    };

    /**
     * Moves the image fragment to the broadcast position, with 0 when the extra is missing.
     */
    private BroadcastReceiver changeViewPagerPosition = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final int imagePosition = intent.getIntExtra("image_position", 0);

            dealImageFragment.changePosition(imagePosition);
        }
    };

    //region [Denunciate]

    private void setupDenunciateReasonsBottomSheet() {
        // Reasons come from the configuration as one comma-separated string; for example, "a,b,c"
        // yields three entries. A missing configuration or an empty string shows nothing. Entries
        // are not trimmed, so spaces after commas stay in the reason text.
        final Configuration configuration = AppSingleton.getInstance(getContext()).getConfiguration();
        if (configuration != null) {
            String denunciateDealReasons = configuration.getDenunciateDealReasons();
            if (denunciateDealReasons != null && !denunciateDealReasons.isEmpty()) {
                final String[] reasons = denunciateDealReasons.split(",");
                if (reasons.length > 0) {
                    showDenunciateDealReasonsBottomSheet(Arrays.asList(reasons));
                }
            }
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps. The subject puts the deal
     * id and reason in a fixed format, e.g. deal 123 with reason X gives "[ID: 123] X - NÃO
     * ALTERAR".
     */
    private void createEmail(String reason) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.denunciate_email_recipient)});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                String.format(
                        "[ID: %d] %s - NÃO ALTERAR",
                        deal.getDealId(),
                        reason
                )
        );
        // The body is the deal link text, a header, and blank lines for the user to write below.
        intent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.denunciate_email_body_link, deal.getDealId()) + "\n\n"
                        + getString(R.string.denunciate_email_body_header) + "\n\n\n"
        );
        // Any failure to start the chooser shows a long toast saying no email app was found.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.choose_email_client)));
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.not_found_email_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The selected reason goes straight into createEmail. The sheet is shown as a child fragment
     * under a fixed tag.
     */
    private void showDenunciateDealReasonsBottomSheet(final List<String> reasons) {
        final DenunciateReasonsBottomSheet denunciateReasonsBottomSheet = DenunciateReasonsBottomSheet.newInstance(reasons);
        final OnDenunciateReasonSelectedListener listener = new OnDenunciateReasonSelectedListener() {
            @Override
            public void onReasonSelected(String reason) {
                createEmail(reason);
            }
        };
        denunciateReasonsBottomSheet.setOnDenunciateReasonsSelectedListener(listener);
        denunciateReasonsBottomSheet.show(getChildFragmentManager(), "denunciate_reasons_fragment");
    }

    //endregion

}
