/*
 * Collects the details of a car being announced (year, color, fuel, doors, equipment, description,
 * pictures, price, mileage and plate), either for a new announcement or to edit a DealPF passed in
 * the arguments. Without a deal it fetches price statistics for the trim and year and shows them
 * in a child FipePriceFragment; with a deal it fills the fields from that deal. Choices arrive
 * from selection dialogs and from the features and gallery activities, and are held in fields that
 * onSaveInstanceState stores and onViewCreated restores. The continue button verifies the token,
 * validates the form, and checks the price against the FIPE percentage rules and the mileage
 * limits. It then either updates the existing deal or creates one and opens UserFormActivity,
 * while announce journey requests run beside it when the omnichannel flag is on.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Color;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.model.FeatureToggleOmnichannel;
import br.com.melrevia.androidapp.model.FeatureTogglePhotosResponse;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.FipePriceRule;
import br.com.melrevia.androidapp.model.FipeRulesResponse;
import br.com.melrevia.androidapp.model.Fuel;
import br.com.melrevia.androidapp.model.JourneyPf;
import br.com.melrevia.androidapp.model.PrecificationsRules;
import br.com.melrevia.androidapp.model.PriceStats;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.model.UpdateJourneyPf;
import br.com.melrevia.androidapp.model.enums.Segment;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.PricingServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.fipe.FipePriceFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.home.WebViewDialog;
import br.com.melrevia.androidapp.ui.sale.intentservice.UploadPictureIntentService;
import br.com.melrevia.androidapp.ui.sale.mydeals.MyDealsActivity;
import br.com.melrevia.androidapp.ui.widgets.RequireEditText;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.CommonUtils;
import br.com.melrevia.androidapp.util.Directory;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Has two modes chosen by the arguments: a "deal" parcelable means editing that deal, otherwise
 * "trim_id" and "year" start a new announcement. The dealPF field stays non-null only in edit
 * mode, and saleCarProcess, setPicturesText and the setModifiedDeal methods branch on it. Network
 * results from several services land in fields here, and the continue flow reads them, so their
 * arrival order matters: rules, flags and price statistics can still be at their defaults when the
 * user taps.
 */
public class SaleCarInformationFragment extends BaseFragment {

    /**
     * Bundle keys for saved state. A few entries ("server_pictures", "reload_my_deals", "deal",
     * "price_stats") use inline literals instead, and onSaveInstanceState and onViewCreated must
     * use the same spelling for each.
     */
    private static final String KEY_EQUIPMENTS_SELECTED = "key_equipments_selected";
    private static final String KEY_FEATURES_SELECTED = "key_features_selected";
    private static final String KEY_PICTURES_SELECTED = "key_pictures_selected";
    private static final String KEY_USER_PICTURES_SAVED = "key_user_pictures_saved";
    private static final String KEY_COLOR_SELECTED = "key_color_selected";
    private static final String KEY_FUEL_SELECTED = "key_fuel_selected";
    private static final String KEY_DOORS_SELECTED = "key_doors_selected";
    private static final String KEY_YEAR_SELECTED = "key_year_selected";
    private static final String KEY_HAS_NEW_PICTURES = "key_has_new_pictures";

    /**
     * isInvalidDoors compares the doors label text against this literal, ignoring case, and treats
     * a match like a missing choice.
     */
    private static final String NO_DOORS = "0 portas";

    private ProgressDialog progressDialog;
    /**
     * Local picture files picked in the gallery. They go back to the gallery and to the user form,
     * count toward the photo minimum in validateForm, and are uploaded by
     * UploadPictureIntentService once the server returns a deal id.
     */
    private List<File> userGalleryPictures;
    /**
     * FilterOption selections. Color, fuel and door ids are held as strings in getValues and
     * parsed with Integer.parseInt when the deal is built. The year keeps only a description of
     * the form "production / model".
     */
    private FilterOption yearSelected;
    private FilterOption colorSelected;
    private FilterOption fuelSelected;
    /**
     * Null until the user chooses equipment or a deal fills it. setEquipmentsLabel reads it
     * without a null check, so it must be set first.
     */
    private List<FilterOption> equipmentsSelected;
    private FilterOption doorSelected;
    /**
     * Free text from FeaturesActivity. validateForm rejects null or empty, and buildNewDeal sends
     * it as the deal text.
     */
    private String featuresSelected;
    /**
     * Cached text of the pictures label. buildLayoutPriceStats puts it back after a restore, and
     * setPicturesText clears it before recomputing.
     */
    private String picturesSelected;
    /**
     * Caches for the color and fuel lists, filled by the first successful load, so later taps open
     * the picker with no request.
     */
    private List<Color> colorTypes;
    private List<Fuel> fuelTypes;

    private TextView carNameText;
    private LinearLayout equipmentLayout;
    private RequireEditText carPriceText;
    private RequireEditText mileageText;
    private RequireEditText plateText;
    private TextView yearText;
    private TextView equipmentLabel;
    private TextView colorLabel;
    private TextView fuelLabel;
    private TextView doorsLabel;
    private TextView featureLabel;
    private TextView pictureLabel;
    private TextView emptyText;
    private View carPriceLineLayout;
    private View plateLineLayout;
    private TextView privacyTerms;

    private LinearLayout yearLayout;
    private LinearLayout colorLayout;
    private LinearLayout fuelLayout;
    private LinearLayout doorsLayout;
    private LinearLayout pictureLayout;
    private LinearLayout featuresLayout;

    private FrameLayout carPriceContainerLayout;
    private FrameLayout plateWarningLayout;

    private ProgressBar progress;
    private ProgressBar sendProgress;
    private VerticalScrollView scrollViewContainer;
    private Button continueButton;
    private LinearLayout plateLayout;

    /**
     * Model year and trim id, taken from the deal in edit mode or from the arguments. Both are
     * inputs to the price statistics request and to FipePriceFragment.
     */
    private int year;
    private long trimId;
    /**
     * Set from the gallery result. When true in edit mode, setPicturesResult swaps dealPF for the
     * matching deal from AppSingleton's reloaded list.
     */
    private boolean reloadMyDeals;
    private int titleGrayColor;
    private int blackColor;
    private int redColor;

    /**
     * Also serves as a guard: getPricingWorker returns at once while this is set. It is saved in
     * the instance state so a rotation rebuilds the layout without a new request.
     */
    private PriceStats priceStats;
    private Call<PriceStats> priceStatsCall;

    /**
     * Edit-mode deal. The setModifiedDeal methods update it as the user changes selections, and
     * buildNewDeal copies its identity fields into the request.
     */
    private DealPF dealPF;
    /**
     * Ids of photos already stored on the server for the deal being edited. validateForm adds
     * their count to the local pictures when checking the minimum.
     */
    private List<Long> serverPictures;

    private Configuration configuration;
    /**
     * Year description captured when the layout is built. getYearsFilterOption derives both year
     * choices from it, so it must be set before the year picker opens.
     */
    private String initialYear;
    private boolean hasNewPictures;
    /**
     * Placeholders until getFipePriceParams succeeds. checkFipePrice only reports a limit when the
     * matching rule's isAtivo is true.
     */
    private FipePriceRule mMaximumFipePriceRules = new FipePriceRule();
    private FipePriceRule mMinimumFipePriceRules = new FipePriceRule();
    /**
     * Written by checkFipePrice and read right after it in the continue flow. It keeps its
     * previous value when no FIPE price is known.
     */
    private boolean mHasPriceError = false;
    /**
     * Zero means no journey is known. updateAnnounceJourney sends nothing while it is zero, and it
     * is filled by checkAnnounceJourney, getAnnounceJourney or startAnnounceJourney.
     */
    private int mJourneyId = 0;
    /**
     * Only set by checkAnnounceJourney from the argument deal. updateDealWorker passes it as the
     * deal id for the journey update.
     */
    private Long mDealId = 0L;
    /**
     * Minimum photo count from the photos feature flag. It stays 0, so no minimum is enforced,
     * until that request succeeds.
     */
    private int mMinPhotosAllowed = 0;
    /**
     * False until the omnichannel flag response arrives, so journey calls made before that are
     * skipped and the user form opens without journey extras.
     */
    private boolean mIsOmnichannelActive;
    private SharedPreferences mSharedPreferences;
    /**
     * Spinner near the continue button. It is shown while a deal is sent or the user form is
     * prepared, and hidden again in the journey and update callbacks.
     */
    private ProgressBar mProgressBar;
    private int mPictureSize = 0;

