/*
 * Full-screen picture gallery for a model, opened with a ModelOverview, a starting picture index
 * and a vertical offset taken from the intent. On the first pre-draw of the zoom switcher, it
 * builds a ViewPager of GalleryImageFragment pages and an action-bar list made of an "all trims"
 * entry plus each trim that has pictures. It then animates the gallery in over a black background
 * through ViewAnimator. Back and Up both run the hide animation, which ends in finish. finish maps
 * the current picture back to its index in the model's full picture list and returns it as
 * "image_position". Orientation changes re-run configZoom so the zoom-in plays again for the new
 * orientation, and isFirstTime plus the orientation bundle survive recreation through saved state.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.MarketCategory;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.adapter.NavActionArrayAdapter;
import br.com.melrevia.androidapp.ui.search.GalleryImageFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

public class ModelPicturesActivity extends BaseActivity {

    private static final String KEY_FIRST_TIME = "first_time";
    private static final String KEY_ORIENTATION = "key_orientation";
    private static final String KEY_BUNDLE = "key_bundle";
    private ModelOverview modelOverview;
    /**
     * Page the pager opens on, from the "image_position" extra; defaults to 0.
     */
    private int position;
    /**
     * Vertical offset the switcher starts from when zooming in and returns to when zooming out.
     */
    private int positionY;
    private ViewSwitcher zoomSwitcher;
    private TextView pageIndicatorText;
    private ViewPager pager;
    private ImagePagerAdapter imagePagerAdapter;
    private int positionChanged;
    private RelativeLayout containerLayout;
    /**
     * Holds the orientation reported by the last configuration change; while null, the current
     * resources orientation decides the zoom offset.
     */
    private Bundle orientationBundle;
    private ColorDrawable mBackground;
    private List<Trim> allTrims;
    /**
     * Lets the navigation callback skip its first call, since the initial adapter already shows
     * all pictures.
     */
    private boolean isFirstTime = true;
    private int height4x3;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle("");

        pager = (ViewPager) findViewById(R.id.pager);
        containerLayout = (RelativeLayout) findViewById(R.id.containerLayout);
        zoomSwitcher = (ViewSwitcher) findViewById(R.id.zoomSwitcher);
        pageIndicatorText = (TextView) findViewById(R.id.pageIndicatorText);

        // The three extras are read once; the same "image_position" key is used for the result in
        // finish.
        modelOverview = getIntent().getParcelableExtra("model_overview");
        position = getIntent().getIntExtra("image_position", 0);
        positionY = getIntent().getIntExtra("image_y_position", 0);
        mBackground = new ColorDrawable(Color.BLACK);

        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        // Either way the same ColorDrawable is kept in mBackground so later alpha changes affect
        // the visible background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            containerLayout.setBackground(mBackground);
        } else {
            containerLayout.setBackgroundDrawable(mBackground);
        }

        // Restoring the flag means the skip in the navigation callback applies only to the
        // gallery's very first callback, not again after recreation.
        if (savedInstanceState != null) {
            isFirstTime = savedInstanceState.getBoolean(KEY_FIRST_TIME);
        }

        configZoom(savedInstanceState);
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_model_pictures;
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(this, pageIndicatorText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationBundle = new Bundle();
        orientationBundle.putInt(KEY_ORIENTATION, newConfig.orientation);
        // Passing the new orientation to configZoom schedules the zoom-in again for the next draw
        // using this orientation.
        final Bundle state = new Bundle();
        state.putBundle(KEY_BUNDLE, orientationBundle);
        // Passing the bundle under KEY_BUNDLE makes configZoom replace orientationBundle with it
        // before scheduling the zoom.
        configZoom(state);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // orientationBundle may be null here when no configuration change happened; configZoom
        // then reads it back as null.
        outState.putBundle(KEY_BUNDLE, orientationBundle);
        outState.putBoolean(KEY_FIRST_TIME, isFirstTime);
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called; the screen closes only when the hide animation's end runs
        // finish.
        zoomOutImage();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                zoomOutImage();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * With a non-null bundle, orientationBundle is replaced by its KEY_BUNDLE entry (possibly
     * null); with null, the current value is kept. The listener removes itself on its first call,
     * so each configZoom triggers exactly one zoom-in, run before drawing when container heights
     * are already laid out.
     */
    private void configZoom(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orientationBundle = savedInstanceState.getBundle(KEY_BUNDLE);
        }

        zoomSwitcher.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing first keeps later frames from running the zoom and rebuilding the
                    // adapters again; returning true lets this frame draw.
                    zoomSwitcher.getViewTreeObserver().removeOnPreDrawListener(this);
                    zoomImageFromThumb(zoomSwitcher);
                    return true;
                }
            });
    }

    /**
     * "Zooms" in on the specified image (the switching between the two views is handled
     * in {@link br.com.melrevia.androidapp.graphics.ViewAnimator}).
     */

    private void zoomImageFromThumb(final View thumbView) {
        togglePagerVisibility(thumbView);
    }

    /**
     * Hides the zoomed in view and closes the screen (the switching between the two views is
     * handled in {@link br.com.melrevia.androidapp.graphics.ViewAnimator}).
     */
    private void zoomOutImage() {
        togglePagerVisibility(null);
    }

    /**
     * Shows the gallery pager with the trim navigation list. If {@code thumbView} is null the
     * gallery is hidden and the activity finishes.
     */
    private void togglePagerVisibility(final View thumbView) {
        // A non-null view means zoom in and set everything up; null means animate out and finish.
        if (thumbView != null) {

            // Rebuilt on every zoom-in; index 0 is a placeholder labelled "all trims", and trims
            // with null or empty picture lists are left out, so every real entry has at least one
            // picture.
            allTrims = new ArrayList<>();
            NavActionArrayAdapter<Trim> mSpinnerAdapter = null;
            final Trim trim = new Trim(getString(R.string.all_trims));
            allTrims.add(trim);

            for (MarketCategory market : modelOverview.getMarketCategories()) {
                for (Trim marketTrim : market.getTrims()) {
                    if (marketTrim.getPictures() != null && marketTrim.getPictures().size() > 0) {
                        allTrims.add(marketTrim);
                    }
                }
            }

            mSpinnerAdapter = new NavActionArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, allTrims);

            final ActionBar actionBar = getSupportActionBar();
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            actionBar.setListNavigationCallbacks(mSpinnerAdapter,
                new ActionBar.OnNavigationListener() {
                    @Override
                    public boolean onNavigationItemSelected(final int itemPosition,
                        final long itemId) {

                        // The spinner adapter wraps allTrims itself, so itemPosition indexes the
                        // same list: 0 loads the model's full picture list, any other position
                        // loads that trim's pictures.
                        if (!isFirstTime) {
                            if (itemPosition == 0) {
                                imagePagerAdapter =
                                    new ImagePagerAdapter(
                                        getSupportFragmentManager(), modelOverview.getPictures()
                                    );
                            } else {
                                imagePagerAdapter =
                                    new ImagePagerAdapter(
                                        getSupportFragmentManager(),
                                        allTrims.get(itemPosition).getPictures()
                                    );
                            }
                            // Switching trims always restarts at the first page, e.g. a trim with
                            // 5 pictures shows "1/5".
                            pageIndicatorText.setText("1" + "/" + imagePagerAdapter.getCount());
                            pager.setAdapter(imagePagerAdapter);
                        }
                        isFirstTime = false;
                        return true;
                    }
                }
            );

            // The initial pager always shows the model's full picture list, matching the "all
            // trims" entry.
            imagePagerAdapter =
                new ImagePagerAdapter(getSupportFragmentManager(), modelOverview.getPictures());
            pageIndicatorText.setText("1" + "/" + imagePagerAdapter.getCount());
            pager.setAdapter(imagePagerAdapter);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset,
                    final int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    positionChanged = position;
                    // The indicator is 1-based and reads the count from the pager's current
                    // adapter, so after a trim switch page index 2 of 10 shows "3/10".
                    pageIndicatorText.setText((positionChanged + 1)
                        + "/" + pager.getAdapter().getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            pager.setCurrentItem(position);

            // thumbView is the zoom switcher, so the animation starts from the vertical offset
            // passed in by the caller.
            thumbView.setTranslationY(positionY);

            // A recorded configuration change takes precedence over the resources orientation.
            // Landscape uses an offset of 1, while portrait uses a quarter of the container
            // height, e.g. 1600 px gives 400. Any other orientation value starts no animation.
            if (orientationBundle == null) {
                if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewAnimator.showImageGallery(zoomSwitcher, 1);
                } else if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {

                    ViewAnimator.showImageGallery(zoomSwitcher, containerLayout.getHeight() / 4);
                }
            } else {
                if (orientationBundle.getInt(KEY_ORIENTATION)
                    == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewAnimator.showImageGallery(zoomSwitcher, 1);
                } else if (orientationBundle.getInt(KEY_ORIENTATION)
                    == Configuration.ORIENTATION_PORTRAIT) {

                    ViewAnimator.showImageGallery(zoomSwitcher, containerLayout.getHeight() / 4);
                }
            }

            // 255 is full opacity for the black background.
            ViewAnimator.applyAlpha(mBackground, 255);
        } else {
            // The hide animation starts from the same positionY and fades mBackground; finish runs
            // only when it ends.
            ViewAnimator.hideImageGallery(zoomSwitcher, positionY, mBackground, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    @Override
    public void finish() {
        // Depends on the adapter built during zoom-in, and reads the picture currently shown,
        // which may come from a trim's list rather than the model's.
        String squareUrl = imagePagerAdapter.getPicture(pager.getCurrentItem());

        // Pictures are compared only up to their first underscore, so "123_4.jpg" becomes "123";
        // the loop below strips model pictures the same way.
        if (squareUrl.contains("_")) {
            squareUrl = squareUrl.substring(0, squareUrl.indexOf('_'));
        }

        int index = 0;

        // The first model picture with the same prefix gives the index. If none matches, index
        // stays 0, so the caller returns to the first picture.
        for (int i = 0; i < modelOverview.getPictures().size(); i++) {
            String picture = modelOverview.getPictures().get(i);
            int underscore = picture.indexOf('_');
            String itemUrlSquare = underscore >= 0 ? picture.substring(0, underscore) : picture;

            if (itemUrlSquare.equals(squareUrl)) {
                index = i;
                break;
            }
        }

        final Intent i = new Intent();
        i.putExtra("image_position", index);
        setResult(RESULT_OK, i);

        super.finish();
        // Passing 0 for both animations turns off the window transition after the gallery's own
        // hide animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Non-static because getItem reads the activity's modelOverview and intent; the pictures list
     * is the one passed in, not a copy.
     */
    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<String> pictures;

        public ImagePagerAdapter(final FragmentManager fm, final List<String> gallery) {
            super(fm);
            pictures = gallery;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        /**
         * Returns the fragment's picture's index in this adapter's list. A null picture or one
         * absent from the list yields POSITION_NONE, so the pager drops that page.
         */
        @Override
        public int getItemPosition(final Object object) {

            String picture = ((GalleryImageFragment)object).getPicture();

            if (picture != null) {
                for (int i = 0; i < pictures.size(); i++) {
                    if (picture.equals(pictures.get(i))) {
                        return i;
                    }
                }
            }

            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(final int position) {
            // Each page gets the model id, its picture, a fixed base image address and the
            // caller's "scale_type" extra, which is null when the intent lacks it.
            return GalleryImageFragment.newInstance(modelOverview.getId(), pictures.get(position),
                "https://img0.cdn.example/dbimg/galeriaimgmodelo/5/",
                getIntent().getStringExtra(
                    "scale_type"));
        }

        public String getPicture(int adapterPosition) {
            return pictures.get(adapterPosition);
        }
    }
}
