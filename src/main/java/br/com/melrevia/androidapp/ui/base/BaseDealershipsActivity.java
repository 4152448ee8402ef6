/*
 * Base for screens that show one dealership fragment without the drawer menu. Subclasses supply
 * the title and the fragment, and onCreate places the fragment in R.id.content. The activity
 * closes on the home button or when a Google Play services resolution is cancelled.
 */
package br.com.melrevia.androidapp.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.helper.ReqCode;

public abstract class BaseDealershipsActivity extends BaseActivity {

    private BaseDealershipsFragment dealershipsFragment;

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content_drawer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Title
        getSupportActionBar().setTitle(getDealershipsTitle());

        FragmentManager fm = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager has already restored the fragment,
        // so it is reused rather than adding a second instance; the cast expects R.id.content to
        // hold a BaseDealershipsFragment.
        Fragment mFragment = fm.findFragmentById(R.id.content);

        if (mFragment == null) {
            dealershipsFragment = newInstance();
            fm.beginTransaction().replace(R.id.content, dealershipsFragment).commit();
        } else
            dealershipsFragment = (BaseDealershipsFragment) mFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Google Play services request: leave when the user cancels it
        if (requestCode == ReqCode.PLAY_SERVICES_RESOLUTION_REQUEST) {
            // Only a cancelled resolution shows the toast and closes the screen; any other result
            // for this request code is dropped and not passed to super.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.google_play_services_message), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else
            // If any other request code was received
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The home button closes the screen, and the item is still passed on to super.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    //Abstract Methods
    public abstract String getDealershipsTitle();

    public abstract BaseDealershipsFragment newInstance();
}
