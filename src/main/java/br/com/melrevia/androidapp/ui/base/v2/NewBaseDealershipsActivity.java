/*
 * Hosts a dealerships fragment in the content container and picks it one of two ways. When the
 * launching intent has a nonzero "deal_id" extra, it fetches that deal through the search service
 * while a progress bar shows. On success it places a NewDealershipsFragment that gets the deal as
 * its "deal" argument. On error it shows a short message and closes. Otherwise it reuses a
 * fragment restored into the container or asks the subclass for a new one, and the subclass also
 * supplies the action bar title.
 */
package br.com.melrevia.androidapp.ui.base.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.catalog.v2.NewDealershipsFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;

import retrofit2.Response;

public abstract class NewBaseDealershipsActivity extends BaseActivity {

	/**
	 * Fragment found in the content container during onCreate; it is non-null after recreation,
	 * when the fragment manager has already restored it.
	 */
	private Fragment fragment;
	private TextView messageErrorText;
	private FragmentManager fragmentManager;
	private NewBaseDealershipsFragment dealershipsFragment;
	private ProgressBar progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setTitle(getDealershipsTitle());

		messageErrorText = findViewById(R.id.messageErrorText);

		progress = findViewById(R.id.progress);

		fragmentManager = getSupportFragmentManager();
		fragment = fragmentManager.findFragmentById(R.id.content);

		// 0 is both the default for a missing extra and the "no deal" marker, so a deal id of 0
		// takes the else branch.
		long dealId = getIntent().getLongExtra("deal_id", 0);
		if (dealId != 0) {
			runDealWorker(dealId);
		} else {
			// Reusing the restored fragment keeps a second copy from being stacked in the
			// container after a configuration change.
			if (fragment == null) {
				dealershipsFragment = newInstance();
				fragmentManager.beginTransaction().replace(R.id.content, dealershipsFragment).commit();
			} else {
				dealershipsFragment = (NewBaseDealershipsFragment) fragment;
			}
		}
	}

	@Override
	public boolean showDrawerMenu() {
		return false;
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_content_drawer;
	}

	public abstract String getDealershipsTitle();

	public abstract NewBaseDealershipsFragment newInstance();

	private void runDealWorker(long dealId) {
		messageErrorText.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		SearchServices service = RestServices.getSearchServices();
		if (service != null) {
			service.getDeal(dealId).enqueue(new CustomCallback<Deal>() {
				@Override
				public void onSuccess(Deal deal, Response response) {
					// The response can arrive after the activity has begun closing; views are then
					// left alone and no fragment is committed.
					if (!isFinishing() && !isDestroyed()) {
						progress.setVisibility(View.GONE);
						final NewDealershipsFragment newDealershipsFragment = new NewDealershipsFragment();
						Bundle bundle = new Bundle();
						bundle.putParcelable("deal", deal);
						newDealershipsFragment.setArguments(bundle);
						dealershipsFragment = newDealershipsFragment;
						openDealerships();
					}
				}

				@Override
				public void onError(ErrorResponse errorResponse) {
					if (!isFinishing() && !isDestroyed()) {
						progress.setVisibility(View.GONE);
						Toast.makeText(NewBaseDealershipsActivity.this, "Erro ao abrir proposta", Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			});
		}
	}

	private void openDealerships() {
		if (fragment == null) {
			// This runs from a network callback that may arrive after the activity state has been
			// saved, where a plain commit would throw, so commitAllowingStateLoss is used.
			fragmentManager.beginTransaction().replace(R.id.content, dealershipsFragment).commitAllowingStateLoss();
		} else {
			// When a fragment was already restored into the container, it is kept and the freshly
			// built one is not attached.
			dealershipsFragment = (NewBaseDealershipsFragment) fragment;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the Play Services resolution result is handled here: a cancel shows a message and
		// closes the activity, and any other result is ignored. All other request codes go to the
		// superclass.
		switch (requestCode) {
			// Google Play Services resolution request
			case ReqCode.PLAY_SERVICES_RESOLUTION_REQUEST:
				if (resultCode == RESULT_CANCELED) {
					Toast.makeText(this, getString(R.string.google_play_services_message), Toast.LENGTH_SHORT).show();
					finish();
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			// The Up button closes the activity, and the item is still passed on to the
			// superclass.
			case android.R.id.home:
				finish();
				break;
		}

		return super.onOptionsItemSelected(item);
	}
}
