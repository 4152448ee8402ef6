/*
 * Hosts the CPO details fragment, passing it the CPO id from the intent, or -1 when the extra is
 * absent.
 */
package br.com.melrevia.androidapp.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class CpoDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks "no id"; the fragment loads no page for it.
        int cpoId = -1;
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_cpo_id")) {
            cpoId = intent.getIntExtra("key_cpo_id", -1);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is kept rather than replaced.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.content, CpoDetailsFragment.newInstance(cpoId))
                    .commit();
        }
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }
}
