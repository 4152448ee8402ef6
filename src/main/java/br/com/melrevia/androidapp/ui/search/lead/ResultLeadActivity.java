/*
 * Shows the screen that follows a sent lead. It reads the deal, lead, message, two flags and the
 * lead type from the launching intent, and builds the body from them. On first creation it places
 * one of two result fragments in the content container, choosing by isMelreViaFeiraoContext(). The
 * same choice decides whether the toolbar or the close button is visible. On that first creation
 * it also sets the action bar title from the lead type.
 */
package br.com.melrevia.androidapp.ui.search.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.enums.LeadType;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.lead.v2.ResultLeadFeiraoFragment;
import br.com.melrevia.androidapp.ui.search.v2.MessageFinanceFragment;

public class ResultLeadActivity extends BaseActivity {

    ImageButton closeButton = null;
    Toolbar toolbar = null;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_result_lead;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both views are looked up before a fragment is chosen, because
        // checkShowDigitalAssistantZFlow changes their visibility.
        closeButton = (ImageButton) findViewById(R.id.closeImage);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        closeButton.setOnClickListener(view -> onBackPressed());

        Deal deal = getIntent().getParcelableExtra("deal");
        Lead lead = getIntent().getParcelableExtra("key_lead");
        String leadMessage = getIntent().getStringExtra("lead_message");
        // When an extra is missing, each flag falls back to false.
        Boolean fromFinancing = getIntent().getBooleanExtra("key_from_financing", false);
        Boolean fromListDeal = getIntent().getBooleanExtra("key_from_list_deal", false);
        // The intent must carry "lead_type" as the name of a LeadType constant. With a missing
        // extra, valueOf(null) throws a NullPointerException, and with an unknown name it throws
        // an IllegalArgumentException.
        LeadType leadType = LeadType.valueOf(getIntent().getStringExtra("lead_type"));

        // The container is empty only on first creation. After recreation the fragment manager
        // restores the existing fragment, and this block is skipped so the fragment is not
        // replaced. The registration call and the title are also skipped in that case.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, checkShowDigitalAssistantZFlow(
                            deal,
                            lead,
                            leadMessage,
                            leadType,
                            fromFinancing,
                            fromListDeal)
                    ).commit();

            getGcmRegistrationId(false);

            // Any lead type other than LEAD or FINACING leaves the action bar title as it was.
            switch (leadType) {
                case LEAD:
                    getSupportActionBar().setTitle(getString(R.string.lead_title));
                    break;
                case FINACING:
                    getSupportActionBar().setTitle(getString(R.string.financing_title));
                    break;
            }
        }
        // Runs on every creation, including recreation after a configuration change.
        configMelreViaFeiraoContext();
    }

    /**
     * Returns the body fragment and shows exactly one of the two header controls. In the Feirao
     * context the toolbar is shown and the fragment receives the deal, lead and type. Otherwise
     * the close button is shown and the fragment receives the deal, lead and the two flags.
     */
    private BaseFragment checkShowDigitalAssistantZFlow(Deal deal, Lead lead, String leadMessage,
                                                        LeadType leadType,
                                                        boolean fromFinancing, boolean fromListDeal) {
        if (isMelreViaFeiraoContext()) {
            toolbar.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            return ResultLeadFeiraoFragment.newInstance(
                    deal,
                    lead,
                    leadType
            );
        } else {
            toolbar.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            return MessageFinanceFragment.newInstance(
                    deal,
                    lead,
                    fromFinancing,
                    fromListDeal
            );
        }
    }
}
