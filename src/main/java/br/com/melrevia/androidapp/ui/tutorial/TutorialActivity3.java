/*
 * Runs a three-page onboarding screen in a ViewPager with a dot indicator, which the user moves
 * through with paired previous and next buttons and icons. The page listener is the only thing
 * that updates currentPos, so the button handlers always act on the page the pager last reported
 * as selected. Finishing from the last page, or skipping from any page, sends an analytics event
 * and then goes through showLocationBottomSheet. That method clears the show-tutorial flag and
 * opens a location picker that cannot be dismissed.
 */
package br.com.melrevia.androidapp.ui.tutorial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.helper.OnResultDialogListener;
import br.com.melrevia.androidapp.ui.home.HomeFiltersFragment;
import br.com.melrevia.androidapp.ui.search.filter.SelectLocationFragment;
import br.com.melrevia.androidapp.util.AppUtils;
import br.com.melrevia.androidapp.util.PreferenceHelper;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity3 extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Zero-based index of the selected page. It starts at the Java default of 0, which matches the
     * pager's first item, because onPageSelected is not called for the initial page.
     */
    private int currentPos;
    private ImageView skipButton;
    private Button nextButton, previousButton, skipText;
    private ImageButton forwardIcon, previousIcon;

    /**
     * Prefixed to the one-based page number to label the skip event.
     */
    private static final String SCREEN = "Tela ";
    private static final String BUTTON_FINISH = "botao finalizar onboarding";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.changeStatusBarColor(getWindow(), getResources().getColor(R.color.ids_secondary_color));

        // These lookups need the content view to be in place once super.onCreate returns;
        // otherwise they return null and the setEnabled call below throws.
        skipButton = findViewById(R.id.skip_btn);
        nextButton = findViewById(R.id.next_btn);
        previousButton = findViewById(R.id.previous_btn);
        skipText = findViewById(R.id.skipText);
        previousIcon = findViewById(R.id.previousIcon);
        forwardIcon = findViewById(R.id.forwardIcon);
        // Set by hand because onPageSelected is not called for page 0 when the pager first
        // appears.
        previousIcon.setEnabled(false);

        viewPager = findViewById(R.id.slider);

        // The order of these entries fixes page indexes 0 to 2, and forwardPage and the page
        // listener both assume exactly three pages.
        List<TutorialDataPage> pageList = new ArrayList<>();
        pageList.add(new TutorialDataPage(getString(R.string.title_first_page_tutorial), getString(R.string.body_first_page_tutorial),R.drawable.ids_onboarding1));
        pageList.add(new TutorialDataPage(getString(R.string.title_second_page_tutorial), getString(R.string.body_second_page_tutorial),R.drawable.ids_onboarding2));
        pageList.add(new TutorialDataPage(getString(R.string.title_third_page_tutorial), getString(R.string.body_third_page_tutorial),R.drawable.ids_onboarding3));
        TutorialAdapterV2 adapter = new TutorialAdapterV2(this, pageList);
        viewPager.setAdapter(adapter);
        // Without this listener currentPos would stay 0, so next would always go to page 1 and
        // previous would do nothing.
        viewPager.addOnPageChangeListener(changeListener);

        CirclePageIndicator indicator = findViewById(R.id.indicator);
        // The indicator takes its dot count and current dot from the pager's adapter.
        indicator.setViewPager(viewPager);

        setupViews();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tutorial_2;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    private void setupViews() {
        // The skip image and the skip text run the same handler.
        skipButton.setOnClickListener(view -> skipTutorialClicked());

        skipText.setOnClickListener(view -> skipTutorialClicked());

        forwardIcon.setOnClickListener(view -> forwardPage());

        nextButton.setOnClickListener(view -> forwardPage());

        previousIcon.setOnClickListener(view -> previousPage());

        previousButton.setOnClickListener(view -> previousPage());
    }

    /**
     * Only asks the pager to move; currentPos changes later, when the listener reports the new
     * page.
     */
    private void previousPage() {
        if (currentPos != 0) {
            viewPager.setCurrentItem(currentPos - 1);
        }
    }

    private void forwardPage() {
        // Being on index 2 is the last page: from index 2, 2 + 1 == 3 finishes the tutorial; from
        // index 1 it moves the pager to page 2.
        if ((currentPos + 1) == 3) {
            MelreViaTracker.sendEvent(this, MelreViaTracker.Event.FINISH_ONBOARDING_BUTTON, BUTTON_FINISH);
            showLocationBottomSheet();
        } else {
            viewPager.setCurrentItem(currentPos + 1);
        }
    }

    private void skipTutorialClicked(){
        // Converted to one-based for the event label, so skipping on the first page sends "Tela
        // 1".
        int screen = currentPos + 1;
        MelreViaTracker.sendEvent(TutorialActivity3.this, MelreViaTracker.Event.SKIP_ONBOARDING_BUTTON, SCREEN + screen);
        showLocationBottomSheet();
    }

    /**
     * Atualiza as preferências indicando que o tutorial foi exibido
     * e não irá mais aparecer nas próximas vezes que o app for aberto
     */
    private void finishTutorial() {
        SharedPreferences.Editor prefs = PreferenceHelper.getEditPrefs(this);
        // commit writes synchronously, so the flag is on disk before the picker is shown.
        prefs.putBoolean(PreferenceHelper.KEY_SHOW_TUTORIAL, false).commit();
    }

    private void showLocationBottomSheet() {
        // The flag is cleared before the picker opens, so the tutorial counts as seen even if the
        // user never finishes choosing a location.
        finishTutorial();
        SelectLocationFragment fragment = SelectLocationFragment.newInstance(buildStringSop(), true);
        fragment.setOnResultDialogListener(new OnResultDialogListener() {
            @Override
            public void onResult(Intent data) {
            }
        });
        // With cancelable set to false, neither the back button nor a tap outside closes the
        // picker.
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "location_fragment");
    }

    /**
     * Builds search options with the current location and serializes them through a freshly
     * created HomeFiltersFragment's builder. Any exception on this path makes it return an empty
     * string, which is then passed to the picker.
     */
    private String buildStringSop(){
        try {
            SearchOptionBuilder builder = new SearchOptionBuilder();
            builder.addLocation(this);
            return HomeFiltersFragment.newInstance(builder.build()).getSOPBuilder().build();
        } catch (Exception e) {
            return "";
        }
    }

    // Altera a visibilidade do botão de pular conforme a página do tutorial
    private void setVisibilitySkipButton(int position) {
        if(position > 2) {
            skipButton.setVisibility(View.INVISIBLE);
        } else {
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for each page change and keeps currentPos and the enabled state of
     * the buttons in step with the pager.
     */
    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 to 2 change the enabled states; any other position leaves them as
            // they were.
            currentPos = position;
            setVisibilitySkipButton(position);
            if(position == 0) {
                previousIcon.setEnabled(false);
                forwardIcon.setEnabled(true);
                previousButton.setEnabled(false);
            } else if(position == 1) {
                forwardIcon.setEnabled(true);
                previousIcon.setEnabled(true);
                previousButton.setEnabled(true);
            } else if(position == 2) {
                // nextButton is never disabled, so on the last page it remains the way to reach
                // forwardPage's finish branch.
                forwardIcon.setEnabled(false);
                previousIcon.setEnabled(true);
                previousButton.setEnabled(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
