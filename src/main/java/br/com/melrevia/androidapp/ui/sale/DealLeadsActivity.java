/*
 * Hosts DealLeadsFragment for the deal parcel passed under "deal", in a layout without the drawer
 * menu.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.os.Bundle;

import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class DealLeadsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only when the container is empty, so recreation keeps the existing
        // fragment instead of stacking another one.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            final DealPF dealPF = getIntent().getParcelableExtra("deal");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, DealLeadsFragment.newInstance(dealPF))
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

    @Override
    public void changeTypeface() {

    }
}
