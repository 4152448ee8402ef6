/*
 * Shows a swipeable tutorial with one page per TutorialPage constant, then hands over to
 * MainActivity. TutorialPager creates a PlaceholderFragment for each constant and stores the
 * constant's name in the fragment arguments. The fragment turns that name back into the constant
 * to set its picture and text. The done button moves forward until the last page. Done and skip
 * both leave through the overridden finish, which clears the show_tutorial flag and opens
 * MainActivity.
 */
package br.com.melrevia.androidapp.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;
import br.com.melrevia.androidapp.util.PreferenceHelper;

import com.viewpagerindicator.CirclePageIndicator;

public class TutorialActivity extends BaseActivity {

	public ViewPager tutorialPager;
	public Button skipButton;

	@Override
	public void changeTypeface() {
		FontHelper.changeTypeface(getApplicationContext(), skipButton, FontHelper.FontName.ROBOTO_REGULAR);
	}

	@Override
	public void finish() {
		// Every exit through finish, from done or from skip, stores show_tutorial as false with a
		// synchronous commit before MainActivity is launched.
		PreferenceHelper.getEditPrefs(this).putBoolean("show_tutorial", false).commit();
		
		Intent intent = new Intent(this, MainActivity.class);
		// The intent that started this screen is passed, together with the new one, to
		// IntentUtils.setExtras before launch.
		IntentUtils.setExtras(getIntent(), intent);
		startActivity(intent);

		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tutorialPager = (ViewPager) findViewById(R.id.tutorialPager);
		tutorialPager.setAdapter(new TutorialPager(getSupportFragmentManager()));

		CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		indicator.setViewPager(tutorialPager);

		Button doneButton = (Button) findViewById(R.id.doneButton);
		skipButton = (Button) findViewById(R.id.skipButton);

		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (tutorialPager.getAdapter() != null) {
					// Pages are indexed from zero, so the last page is count minus one. With three
					// pages, done on page 1 moves to page 2, and done on page 2 calls finish.
					boolean lastPage = tutorialPager.getCurrentItem() == tutorialPager.getAdapter().getCount() - 1;

					if (lastPage) {
						finish();
					} else {
						tutorialPager.setCurrentItem(tutorialPager.getCurrentItem() + 1);
					}
				} else {
					// With no adapter set, done ends the tutorial at once.
					finish();
				}
			}
		});

		skipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without doing anything; every other item goes to the
			// base class.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_tutorial;
	}

	@Override
	public boolean showDrawerMenu() {
		// The tutorial screen never shows the drawer menu.
		return false;
	}

	public static class PlaceholderFragment extends BaseFragment {

		public static final String TUTORIAL_PAGE_KEY = "tutorial_page";
		public TextView tutorialText;

		public PlaceholderFragment() {

		}

		/**
		 * Fragments must be built here, because onViewCreated reads the page name from these
		 * arguments. The enum name is stored as a string, so the page can be rebuilt when the
		 * fragment is recreated.
		 */
		public static PlaceholderFragment newInstance(TutorialPage page) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putString(TUTORIAL_PAGE_KEY, page.name());
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void changeTypeface() {
			FontHelper.changeTypeface(getActivity().getApplicationContext(), tutorialText, FontHelper.FontName.ROBOTO_REGULAR);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_tutorial, container, false);
		}

		@Override
		public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

			String tutorialPageName = getArguments().getString(TUTORIAL_PAGE_KEY);
			// valueOf throws IllegalArgumentException if the stored name matches no constant.
			TutorialPage tutorialPage = TutorialPage.valueOf(tutorialPageName);

			ImageView tutorialImage = (ImageView) view.findViewById(R.id.tutorialImage);
			tutorialImage.setImageResource(tutorialPage.getImageDrawable());

			tutorialText = (TextView) view.findViewById(R.id.tutorialText);
			tutorialText.setText(tutorialPage.getText());

			// The base call runs after tutorialText is assigned, because changeTypeface styles
			// that field.
			super.onViewCreated(view, savedInstanceState);
		}

		@Override
		public boolean hasTrackScreenName() {
			return false;
		}

		@Override
		public String getScreenName() {
			return null;
		}
	}

	/**
	 * The declaration order of these constants is the page order. Adding a constant adds a page,
	 * because getCount is derived from values().
	 */
	public enum TutorialPage {
		SEARCH_MODEL(R.string.tutorial_1, R.drawable.tutorial_01),
		FILTER_DEALS(R.string.tutorial_2, R.drawable.tutorial_02),
		MENU(R.string.tutorial_3, R.drawable.tutorial_03);

		public final int textRes;
		public final int imageDrawableRes;

		TutorialPage(@StringRes int textRes, @DrawableRes int imageDrawableRes) {
			this.textRes = textRes;
			this.imageDrawableRes = imageDrawableRes;
		}

		@DrawableRes
		public int getImageDrawable() {
			return imageDrawableRes;
		}

		@StringRes
		public int getText() {
			return textRes;
		}
	}

	public class TutorialPager extends FragmentStatePagerAdapter {

		public TutorialPager(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return TutorialPage.values().length;
		}

		@Override
		public Fragment getItem(int position) {
			// The position indexes values() directly: position 0 gives SEARCH_MODEL and position 2
			// gives MENU.
			return PlaceholderFragment.newInstance(TutorialPage.values()[position]);
		}
	}
}