    /**
     * Starts a new announcement. journeyPfId is stored as the journey id, and a non-zero value
     * is used as is instead of asking the server for a journey.
     */
    public static SaleCarInformationFragment newInstance(long trimId, int year, int journeyPfId) {
        // Only trim, year and journey id go into the arguments. With no "deal" key, verifyDealPF
        // takes the new-announcement path and requests price statistics.
        SaleCarInformationFragment fragment = new SaleCarInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("trim_id", trimId);
        bundle.putInt("year", year);
        bundle.putInt("key_journey_pf_id", journeyPfId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Edit entry point. "key_journey_pf_id" is absent, so getInt returns 0 and
     * checkAnnounceJourney looks the journey up by the deal id once the omnichannel flag is on.
     */
    public static SaleCarInformationFragment newInstance(DealPF dealPF) {
        SaleCarInformationFragment fragment = new SaleCarInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("deal", dealPF);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the configuration and the three label colors before inflating. Every label update in
     * this class uses those colors, and the configuration supplies the privacy URL and the minimum
     * mileage.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configuration = AppSingleton.getInstance(getContext()).getConfiguration();
        blackColor = getResources().getColor(R.color.black);
        titleGrayColor = getResources().getColor(R.color.card_title_text);
        redColor = getResources().getColor(R.color.red);

        return inflater.inflate(R.layout.fragment_sale_car_information, container, false);
    }

    /**
     * Binds the views, starts the flag and FIPE rule requests, wires every listener, and only then
     * restores saved state or loads the deal or the price statistics. The listeners must exist
     * before restoration because the layout builders may trigger focus and label changes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        plateLayout = (LinearLayout) view.findViewById(R.id.plateLayout);
        carPriceLineLayout = view.findViewById(R.id.carPriceLineLayout);
        plateLineLayout = view.findViewById(R.id.plateLineLayout);
        scrollViewContainer = (VerticalScrollView) view.findViewById(R.id.scrollViewContainer);
        yearText = (TextView) view.findViewById(R.id.dealModelYearText);
        carNameText = (TextView) view.findViewById(R.id.carNameText);
        colorLabel = (TextView) view.findViewById(R.id.colorLabel);
        fuelLabel = (TextView) view.findViewById(R.id.fuelLabel);
        pictureLabel = (TextView) view.findViewById(R.id.pictureLabel);
        doorsLabel = (TextView) view.findViewById(R.id.doorsLabel);
        equipmentLabel = (TextView) view.findViewById(R.id.equipmentLabel);
        featureLabel = (TextView) view.findViewById(R.id.featureLabel);
        emptyText = (TextView) view.findViewById(R.id.emptyText);
        privacyTerms = (TextView) view.findViewById(R.id.privacyTerms);

        carPriceText = (RequireEditText) view.findViewById(R.id.carPriceText);
        mileageText = (RequireEditText) view.findViewById(R.id.mileageText);
        plateText = (RequireEditText) view.findViewById(R.id.dealPlateText);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        sendProgress = (ProgressBar) view.findViewById(R.id.sendProgress);
        continueButton = (Button) view.findViewById(R.id.continueButton);
        carPriceContainerLayout = (FrameLayout) view.findViewById(R.id.carPriceContainerLayout);
        plateWarningLayout = (FrameLayout) view.findViewById(R.id.plateWarningLayout);

        yearLayout = (LinearLayout) view.findViewById(R.id.yearLayout);
        equipmentLayout = (LinearLayout) view.findViewById(R.id.equipmentLayout);
        featuresLayout = (LinearLayout) view.findViewById(R.id.featuresLayout);
        pictureLayout = (LinearLayout) view.findViewById(R.id.pictureLayout);
        colorLayout = (LinearLayout) view.findViewById(R.id.colorLayout);
        doorsLayout = (LinearLayout) view.findViewById(R.id.doorsLayout);
        fuelLayout = (LinearLayout) view.findViewById(R.id.fuelLayout);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_button_continue);
        mSharedPreferences = new PreferencesHelper(requireContext()).getPrefs();
        // Shows the minimum-photo hint with the current mMinPhotosAllowed, which is 0 at this
        // point. getFeatureFlagPhotos rewrites the label when the real value arrives.
        pictureLabel.setText("Adicione pelo menos " + mMinPhotosAllowed + " " + ((mMinPhotosAllowed == 1) ? "foto" : "fotos"));

        colorTypes = new ArrayList<>();
        fuelTypes = new ArrayList<>();

        // These three requests run in parallel and finish in any order. Only a true omnichannel
        // response triggers checkAnnounceJourney, and the FIPE rules request keeps the continue
        // button hidden until it completes.
        getFeatureFlagPhotos();
        getFeatureFlagOmnichannel();
        getFipePriceParams();

        // Every picker listener first closes the plate warning and the FIPE price panel, so only
        // the picker is in view.
        yearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePlateWarning();
                hidePriceLayout();
                // getYearsFilterOption splits initialYear, so the picker needs a layout built by
                // buildLayoutDealPF or buildLayoutPriceStats.
                SimpleSelectionFragment fragment = SimpleSelectionFragment.newInstance(getYearsFilterOption(), getString(R.string.choose_year));
                fragment.setOnItemSelectedListener(new SimpleSelectionFragment.OnItemSelectedListener<FilterOption>() {
                    @Override
                    public void onItemSelected(FilterOption yearSelectedResult) {
                        // A null result leaves the previous year untouched, unlike the door, color
                        // and fuel pickers, which reset their label on null.
                        if (yearSelectedResult != null) {
                            yearSelected = yearSelectedResult;
                            yearText.setText(yearSelectedResult.getDescription());
                            yearText.setTextColor(titleGrayColor);
                            setModifiedDealYear();
                        }
                    }
                });

                fragment.show(getChildFragmentManager(), "simpleSelectionYear");
            }
        });

        equipmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePlateWarning();
                hidePriceLayout();
                getEquipments();
            }
        });

        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePlateWarning();
                hidePriceLayout();
                getColors();
            }
        });

        doorsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePlateWarning();
                hidePriceLayout();
                SimpleSelectionFragment fragment = SimpleSelectionFragment.newInstance(getDoorsFilterOption(), getString(R.string.doors));
                fragment.setOnItemSelectedListener(new SimpleSelectionFragment.OnItemSelectedListener<FilterOption>() {
                    @Override
                    public void onItemSelected(FilterOption doors) {
                        doorSelected = doors;
                        if (doorSelected != null) {
                            // Door values come from getDoorsFilterOption ("2" to "5"), so parseInt
                            // gets a digit string. For example, "4" gives doors_chosen formatted
                            // with 4.
                            doorsLabel.setText(getString(R.string.doors_chosen, Integer.parseInt(doors.getValues())));
                            setModifiedDealDoors(doors);
                            doorsLabel.setTextColor(blackColor);
                        } else {
                            doorsLabel.setText(getString(R.string.doors));
                            doorsLabel.setTextColor(titleGrayColor);
                        }
                    }
                });

                fragment.show(getChildFragmentManager(), "simpleSelectionDoors");
            }
        });

        fuelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePlateWarning();
                hidePriceLayout();
                getFuelTypes();
            }
        });

        featuresLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current text goes along so FeaturesActivity opens with it for editing.
                Intent intent = new Intent(getActivity(), FeaturesActivity.class);
                intent.putExtra("features", featuresSelected);
                // ReqCode.FEATURES_REQ is handled by setFeaturesResult in onActivityResult.
                startActivityForResult(intent, ReqCode.FEATURES_REQ);
            }
        });

        pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery gets the reload flag, the server photo ids, the deal id in edit mode
                // and the local files picked so far. It returns the updated list and counts to
                // setPicturesResult.
                Intent intent = new Intent(getActivity(), MyPicturesGalleryActivity.class);
                intent.putExtra("reload_my_deals", reloadMyDeals);
                if (serverPictures != null) {
                    intent.putExtra("server_pictures", new ArrayList<>(serverPictures));
                }

                if (dealPF != null) {
                    intent.putExtra("deal_id", String.valueOf(dealPF.getId()));
                }

                if (userGalleryPictures != null) {
                    intent.putExtra("user_pictures", new ArrayList<>(userGalleryPictures));
                }
                // ReqCode.PICTURES_GALLERY_REQ is handled by setPicturesResult in onActivityResult.
                startActivityForResult(intent, ReqCode.PICTURES_GALLERY_REQ);
            }
        });

        // Runs validation only after TokenManager reports a token and while the fragment is still
        // attached. A cancelled login or a token service error ends the flow silently.
        continueButton.setOnClickListener((View clickedView) -> {
            hidePriceLayout();
            hidePlateWarning();
            TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
                @Override
                public void onResultToken() {
                    if (isAdded() && getActivity() != null && validateForm()) {
                        String warning = "";
                        // checkFipePrice may show the price dialog and sets mHasPriceError; when
                        // the price is out of bounds, nothing else in this branch runs.
                        checkFipePrice();

                        if (!mHasPriceError) {
                            // An out-of-range mileage blocks the flow, while one under 100 only
                            // asks for confirmation. For example, 50 km that passes validateForm's
                            // configured minimum is in the 1 to 10,000,000 range but under 100, so
                            // showWarning asks before saleCarProcess runs.
                            if (isMileageOutOfRange()) {
                                showMileageOutOfRangeWarning();
                            } else {
                                if (isMileageLowerThanOneHundred()) {
                                    warning += getString(R.string.mileage_lower_than_one_hundred);
                                }

                                if (warning.isEmpty()) {
                                    saleCarProcess();
                                } else {
                                    showWarning(warning + " " + getString(R.string.do_you_want_to_continue));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLoginCanceled() {
                }

                @Override
                public void onServiceError(TokenResponse errorResponse) {
                }
            });
        });

        privacyTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null && configuration != null) {
                    showWebView(configuration.getPrivacyPolicyUrl());
                }
            }
        });

        // With saved price statistics, year and trimId are taken again from the arguments and the
        // layout is rebuilt without a request. Otherwise verifyDealPF reloads, and it reads dealPF
        // from the arguments again, replacing the restored copy.
        if (savedInstanceState != null) {
            equipmentsSelected = savedInstanceState.getParcelableArrayList(KEY_EQUIPMENTS_SELECTED);
            featuresSelected = savedInstanceState.getString(KEY_FEATURES_SELECTED, null);
            picturesSelected = savedInstanceState.getString(KEY_PICTURES_SELECTED, null);
            colorSelected = savedInstanceState.getParcelable(KEY_COLOR_SELECTED);
            doorSelected = savedInstanceState.getParcelable(KEY_DOORS_SELECTED);
            fuelSelected = savedInstanceState.getParcelable(KEY_FUEL_SELECTED);
            yearSelected = savedInstanceState.getParcelable(KEY_YEAR_SELECTED);
            userGalleryPictures = (List<File>) savedInstanceState.getSerializable(KEY_USER_PICTURES_SAVED);
            serverPictures = (List<Long>) savedInstanceState.getSerializable("server_pictures");
            reloadMyDeals = savedInstanceState.getBoolean("reload_my_deals");
            hasNewPictures = savedInstanceState.getBoolean(KEY_HAS_NEW_PICTURES);
            dealPF = savedInstanceState.getParcelable("deal");

            priceStats = savedInstanceState.getParcelable("price_stats");
            if (priceStats != null) {
                DealPF argumentDeal = getArguments().getParcelable("deal");
                year = argumentDeal != null ? argumentDeal.getModelYear() : getArguments().getInt("year");
                trimId = argumentDeal != null ? argumentDeal.getTrimId() : getArguments().getLong("trim_id");
                buildLayoutPriceStats();
            } else {
                verifyDealPF();
            }
        } else {
            verifyDealPF();
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called only after the omnichannel flag reports true. A non-zero journey id from the
     * arguments is taken as is. Otherwise, with an argument deal, the journey is fetched by deal
     * id; with neither, nothing happens here and startAnnounceJourney creates one later.
     */
    private void checkAnnounceJourney() {
        Bundle bundle = getArguments();
        int journeyId = bundle.getInt("key_journey_pf_id");

        if (journeyId != 0) {
            mJourneyId = journeyId;

        } else if (bundle.getParcelable("deal") != null) {
            DealPF dealPF = bundle.getParcelable("deal");
            mDealId = dealPF.getId();
            getAnnounceJourney(mDealId);
        }
    }

    /**
     * Takes the id of the first journey in the response. An empty or null list leaves mJourneyId
     * at 0, so updateAnnounceJourney later skips the server update.
     */
    private void getAnnounceJourney(Long dealId) {
        if (mIsOmnichannelActive) {
            RestServices.getInteractionServices().getAnnounceJourney(dealId).enqueue(new CustomCallback<List<JourneyPf>>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    if (errorResponse.getMessage() != null) {
                        Log.e("error_journey_stage0", errorResponse.getMessage());
                    }
                }

                @Override
                public void onSuccess(List<JourneyPf> journey, Response response) {
                    if (journey != null && !journey.isEmpty() && journey.get(0) != null) {
                        mJourneyId = journey.get(0).getId();
                    }
                }
            });
        }
    }

