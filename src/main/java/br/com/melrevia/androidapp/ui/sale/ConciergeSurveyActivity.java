/*
 * Hosts ConciergeSurveyFragment and passes it the deal id, journey id and new-deal flag this
 * activity was started with.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class ConciergeSurveyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The deal id is read as an int with default 0 and widened to long when handed to the
        // fragment.
        int dealId = getIntent().getIntExtra("deal_id", 0);
        int journeyPfId = getIntent().getIntExtra("key_journey_pf_id", 0);
        boolean isNewDeal = getIntent().getBooleanExtra("is_new_deal", false);


        getSupportActionBar().setTitle(getString(R.string.about_this_vehicle));

        // Adding the fragment only when the container is empty keeps a recreated activity from
        // stacking a second copy over the one the fragment manager restored.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            ConciergeSurveyFragment conciergeSurveyFragment = ConciergeSurveyFragment.newInstance(dealId, isNewDeal, journeyPfId);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, conciergeSurveyFragment)
                    .commit();
        }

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
