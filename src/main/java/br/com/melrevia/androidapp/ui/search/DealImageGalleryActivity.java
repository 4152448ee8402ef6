/*
 * Full-screen image gallery for one deal, opened with the deal, a start page and a vertical start
 * offset as intent extras. After the first layout it sizes the pager to a 4:3 box: full width in
 * portrait, or fitted to the height and centred by padding in landscape. It then builds the pages,
 * animates the switcher in from the start offset and fades in a black background. Each page change
 * updates the "n/total" label and broadcasts the new index locally. Back or the home button
 * animates the switcher back to the offset and closes the activity without a window transition.
 * The label text and page survive recreation through the saved-state Bundle.
 */
package br.com.melrevia.androidapp.ui.search;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class DealImageGalleryActivity extends BaseActivity {

    private ViewSwitcher zoomSwitcher;
    private ImagePagerAdapter pictureGalleryAdapter;
    private ViewPager zoomPager;
    private TextView pageIndicatorText;
    private RelativeLayout containerLayout;
    /**
     * Kept as a field so ViewAnimator can change its alpha when showing and hiding.
     */
    private ColorDrawable mBackground;
    private Deal deal;
    private int height4x3;
    /**
     * Start page from the intent, replaced by the saved page after recreation.
     */
    private int position;
    /**
     * Vertical offset the switcher animates from on open and back to on close.
     */
    private int positionY;

    private static final String KEY_PAGER_INDICATOR = "pager_indicator";
    private static final String KEY_PAGER_POSITION = "pager_position";
    /**
     * Non-null only after recreation. It then replaces the default "1/N" label.
     */
    private String pagerIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deal = getIntent().getParcelableExtra("deal");
        position = getIntent().getIntExtra("image_position", 0);
        positionY = getIntent().getIntExtra("image_y_position", 0);

        containerLayout = (RelativeLayout) findViewById(R.id.containerLayout);
        zoomSwitcher = (ViewSwitcher) findViewById(R.id.zoomSwitcher);
        zoomPager = (ViewPager) findViewById(R.id.zoomPager);
        pageIndicatorText = (TextView) findViewById(R.id.pageIndicatorText);
        mBackground = new ColorDrawable(Color.BLACK);

        // setBackground exists from API 16. Older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            containerLayout.setBackground(mBackground);
        } else {
            containerLayout.setBackgroundDrawable(mBackground);
        }

        if (savedInstanceState != null) {
            pagerIndicator = savedInstanceState.getString(KEY_PAGER_INDICATOR);
            position = savedInstanceState.getInt(KEY_PAGER_POSITION, position);
        }
        configZoom();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_image_gallery;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    private void configZoom() {
        // Container sizes are known only after layout, so the sizing waits for the first pre-draw
        // and removes its listener at once, so that it runs only one time.
        zoomSwitcher.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                zoomSwitcher.getViewTreeObserver().removeOnPreDrawListener(this);
                // The integer division runs before the multiply. A 1080 width gives 270 * 3 = 810,
                // and 1081 also gives 810.
                height4x3 = containerLayout.getWidth() / 4 * 3;
                ViewGroup.LayoutParams params = zoomPager.getLayoutParams();
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int landscapeMargin = (int) getResources().getDimension(R.dimen.image_landscape_margin);
                    // Example: 1920x1080 and margin 120 give height 960, widthImage 1280 and
                    // side padding 320.
                    int height = containerLayout.getHeight() - landscapeMargin;
                    int widthImage = height / 3 * 4;
                    int paddingHorizontal = (containerLayout.getWidth() - widthImage) / 2;

                    params.width = widthImage;
                    params.height = height;
                    containerLayout.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
                } else {
                    params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = height4x3;
                }
                // The pager is resized before zoomImageFromThumb builds and shows it, so the
                // opening animation starts at the final size.
                zoomPager.setLayoutParams(params);
                zoomImageFromThumb(zoomSwitcher);
                return true;
            }
        });
    }

    /**
     * Both zoom methods go through togglePagerVisibility. A non-null view opens the gallery, and
     * null closes it.
     */
    private void zoomImageFromThumb(final View view) {
        togglePagerVisibility(view);
    }

    private void zoomOutImage() {
        togglePagerVisibility(null);
    }

    private void togglePagerVisibility(final View view) {
        if (view != null) {
            pictureGalleryAdapter = new ImagePagerAdapter(getSupportFragmentManager(), deal.getImages());
            if (pagerIndicator != null) {
                pageIndicatorText.setText(pagerIndicator);
            } else {
                // String concatenation, so 7 images give "1/7".
                pageIndicatorText.setText(1 + "/" + pictureGalleryAdapter.getCount());
            }
            zoomPager.setAdapter(pictureGalleryAdapter);
            zoomPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    DealImageGalleryActivity.this.positionChanged = position;
                    // The int addition runs before the concatenation, so page index 2 of 5 shows
                    // "3/5".
                    pageIndicatorText.setText(positionChanged + 1 + "/" + zoomPager.getAdapter().getCount());
                    Intent intent = new Intent("br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG");
                    intent.putExtra("image_position", position);
                    // Sends only the index, under an action different from the one
                    // DealImageFragment sends.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            zoomPager.setCurrentItem(position);
            // The switcher is moved to the caller's offset before the show animation starts.
            view.setTranslationY(positionY);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewAnimator.showImageGallery(view, 1);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ViewAnimator.showImageGallery(view, containerLayout.getHeight() / 4);
            }

            //  shows the background
            ViewAnimator.applyAlpha(mBackground, 255);
        } else {
            //  hides the background drawable
            ViewAnimator.hideImageGallery(zoomSwitcher, positionY, mBackground, new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(this, pageIndicatorText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    @Override
    public void onBackPressed() {
        // Back no longer closes at once. It runs the closing animation, which finishes the
        // activity.
        zoomOutImage();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            zoomOutImage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private int positionChanged;

    @Override
    public void finish() {
        super.finish();
        // Turns off the window transition, because the closing animation already played.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible indicator text and page, read back in onCreate.
        outState.putString(KEY_PAGER_INDICATOR, pageIndicatorText.getText().toString());
        outState.putInt(KEY_PAGER_POSITION, zoomPager.getCurrentItem());
    }

    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<String> pictures;

        public ImagePagerAdapter(FragmentManager fm, List<String> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            // Unlike the fragment's adapter, this one requires a non-null image list.
            return pictures.size();
        }

        @Override
        public int getItemPosition(Object item) {
            GalleryImageFragment fragment = (GalleryImageFragment) item;
            String title = fragment.getPicture();
            if (title != null) {
                // Returns the first matching URL's index. With no match, or a null picture, it
                // returns POSITION_NONE, so the pager drops that page.
                for (int i = 0; i < pictures.size(); i++) {
                    if (title.equals(pictures.get(i))) {
                        return i;
                    }
                }
            }
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(final int position) {
            // Uses plain GalleryImageFragment pages without image size or index arguments.
            return GalleryImageFragment.newInstance(deal.getDealId(), pictures.get(position), "https://img0.cars.example/dbimg/imgadicionalanuncio/2/", null);
        }
    }
}
