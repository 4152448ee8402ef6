/*
 * Shows a list of deals in a pull-to-refresh view, with an optional personal-data warning banner,
 * and sends each row action either to another screen or to a server call. Deals are fetched after
 * token verification and stored as a mutable list in AppSingleton. They are then broadcast through
 * MyDealsBroadcastSender and drawn by setDeals, which reads them back from AppSingleton. Deleting
 * a deal removes it from that shared list before refetching. Reloads come from a local broadcast,
 * from any activity result and from pull-to-refresh. Saved state only marks that a list existed,
 * so a restored fragment can redraw from AppSingleton without a request.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.MyDealsBroadcastSender;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.sale.adapter.MyDealsAdapter;
import br.com.melrevia.androidapp.ui.sale.intentservice.UploadPictureIntentService;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyDealsFragment extends BaseFragment {

    /**
     * Bundle key written by onSaveInstanceState. loadData only checks whether the key is present;
     * the deals it shows are read from AppSingleton.
     */
    public static final String KEY_SAVED_DEALS = "saved_deals";

    public RecyclerView myDealsRecycler;
    public ProgressBar progress;
    public TextView emptText;
    /**
     * The list last given to the adapter. It is the same object AppSingleton returned, not a copy,
     * and it stays null until setDeals runs.
     */
    public List<DealPF> deals;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View warningLayout;
    public TextView warningText;
    public ImageView closeImage;

    /**
     * The delete progress dialog. dismissProgress sets it to null, so a second dismiss does
     * nothing.
     */
    public ProgressDialog dialog;

    public MyDealsAdapter myDealsAdapter;
    /**
     * Reloads on the RELOAD_MY_DEALS local broadcast. It is registered in onResume and removed
     * only in onDestroy, so it still fires while the fragment is paused or stopped. The isAdded
     * check skips the reload when the fragment is detached.
     */
    public BroadcastReceiver mReloadMyDealsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAdded()) {
                return;
            }
            loadDeals();


        }
    };


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        // The views must be looked up first, because configViews and loadData both use the fields
        // set here.
        inflateViews(v);
        configViews();
        loadData(savedInstanceState);

        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void configViews() {
        // Pull-to-refresh calls runDealsService directly, not loadDeals. The swipe spinner shows
        // instead of the full-screen progress bar, and the list stays visible during the request.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                runDealsService();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));

        myDealsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        myDealsRecycler.setHasFixedSize(true);
        myDealsRecycler.setItemAnimator(new DefaultItemAnimator());

        // Closing the banner stores a flag that fetchPersonalDataProtectionWarning checks, so the
        // banner also stays hidden on later starts.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (!isAdded() || activity == null) {
                    return;
                }

                PreferenceHelper.getPrefs(activity).edit().putBoolean("personal_data_protection_warning_dismissed", true).apply();
                warningLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Deletes one deal on the server after the token is verified. An indeterminate progress dialog
     * shows until a callback closes it.
     */
    private void deleteDeal(final DealPF dealPF) {
        dialog = ProgressDialog.show(getActivity(), null, getString(R.string.deleting), true);
        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {

                Call<RequestResponse> call = RestServices.getInteractionServices().removeDeal(dealPF.getId());
                call.enqueue(new FragmentCustomCallback<RequestResponse>(MyDealsFragment.this) {
                    @Override
                    public void onSuccess(RequestResponse response, Response httpResponse) {
                        Toast.makeText(getActivity(), getString(R.string.deal_successfully_removed), Toast.LENGTH_SHORT).show();

                        // The shared list is changed and broadcast before loadDeals, so listeners
                        // see the removal at once, even though a successful refetch replaces the
                        // list.
                        sendRemoveDealNotification(dealPF);
                        loadDeals();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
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

    private void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * This method can only make the banner visible. It needs a loaded Configuration, the warning
     * flag turned on and no stored dismissal. If any check fails, the layout keeps the visibility
     * it already has.
     */
    private void fetchPersonalDataProtectionWarning() {
        Activity activity = getActivity();
        if (!isAdded() || activity == null) {
            return;
        }

        SharedPreferences pref = PreferenceHelper.getPrefs(activity);
        boolean warningDismissed = pref.getBoolean("personal_data_protection_warning_dismissed", false);

        Configuration configuration = AppSingleton.getInstance(activity.getApplicationContext()).getConfiguration();
        if (configuration != null && configuration.isPersonalDataProtectionWarningVisible() && !warningDismissed) {
            warningText.setText(configuration.getPersonalDataProtectionWarning());
            warningLayout.setVisibility(View.VISIBLE);
        }
    }

    private void inflateViews(View v) {
        myDealsRecycler = (RecyclerView) v.findViewById(R.id.myDealsRecycler);
        progress = (ProgressBar) v.findViewById(R.id.progress);
        emptText = (TextView) v.findViewById(R.id.emptyText);
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);

        warningLayout = v.findViewById(R.id.warningLayout);
        warningText = (TextView) v.findViewById(R.id.warningText);
        closeImage = (ImageView) v.findViewById(R.id.closeImage);
    }


    /**
     * Chooses between fetching and redrawing. A first creation, or a saved state without the deals
     * key, fetches from the server. A saved state with the key redraws from AppSingleton when that
     * list exists, and otherwise shows the empty text.
     */
    private void loadData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            loadDeals();
        } else {
            ArrayList<DealPF> dealPFs = savedInstanceState.getParcelableArrayList(KEY_SAVED_DEALS);
            if (dealPFs == null) {
                loadDeals();
            } else if (AppSingleton.getInstance(getActivity()).getMyDeals() != null) {

                setDeals();
            } else {
                showEmptyText();
            }
        }
    }

    /**
     * Replaces the list with the full-screen progress bar before the request. The callbacks in
     * runDealsService swap them back.
     */
    private void loadDeals() {
        progress.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        runDealsService();
    }

    /**
     * Stores the reload flag under the same key that MyDealsActivity read from its intent.
     */
    public static MyDealsFragment newInstance(boolean reload) {

        MyDealsFragment f = new MyDealsFragment();

        Bundle args = new Bundle();
        args.putBoolean("reload_my_deals", reload);
        f.setArguments(args);

        return f;
    }

    /**
     * The request runs only after the token is verified. On a token error or a cancelled login,
     * the progress is hidden and the list is shown again.
     */
    private void runDealsService() {
        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {

                Call<DealPF[]> call = RestServices.getInteractionServices().getDeals();
                call.enqueue(new FragmentCustomCallback<DealPF[]>(MyDealsFragment.this) {
                    @Override
                    public void onSuccess(DealPF[] dealPFs, Response response) {

                        Activity activity = getActivity();
                        if (!isAdded() || activity == null) {
                            return;
                        }

                        if (dealPFs != null) {

                            // The array is copied into an ArrayList because Arrays.asList is
                            // fixed-size, and sendRemoveDealNotification later removes items from
                            // this list. The same instance goes to AppSingleton and into the
                            // broadcast.
                            ArrayList<DealPF> list = new ArrayList<>(Arrays.asList(dealPFs));
                            AppSingleton.getInstance(getActivity()).setMyDeals(list);
                            MyDealsBroadcastSender.sendBroadcast(activity, list);

                            setDeals();

                        } else {
                            // A null body counts as a failure: the empty text is shown together
                            // with a generic error toast.
                            showEmptyText();
                            Toast.makeText(activity, R.string.unexpected_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Errors are only logged; no message is shown to the user here.
                        LogUtil.logError(getActivity(), errorResponse.getMessage());
                    }

                    @Override
                    public void switchVisibility() {
                        // Reverses what loadDeals did and stops the swipe spinner. It covers both
                        // a fetch started by loadDeals and one started by pull-to-refresh.
                        super.switchVisibility();
                        swipeRefreshLayout.setRefreshing(false);
                        progress.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {
                swipeRefreshLayout.setRefreshing(false);
                progress.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoginCanceled() {
                swipeRefreshLayout.setRefreshing(false);
                progress.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void sendRemoveDealNotification(DealPF deal) {
        // List.remove matches by equals, then the shorter list is broadcast. setDeals gives this
        // same list object to the adapter, so the adapter's list changes before the refetch as
        // well.
        AppSingleton.getInstance(getActivity()).getMyDeals().remove(deal);
        MyDealsBroadcastSender.sendBroadcast(getActivity(), AppSingleton.getInstance(getActivity()).getMyDeals());
    }

    /**
     * Always reads the list from AppSingleton, not from a parameter. A list with zero deals
     * creates no adapter, clears the recycler and shows the empty text.
     */
    private void setDeals() {
        FragmentActivity activity = getActivity();
        // Without an activity neither the singleton nor the adapter can be reached, so the empty
        // text is shown instead.
        if (activity == null) {
            showEmptyText();
            return;
        }

        deals = AppSingleton.getInstance(activity).getMyDeals();

        // Each call builds a new adapter and sets every listener again; nothing is kept from the
        // previous adapter. This branch only hides the empty text; making the swipe layout visible
        // again is left to the runDealsService callbacks.
        if (deals.size() > 0) {
            emptText.setVisibility(View.GONE);
            myDealsAdapter = new MyDealsAdapter(getActivity(), deals);
            myDealsAdapter.setOnDealSelectedListener(new MyDealsAdapter.OnDealSelectedListener() {
                @Override
                public void onDealSelected(DealPF dealPF) {

                    Intent intent = new Intent(getActivity(), ManageDealActivity.class);
                    intent.putExtra("deal", dealPF);

                    // ReqCode.SALE_CAR_INFO_REQ is shared with the edit screen. onActivityResult reloads for
                    // any code.
                    startActivityForResult(intent, 13);


                }
            });

            myDealsAdapter.setOnEditDealSelectedListener(new MyDealsAdapter.OnEditDealSelectedListener() {
                @Override
                public void onDealSelected(DealPF dealPF) {
                    Intent intent = new Intent(getActivity(), SaleCarInformationActivity.class);
                    intent.putExtra("deal", dealPF);

                    // Edits return through onActivityResult, which reloads the list whatever the
                    // result.
                    startActivityForResult(intent, ReqCode.SALE_CAR_INFO_REQ);
                }
            });

            myDealsAdapter.setOnLeadDealSelectedListener(new MyDealsAdapter.OnLeadDealSelectedListener() {
                @Override
                public void onDealSelected(DealPF dealPF) {
                    Intent intent = new Intent(getActivity(), DealLeadsActivity.class);
                    intent.putExtra("deal", dealPF);
                    // Leads open without a request code, so coming back from that screen does not
                    // reload the list.
                    startActivity(intent);
                }
            });

            myDealsAdapter.setOnPerformanceInfoRequestedListener(new MyDealsAdapter.OnPerformanceInfoRequestedListener() {
                @Override
                public void onPerformanceInfoRequested() {
                    if (!isAdded()) {
                        return;
                    }

                    // Shown through the child fragment manager so the dialog is tied to this
                    // fragment. The isAdded check prevents using that manager after detachment.
                    PerformanceInfoDialog dialog = PerformanceInfoDialog.newInstance();
                    dialog.show(getChildFragmentManager(), dialog.toString());
                }
            });

            myDealsAdapter.setOnShareDealSelectedListener(new MyDealsAdapter.OnShareDealSelectedListener() {
                @Override
                public void onDealSelected(DealPF dealPF) {
                    // A row holds only a DealPF, so the full Deal is fetched from the search
                    // service first. The share chooser opens only when that request succeeds.
                    Call<Deal> call = RestServices.getSearchServices().getDeal(dealPF.getId());
                    call.enqueue(new FragmentCustomCallback<Deal>(MyDealsFragment.this) {
                        @Override
                        public void onSuccess(Deal deal, Response response) {
                            startActivity(Intent.createChooser(ShareHelper.shareIntent(deal), "Escolha"));
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });

            myDealsAdapter.setOnPaymentDealSelectedListener(new MyDealsAdapter.OnPaymentDealSelectedListener() {
                @Override
                public void onDealSelected(DealPF dealPF) {
                    Intent i = new Intent(getActivity(), PlanActivity.class);
                    // With a positive deal id, PlanActivity uses the choose-plan title.
                    // is_new_deal false marks an existing deal.
                    i.putExtra("deal_id", dealPF.getId());
                    i.putExtra("is_new_deal", false);
                    startActivityForResult(i, ReqCode.PLAN_REQ);
                }
            });

            myDealsAdapter.setOnDeleteDealSelectedListener(new MyDealsAdapter.OnDeleteDealSelectedListener() {
                @Override
                public void onDealSelected(final DealPF dealPF) {
                    // Deleting needs confirmation. Only the positive button calls deleteDeal; the
                    // negative button does nothing.
                    Alert.showQuestion(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                deleteDeal(dealPF);
                            }
                        }
                    }, R.string.warning, R.string.are_you_sure_delete, R.string.yes, R.string.no);
                }
            });

            myDealsAdapter.setOnAddPicturesDealSelectedListener(new MyDealsAdapter.OnAddPicturesDealSelectedListener() {
                @Override
                public void onDealSelected(DealPF dealPF) {
                    Intent intent = new Intent(getActivity(), MyPicturesGalleryActivity.class);
                    // The id is sent as a string, and onActivityResult reads deal_id back as a
                    // string when it starts the upload.
                    intent.putExtra("deal_id", String.valueOf(dealPF.getId()));
                    startActivityForResult(intent, ReqCode.PICTURES_GALLERY_REQ);
                }
            });

            myDealsRecycler.setAdapter(myDealsAdapter);
        } else {
            myDealsRecycler.setAdapter(null);
            showEmptyText();
        }
    }

    private void showEmptyText() {
        emptText.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the gallery that carries has_new_pictures starts an upload. Every
        // result, including a cancelled one, still ends in the full reload below.
        if (resultCode == Activity.RESULT_OK && requestCode == ReqCode.PICTURES_GALLERY_REQ) {
            if (data != null && data.getBooleanExtra("has_new_pictures", false)) {
                String dealIdString = data.getStringExtra("deal_id");
                ArrayList pictures = (ArrayList) data.getSerializableExtra("user_pictures");
                UploadPictureIntentService.startUploadPictures(getActivity(), pictures, dealIdString);
            }
        }
        loadDeals();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle out) {
        super.onSaveInstanceState(out);

        // deals is non-null only after setDeals has run. A fragment destroyed before its first
        // load saves no key, so loadData fetches again when it is restored.
        if (deals != null) {
            out.putParcelableArrayList(KEY_SAVED_DEALS, new ArrayList<>(deals));
        }
    }

    @Override
    public boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to the container.
        return inflater.inflate(R.layout.fragment_my_deals, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the banner reflects the current Configuration and the dismissal
        // flag each time the screen comes back.
        fetchPersonalDataProtectionWarning();
    }

    @Override
    public void onResume() {

        // Unregister first so the receiver is never registered twice.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReloadMyDealsReceiver);

        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(mReloadMyDealsReceiver,
                        new IntentFilter("br.com.melrevia.androidapp.RELOAD_MY_DEALS_TAG"));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the receiver that onResume registered, which ends reloads from the broadcast.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReloadMyDealsReceiver);
        super.onDestroy();
    }


}
