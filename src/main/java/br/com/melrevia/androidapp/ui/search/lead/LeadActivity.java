package br.com.melrevia.androidapp.ui.search.lead;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseActivity;

/**
 * Hosts LeadFragment (the older lead and financing form) for the deal in the "deal" extra.
 * While the screen closes, isClosingActivity tells the form to skip its field checks on focus loss.
 */
public class LeadActivity extends BaseActivity {

    public boolean isClosingActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean fromFinancing = getIntent().getBooleanExtra("key_from_financing", false);
        setTitle(getString(fromFinancing ? R.string.financing_title : R.string.lead_title));
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            Deal deal = getIntent().getParcelableExtra("deal");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, LeadFragment.newInstance(deal, fromFinancing))
                    .commit();
        }
    }

    @Override
    public void finish() {
        isClosingActivity = true;
        super.finish();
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
