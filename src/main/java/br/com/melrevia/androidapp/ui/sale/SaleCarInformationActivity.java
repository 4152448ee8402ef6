/*
 * Hosts the car-information fragment for a sale deal and stops the user from leaving with unsaved
 * edits without confirming. On first creation it builds the fragment in one of two ways: from a
 * passed deal, in which case that deal's hash code is recorded as the baseline, or from trim id,
 * model year and journey id. The toolbar home button and the back press both run the same check.
 * That check compares the hash of a freshly built deal with the baseline; a difference or new
 * pictures triggers a confirmation dialog, and otherwise the activity returns a result saying
 * whether deal lists should reload. The baseline is kept across recreation through the saved
 * instance state.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.Directory;

import java.util.Calendar;

public class SaleCarInformationActivity extends BaseActivity {

    private static final String KEY_DEAL_HASH_CODE = "key_deal_hash_code";

    private SaleCarInformationFragment saleCarInformationFragment;
    private int dealHashCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.car_data));
        }

        // When the extra is absent, the year defaults to the current calendar year.
        int year = getIntent().getIntExtra("year", Calendar.getInstance().get(Calendar.YEAR));
        int journeyPfId = getIntent().getIntExtra("key_journey_pf_id", 0);
        long trimId = getIntent().getLongExtra("trim_id", 0);
        DealPF dealPF = getIntent().getParcelableExtra("deal");

        // The baseline must be restored here because, on recreation, the fragment already exists
        // and the else branch below never sets dealHashCode.
        if (savedInstanceState != null) {
            dealHashCode = savedInstanceState.getInt(KEY_DEAL_HASH_CODE);
        }

        // A new fragment is added only when none is attached; after recreation the restored
        // fragment is reused, so verifyDealHashCodes still has a reference to it.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {

            if (dealPF != null) {
                dealHashCode = dealPF.hashCode();
                saleCarInformationFragment = SaleCarInformationFragment.newInstance(dealPF);
            } else {
                // Without a deal, dealHashCode keeps its default of 0 (or the restored value), so
                // any built deal with a non-zero hash counts as changed.
                saleCarInformationFragment = SaleCarInformationFragment.newInstance(trimId, year, journeyPfId);
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, saleCarInformationFragment)
                    .commit();
        } else {
            saleCarInformationFragment = (SaleCarInformationFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through the same unsaved-changes check as back; false is returned, so the item
        // is not reported as consumed here.
        if (item.getItemId() == android.R.id.home) {
            verifyDealHashCodes();
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the activity closes only through finish in
        // setReloadDealResult or after the user confirms the dialog.
        verifyDealHashCodes();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_DEAL_HASH_CODE, dealHashCode);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    /**
     * Example: the baseline is 1234 and the user edits a field, so the new hash differs and the
     * dialog appears. A null built deal skips the prompt and goes straight to the reload result.
     */
    private void verifyDealHashCodes() {
        final DealPF dealPF = saleCarInformationFragment.buildNewDeal();

        final boolean hasNewPictures = saleCarInformationFragment.hasNewPictures();

        if (dealPF != null && (dealPF.hashCode() != dealHashCode || hasNewPictures)) {

            Alert.showQuestion(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Confirming returns RESULT_CANCELED and deletes the deal's local pictures
                        // only when new ones were added; choosing no leaves the activity open.
                        setResult(RESULT_CANCELED);

                        if (hasNewPictures) {
                            deleteLocalPictures(dealPF.getId());
                        }

                        finish();
                    }
                }
            }, getString(R.string.warning), getString(R.string.exit_and_loose_pictures),
                    getString(R.string.yes), getString(R.string.no));
        } else {
            setReloadDealResult();
        }
    }

    /**
     * Finishes with RESULT_OK, passing the fragment's reload flag under reload_my_deals so the
     * caller can decide whether to refresh.
     */
    public void setReloadDealResult() {
        Intent intent = new Intent();

        boolean reload = saleCarInformationFragment.isReloadMyDeals();
        intent.putExtra("reload_my_deals", reload);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void deleteLocalPictures(long dealId) {
        Directory.removeDealPictures(String.valueOf(dealId));
    }
}
