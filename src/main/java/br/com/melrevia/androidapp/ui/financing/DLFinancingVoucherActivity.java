/*
 * Opens from an App Invite deep link, turns the link's path into a numeric voucher id, downloads
 * those vouchers, stores them locally and moves on to the voucher list. In onCreate, a
 * GoogleApiClient managed by this activity asks App Invite for the pending invitation; on success,
 * a progress dialog is shown and getFinancingVouchers starts a Retrofit request. A successful body
 * is saved through FinancingVoucherHelper, an analytics event is sent and FinancingVoucherActivity
 * is opened. The handled failures show a toast and open MainActivity instead, and both routes
 * finish this activity. The dialog and the pending call are shared fields: the callback's
 * switchVisibility hook cancels the dialog, and onDestroy cancels the call.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.database.FinancingVoucher;
import br.com.melrevia.androidapp.app.database.helper.FinancingVoucherHelper;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.FinancingServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.home.MainActivity;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DLFinancingVoucherActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Assigned only in onResult after a successful invitation, just before the request starts, so
     * the callbacks that close it run after it exists.
     */
    private ProgressDialog dialog;
    /**
     * Held so onDestroy can cancel a request that is still pending.
     */
    private Call<List<FinancingVoucher>> financingVouchersCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and makes this activity its connection-failure listener.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(AppInvite.API)
                .build();

        // Check for an App Invite invitation and load the vouchers whose id is the deep link path.
        AppInvite.AppInviteApi.getInvitation(googleApiClient, this, false)
                .setResultCallback(
                        new ResultCallback<AppInviteInvitationResult>() {
                            @Override
                            public void onResult(AppInviteInvitationResult result) {
                                // A non-success status, for example when no invitation is pending,
                                // goes straight to the error path without showing the dialog.
                                if (result.getStatus().isSuccess()) {
                                    Intent intent = result.getInvitationIntent();
                                    String deepLink = AppInviteReferral.getDeepLink(intent);

                                    // Shown before parsing the link so that both the request path
                                    // and the parse-failure path have a dialog to close.
                                    dialog = ProgressDialog.show(
                                            DLFinancingVoucherActivity.this,
                                            null,
                                            "Carregando vouchers. Por favor, aguarde...",
                                            true);

                                    try {
                                        URL url = new URL(deepLink);
                                        // replaceFirst removes only the leading slash, so a link
                                        // with path "/123" gives "123" and then the id 123.
                                        String path = url.getPath().replaceFirst("/", "");
                                        getFinancingVouchers(Long.parseLong(path));
                                    } catch (MalformedURLException e) {
                                        dialog.dismiss();
                                        showError();
                                    }

                                } else {
                                    showError();
                                }
                            }
                        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The pending request is cancelled and its reference dropped before the activity is torn
        // down.
        cancelAndDisposeCall();
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public void getFinancingVouchers(long vouchersId) {
        FinancingServices service = RestServices.getFinancingServices();
        if (service != null) {
            financingVouchersCall = service.getFinancingVouchers(vouchersId);
            financingVouchersCall.enqueue(new CustomCallback<List<FinancingVoucher>>() {
                @Override
                public void onError(ErrorResponse error) {
                    showError();
                }

                @Override
                public void onSuccess(List<FinancingVoucher> financingVouchers, Response response) {
                    if (financingVouchers != null) {
                        // The vouchers are persisted first and the screen changes only in the
                        // completion runnable, so FinancingVoucherFragment, which reads them from
                        // the same helper, finds them stored.
                        FinancingVoucherHelper.add(financingVouchers, new Runnable() {
                            @Override
                            public void run() {
                                sendEvent();
                                showFinancingVouchers();
                            }
                        });
                    } else {
                        // A successful response with a null body is treated the same as a failed
                        // request.
                        showError();
                    }
                }

                @Override
                public void switchVisibility() {
                    dialog.cancel();
                }
            });
        }
    }

    private void sendEvent() {
        MelreViaTracker.sendEvent(this, MelreViaTracker.Event.VOUCHER_DEEP_LINK_RECEIVED);
    }

    private void showError() {
        Toast.makeText(DLFinancingVoucherActivity.this, R.string.could_not_load_vouchers, Toast.LENGTH_LONG).show();
        // After the toast, the user is sent to MainActivity instead of staying on this activity's
        // empty content layout.
        showSplash();
    }

    private void showFinancingVouchers() {
        startActivity(new Intent(this, FinancingVoucherActivity.class));
        // finish removes this loading screen from the back stack, so pressing back from the
        // voucher list does not return here.
        finish();
    }

    private void showSplash() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void cancelAndDisposeCall() {
        if (financingVouchersCall != null) {
            financingVouchersCall.cancel();
            financingVouchersCall = null;
        }
    }
}
