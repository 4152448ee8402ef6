/*
 * Builds the screen for writing a message or a financing simulation about one deal, titled by the
 * "key_from_financing" extra. A fragment left from an earlier instance is kept as it is. Otherwise
 * the deal comes from the intent or from a single fetch through RestServices. Either way it
 * reaches showLead, which builds NewLeadFragment from the deal plus three more intent extras. If
 * the fetch fails, the screen shows the error and closes.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;

import retrofit2.Response;

/**
 * Hosts NewLeadFragment: a message (lead) or a financing simulation about a deal. The deal comes
 * in the "deal" extra, or is loaded by its "deal_id" (the leadAction intent of the list screens).
 */
public class NewLeadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same flag that showLead passes to the fragment, so the title and the form
        // always describe the same flow.
        final boolean fromFinancing = getIntent().getBooleanExtra("key_from_financing", false);
        setTitle(getString(fromFinancing ? R.string.financing_title : R.string.lead_title));
        // After a recreation the fragment manager has already restored the fragment. Returning
        // here avoids stacking a second fragment on top of it and avoids fetching the deal again.
        if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
            return;
        }
        Deal deal = getIntent().getParcelableExtra("deal");
        if (deal != null) {
            showLead(deal);
        } else {
            // When "deal_id" is absent, the id sent is the default 0.
            RestServices.getSearchServices().getDeal(getIntent().getLongExtra("deal_id", 0))
                    .enqueue(new CustomCallback<Deal>() {
                        @Override
                        public void onSuccess(Deal deal, Response response) {
                            // The response can arrive after the user has left. The check keeps a
                            // fragment transaction off an activity that is finishing or destroyed.
                            if (!isFinishing() && !isDestroyed()) {
                                showLead(deal);
                            }
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            if (!isFinishing() && !isDestroyed()) {
                                // There is no deal to build the form from, so the activity closes
                                // after the message.
                                Toast.makeText(NewLeadActivity.this, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    });
        }
    }

    private void showLead(Deal deal) {
        // getParcelableExtra returns null when the extra is absent, so the fragment can receive a
        // null dealership.
        Dealership dealership = getIntent().getParcelableExtra("key_choosen_dealership");
        // The method can run from a network callback after the state is saved. A plain commit
        // would throw there, so this commit drops the state check instead.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, NewLeadFragment.newInstance(deal,
                        getIntent().getBooleanExtra("key_from_financing", false),
                        getIntent().getBooleanExtra("key_from_list_deal", false),
                        dealership))
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
