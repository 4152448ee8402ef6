/*
 * Reads boolean intent extras and starts the matching screen: the other module's landing page, the
 * app's home, or a deal's detail. Each flag is checked on its own, so several targets can start
 * from one intent.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.search.DealActivity;
import br.com.melrevia.sellerpfandroid.MainActivity;

/**
 * Activity responsible to run and start the Sale or Seller module.
 */
public class SellerControllerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_controller);

        // The flags are tested in order: home sale, home, deal detail. Each one that is true
        // starts its target.
        if (getIntent().getBooleanExtra("redirect_to_home_sale", false)) {
            redirectToHomeSale();
        }

        if (getIntent().getBooleanExtra("redirect_to_home", false)) {
            redirectToHome();
        }

        if (getIntent().getBooleanExtra("redirect_to_deal_detail", false)) {
            // deal_id defaults to 0 when absent and is boxed to Long for redirectToDealDetail.
            redirectToDealDetail(getIntent().getLongExtra("deal_id", 0));
        }
    }

    private void redirectToHomeSale() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("key_module_route", "landing_page_screen");
        startActivity(intent);
    }

    private void redirectToHome() {
        startActivity(new Intent(this, br.com.melrevia.androidapp.ui.home.MainActivity.class));
    }

    private void redirectToDealDetail(Long dealId) {
        Intent dealIntent = new Intent(this, DealActivity.class);
        dealIntent.putExtra("redirect_to_deal_detail", true);
        dealIntent.putExtra("deal_id", dealId);
        // Only this route finishes the activity; the other two leave it on the back stack under
        // the started screen.
        startActivity(dealIntent);
        finish();
    }

}
