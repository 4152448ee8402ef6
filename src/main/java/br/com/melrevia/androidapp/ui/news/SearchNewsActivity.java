/*
 * Hosts SearchNewsFragment under a toolbar titled with the news title string, with the drawer menu
 * turned off. onCreate installs the toolbar as the support action bar before setting its title,
 * then fills the content container with a new fragment.
 */
package br.com.melrevia.androidapp.ui.news;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class SearchNewsActivity extends BaseActivity {

	@Override
	public int getLayoutResource() {
		return R.layout.activity_search_news;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupToolbar();
		setupSearchNewsFragment();
	}

	@Override
	public boolean showDrawerMenu() {
		return false;
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar supportActionBar = getSupportActionBar();
		// getSupportActionBar can return null, so the title is set only when it exists.
		if (supportActionBar != null) {
			supportActionBar.setTitle(R.string.news_title);
		}
	}

	private void setupSearchNewsFragment() {
		SearchNewsFragment searchNewsFragment = SearchNewsFragment.newInstance();
		// Runs on every onCreate, recreation included, so any restored fragment is replaced by a
		// new one under the same tag.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.contentLayout, searchNewsFragment, SearchNewsFragment.TAG)
				.commit();
	}
}
