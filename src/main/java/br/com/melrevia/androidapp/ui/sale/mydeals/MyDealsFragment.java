/*
 * Shows the user's deals as a list of DealPF rows and sends each row action to another screen, a
 * share chooser, a journey check or a deletion flow. Deals are fetched once TokenManager has a
 * token, stored in AppSingleton, broadcast through MyDealsBroadcastSender and then read back from
 * AppSingleton by setDeals, so the adapter is always built from the singleton's list. The list is
 * reloaded on view creation without a saved list, on pull-to-refresh, after any activity result,
 * after a successful deletion, and when the local RELOAD_MY_DEALS broadcast arrives while the
 * fragment is resumed. An omnichannel flag, fetched asynchronously, decides whether editing and
 * payment first check the announce journey, which may lead to a data confirmation or a forced
 * deletion. Deletion asks for confirmation, loads a removal survey, lets the user pick an answer
 * and sends that answer as the question id.
 */
package br.com.melrevia.androidapp.ui.sale.mydeals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.ShareHelper;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.FeatureToggleOmnichannel;
import br.com.melrevia.androidapp.model.JourneyPf;
import br.com.melrevia.androidapp.model.Question;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.MyDealsBroadcastSender;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.ui.sale.DealLeadsActivity;
import br.com.melrevia.androidapp.ui.sale.ManageDealActivity;
import br.com.melrevia.androidapp.ui.sale.MyPicturesGalleryActivity;
import br.com.melrevia.androidapp.ui.sale.PerformanceInfoDialog;
import br.com.melrevia.androidapp.ui.sale.SaleCarInformationActivity;
import br.com.melrevia.androidapp.ui.sale.UserFormActivity;
import br.com.melrevia.androidapp.ui.sale.adapter.MyDealsAdapter;
import br.com.melrevia.androidapp.ui.sale.intentservice.UploadPictureIntentService;
import br.com.melrevia.androidapp.ui.sale.mydeals.adapter.DeleteSurveyAdapter;
import br.com.melrevia.androidapp.ui.sale.mydeals.adapter.DeleteSurveyClickListener;
import br.com.melrevia.androidapp.ui.sale.plan.PlanActivity;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.data.local.PreferencesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class MyDealsFragment extends BaseFragment {

    /**
     * Bundle key under which onSaveInstanceState stores the deals; loadData only checks that the
     * entry is present, and the rows themselves come back from AppSingleton.
     */
    private final static String KEY_SAVED_DEALS = "saved_deals";

    /**
     * Last list handed to the adapter, taken from AppSingleton.getMyDeals() in setDeals; it stays
     * null until the first setDeals with an activity, and onSaveInstanceState saves nothing while
     * it is null.
     */
    private List<DealPF> deals;

    private MyDealsAdapter myDealsAdapter;

    private RecyclerView myDealsRecycler;

    private ProgressBar progress;

    /**
     * Shown when there are no deals to display; showEmptyText always pairs it with hiding the
     * swipe layout.
     */
    private TextView emptText;

    private SwipeRefreshLayout swipeRefreshLayout;

    private View warningLayout;

    private ImageView closeImage;

    private TextView textViewWarning;

    /**
     * Blocking progress shown while a deletion runs; dismissProgress dismisses it and resets it to
     * null, so a second dismiss does nothing.
     */
    private ProgressDialog dialog;

    private DeleteSurveyAdapter mDeleteSurveyAdapter;

    private DeleteSurveyClickListener mDeleteSurveyClickListener;

    private RecyclerView mDeleteSurveyRecycler;

    private ProgressBar mSendProgress;

    /**
     * Survey answer id picked in the survey dialog and sent as questionId by that dialog's delete
     * button; because it is a field, it keeps the last pick until another row is tapped.
     */
    private Long mQuestionId;

    /**
     * Answers of the removal survey. getSurveyQuestions replaces this reference with the response
     * list, so the survey dialog must be built after the fetch to see the answers;
     * buildAlertDialogDeleteDeal keeps its delete button hidden until then.
     */
    private ArrayList<Question> mQuestionsList = new ArrayList<>();

    private SharedPreferences mSharedPreferences;

    /**
     * Stays false until the feature toggle request succeeds, so edit and payment taps made before
     * that, or after a failed request, open their screens directly without the journey check.
     */
    private boolean mIsOmnichannelActive = false;

    /**
     * Factory that stores the reload flag in the arguments bundle under "reload_my_deals".
     */
    public static MyDealsFragment newInstance(boolean reloadMyDeals) {
        MyDealsFragment myDealsFragment = new MyDealsFragment();

        Bundle args = new Bundle();
        args.putBoolean("reload_my_deals", reloadMyDeals);

        myDealsFragment.setArguments(args);

        return myDealsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_deals, container, false);
    }

    /**
     * The preferences must be set before the toggle request, because its callback writes to them,
     * and the views must be found before configViews and loadData touch them; super runs last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mSharedPreferences = new PreferencesHelper(requireContext()).getPrefs();
        getFeatureFlagOmnichannel();

        inflateViews(view);
        configViews();
        loadData(savedInstanceState);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Requests the omnichannel toggle once a token is available; on success the value goes to the
     * field this fragment reads and is also persisted under its preference key. Token and request
     * errors leave the field unchanged.
     */
    private void getFeatureFlagOmnichannel() {
        TokenManager.verifyToken(getActivity(), true, new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                RestServices.getInteractionServices().getFeatureToggleOmnichannel("jornada", "jornadaOmniChannelAtivada").enqueue(new CustomCallback<FeatureToggleOmnichannel>() {
                    @Override
                    public void onSuccess(FeatureToggleOmnichannel response, Response r) {
                        mIsOmnichannelActive = response.isValue();
                        mSharedPreferences.edit().putBoolean("key_feature_flag_omnichannel", mIsOmnichannelActive).apply();
                    }

                    @Override
                    public void onError(ErrorResponse response) {

                    }
                });
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {

            }

            @Override
            public void onLoginCanceled() {

            }
        });
    }

    /**
     * With no saved state the deals are fetched. After recreation, a missing saved list also
     * forces a fetch; otherwise the list already held by AppSingleton is shown without a network
     * call, or the empty text is shown when the singleton holds none.
     */
    private void loadData(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            loadDeals();
        }
        else {
            ArrayList<DealPF> dealsSaved = savedInstanceState.getParcelableArrayList(KEY_SAVED_DEALS);
            if(dealsSaved == null) {
                loadDeals();
                return;
            }

            List<DealPF> currentDeals = AppSingleton
                    .getInstance(getActivity()).getMyDeals();
            if (currentDeals != null)
                setDeals();
            else
                showEmptyText();
        }
    }

    private void showEmptyText() {
        emptText.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh calls runDealsService directly rather than loadDeals, so the refresh spinner
     * stays the only indicator and the list remains visible while it reloads.
     */
    private void configViews() {
        closeImage.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                runDealsService();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.ids_secondary_color));

        myDealsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row changes do not resize the RecyclerView itself, which lets it skip re-measuring on
        // adapter updates.
        myDealsRecycler.setHasFixedSize(true);
        myDealsRecycler.setItemAnimator(new DefaultItemAnimator());

        // Dismissing the warning is remembered in preferences
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();

                // The click can arrive after the fragment is detached, so the dismissal is written
                // only while attached; fetchPersonalDataProtectionWarning reads this flag on each
                // onStart and keeps the warning hidden once it is true.
                if(isAdded() && activity != null) {
                    mSharedPreferences.edit().putBoolean("personal_data_protection_warning_dismissed", true).apply();

                    warningLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Looks up every view the other methods use; textViewWarning is searched inside warningLayout,
     * so that layout must contain it.
     */
    private void inflateViews(View view) {
        myDealsRecycler = (RecyclerView) view.findViewById(R.id.myDealsRecycler);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        emptText = (TextView) view.findViewById(R.id.emptyText);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        warningLayout = view.findViewById(R.id.warningLayout);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);
        textViewWarning = warningLayout.findViewById(R.id.textViewWarning);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(deals != null) {
            // Copied into an ArrayList because putParcelableArrayList takes an ArrayList of
            // Parcelable, which also requires DealPF to be Parcelable.
            outState.putParcelableArrayList(KEY_SAVED_DEALS, new ArrayList<>(deals));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // ReqCode.PICTURES_GALLERY_REQ is the picture gallery launched from the add-pictures listener. Results
        // from every other request code (13, 15, 16) only trigger the reload below.
        if (resultCode == Activity.RESULT_OK
                && requestCode == ReqCode.PICTURES_GALLERY_REQ
                && data != null
                && data.getBooleanExtra("has_new_pictures", false)) {
            // The "deal_id" and "user_pictures" extras come back from the gallery screen; the
            // upload service receives the files and the deal id before the list is refetched
            // below.
            String dealId = data.getStringExtra("deal_id");
            ArrayList<File> paths = (ArrayList<File>) data.getSerializableExtra("user_pictures");
            UploadPictureIntentService.startUploadPictures(getActivity(), paths, dealId);
        }

        // Runs for every result, cancelled ones included, so returning from any screen started
        // here refreshes the list.
        loadDeals();
    }

    @Override
    public void onStart(){
        super.onStart();
        // Placed in onStart so the warning is checked again each time the fragment becomes
        // visible, after onViewCreated has set the preferences and views.
        fetchPersonalDataProtectionWarning();
    }

    @Override
    public void onResume() {
        // Unregistering first keeps the receiver from being registered twice;
        // LocalBroadcastManager ignores the removal of a receiver that is not registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReloadMyDealsReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReloadMyDealsReceiver, new IntentFilter("br.com.melrevia.androidapp.RELOAD_MY_DEALS_TAG"));
        super.onResume();
    }

    @Override
    public void onPause() {
        // Paired with onResume, so reload broadcasts sent while the fragment is paused are not
        // delivered and are not replayed later.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReloadMyDealsReceiver);
        super.onPause();
    }

    /**
     * Full-screen load: hides the list behind the progress bar, which the request callback's
     * switchVisibility hides again.
     */
    private void loadDeals() {
        progress.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        runDealsService();
    }

    private void runDealsService() {
        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                RestServices.getInteractionServices().getDeals()
                        .enqueue(new FragmentCustomCallback<DealPF[]>(MyDealsFragment.this) {
                            @Override
                            public void onError(ErrorResponse error) {
                                // Errors are only logged; the list stays as it was and
                                // switchVisibility restores the spinner and list visibility.
                                LogUtil.logError(getActivity(), error.getMessage());
                            }

                            @Override
                            public void onSuccess(DealPF[] response, Response rm) {
                                FragmentActivity activity = getActivity();

                                // The response may arrive after the fragment was detached; this
                                // check keeps setDeals and the toast from running without an
                                // activity.
                                if(isAdded() && activity != null) {
                                    if (response != null) {
                                        // Arrays.asList returns a fixed-size list, so it is
                                        // wrapped in an ArrayList; sendRemoveDealNotification
                                        // later calls remove on the list stored in AppSingleton,
                                        // which a fixed-size list would reject with
                                        // UnsupportedOperationException.
                                        List<DealPF> deals = new ArrayList<DealPF>(Arrays.asList(response));
                                        AppSingleton.getInstance(getActivity()).setMyDeals(deals);
                                        // Other listeners are told of the new list right after it
                                        // is stored; setDeals then reads the list back from
                                        // AppSingleton rather than using this local.
                                        MyDealsBroadcastSender.sendBroadcast(activity, deals);
                                        setDeals();
                                    } else {
                                        // A successful call with no body is treated as no deals:
                                        // the empty text replaces the list and a generic error
                                        // toast is shown.
                                        showEmptyText();
                                        Toast.makeText(activity, R.string.unexpected_error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void switchVisibility() {
                                super.switchVisibility();

                                swipeRefreshLayout.setRefreshing(false);
                                progress.setVisibility(View.GONE);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        });
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {

            }

            @Override
            public void onLoginCanceled() {

            }
        });
    }

    /**
     * Rebuilds the adapter from AppSingleton's list and wires each row action; every call creates
     * a new adapter with new listeners rather than updating the old one. For example, a fetch
     * returning three deals yields one adapter with three rows and eight listener callbacks.
     */
    private void setDeals() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            deals = AppSingleton
                    .getInstance(activity).getMyDeals();

            // Only a non-empty list installs a new adapter. An empty list clears the recycler and
            // shows the empty text.
            if(deals.size() > 0) {
                emptText.setVisibility(View.GONE);
                myDealsAdapter = new MyDealsAdapter(getActivity(), deals);

                myDealsAdapter.setOnDealSelectedListener(new MyDealsAdapter.OnDealSelectedListener() {
                    @Override
                    public void onDealSelected(DealPF deal) {
                        Intent intent = new Intent(getActivity(), ManageDealActivity.class);
                        intent.putExtra("deal", deal);
                        // ManageDealActivity is started for a result, so returning from it reloads
                        // the list through onActivityResult.
                        startActivityForResult(intent, ReqCode.SALE_CAR_INFO_REQ);
                    }
                });
                myDealsAdapter.setOnEditDealSelectedListener(new MyDealsAdapter.OnEditDealSelectedListener() {
                    @Override
                    public void onDealSelected(DealPF deal) {
                        Intent intent = new Intent(getActivity(), SaleCarInformationActivity.class);
                        intent.putExtra("deal", deal);
                        // With the toggle on, the intent is not started here; getAnnounceJourney
                        // starts it, replaces it with a data confirmation or offers deletion,
                        // depending on the journey.
                        if(mIsOmnichannelActive){
                            getAnnounceJourney(deal, intent, ReqCode.SALE_CAR_INFO_REQ);
                        } else {
                            startActivityForResult(intent, ReqCode.SALE_CAR_INFO_REQ);
                        }
                    }
                });
                myDealsAdapter.setOnLeadDealSelectedListener(new MyDealsAdapter.OnLeadDealSelectedListener() {
                    @Override
                    public void onDealSelected(DealPF deal) {
                        Intent intent = new Intent(getActivity(), DealLeadsActivity.class);
                        intent.putExtra("deal", deal);
                        startActivity(intent);
                    }
                });
                myDealsAdapter.setOnPerformanceInfoRequestedListener(new MyDealsAdapter.OnPerformanceInfoRequestedListener() {
                    @Override
                    public void onPerformanceInfoRequested() {
                        // isAdded guards getChildFragmentManager, which throws when the fragment
                        // is not attached to a host.
                        if (isAdded()) {
                            PerformanceInfoDialog dialog = PerformanceInfoDialog.newInstance();
                            dialog.show(getChildFragmentManager(), dialog.toString());
                        }
                    }
                });
                myDealsAdapter.setOnShareDealSelectedListener(new MyDealsAdapter.OnShareDealSelectedListener() {
                    @Override
                    public void onDealSelected(DealPF deal) {
                        // Fetches the full Deal by id because ShareHelper builds the share intent
                        // from a Deal, not from the DealPF row.
                        RestServices.getSearchServices().getDeal(deal.getId())
                                .enqueue(new FragmentCustomCallback<Deal>(MyDealsFragment.this) {
                                    @Override
                                    public void onError(ErrorResponse error) {
                                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess(Deal response, Response r) {
                                        Intent shareIntent = ShareHelper.shareIntent(response);
                                        startActivity(Intent.createChooser(shareIntent, "Escolha"));
                                    }
                                });
                    }
                });
                myDealsAdapter.setOnPaymentDealSelectedListener(new MyDealsAdapter.OnPaymentDealSelectedListener() {
                    @Override
                    public void onDealSelected(DealPF deal) {
                        Intent i = new Intent(getActivity(), PlanActivity.class);
                        i.putExtra("deal_id", deal.getId());
                        i.putExtra("is_new_deal", false);
                        // Same journey check as editing, with PLAN_REQ as the result code passed
                        // on.
                        if(mIsOmnichannelActive){
                            getAnnounceJourney(deal, i, ReqCode.PLAN_REQ);
                        } else {
                            startActivityForResult(i, ReqCode.PLAN_REQ);
                        }
                    }
                });

                myDealsAdapter.setOnDeleteDealSelectedListener(new MyDealsAdapter.OnDeleteDealSelectedListener() {
                    @Override
                    public void onDealSelected(DealPF deal) {
                        buildAlertDialogDeleteDeal(deal);
                    }
                });

                myDealsAdapter.setOnAddPicturesDealSelectedListener(new MyDealsAdapter.OnAddPicturesDealSelectedListener() {
                    @Override
                    public void onDealSelected(DealPF deal) {
                        Intent i = new Intent(getActivity(), MyPicturesGalleryActivity.class);
                        // The id is passed as a String, and onActivityResult reads "deal_id" back
                        // with getStringExtra for the upload.
                        i.putExtra("deal_id", String.valueOf(deal.getId()));
                        startActivityForResult(i, ReqCode.PICTURES_GALLERY_REQ);
                    }
                });
                myDealsRecycler.setAdapter(myDealsAdapter);
            } else {
                myDealsRecycler.setAdapter(null);
                showEmptyText();
            }
        } else {
            showEmptyText();
        }
    }

    /**
     * Checks the deal's announce journey before an edit or payment screen opens; intent and
     * typeReq are what would have been started without the check, and each outcome either starts
     * them, shows a confirmation, offers deletion or only shows a toast.
     */
    private void getAnnounceJourney(DealPF dealPF, Intent intent, int typeReq) {
        RestServices
                .getInteractionServices().getAnnounceJourney(dealPF.getId())
                .enqueue(new CustomCallback<List<JourneyPf>>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        FragmentActivity activity = requireActivity();
                        // Branch order matters. A non-404 error with a message shows a network
                        // toast and stops. A 404 for a deal that is neither PUBLISHED nor
                        // EXPIRED_OR_EXPIRING leads to the forced deletion dialog. Otherwise a
                        // PUBLISHED or EXPIRED_OR_EXPIRING deal opens its screen. For example, a
                        // 404 on a published deal opens the target, while a non-404 error with a
                        // null message on any other status does nothing.
                        if(activity != null && response.getMessage() != null && response.getStatus() != 404){
                            Log.e("error_journey_stage0", response.getMessage());
                            Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                        }

                        else if(activity != null && response.getStatus() == 404 && (dealPF.getStatus() != DealPF.Status.PUBLISHED
                        && dealPF.getStatus() != DealPF.Status.EXPIRED_OR_EXPIRING) ) {
                            buildDeleteDealDialog(dealPF);
                        }

                        else if(dealPF.getStatus() == DealPF.Status.PUBLISHED
                                || dealPF.getStatus() == DealPF.Status.EXPIRED_OR_EXPIRING){
                            startActivityForResult(intent,typeReq);
                        }
                    }

                    @Override
                    public void onSuccess(List<JourneyPf> response, Response r) {
                        // Only the first journey in the response decides: getEtapa 5 asks for
                        // personal data (type 1), 3 or 4 asks for vehicle data (type 0), and any
                        // other value starts the given intent with typeReq.
                        if(response.get(0).getEtapa() == 5){
                            buildPaymentAlert(dealPF, response.get(0).getId(), 1);
                        }else if(response.get(0).getEtapa() == 3
                                || response.get(0).getEtapa() == 4
                        ){
                            buildPaymentAlert(dealPF, response.get(0).getId(), 0);
                        }else{
                            startActivityForResult(intent,typeReq);
                        }
                    }

                    @Override
                    public void switchVisibility() {
                        super.switchVisibility();
                    }
                });
    }

    /**
     * Not cancelable and with a single OK button, so the only way out is deleteDeal with question
     * id 2 and the omnichannel flag set, which after success opens MainActivity.
     */
    private void buildDeleteDealDialog(DealPF dealPF) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Atenção");
        builder.setMessage("Para anunciar o seu carro é necessário criar um novo anúncio");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteDeal(dealPF, Long.valueOf(2), true);
            }
        });

        AlertDialog dialogConfirm = builder.create();
        dialogConfirm.show();
    }

    /**
     * type selects both the message and the target screen: 1 leads to UserFormActivity and 0 to
     * SaleCarInformationActivity; getAnnounceJourney passes only these two values.
     */
    private void buildPaymentAlert(DealPF dealPF, int journeyId, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle("Atenção");
        if(type == 1){
            builder.setMessage("Confirme seus dados pessoais antes de prosseguir para o pagamento");
        }else if (type == 0 ){
            builder.setMessage("Confirme os dados do veículo antes de prosseguir para o pagamento");
        }
        builder.setCancelable(false);

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent();
                if(type == 1){
                    i = new Intent(getActivity(), UserFormActivity.class);
                }else if (type == 0) {
                    i = new Intent(getActivity(), SaleCarInformationActivity.class);
                }

                i.putExtra("deal", dealPF);
                i.putExtra("edit_user_from_settings", false);
                i.putExtra("key_show_user_settings_menu", false);
                i.putExtra("key_journey_pf_id", journeyId);
                i.putExtra("deal_id", (int) dealPF.getId());
                // Request code 15 is also used by setMainFragment; onActivityResult reloads the
                // list for it like any other code.
                startActivityForResult(i, 15);
            }
        });

        AlertDialog dialogConfirm = builder.create();
        dialogConfirm.show();
    }

    /**
     * Callers pass as the question id either the selected survey answer or a fixed 2.
     */
    private void deleteDeal(DealPF dealPF, Long questionId, boolean sendedByOmnichannel) {
        // Indeterminate, and shown before the token check so it covers both the token step and the
        // request; it is dismissed in switchVisibility, onServiceError and onLoginCanceled.
        dialog = ProgressDialog.show(getActivity(), null, getString(R.string.deleting), true);

        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                RestServices.getInteractionServices().removeDeal(dealPF.getId(), questionId)
                        .enqueue(new FragmentCustomCallback<RequestResponse>(MyDealsFragment.this) {
                            @Override
                            public void onError(ErrorResponse error) {
                                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(RequestResponse response, Response r) {
                                Toast.makeText(getActivity(), getString(R.string.deal_successfully_removed), Toast.LENGTH_SHORT).show();
                                // The deal is removed from the cached list and broadcast before
                                // loadDeals refetches, so listeners see the removal without
                                // waiting for the network.
                                sendRemoveDealNotification(dealPF);
                                loadDeals();

                                // Only the forced deletion from buildDeleteDealDialog passes true;
                                // it then opens MainActivity and records the preference flag.
                                if (sendedByOmnichannel){
                                    setMainFragment();
                                    mSharedPreferences.edit().putBoolean("key_sended_by_omnichannel", true).apply();
                                }
                            }

                            @Override
                            public void switchVisibility() {
                                super.switchVisibility();
                                dismissProgress();
                            }
                        });
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {
                dismissProgress();
            }

            @Override
            public void onLoginCanceled() {
                dismissProgress();
            }
        });
    }


    /**
     * Starts MainActivity with the omnichannel extra under result code 15, so returning to this
     * fragment also reloads the list.
     */
    private void setMainFragment() {
        Intent i = new Intent(getActivity(), MainActivity.class);

        i.putExtra("sended_by_omnichannel", true);
        startActivityForResult(i, 15);
    }

    private void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void sendRemoveDealNotification(DealPF deal) {
        // List.remove(Object) matches by DealPF.equals, so the passed row must equal an element of
        // the cached list for anything to be removed.
        AppSingleton.getInstance(getActivity()).getMyDeals().remove(deal);
        MyDealsBroadcastSender.sendBroadcast(getActivity(), AppSingleton.getInstance(getActivity()).getMyDeals());
    }

    /**
     * Returns early when detached. The warning is shown only if AppSingleton holds a
     * configuration, that configuration marks the warning visible, and the user has not dismissed
     * it; otherwise the visibility set by the layout is left unchanged.
     */
    private void fetchPersonalDataProtectionWarning() {
        Activity activity = getActivity();
        if(!isAdded()||activity==null){
            return;
        }
        boolean personalDataProtectionWarningDismissed = mSharedPreferences.getBoolean("personal_data_protection_warning_dismissed", false);
        Configuration configuration = AppSingleton.getInstance(activity.getApplicationContext()).getConfiguration();
        boolean personalDataProtectionWarningIsVisible = configuration != null && configuration.isPersonalDataProtectionWarningVisible();
        if (personalDataProtectionWarningIsVisible && !personalDataProtectionWarningDismissed) {
            String textLabel = configuration.getPersonalDataProtectionWarning();
            textViewWarning.setText(textLabel);
            warningLayout.setVisibility(View.VISIBLE);
        }
    }

    private void buildAlertDialogDeleteDeal(DealPF deal) {
        Dialog mBottomSheetDialog = new Dialog (getActivity());
        Window window = mBottomSheetDialog.getWindow();
        // requestWindowFeature must come before setContentView, since Android rejects feature
        // requests once content has been added.
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(R.layout.dialog_confirm_delete_deal);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Button btnDelete = mBottomSheetDialog.findViewById(R.id.btn_delete);
        Button btnCancel = mBottomSheetDialog.findViewById(R.id.btn_cancel);
        ImageView imgCancel = mBottomSheetDialog.findViewById(R.id.img_cancel);
        mSendProgress = mBottomSheetDialog.findViewById(R.id.progress_btn_delete);

        // The delete button stays hidden behind a spinner until getSurveyQuestions finishes, so
        // the survey dialog cannot open before the answers have loaded.
        mSendProgress.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.GONE);

        // Published deals use survey 1, all others survey 2
        if (deal.getStatus() == DealPF.Status.PUBLISHED) {
            // Cleared first so answers from an earlier deal are not shown if the new fetch fails;
            // the clear acts on whichever list the field holds at that moment, which may be a
            // previous response.
            mQuestionsList.clear();
            getSurveyQuestions(1L, btnDelete, mSendProgress);
        } else {
            mQuestionsList.clear();
            getSurveyQuestions(2L, btnDelete, mSendProgress);
        }

        btnCancel.setOnClickListener(v -> mBottomSheetDialog.dismiss());
        imgCancel.setOnClickListener(v -> mBottomSheetDialog.dismiss());
        btnDelete.setOnClickListener(v -> {
            // This dialog closes before the survey dialog opens, so only one of the two is on
            // screen at a time.
            mBottomSheetDialog.dismiss();
            buildDeleteSurveyDialog(deal);
        });
        mBottomSheetDialog.show();
    }

    /**
     * Second step of deletion: lists the survey answers as selectable rows and deletes with the
     * picked id as questionId and sendedByOmnichannel false.
     */
    private void buildDeleteSurveyDialog(DealPF deal) {
        Dialog mBottomSheetDialog = new Dialog(getActivity());
        Window window = mBottomSheetDialog.getWindow();
        mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(R.layout.dialog_delete_survey);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Button btnDelete = mBottomSheetDialog.findViewById(R.id.btn_delete);
        FrameLayout frameBtnDelete = mBottomSheetDialog.findViewById(R.id.frame_button_delete);
        ImageView imgCancel = mBottomSheetDialog.findViewById(R.id.img_cancel);

        mDeleteSurveyRecycler = mBottomSheetDialog.findViewById(R.id.recycler_radioButtons);
        mDeleteSurveyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        mDeleteSurveyClickListener = new DeleteSurveyClickListener() {
            @Override
            public void onItemClick(Long id) {
                // The update is posted to the recycler's queue so notifyDataSetChanged runs after
                // the current click handling, not while the RecyclerView may be laying out or
                // dispatching touch events.
                mDeleteSurveyRecycler.post(new Runnable() {
                    @Override
                    public void run() {
                        mQuestionId = id;
                        mDeleteSurveyAdapter.notifyDataSetChanged();
                        // The delete button is enabled and its frame restyled only after an answer
                        // is picked.
                        btnDelete.setEnabled(true);
                        frameBtnDelete.setBackgroundResource(R.drawable.background_orange_button_dialog);
                    }
                });
            }
        };

        // The adapter receives the current mQuestionsList reference, which must already hold the
        // fetched answers.
        mDeleteSurveyAdapter = new DeleteSurveyAdapter(mQuestionsList, mDeleteSurveyClickListener);
        mDeleteSurveyRecycler.setAdapter(mDeleteSurveyAdapter);

        imgCancel.setOnClickListener(v -> mBottomSheetDialog.dismiss());
        btnDelete.setOnClickListener(v -> {
            // deleteDeal shows its own progress dialog before this dialog is dismissed.
            deleteDeal(deal, mQuestionId, false);
            mBottomSheetDialog.dismiss();
        });

        mBottomSheetDialog.show();
    }

    /**
     * Fetches the survey answers for surveyId; both outcomes reveal the delete button and hide the
     * spinner. On error a toast appears and the list keeps its cleared contents, so the survey
     * dialog then opens with no answers.
     */
    public void getSurveyQuestions (Long surveyId, Button btnDelete, ProgressBar sendProgress) {
        RestServices
                .getInteractionServices().getQuestionsSurveyRemoveDeal(surveyId)
                .enqueue(new CustomCallback<List<Question>>() {

                    @Override
                    public void onError(ErrorResponse response) {
                        FragmentActivity activity = getActivity();
                        if(activity != null) {
                            Toast.makeText(activity, R.string.unexpected_error, Toast.LENGTH_SHORT).show();
                        }
                        btnDelete.setVisibility(View.VISIBLE);
                        sendProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(List<Question> response, Response r) {
                        // The field is pointed at the response list, cast to ArrayList, instead of
                        // refilling the list that was cleared; the survey dialog's adapter picks
                        // up this new reference when it is built.
                        mQuestionsList = (ArrayList<Question>) response;
                        btnDelete.setVisibility(View.VISIBLE);
                        sendProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Reloads through loadDeals, with its full-screen progress, whenever the app sends the
     * RELOAD_MY_DEALS action; the isAdded check skips broadcasts that arrive after detachment.
     */
    private final BroadcastReceiver mReloadMyDealsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(isAdded())
                loadDeals();
        }
    };

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

}
