package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.net.ActivityCustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.util.Alert;
import retrofit2.Response;

/**
 * Hosts ManageDealFragment for the deal in the "deal" extra; confirms and runs the deletion and
 * returns RESULT_OK when the deal changed.
 */
public class ManageDealActivity extends BaseActivity {

    /**
     * Deletion reason sent when the deal is deleted from this screen.
     */
    private static final long DELETE_STATUS = 2L;

    private DealPF deal;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deal = getIntent().getParcelableExtra("deal");
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, ManageDealFragment.newInstance(deal))
                    .commit();
        }
    }

    public void showDeleteWarning() {
        Alert.showQuestion(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    deleteDeal();
                }
            }
        }, R.string.warning, R.string.are_you_sure_delete, R.string.yes, R.string.no);
    }

    private void deleteDeal() {
        dialog = ProgressDialog.show(this, null, getString(R.string.deleting), true);
        TokenManager.verifyToken(this, new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                RestServices.getInteractionServices().removeDeal(deal.getId(), DELETE_STATUS)
                        .enqueue(new ActivityCustomCallback<RequestResponse>(ManageDealActivity.this) {
                            @Override
                            public void onError(ErrorResponse error) {
                                Toast.makeText(ManageDealActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(RequestResponse response, Response r) {
                                Toast.makeText(ManageDealActivity.this, R.string.deal_successfully_removed, Toast.LENGTH_SHORT).show();
                                finishWithResult();
                            }

                            @Override
                            public void switchVisibility() {
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void onServiceError(TokenResponse tokenResponse) {
                dialog.dismiss();
            }

            @Override
            public void onLoginCanceled() {
                dialog.dismiss();
            }
        });
    }

    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
