/*
 * Hosts ChooseTrimFragment for the ModelOverview passed in the "model_overview" extra, with the
 * choose-trim title and no drawer menu.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class ChooseTrimActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.choose_trim);

		Intent intent = getIntent();
		ModelOverview modelOverview = intent.getParcelableExtra("model_overview");

		// After recreation the FragmentManager restores the existing fragment, so one is added
		// only on first creation to avoid a duplicate.
		if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.content, ChooseTrimFragment.newInstance(modelOverview)).commit();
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