    /**
     * Checks the low limit first, so a single dialog shows even if the rules overlap. For example,
     * FIPE 50,000 with a 10% minimum gives 45,000, and a typed 44,000 sets the error and shows the
     * low-price dialog. With a 20% maximum the upper limit is 60,000.
     */
    private void checkFipePrice() {
        if (priceStats != null && priceStats.getFipePrice() != null) {
            float fipePrice = priceStats.getFipePrice();

            if (checkMinimumCarPrice(fipePrice) && mMinimumFipePriceRules.isAtivo()) {
                mHasPriceError = true;
                showCarPriceDialog(false);

            } else if (checkMaximumCarPrice(fipePrice) && mMaximumFipePriceRules.isAtivo()) {
                mHasPriceError = true;
                showCarPriceDialog(true);

            } else {
                mHasPriceError = false;
            }
        }
    }

    private void showPhotosDialog(String message) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dismissProgressDialog();
                    }
                }).show();
    }

    /**
     * Rebuilds both limits from the same formulas as checkMinimumCarPrice and checkMaximumCarPrice
     * and places the chosen one into the rule's message. Placeholders are literal markers replaced
     * by string substitution. "%.0f" drops decimals, so a percentage of 15.0 appears as "15%".
     */
    private void showCarPriceDialog(boolean isMaximum) {
        float carPrice = priceStats.getFipePrice();

        String message = "";

        // partPorcent is one percent of the FIPE price. For example, 40,000 gives 400, so a 15%
        // maximum yields 46,000 and a 10% minimum yields 36,000.
        float partPorcent = carPrice / 100;
        float fipePriceUpPrice = carPrice + (partPorcent * mMaximumFipePriceRules.getPercentual());
        float fipePriceDown = carPrice - (partPorcent * mMinimumFipePriceRules.getPercentual());

        if (isMaximum) {
            message = mMaximumFipePriceRules.getMensagem().replace("#{valorMaximo}", FormatHelper.formatPrice(fipePriceUpPrice, true))
                    .replace("#{porcentagemAcima}", String.format("%.0f", mMaximumFipePriceRules.getPercentual()) + "%");

        } else {
            message = mMinimumFipePriceRules.getMensagem().replace("#{valorMinimo}", FormatHelper.formatPrice(fipePriceDown, true))
                    .replace("#{porcentagemAbaixo}", String.format("%.0f", mMinimumFipePriceRules.getPercentual()) + "%");
        }

        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dismissProgressDialog();
                    }
                }).show();
    }

    /**
     * Hides the continue button until this response arrives, so price checks normally run with the
     * server's rules. On error the button returns and the placeholder rules stay.
     */
    private void getFipePriceParams() {
        sendProgress.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);

        RestServices.getInteractionServices().getPrecificationRules("precoVeiculo", "tabelaFipe").enqueue(new CustomCallback<FipeRulesResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                sendProgress.setVisibility(View.GONE);
                continueButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(FipeRulesResponse response, retrofit2.Response httpResponse) {
                Gson gson = new Gson();
                // The rules come as a JSON string inside the response value and are parsed with
                // Gson. The fields are replaced only when both the minimum and the maximum rule
                // are present, so the pair never mixes server and placeholder values.
                PrecificationsRules precificationsRules = gson.fromJson(response.getValue(), PrecificationsRules.class);

                if (precificationsRules.getMaximumFipePrice() != null && precificationsRules.getMinimumFipePrice() != null) {
                    mMaximumFipePriceRules = precificationsRules.getMaximumFipePrice();
                    mMinimumFipePriceRules = precificationsRules.getMinimumFipePrice();
                }

                sendProgress.setVisibility(View.GONE);
                continueButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Requires equipmentsSelected to be non-null. A non-empty list shows a plural count in black,
     * for example 3 items give equipments_selected with quantity 3; an empty list shows the plain
     * title in gray.
     */
    private void setEquipmentsLabel() {
        if (!equipmentsSelected.isEmpty()) {
            equipmentLabel.setText(getResources().getQuantityString(R.plurals.equipments_selected,
                    equipmentsSelected.size(), equipmentsSelected.size()));
            equipmentLabel.setTextColor(blackColor);
        } else {
            equipmentLabel.setText(getString(R.string.equipment));
            equipmentLabel.setTextColor(titleGrayColor);
        }
    }

    /**
     * Clearing focus fires the focus listeners with false, which close the price panel and the
     * plate warning when the fragment returns from another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        carPriceText.clearFocus();
        mileageText.clearFocus();
        plateText.clearFocus();
    }

    /**
     * Closes any loading dialog and cancels the pending price-statistics request before the
     * fragment goes away.
     */
    @Override
    public void onDestroy() {
        dismissProgressDialog();
        cancelAndDisposePriceStatsCall();
        super.onDestroy();
    }

    /**
     * Applies price and mileage formatting to the inputs, attaches the focus listeners that toggle
     * the FIPE panel and the plate warning, and constrains plate input.
     */
    @Override
    public void formatWidgets() {
        WidgetFormatHelper.formatPriceEditText(carPriceText, blackColor, titleGrayColor);
        WidgetFormatHelper.formatEditTextMileage(mileageText, blackColor);

        // The FIPE price panel is only toggled when a FIPE price above 100 is known.
        carPriceText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The price panel only appears when a FIPE price above 100 is known. For example,
                // with no statistics or a FIPE price of 80, focusing the field leaves the line
                // layout in place.
                if (priceStats == null || priceStats.getFipePrice() == null || priceStats.getFipePrice() <= 100) {
                    return;
                }

                if (hasFocus) {
                    carPriceLineLayout.setVisibility(View.GONE);
                    carPriceContainerLayout.setVisibility(View.VISIBLE);
                } else {
                    hidePriceLayout();
                }
            }
        });

        plateText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    plateLineLayout.setVisibility(View.GONE);
                    plateWarningLayout.setVisibility(View.VISIBLE);
                    // Scrolls to the bottom of the plate row so the warning shown beneath it is
                    // visible.
                    scrollViewContainer.scrollTo(0, plateLayout.getBottom());
                } else {
                    hidePlateWarning();
                }
            }
        });

        // Upper-cases plate input and caps its length from resources, which matches the uppercase
        // patterns in validateForm. For example, typing "abc1d23" becomes "ABC1D23", which fits
        // the Mercosul pattern.
        plateText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.plate_max_length))});
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FontHelper.changeTypeface(activity, emptyText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, equipmentLabel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, colorLabel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, fuelLabel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, pictureLabel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, yearText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, carNameText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, featureLabel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, doorsLabel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, carPriceText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, mileageText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, plateText, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    /**
     * Screen tracking is turned off for this fragment: no name is returned and hasTrackScreenName
     * reports false.
     */
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * Stores only non-null values, and skips empty features text and empty picture lists, so those
     * come back as null on restore. The two booleans are always written.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("reload_my_deals", reloadMyDeals);

        if (equipmentsSelected != null) {
            outState.putParcelableArrayList(KEY_EQUIPMENTS_SELECTED, new ArrayList<>(equipmentsSelected));
        }

        if (colorSelected != null) {
            outState.putParcelable(KEY_COLOR_SELECTED, colorSelected);
        }

        if (yearSelected != null) {
            outState.putParcelable(KEY_YEAR_SELECTED, yearSelected);
        }

        if (fuelSelected != null) {
            outState.putParcelable(KEY_FUEL_SELECTED, fuelSelected);
        }

        if (featuresSelected != null && !featuresSelected.isEmpty()) {
            outState.putString(KEY_FEATURES_SELECTED, featuresSelected);
        }

        if (picturesSelected != null) {
            outState.putString(KEY_PICTURES_SELECTED, picturesSelected);
        }

        if (doorSelected != null) {
            outState.putParcelable(KEY_DOORS_SELECTED, doorSelected);
        }

        if (priceStats != null) {
            outState.putParcelable("price_stats", priceStats);
        }

        if (userGalleryPictures != null && !userGalleryPictures.isEmpty()) {
            outState.putSerializable(KEY_USER_PICTURES_SAVED, new ArrayList<>(userGalleryPictures));
        }

        if (serverPictures != null && !serverPictures.isEmpty()) {
            outState.putSerializable("server_pictures", new ArrayList<>(serverPictures));
        }

        if (dealPF != null) {
            outState.putParcelable("deal", dealPF);
        }

        outState.putBoolean(KEY_HAS_NEW_PICTURES, hasNewPictures);
    }

    /**
     * Cancelled or failed results are ignored entirely, including a cancelled user form. Both
     * panels close before a result is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isAdded() || resultCode != Activity.RESULT_OK) {
            return;
        }

        hidePlateWarning();
        hidePriceLayout();

        switch (requestCode) {

            case ReqCode.FEATURES_REQ:
                setFeaturesResult(data);
                break;

            case ReqCode.PICTURES_GALLERY_REQ:
                setPicturesResult(data);
                break;

            // ReqCode.USER_FORM_REQ is the user form. On success the host finishes with the same result and My
            // Deals opens with a reload request.
            case ReqCode.USER_FORM_REQ:
                getActivity().setResult(resultCode);
                getActivity().finish();
                Intent intent = new Intent(getActivity(), MyDealsActivity.class);
                intent.putExtra("reload_my_deals", true);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Decides the mode from the arguments. An edit fills the layout from the deal right away and
     * refreshes the FIPE panel in the background, while a new announcement waits for price
     * statistics with a full-screen spinner.
     */
    private void verifyDealPF() {
        dealPF = getArguments().getParcelable("deal");
        if (dealPF != null) {
            year = dealPF.getModelYear();
            trimId = dealPF.getTrimId();
            buildLayoutDealPF();
        } else {
            year = getArguments().getInt("year");
            trimId = getArguments().getLong("trim_id");
            getPricingWorker(true);
        }
    }

    /**
     * With showProgress true (new announcement), the form stays hidden until the statistics arrive
     * and then the whole layout is built. With false (edit mode), only the FIPE panel is
     * refreshed. The early return keeps saved or already loaded statistics from being requested
     * twice.
     */
    private void getPricingWorker(final boolean showProgress) {
        if (priceStats != null) {
            return;
        }

        if (showProgress) {
            progress.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            scrollViewContainer.setVisibility(View.GONE);
        }

        // Uses the state chosen in preferences, or the literal "__" when none is stored.
        String regionId = mSharedPreferences.getString("chosen_state_id", null);
        final String stateId = (regionId == null ? "__" : regionId);

        // The mileage sent is derived from the model year by CommonUtils.getFipeKM, not taken from
        // the typed mileage.
        int km = CommonUtils.getFipeKM(year);
        PricingServices pricingServices = RestServices.getPricingServices();
        // When getPricingServices returns null, no request is sent and the spinner shown above
        // stays visible.
        if (pricingServices != null) {
            priceStatsCall = pricingServices.getPriceStats(stateId, trimId, year, km);
            priceStatsCall.enqueue(new CustomCallback<PriceStats>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    // Errors are shown in emptyText only on the full-screen path, so in edit mode
                    // a failure is just logged and the form stays usable.
                    if (showProgress) {
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(errorResponse.getMessage());
                    }

                    LogUtil.logError(getActivity(), errorResponse.getMessage());
                }

                @Override
                public void onSuccess(PriceStats priceStats, Response response) {
                    SaleCarInformationFragment.this.priceStats = priceStats;
                    if (showProgress) {
                        scrollViewContainer.setVisibility(View.VISIBLE);
                        buildLayoutPriceStats();
                    } else {
                        buildFipePriceLayout();
                    }
                }

                @Override
                public void switchVisibility() {
                    // Hides the first-load spinner when CustomCallback calls switchVisibility.
                    super.switchVisibility();
                    if (showProgress) {
                        progress.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Returns null when there is neither a deal nor price statistics. A new deal gets the trim
     * from priceStats and starts as WAITING_PAYMENT; an edit copies id, dealer, photos,
     * descriptions and status from the current deal. The local dealPF shadows the field, so
     * this.dealPF is the source.
     */
    public DealPF buildNewDeal() {
        if (dealPF == null && priceStats == null) {
            return null;
        }

        DealPF dealPF = new DealPF();

        if (this.dealPF == null) {
            dealPF.setTrimId(priceStats.getTrimId());
            dealPF.setStatus(DealPF.Status.WAITING_PAYMENT);
        } else {
            dealPF.setTrimId(this.dealPF.getTrimId());
            dealPF.setId(this.dealPF.getId());
            dealPF.setDealerId(this.dealPF.getDealerId());
            dealPF.setPhotosIds(this.dealPF.getPhotosIds());
            dealPF.setMakeDescription(this.dealPF.getMakeDescription());
            dealPF.setTrimDescription(this.dealPF.getTrimDescription());
            dealPF.setStatus(this.dealPF.getStatus());
            dealPF.setStatusMessage(this.dealPF.getStatusMessage());
        }

        // The year description must be "production / model". For example, "2019 / 2020" sets
        // production 2019 and model 2020.
        String[] dealModelYearText = yearSelected.getDescription().split(" / ");
        dealPF.setProductionYear(Integer.parseInt(dealModelYearText[0]));
        dealPF.setModelYear(Integer.parseInt(dealModelYearText[1]));

        if (colorSelected != null) {
            dealPF.setColorId(Integer.parseInt(colorSelected.getValues()));
        }

        if (fuelSelected != null) {
            dealPF.setFuelId(Integer.parseInt(fuelSelected.getValues()));
        }

        if (doorSelected != null) {
            dealPF.setDoors(Integer.parseInt(doorSelected.getValues()));
        }

        dealPF.setText(featuresSelected);

        if (equipmentsSelected != null) {
            List<Integer> equipmentIds = new ArrayList<>();
            for (FilterOption option : equipmentsSelected) {
                equipmentIds.add(Integer.parseInt(option.getValues()));
            }
            dealPF.setEquipmentsIds(equipmentIds);
        }

        // Dots are stripped before parsing, so "45.000" becomes 45000. An empty mileage leaves the
        // km unset.
        if (!mileageText.getText().toString().isEmpty()) {
            dealPF.setKm(Integer.parseInt(mileageText.getText().toString().replace(".", "")));
        }

        if (!plateText.getText().toString().isEmpty()) {
            dealPF.setPlate(plateText.getText().toString());
        }

        dealPF.setPrice(getIntegerCarPrice());
        return dealPF;
    }

    /**
     * Edit path: sends the rebuilt deal. On success it updates the journey, uploads new local
     * pictures, and tells SaleCarInformationActivity to reload. A response without an object id
     * shows the server message or a network error and brings the button back.
     */
    private void updateDealWorker(DealPF dealRequest) {
        sendProgress.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);

        RestServices.getInteractionServices().updateDeal(dealRequest).enqueue(new FragmentCustomCallback<RequestResponse>(this) {
            @Override
            public void onError(ErrorResponse errorResponse) {
                continueButton.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(RequestResponse requestResponse, Response response) {
                Activity activity = getActivity();

                if (activity != null && requestResponse != null && requestResponse.getObjectId() != null) {
                    updateAnnounceJourney(mDealId.intValue());
                    startUploadPicturesService(requestResponse);
                    Toast.makeText(activity, getString(R.string.deal_successfully_updated), Toast.LENGTH_SHORT).show();
                    ((SaleCarInformationActivity) activity).setReloadDealResult();

                } else if (activity != null) {
                    continueButton.setVisibility(View.VISIBLE);
                    String message = (requestResponse != null && (requestResponse.getMessage() != null) ? requestResponse.getMessage()
                            : getString(R.string.network_error));
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void switchVisibility() {
                super.switchVisibility();
                // Both progress indicators are hidden here for every outcome, so onError and
                // onSuccess only restore the button.
                sendProgress.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * New-announcement path: prepares the UserFormActivity intent with the deal and the picked
     * files but does not start it. createAnnounce, startAnnounceJourney and startUserFormActivity
     * add the deal id and journey extras and launch it.
     */
    private void continueSaleProcess(DealPF dealPF) {
        mProgressBar.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(), UserFormActivity.class);
        intent.putExtra("deal", dealPF);
        intent.putExtra("edit_user_from_settings", false);
        intent.putExtra("key_show_user_settings_menu", false);

        if (userGalleryPictures == null) {
            userGalleryPictures = new ArrayList<>();
        }
        intent.putExtra("user_pictures", new ArrayList<>(userGalleryPictures));

        createAnnounce(dealPF, intent);
    }

    /**
     * Sends the deal without an id through updateDeal to create it. An object id in the response
     * is stored in preferences under "key_object_id", added to the form intent as an int, and used
     * for the journey and the picture upload. A message without an id shows a modal whose button
     * finishes the host activity.
     */
    private void createAnnounce(DealPF dealPF, final Intent intentUserForm) {
        RestServices.getInteractionServices().updateDeal(dealPF).enqueue(new FragmentCustomCallback<RequestResponse>(this) {
            @Override
            public void onError(ErrorResponse errorResponse) {
                Activity activity = getActivity();

                if (isAdded() && activity != null) {
                    continueButton.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(RequestResponse requestResponse, Response response) {
                final Activity activity = getActivity();

                if (activity != null && requestResponse != null) {
                    final String message = requestResponse.getMessage();

                    if (requestResponse.getObjectId() != null) {
                        mSharedPreferences.edit().putString("key_object_id", requestResponse.getObjectId()).apply();
                        // The object id is parsed as an int here, so the user form gets a numeric
                        // "deal_id" while the upload service gets the original string.
                        intentUserForm.putExtra("deal_id", Integer.parseInt(requestResponse.getObjectId()));
                        startAnnounceJourney(Integer.parseInt(requestResponse.getObjectId()), intentUserForm);
                        startUploadPicturesService(requestResponse);

                    } else if (!TextUtils.isEmpty(message)) {
                        Alert.showModalWarning(activity, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        }, R.string.warning, message, R.string.back);
                    } else {
                        continueButton.setVisibility(View.VISIBLE);
                        Toast.makeText(activity, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    continueButton.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void switchVisibility() {
                super.switchVisibility();
                sendProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With the omnichannel flag off, the user form opens at once without journey extras. On
     * failure it also opens without them, but only while the fragment still has an activity.
     */
    private void startAnnounceJourney(int dealId, Intent intentUserForm) {
        if (mIsOmnichannelActive) {
            RestServices.getInteractionServices().startAnnounceJourney().enqueue(new CustomCallback<JourneyPf>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    // getActivity is null once the user has left, so the toast and the user form
                    // are then skipped.
                    FragmentActivity activity = getActivity();

                    if (activity != null && errorResponse.getMessage() != null) {
                        Log.e("error_journey_stage0", errorResponse.getMessage());
                        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                    }
                    if (activity != null) {
                        startUserFormActivity(false, intentUserForm, 0, 0);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(JourneyPf journey, Response response) {
                    // The new journey id is stored before the update call, which needs it in its
                    // path.
                    mJourneyId = journey.getId();
                    updateAnnounceNewJourney(dealId, intentUserForm);
                }
            });

        } else {
            startUserFormActivity(false, intentUserForm, 0, 0);
        }
    }

    /**
     * Links the new deal to the journey by sending the deal id with stage value 5. Success opens
     * the user form with the journey id returned and the deal id; failure opens it without them.
     */
    private void updateAnnounceNewJourney(int dealId, Intent intentUserForm) {
        if (mIsOmnichannelActive) {
            UpdateJourneyPf updateJourneyPf = new UpdateJourneyPf();
            updateJourneyPf.setAnuncioId(dealId);
            updateJourneyPf.setEtapa(5);
            RestServices.getInteractionServices().updateAnnounceJourney(mJourneyId, updateJourneyPf).enqueue(new CustomCallback<JourneyPf>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    if (errorResponse.getMessage() != null) {
                        Log.e("error_journey_stage5", errorResponse.getMessage());
                    }
                    startUserFormActivity(false, intentUserForm, 0, 0);
                    mProgressBar.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(JourneyPf journey, Response response) {
                    startUserFormActivity(true, intentUserForm, journey.getId(), dealId);
                    mProgressBar.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            startUserFormActivity(false, intentUserForm, 0, 0);
        }
    }

    /**
     * Journey extras are added only after a successful journey update. ReqCode.USER_FORM_REQ brings the
     * result back to onActivityResult.
     */
    private void startUserFormActivity(boolean isOmnichannelActive, Intent intent, int journeyId, int dealId) {
        // Only a successful journey update passes true, so "deal_id" set earlier by createAnnounce
        // is overwritten here with the same deal id.
        if (isOmnichannelActive) {
            intent.putExtra("key_journey_pf_id", journeyId);
            intent.putExtra("deal_id", dealId);
        }
        startActivityForResult(intent, ReqCode.USER_FORM_REQ);
    }

    /**
     * The flag value is a string parsed as an int and becomes the minimum photo count used by
     * validateForm and the picture labels. For example, "3" shows the hint with 3 and the plural
     * word. On error the minimum stays 0.
     */
    private void getFeatureFlagPhotos() {
        RestServices.getInteractionServices().getFeatureTogglePhotos().enqueue(new CustomCallback<FeatureTogglePhotosResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                FragmentActivity activity = getActivity();

                if (activity != null && errorResponse.getMessage() != null) {
                    Log.e("error_feature_toggle_photos", errorResponse.getMessage());
                }
            }

            @Override
            public void onSuccess(FeatureTogglePhotosResponse featureTogglePhotos, Response response) {
                mMinPhotosAllowed = Integer.parseInt(featureTogglePhotos.getValue());
                pictureLabel.setText("Adicione pelo menos " + mMinPhotosAllowed + " " + ((mMinPhotosAllowed == 1) ? "foto" : "fotos"));
            }
        });
    }

    /**
     * Saves the flag in preferences as well as in the field, then starts the journey lookup only
     * when it is on. An error leaves the flag false.
     */
    private void getFeatureFlagOmnichannel() {
        RestServices.getInteractionServices().getFeatureToggleOmnichannel("jornada", "jornadaOmniChannelAtivada")
                .enqueue(new CustomCallback<FeatureToggleOmnichannel>() {

                    @Override
                    public void onSuccess(FeatureToggleOmnichannel featureToggleOmnichannel, Response response) {
                        mSharedPreferences.edit().putBoolean("key_feature_flag_omnichannel", featureToggleOmnichannel.isValue()).apply();
                        mIsOmnichannelActive = featureToggleOmnichannel.isValue();

                        if (featureToggleOmnichannel.isValue()) {
                            checkAnnounceJourney();
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                    }
                });
    }

    /**
     * Edit path counterpart of updateAnnounceNewJourney, sending stage value 5 for the edited
     * deal. Every branch, including the skip branch, restores the continue button and hides the
     * spinner.
     */
    private void updateAnnounceJourney(int dealId) {
        // Sends nothing until a journey id is known, so edits of deals without a journey skip this step.
        if (mIsOmnichannelActive && mJourneyId != 0) {
            UpdateJourneyPf updateJourneyPf = new UpdateJourneyPf();
            updateJourneyPf.setAnuncioId(dealId);
            updateJourneyPf.setEtapa(5);
            RestServices.getInteractionServices().updateAnnounceJourney(mJourneyId, updateJourneyPf).enqueue(new CustomCallback<JourneyPf>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    mProgressBar.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                    if (errorResponse.getMessage() != null) {
                        Log.e("error_journey_stage5", errorResponse.getMessage());
                    }
                }

                @Override
                public void onSuccess(JourneyPf journey, Response response) {
                    mProgressBar.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mProgressBar.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text fields are always taken from the deal, but each selection is filled from the deal only
     * when it is still null, so values restored from saved state take precedence. Labels are then
     * written from the selections, and the picture count comes from the deal's server photo ids.
     */
    private void buildLayoutDealPF() {
        getPricingWorker(false);
        continueButton.setText(getString(R.string.update));
        carNameText.setText(dealPF.getTrimDescription() + " - " + dealPF.getModelYear());
        carPriceText.setText(FormatHelper.formatPriceWithoutFraction(dealPF.getPrice()));
        mileageText.setText(FormatHelper.formatMileage(dealPF.getKm()));
        plateText.setText(dealPF.getPlate());

        if (yearSelected == null) {
            // The year option has only a description built from the resource with production and
            // model year; it carries no value.
            String yearYearString = getString(R.string.year, dealPF.getProductionYear(), dealPF.getModelYear());
            yearSelected = new FilterOption();
            yearSelected.setDescription(yearYearString);
        }
        initialYear = yearSelected.getDescription();

        if (doorSelected == null) {
            doorSelected = new FilterOption();
            doorSelected.setValues(String.valueOf(dealPF.getDoors()));
            doorSelected.setDescription(getString(R.string.doors_chosen, dealPF.getDoors()));
        }

        if (colorSelected == null) {
            colorSelected = new FilterOption();
            colorSelected.setValues(String.valueOf(dealPF.getColorId()));
            String colorDescription = dealPF.getColorDescription();

            if (!TextUtils.isEmpty(colorDescription)) {
                colorSelected.setDescription(colorDescription);
            }
        }

        if (fuelSelected == null) {
            fuelSelected = new FilterOption();
            fuelSelected.setValues(String.valueOf(dealPF.getFuelId()));
            String fuelDescription = dealPF.getFuelDescription();

            if (!TextUtils.isEmpty(fuelDescription)) {
                fuelSelected.setDescription(fuelDescription);
            }
        }

        if (featuresSelected == null) {
            featuresSelected = dealPF.getText();
        }

        if (equipmentsSelected == null) {
            equipmentsSelected = new ArrayList<>();
            // Equipment names are looked up locally by id. An id with no match stays selected with
            // no description.
            for (Integer equipmentId : dealPF.getEquipmentsIds()) {
                FilterOption option = new FilterOption();
                option.setValues(String.valueOf(equipmentId));
                Equipment equipment = Equipment.getEquipment(getActivity(), equipmentId);

                if (equipment != null) {
                    option.setDescription(equipment.getName());
                }

                equipmentsSelected.add(option);
            }
        }

        yearText.setText(yearSelected.getDescription());
        setEquipmentsLabel();
        setFeaturesText();
        doorsLabel.setText(doorSelected.getDescription());
        doorsLabel.setTextColor(blackColor);
        colorLabel.setText(colorSelected.getDescription());
        colorLabel.setTextColor(blackColor);
        fuelLabel.setText(fuelSelected.getDescription());
        fuelLabel.setTextColor(blackColor);
        setPicturesText(dealPF.getPhotosIds().size(), false);
        setServerPictures();
    }

    private void setServerPictures() {
        serverPictures = dealPF.getPhotosIds();
    }

    /**
     * In edit mode, local deal files and picked gallery files are added to the total, and the
     * gallery count is subtracted from size, as is the local count when isUserPictures. For
     * example, size 5 with 2 local and 1 picked gives total 3 and size 2. Without a deal, total
     * stays 0 and only size is shown. With both zero and no minimum, the label keeps its previous
     * text.
     */
    private void setPicturesText(int size, boolean isUserPictures) {
        picturesSelected = null;
        int total = 0;
        mPictureSize = size;

        if (dealPF != null) {
            File[] localPictures = Directory.getDealPictures(String.valueOf(dealPF.getId()));
            if (localPictures != null && localPictures.length > 0) {
                total = total + localPictures.length;

                if (isUserPictures) {
                    size -= localPictures.length;
                }
            }

            if (userGalleryPictures != null && !userGalleryPictures.isEmpty()) {
                total = total + userGalleryPictures.size();
                size -= userGalleryPictures.size();
            }
        }

        pictureLabel.setTextColor(blackColor);

        if (total > 0) {
            String pictureText = getResources().getQuantityString(R.plurals.pictures_plurals, size, size);

            String localPictureText = getResources().getQuantityString(R.plurals.local_pictures_plurals, total, total);
            pictureLabel.setText(getString(R.string.pictures_with_local, pictureText, localPictureText));
            picturesSelected = pictureLabel.getText().toString();

        } else if (size > 0) {
            pictureLabel.setText(getString(R.string.pictures, size));
            picturesSelected = pictureLabel.getText().toString();
        } else {
            if (mMinPhotosAllowed > 0) {
                if (mMinPhotosAllowed == 1) {
                    pictureLabel.setText("Adicione pelo menos " + mMinPhotosAllowed + " foto");
                } else if (mMinPhotosAllowed > 0) {
                    pictureLabel.setText("Adicione pelo menos " + mMinPhotosAllowed + " fotos");
                } else {
                    pictureLabel.setText(getString(R.string.add_picture));
                }
                pictureLabel.setTextColor(titleGrayColor);
            }
        }
    }

    /**
     * Builds a new-announcement layout from the statistics. The price starts at "0" and the year
     * text repeats the statistics year for both parts, for example 2020 gives the year resource
     * with 2020 and 2020. Selections restored from saved state are written back to their labels
     * before the FIPE panel is attached.
     */
    private void buildLayoutPriceStats() {
        carNameText.setText(priceStats.getTrimName() + " - " + priceStats.getYear());
        carPriceText.setText(String.valueOf(0));
        yearText.setText(getString(R.string.year, priceStats.getYear(), priceStats.getYear()));

        if (yearSelected == null) {
            String yearYearString = getString(R.string.year, priceStats.getYear(), priceStats.getYear());
            yearSelected = new FilterOption();
            yearSelected.setDescription(yearYearString);
        }

        initialYear = yearSelected.getDescription();

        if (equipmentsSelected != null && !equipmentsSelected.isEmpty()) {
            equipmentLabel.setText(getResources().getQuantityString(R.plurals.equipments_selected,
                    equipmentsSelected.size(), equipmentsSelected.size()));
            equipmentLabel.setTextColor(blackColor);
        }

        if (colorSelected != null) {
            colorLabel.setText(colorSelected.getDescription());
            colorLabel.setTextColor(blackColor);
        }

        if (fuelSelected != null) {
            fuelLabel.setText(fuelSelected.getDescription());
            fuelLabel.setTextColor(blackColor);
        }

        if (featuresSelected != null) {
            featureLabel.setText(featuresSelected);
            featureLabel.setTextColor(blackColor);
        }

        if (picturesSelected != null) {
            pictureLabel.setText(picturesSelected);
            pictureLabel.setTextColor(blackColor);
        }

        if (doorSelected != null) {
            doorsLabel.setText(getString(R.string.doors_chosen, Integer.parseInt(doorSelected.getValues())));
            doorsLabel.setTextColor(blackColor);
        }

        buildFipePriceLayout();
    }

    /**
     * Replaces whatever is in carPriceLayout with a fresh FipePriceFragment for the current year
     * and statistics. An IllegalStateException from the commit, such as after the state has been
     * saved, is caught and the panel is left as it was.
     */
    private void buildFipePriceLayout() {
        try {
            if (isAdded() && getActivity() != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.carPriceLayout, FipePriceFragment.newInstance(year, priceStats, false));
                fragmentTransaction.commit();
            }
        } catch (IllegalStateException exception) {
        }
    }

    /**
     * Runs every check before returning, so all failing labels turn red at once. The toast shows
     * the last matching message: a mileage problem overrides the text-field validator's message,
     * which overrides the generic required-fields text. Photo, features, color, door, fuel and
     * year failures only recolor their labels.
     */
    private boolean validateForm() {
        // The photo count is local picks plus server ids. For example, 1 picked and 2 on the
        // server give 3, which passes a minimum of 3.
        int photoSize = 0;
        if (userGalleryPictures != null) {
            photoSize += userGalleryPictures.size();
        }

        if (serverPictures != null) {
            photoSize += serverPictures.size();
        }

        String errorMessage = getString(R.string.required_fields);
        RequireEditText.ValidForm valid = new RequireEditText.ValidationBuilder(getActivity())
                .setOnCustomFipeValidation(onCustomFipeValidation)
                .setPlateRegex("[A-Z]{3}[0-9]{4}")
                .setMercosulPlateRegex("^[A-Z]{3}[0-9]{1}[A-Z]{1}[0-9]{2}$")
                .setRequireEditTexts(new RequireEditText[]{carPriceText, mileageText, plateText})
                .validate(false);

        boolean hasError = false;
        if (photoSize < mMinPhotosAllowed) {
            pictureLabel.setTextColor(redColor);
            pictureLabel.setText("Adicione pelo menos " + mMinPhotosAllowed + " foto" + (mMinPhotosAllowed > 1 ? "s" : ""));
            hasError = true;
        }

        if (featuresSelected == null || featuresSelected.equals("")) {
            featureLabel.setTextColor(redColor);
            featureLabel.setText("Adicione uma descri\u00e7\u00e3o para o an\u00fancio");
            hasError = true;
        }

        if (!valid.isValid()) {
            hasError = true;
            errorMessage = valid.getErrorMessage();
        }

        if (isMileageTextNullOrEmpty()) {
            hasError = true;
            errorMessage = getResources().getString(R.string.check_mileage);
        }

        // The minimum comes from the app configuration and is checked only when mileage text is
        // present, so an empty field reports only check_mileage.
        if (!isMileageTextNullOrEmpty() && isMileageLowerThanMinimumAllowed()) {
            hasError = true;
            errorMessage = getResources().getString(R.string.min_mileage_required);
        }

        if (colorSelected == null || isInvalidColor(colorLabel.getText().toString())) {
            colorLabel.setTextColor(redColor);
            hasError = true;
        }

        if (doorSelected == null || isInvalidDoors(doorsLabel.getText().toString())) {
            doorsLabel.setTextColor(redColor);
            hasError = true;
        }

        if (fuelSelected == null || isInvalidFuel(fuelLabel.getText().toString())) {
            fuelLabel.setTextColor(redColor);
            hasError = true;
        }

        if (yearSelected == null || isInvalidYears(yearText.getText().toString())) {
            yearText.setTextColor(redColor);
            hasError = true;
        }

        if (hasError) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void hidePlateWarning() {
        plateLineLayout.setVisibility(View.VISIBLE);
        plateWarningLayout.setVisibility(View.GONE);
    }

    private void hidePriceLayout() {
        carPriceLineLayout.setVisibility(View.VISIBLE);
        carPriceContainerLayout.setVisibility(View.GONE);
    }

    /**
     * Marks an option as selected when equipmentsSelected contains an equal FilterOption, so the
     * outcome depends on FilterOption.equals. A null or empty list gives an empty picker.
     */
    private ArrayList<FilterOption> getEquipmentsFilterOption(List<Equipment> equipments) {
        ArrayList<FilterOption> options = new ArrayList<>();

        if (equipments != null && !equipments.isEmpty()) {

            for (Equipment equipment : equipments) {
                FilterOption option = new FilterOption();
                option.setValues(equipment.getId().toString());
                option.setDescription(equipment.getName());

                if (equipmentsSelected != null && equipmentsSelected.contains(option)) {
                    option.setSelected(true);
                }

                options.add(option);
            }
        }

        return options;
    }

    /**
     * Marks the option whose id string equals the current color's value. A null or empty list
     * gives an empty picker.
     */
    private ArrayList<FilterOption> getColorsFilterOption(List<Color> colors) {
        ArrayList<FilterOption> options = new ArrayList<>();

        if (colors != null && !colors.isEmpty()) {

            for (Color color : colors) {
                FilterOption option = new FilterOption();
                option.setValues(String.valueOf(color.getId()));
                option.setDescription(color.getName());

                if (colorSelected != null && colorSelected.getValues().equals(option.getValues())) {
                    option.setSelected(true);
                }

                options.add(option);
            }
        }

        return options;
    }

    /**
     * Door choices are fixed at 2 to 5, with value and description both the digit string.
     */
    private ArrayList<FilterOption> getDoorsFilterOption() {
        ArrayList<FilterOption> options = new ArrayList<>();
        int[] doors = new int[]{2, 3, 4, 5};

        for (int door : doors) {
            FilterOption option = new FilterOption();
            option.setValues(String.valueOf(door));
            option.setDescription(String.valueOf(door));

            if (doorSelected != null && doorSelected.getValues().equals(option.getValues())) {
                option.setSelected(true);
            }

            options.add(option);
        }

        return options;
    }

    private ArrayList<FilterOption> getFuelsFilterOption(List<Fuel> fuels) {
        ArrayList<FilterOption> options = new ArrayList<>();

        if (fuels != null && !fuels.isEmpty()) {
            for (Fuel fuel : fuels) {
                FilterOption option = new FilterOption();
                option.setValues(String.valueOf(fuel.getId()));
                option.setDescription(fuel.getName());

                if (fuelSelected != null && fuelSelected.getValues().equals(option.getValues())) {
                    option.setSelected(true);
                }

                options.add(option);
            }
        }

        return options;
    }

    /**
     * Offers the initial year and one alternative. "2019 / 2020" has production below model, so
     * the alternative is "2020 / 2020"; "2020 / 2020" gives "2019 / 2020". The option whose
     * description equals the current selection is marked, and only the first match.
     */
    private ArrayList<FilterOption> getYearsFilterOption() {
        String[] dealModelYearText = initialYear.split(" / ");
        StringBuilder alternativeYears = new StringBuilder();
        ArrayList<FilterOption> options = new ArrayList<>();
        FilterOption option = new FilterOption();
        option.setDescription(initialYear);
        options.add(option);

        if (Integer.parseInt(dealModelYearText[0]) < Integer.parseInt(dealModelYearText[1])) {
            alternativeYears.append(Integer.parseInt(dealModelYearText[1]));
        } else {
            alternativeYears.append(Integer.parseInt(dealModelYearText[0]) - 1);
        }
        alternativeYears.append(" / ").append(Integer.parseInt(dealModelYearText[1]));
        FilterOption alternativeOption = new FilterOption();
        alternativeOption.setDescription(alternativeYears.toString());
        options.add(alternativeOption);

        for (FilterOption yearsOption : options) {
            if (yearsOption.getDescription().equals(yearSelected.getDescription())) {
                yearsOption.setSelected(true);
                break;
            }
        }

        return options;
    }

    // The following methods keep the deal being edited in sync with the selected values.
    private void setModifiedDealYear() {
        // Relies on the same "production / model" description as buildNewDeal, since the
        // description is the only place the year is stored.
        if (dealPF != null) {
            String[] dealModelYearText = yearSelected.getDescription().split(" / ");
            dealPF.setProductionYear(Integer.parseInt(dealModelYearText[0]));
            dealPF.setModelYear(Integer.parseInt(dealModelYearText[1]));
        }
    }

    private void setModifiedDealEquipments(List<FilterOption> filterOptions) {
        if (dealPF != null) {
            List<Integer> equipmentIds = new ArrayList<>();
            for (FilterOption option : filterOptions) {
                equipmentIds.add(Integer.parseInt(option.getValues()));
            }
            dealPF.setEquipmentsIds(equipmentIds);
        }
    }

    private void setModifiedDealColor(FilterOption colorSelected) {
        if (dealPF != null) {
            dealPF.setColorId(Integer.parseInt(colorSelected.getValues()));
        }
    }

    private void setModifiedDealDoors(FilterOption doors) {
        if (dealPF != null) {
            dealPF.setDoors(Integer.parseInt(doors.getValues()));
        }
    }

    private void setModifiedDealFuel(FilterOption fuelSelected) {
        if (dealPF != null) {
            dealPF.setFuelId(Integer.parseInt(fuelSelected.getValues()));
        }
    }

    /**
     * Keeps only the digits, so "R$ 45.000" becomes 45000. The field needs at least one digit; on
     * the continue path validateForm checks it first.
     */
    private int getIntegerCarPrice() {
        return Integer.parseInt(carPriceText.getText().toString().replaceAll("[^\\d]", "").trim());
    }

    /**
     * Uses the object id returned by the server as the target deal for the picked files.
     */
    private void startUploadPicturesService(RequestResponse requestResponse) {
        UploadPictureIntentService.startUploadPictures(getActivity(), userGalleryPictures, requestResponse.getObjectId());
    }

    private void setFeaturesResult(Intent data) {
        if (data != null) {
            featuresSelected = data.getStringExtra("features");
            setFeaturesText();
        }
    }

    private void setFeaturesText() {
        if (featuresSelected != null && !featuresSelected.isEmpty()) {
            featureLabel.setText(featuresSelected);
            featureLabel.setTextColor(blackColor);
        } else {
            featureLabel.setText(getString(R.string.features));
            featureLabel.setTextColor(titleGrayColor);
        }
    }

    /**
     * The result carries a total picture count plus the updated file list, reload flag and
     * new-pictures flag. A zero count clears the cached label text and shows the minimum hint when
     * one applies. After a reload in edit mode, dealPF is replaced by the matching deal from
     * AppSingleton so the server photo ids are current.
     */
    private void setPicturesResult(Intent data) {
        if (data != null) {
            int size = data.getIntExtra("pictures", 0);
            userGalleryPictures = (ArrayList<File>) data.getSerializableExtra("user_pictures");
            reloadMyDeals = data.getBooleanExtra("reload_my_deals", false);
            hasNewPictures = data.getBooleanExtra("has_new_pictures", false);

            if (size > 0) {
                setPicturesText(size, true);

            } else {
                picturesSelected = null;

                if (mMinPhotosAllowed > 0) {
                    if (mMinPhotosAllowed == 1) {
                        pictureLabel.setText("Adicione pelo menos " + mMinPhotosAllowed + " foto");

                    } else if (mMinPhotosAllowed > 0) {
                        pictureLabel.setText("Adicione pelo menos " + mMinPhotosAllowed + " fotos");
                    } else {
                        pictureLabel.setText(getString(R.string.add_picture));
                    }
                }
            }

            if (reloadMyDeals && dealPF != null) {
                // refresh dealpf with the reloaded deal from my deals.
                AppSingleton appSingleton = AppSingleton.getInstance(getActivity());
                List<DealPF> myDeals = appSingleton.getMyDeals();
                for (DealPF deal : myDeals) {
                    if (deal.getId() == dealPF.getId()) {
                        dealPF = deal;
                        break;
                    }
                }
                setServerPictures();
            }
        }
    }

    public boolean isReloadMyDeals() {
        return reloadMyDeals;
    }

    /**
     * Also reports true when local picture files exist for the deal being edited, even if the
     * gallery did not report new pictures.
     */
    public boolean hasNewPictures() {
        return hasNewPictures || (dealPF != null && hasDealLocalPictures(dealPF.getId()));
    }

    /**
     * Shared by the continue button and the warning confirmation. A present dealPF sends an
     * update, otherwise the new-deal creation flow starts.
     */
    private void saleCarProcess() {
        DealPF dealRequest = buildNewDeal();
        if (dealPF != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
            updateDealWorker(dealRequest);
        } else {
            continueSaleProcess(dealRequest);
        }
    }

    /**
     * Loads colors once and reuses colorTypes afterwards. The single progressDialog is created
     * lazily and shared with the fuel and equipment loaders, which only change its message. A
     * successful but empty response still opens an empty picker.
     */
    private void getColors() {
        if (colorTypes.isEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity);
                }
                progressDialog.setMessage(getString(R.string.loading_colors));
                progressDialog.show();

                RestServices.getSearchServices().getColors().enqueue(new CustomCallback<List<Color>>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && isAdded()) {
                            dismissProgressDialog();
                            Toast.makeText(activity, errorResponse.getShortMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onSuccess(List<Color> colors, Response response) {
                        dismissProgressDialog();
                        if (colors != null && !colors.isEmpty()) {
                            colorTypes.clear();
                            colorTypes.addAll(colors);
                        }

                        showColorSelectionFragment(getColorsFilterOption(colors));
                    }
                });
            }
        } else {
            showColorSelectionFragment(getColorsFilterOption(colorTypes));
        }
    }

    private void showColorSelectionFragment(ArrayList<FilterOption> colors) {
        // The picker opens only while the fragment is added and resumed; a response that arrives
        // after a pause opens nothing, and the user taps again.
        if (isAdded() && isResumed()) {
            SimpleSelectionFragment fragment = SimpleSelectionFragment.newInstance(colors, getString(R.string.color));
            fragment.setOnItemSelectedListener(new SimpleSelectionFragment.OnItemSelectedListener<FilterOption>() {
                @Override
                public void onItemSelected(FilterOption color) {
                    colorSelected = color;
                    if (colorSelected != null) {
                        colorLabel.setText(color.getDescription());
                        setModifiedDealColor(color);
                        colorLabel.setTextColor(blackColor);
                    } else {
                        colorLabel.setText(getString(R.string.color));
                        colorLabel.setTextColor(titleGrayColor);
                    }
                }
            });
            fragment.show(getChildFragmentManager(), "simpleSelectionColor");
        }
    }

    /**
     * Same caching and dialog handling as getColors, for fuel types.
     */
    private void getFuelTypes() {
        if (fuelTypes.isEmpty()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity);
                }
                progressDialog.setMessage(getString(R.string.loading_fuel_types));
                progressDialog.show();

                RestServices.getSearchServices().getFuelTypes().enqueue(new CustomCallback<List<Fuel>>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && isAdded()) {
                            dismissProgressDialog();
                            Toast.makeText(activity, errorResponse.getShortMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onSuccess(List<Fuel> fuels, Response response) {
                        dismissProgressDialog();
                        if (fuels != null && !fuels.isEmpty()) {
                            fuelTypes.clear();
                            fuelTypes.addAll(fuels);
                        }

                        showFuelTypesSelectionFragment(getFuelsFilterOption(fuels));
                    }
                });
            }
        } else {
            showFuelTypesSelectionFragment(getFuelsFilterOption(fuelTypes));
        }
    }

    private void showFuelTypesSelectionFragment(ArrayList<FilterOption> fuels) {
        if (isAdded() && isResumed()) {
            SimpleSelectionFragment fragment = SimpleSelectionFragment.newInstance(fuels, getString(R.string.fuel));
            fragment.setOnItemSelectedListener(new SimpleSelectionFragment.OnItemSelectedListener<FilterOption>() {
                @Override
                public void onItemSelected(FilterOption fuel) {
                    fuelSelected = fuel;

                    if (fuelSelected != null) {
                        fuelLabel.setText(fuel.getDescription());
                        setModifiedDealFuel(fuel);
                        fuelLabel.setTextColor(blackColor);
                    } else {
                        fuelLabel.setTextColor(titleGrayColor);
                        fuelLabel.setText(getString(R.string.fuel));
                    }
                }
            });
            fragment.show(getChildFragmentManager(), "simpleSelectionFuel");
        }
    }

    /**
     * Equipments are cached in AppSingleton instead of a field, so the cache outlives this
     * fragment. Only a non-empty response is stored.
     */
    private void getEquipments() {
        Activity activity = getActivity();
        if (activity != null) {
            AppSingleton appSingleton = AppSingleton.getInstance(activity);
            Equipment[] equipments = appSingleton.getEquipments();
            if (equipments != null && equipments.length > 0) {
                showEquipmentsSelectionFragment(getEquipmentsFilterOption(Arrays.asList(equipments)));

            } else {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity);
                }
                progressDialog.setMessage(getString(R.string.loading_equipments));
                progressDialog.show();

                // The segment id sent is the enum constant's ordinal, so reordering Segment
                // changes the request.
                int segmentId = Segment.CARRO.ordinal();
                RestServices.getSearchServices().searchEquipments(segmentId).enqueue(new CustomCallback<List<Equipment>>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        FragmentActivity activity = getActivity();
                        if (activity != null && isAdded()) {
                            dismissProgressDialog();
                            Toast.makeText(activity, errorResponse.getShortMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onSuccess(List<Equipment> equipments, Response response) {
                        dismissProgressDialog();
                        if (equipments != null && !equipments.isEmpty()) {
                            AppSingleton appSingleton = AppSingleton.getInstance(activity);
                            appSingleton.setEquipments(equipments.toArray(new Equipment[equipments.size()]));
                        }

                        showEquipmentsSelectionFragment(getEquipmentsFilterOption(equipments));
                    }
                });
            }
        }
    }

    private void showEquipmentsSelectionFragment(ArrayList<FilterOption> equipments) {
        if (isAdded() && isResumed()) {
            MultipleSelectionFragment fragment = MultipleSelectionFragment.newInstance(equipments, getString(R.string.equipment));
            // Stores the returned list as the new selection, refreshes the count label, and
            // mirrors the ids into the deal being edited.
            fragment.setOnEquipmentSelectedListener(new MultipleSelectionFragment.OnItemsSelectedListener() {
                @Override
                public void onItemsSelected(List<FilterOption> equipments) {
                    equipmentsSelected = equipments;
                    if (equipmentsSelected != null) {
                        equipmentLabel.setTextColor(blackColor);
                    } else {
                        equipmentLabel.setTextColor(titleGrayColor);
                    }
                    setEquipmentsLabel();
                    setModifiedDealEquipments(equipments);
                }
            });
            fragment.show(getChildFragmentManager(), "multipleSelection");
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Looks for files stored locally for the deal under its id as a string.
     */
    private boolean hasDealLocalPictures(long dealId) {
        File[] localPictures = Directory.getDealPictures(String.valueOf(dealId));
        return localPictures != null && localPictures.length > 0;
    }

    /**
     * The color, fuel and year checks only test for empty label text, so any label text counts as
     * a choice.
     */
    private boolean isInvalidColor(String text) {
        return TextUtils.isEmpty(text);
    }

    private boolean isInvalidFuel(String text) {
        return TextUtils.isEmpty(text);
    }

    private boolean isInvalidYears(String text) {
        return TextUtils.isEmpty(text);
    }

    private boolean isInvalidDoors(final String text) {
        return TextUtils.isEmpty(text) || NO_DOORS.equalsIgnoreCase(text);
    }

    /**
     * An empty URL opens nothing; otherwise the page opens in a WebViewDialog on the activity's
     * fragment manager.
     */
    private void showWebView(String url) {
        FragmentActivity activity = getActivity();
        if (activity != null && !TextUtils.isEmpty(url)) {
            WebViewDialog webViewDialog = WebViewDialog.newInstance(url);
            webViewDialog.show(activity.getSupportFragmentManager(), "webView");
        }
    }

    private void cancelAndDisposePriceStatsCall() {
        if (priceStatsCall != null) {
            priceStatsCall.cancel();
            priceStatsCall = null;
        }
    }

    /**
     * Strictly below the limit fails, so a price exactly at the limit passes. For example, FIPE
     * 50,000 with 10% gives 45,000: 45,000 passes and 44,999 fails.
     */
    private boolean checkMinimumCarPrice(float fipePrice) {
        float partPorcent = fipePrice / 100;
        float minimumFipePriceDown = fipePrice - (partPorcent * mMinimumFipePriceRules.getPercentual());
        return getIntegerCarPrice() < minimumFipePriceDown;
    }

    /**
     * Strictly above the limit fails. For example, FIPE 50,000 with 20% gives 60,000: 60,000
     * passes and 60,001 fails.
     */
    private boolean checkMaximumCarPrice(float fipePrice) {
        float partPorcent = fipePrice / 100;
        float maximumFipePriceUp = fipePrice + (partPorcent * mMaximumFipePriceRules.getPercentual());
        return getIntegerCarPrice() > maximumFipePriceUp;
    }

    /**
     * Returns 0 for an empty field, otherwise the digits with dots removed, for example "120.000"
     * gives 120000.
     */
    private int mileageTextToInt() {
        int km = 0;

        if (!isMileageTextNullOrEmpty()) {
            km = Integer.parseInt(mileageText.getText().toString().replace(".", ""));
        }

        return km;
    }

    private boolean isMileageTextNullOrEmpty() {
        return mileageText.getText() == null || mileageText.getText().toString().isEmpty();
    }

    private boolean isMileageLowerThanMinimumAllowed() {
        return mileageTextToInt() < configuration.getMinKilometerAllowed();
    }

    /**
     * Valid mileage is 1 to 10,000,000 inclusive, so an empty field (read as 0) is out of range.
     */
    private boolean isMileageOutOfRange() {
        int mileage = mileageTextToInt();
        return mileage < 1 || mileage > 10000000;
    }

    private boolean isMileageLowerThanOneHundred() {
        return mileageTextToInt() < 100;
    }

    /**
     * The positive button calls saleCarProcess directly; validation and the price check are not
     * run again.
     */
    private void showWarning(String message) {
        Alert.showQuestion(requireContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                saleCarProcess();
            }
        }, getString(R.string.warning), message, getString(R.string.payment_continue), getString(R.string.cancel));
    }

    private void showMileageOutOfRangeWarning() {
        Alert.showWarning(requireContext(), R.string.warning, R.string.mileage_out_of_range, R.string.close);
    }

    /**
     * This hook always returns a valid result, so price limits are enforced only by checkFipePrice
     * on the continue path.
     */
    private RequireEditText.ValidationBuilder.OnCustomFipeValidation onCustomFipeValidation = new RequireEditText.ValidationBuilder.OnCustomFipeValidation() {
        @Override
        public RequireEditText.ValidForm onFipeValidation() {
            RequireEditText.ValidForm valid = new RequireEditText.ValidForm();
            valid.setIsValid(true);
            return valid;
        }
    };
}
