/*
 * Hosts MyDealsFragment as the only content of a screen that has no drawer menu, titled with the
 * my-deals string. The fragment is created with the reload_my_deals flag taken from the launching
 * intent.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class MyDealsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Definir o titulo da ActionBar
        getSupportActionBar().setTitle(getString(R.string.my_deals));

        boolean reload = getIntent().getBooleanExtra("reload_my_deals", false);

        // A fragment is added only when the container is empty, so after recreation the restored
        // fragment is kept and the intent flag is not read into it again.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = MyDealsFragment.newInstance(reload);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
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
