/*
 * Hosts ResultFinancingSimulationActivity, which shows the simulation result for a
 * FinancingSimulationForm passed as an intent extra, and finishes at once if the extra is missing.
 * The result fragment is added and analytics are sent only when the content container is empty. A
 * recreated activity, whose fragment is restored, therefore does not send them again. The result
 * event and profile properties are also skipped when the intent marks a deep link.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.content.Intent;
import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.ui.BaseActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ResultFinancingSimulationActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(R.string.simulating_result);

        Intent it = getIntent();
        if (it != null && it.hasExtra("key_financing_simulating")) {

            FinancingSimulationForm financingSimulationForm = it.getParcelableExtra("key_financing_simulating");
            boolean fromDeeplink = it.getBooleanExtra("key_from_financing", false);
            configMelreViaFeiraoContext();
            // The content slot is empty only on first creation; after recreation the restored
            // fragment is reused and the tracking below is not repeated.
            if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {


                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content, ResultZFlowFinancingSimulationFragment.newInstance(financingSimulationForm))
                        .commit();

                // Deep-link launches skip the result event and profile update but still register
                // for push and send campaign tracking.
                if (!fromDeeplink) {
                    sendEvent(financingSimulationForm);
                    setProfileProperties(financingSimulationForm);
                }
                getGcmRegistrationId(false);

                sendCampaignTracking("YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL", "4.15", true);
            }

        } else {
            finish();
        }
    }

    private void sendEvent(FinancingSimulationForm financingSimulationForm) {
        MelreViaTracker.sendEvent(this,
                MelreViaTracker.Event.FINANCING_SIMULATION_RESULT,
                financingSimulationForm.getPrice(),
                financingSimulationForm.getEntryPrice(),
                financingSimulationForm.getYear(),
                financingSimulationForm.getInstallments(),
                financingSimulationForm.getEmail());
    }

    private void setProfileProperties(FinancingSimulationForm financingSimulationForm) {
        // Records price, year and the current time as profile properties, so the latest simulation
        // overwrites these keys.
        Map<String, Object> profileProperties =  new HashMap<>();
        profileProperties.put("simulation_price", financingSimulationForm.getPrice());
        profileProperties.put("simulation_year", financingSimulationForm.getYear());
        profileProperties.put("simulation_date", new Date());

        MelreViaTracker.setProfileProperties(this, profileProperties);
    }

    private void sendCampaignTracking(String defaultCampaignId, String defaultCampaignToken,
                                      String defaultCampaignVersion, boolean overwrite) {
        MelreViaTracker.sendCampaignTracking(getApplicationContext(), defaultCampaignId,
                defaultCampaignToken, defaultCampaignVersion, overwrite);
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
