/*
 * Hosts the price lookup steps in the R.id.content container. The first screen is chosen from
 * intent extras, and later screens are swapped in through public navigate methods that the step
 * fragments call on their activity. setupViews adds a first fragment only when the container is
 * empty, so after recreation the restored fragment stays in place. Every navigateTo method
 * replaces the content and pushes a back-stack entry, so Back returns to the previous step, except
 * navigateToResultFipeKbbFromLastFipes.
 */
package br.com.melrevia.androidapp.ui.fipe;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.FipeKbbData;
import br.com.melrevia.androidapp.model.Make;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;

import java.util.List;

public class FipeFlowActivity extends BaseActivity {

	/**
	 * Screen codes read from the "key_fipe_flow" and "new_key_fipe_flow" extras; when either extra
	 * is absent it defaults to MAKES.
	 */
	public static final int MAKES = 0, CATEGORIES = 1, YEARS = 2, RESULT = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupViews();
	}

	private void setupViews() {
		BaseFragment fragment = null;
		int screen = getIntent().getIntExtra("key_fipe_flow", MAKES);

		int newKeyScreen = getIntent().getIntExtra("new_key_fipe_flow", MAKES);

		// The result check comes before the other screens, so RESULT wins over whatever
		// "key_fipe_flow" holds. This branch commits directly, and also only when the container is
		// empty.
		if(newKeyScreen == RESULT) {
			if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
				FipeKbbData fipeKbbData = getIntent().getParcelableExtra("key_fipe_kbb_data");
				navigateToResultFipeKbbFromLastFipes(fipeKbbData);
			}
		} else if (screen == MAKES) {
			// The entry screen passes -1L as the category id, whereas navigateToPriorityMakes
			// passes the id its caller supplies.
			fragment = FipePriorityMakesFragment.newInstance(-1L);
		} else if (screen == CATEGORIES) {
			fragment = FipeCategoriesFragment.newInstance();
		} else if (screen == YEARS) {
			// For YEARS, the make and model ids are rebuilt from separate extras, and each becomes
			// -1 when its extra is absent.
			String titleName = getIntent().getStringExtra("title_name");
			FipeKbbData fipeKbbData = new FipeKbbData();
			fipeKbbData.setMakeId(getIntent().getIntExtra("key_make_id", -1));
			fipeKbbData.setModelId(getIntent().getIntExtra("model_id", -1));

			fragment = FipeYearsFragment.newInstance(titleName, fipeKbbData);
		}

		// A code other than the three handled here leaves fragment null, and nothing is committed.
		if (getSupportFragmentManager().findFragmentById(R.id.content) == null && fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
		}
	}

	public void navigateToPriorityMakes(long categoryId) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, FipePriorityMakesFragment.newInstance(categoryId))
				.addToBackStack(null).commit();
	}

	public void navigateToAllMakes(List<Make> priorityMakes) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, FipeAllMakesFragment.newInstance(priorityMakes))
				.addToBackStack(null).commit();
	}

	public void navigateToModels(FipeKbbData fipeKbbData) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, FipeModelsFragment.newInstance(fipeKbbData))
				.addToBackStack(null).commit();
	}

	public void navigateToYears(String titleName, FipeKbbData fipeKbbData) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, FipeYearsFragment.newInstance(titleName, fipeKbbData))
				.addToBackStack(null).commit();
	}

	public void navigateToTrims(String titleName, FipeKbbData fipeKbbData) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, FipeYearTrimsFragment.newInstance(titleName, fipeKbbData))
				.addToBackStack(null).commit();
	}

	public void navigateToResultFipeKbb(FipeKbbData fipeKbbData) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, ResultFipeKBBFragment.newInstance(fipeKbbData))
				.addToBackStack(null).commit();
	}

	/**
	 * No back-stack entry is added, because this result is the first screen when it is reached
	 * from the recent list, and popping it would leave the container empty.
	 */
	public void navigateToResultFipeKbbFromLastFipes(FipeKbbData fipeKbbData) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content, ResultFipeKBBFragment.newInstance(fipeKbbData))
				.commit();
	}

	@Override
	public int getLayoutResource() {
		// The layout must contain the R.id.content container that every transaction in this class
		// targets.
		return R.layout.activity_content_drawer;
	}

	@Override
	public boolean showDrawerMenu() {
		return false;
	}
}
