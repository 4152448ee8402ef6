/*
 * Shows a deal's pictures full screen in a swipeable pager, starting at the picture index and
 * vertical offset passed in the intent. The pager can only be sized after layout, so a one-shot
 * pre-draw listener in configZoom sets a 4:3 pager size and then calls zoomImageFromThumb. That
 * call builds the adapter, sets the page indicator, broadcasts each page change, and animates the
 * gallery in over a black background. Back or the home button calls zoomOutImage instead. That
 * animates the gallery out, returns the current page as the activity result and finishes with no
 * window transition.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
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

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.search.GalleryImageFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class DealImageGalleryActivity extends BaseActivity
{
	/**
	 * Bundle keys for the indicator text and pager page, written in onSaveInstanceState and read
	 * back in onCreate.
	 */
	private static final String KEY_PAGER_INDICATOR = "pager_indicator";
	private static final String KEY_PAGER_POSITION = "pager_position";
	private RelativeLayout containerLayout;
	private int position;
	private ViewPager zoomPager;
	private ViewSwitcher zoomSwitcher;
	/**
	 * height is three quarters of the container width, computed once layout is known; positionY is
	 * the vertical offset from the intent, used as the gallery's starting translation and passed
	 * to the hide animation.
	 */
	private int height, positionY;
	private TextView pageIndicatorText;
	private ColorDrawable mBackground;
    private String pagerIndicator;
    private List<Integer> pictures;
    /**
     * Last page reported by the page listener; used only to build the indicator text and the
     * broadcast extra.
     */
    private int positionChanged;

    @Override
    protected void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Both extras default to 0, so a missing position opens the first picture with no vertical
		// offset.
		position = getIntent().getIntExtra("image_position", 0);
		positionY = getIntent().getIntExtra("image_y_position", 0);

        containerLayout = (RelativeLayout) findViewById(R.id.containerLayout);
		zoomSwitcher = (ViewSwitcher) findViewById(R.id.zoomSwitcher);
		zoomPager = (ViewPager) findViewById(R.id.zoomPager);
		pageIndicatorText = (TextView) findViewById(R.id.pageIndicatorText);
		// Picture ids are integers; each is turned into a string before it reaches a fragment.
		pictures = getIntent().getIntegerArrayListExtra("pictures");

        // This one drawable is shared with ViewAnimator, which fades its alpha up on show and
        // receives it again on hide.
        mBackground = new ColorDrawable(Color.BLACK);
		// setBackground exists only from API 16; older devices use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			containerLayout.setBackground(mBackground);
		else
			containerLayout.setBackgroundDrawable(mBackground);

        // Saved values override the intent, so recreation returns to the page the user was on and
        // keeps its indicator text.
        if (savedInstanceState != null) {
            pagerIndicator = savedInstanceState.getString(KEY_PAGER_INDICATOR);
            position = savedInstanceState.getInt(KEY_PAGER_POSITION, position);
        }

		configZoom();
        setActionBarTransparent();
	}

	private void configZoom() {
		// Widths are zero until layout, so sizing waits for the first pre-draw; the listener
		// removes itself so sizing and the open animation run once per onCreate.
		zoomSwitcher.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                zoomSwitcher.getViewTreeObserver().removeOnPreDrawListener(this);

                // Division happens before multiplication, e.g. a width of 1080 gives 270 * 3 =
                // 810.
                height = containerLayout.getWidth() / 4 * 3;

                ViewGroup.LayoutParams params = zoomPager.getLayoutParams();
                Configuration c = getResources().getConfiguration();

                //set border margin while device is in landscape
                if (c.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape the pager narrows by a margin and the container is padded by a
                    // quarter of that width on each side; e.g. width 1920 and margin 120 give 1800
                    // wide, quarter 450, height 1350.
                    int landscapeWidth = containerLayout.getWidth() -
                            (int) getResources().getDimension(R.dimen.image_landscape_margin);
                    int quarterWidth = landscapeWidth / 4;
                    int landscapeHeight = quarterWidth * 3;

                    params.width = landscapeWidth;
                    params.height = landscapeHeight;
                    containerLayout.setPadding(quarterWidth, 0, quarterWidth, 0);
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = height;
                }

                zoomPager.setLayoutParams(params);

                // A non-null view makes togglePagerVisibility take its open branch.
                zoomImageFromThumb(zoomSwitcher);
                // Returning true lets this frame draw.
                return true;
            }
        });
	}

    /**
     * The bar gets the secondary colour, but its alpha is then set to 0 on the same drawable
     * object, so the bar background is invisible.
     */
    private void setActionBarTransparent() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final ColorDrawable colorDrawable = new ColorDrawable(getResources()
                    .getColor(R.color.ids_secondary_color));
            actionBar.setBackgroundDrawable(colorDrawable);
            colorDrawable.setAlpha(0);
        }
    }

	private void zoomImageFromThumb(final View thumbView)
	{
		togglePagerVisibility(thumbView);
	}

	private void zoomOutImage()
	{
		togglePagerVisibility(null);
	}

	/**
	 * A non-null view opens the gallery and animates that view in; null closes it.
	 */
	private void togglePagerVisibility(final View view) 
	{
		if(view != null){
			final ImagePagerAdapter adapter = new ImagePagerAdapter(
					getSupportFragmentManager(), pictures);
            // Restored indicator text takes precedence; otherwise it starts as "1/N", e.g. "1/5"
            // for five pictures.
            if (pagerIndicator != null) {
                pageIndicatorText.setText(pagerIndicator);
            } else {
                pageIndicatorText.setText( "1" + "/" + adapter.getCount());
            }

			zoomPager.setAdapter(adapter);
			// On each page selection the indicator is updated (page 2 of 5 shows "3/5"), and a
			// local broadcast carries the new index so other registered screens can follow.
			zoomPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int pos) 
				{
                    positionChanged = pos;
					pageIndicatorText.setText((positionChanged + 1) + "/" + zoomPager.getAdapter().getCount());

					Intent intent = new Intent("br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG");
					intent.putExtra("image_position", positionChanged);
					LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
				}
				
				@Override
				public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) 
				{
				}
				
				@Override
				public void onPageScrollStateChanged(int state) 
				{
				}
			});

			// Set after the adapter, since the pager needs items before it can move to a page.
			zoomPager.setCurrentItem(position);

			// The view starts at the thumbnail's offset before the show animation.
			view.setTranslationY(positionY);

			Configuration c = getResources().getConfiguration();
			// Landscape passes 1 and portrait passes a quarter of the container height; other
			// orientations skip the show animation.
			if (c.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				ViewAnimator.showImageGallery(view, 1);
			}
			else if (c.orientation == Configuration.ORIENTATION_PORTRAIT) {
				ViewAnimator.showImageGallery(view, containerLayout.getHeight() / 4);
			}

			// Fades the black background to fully opaque.
			ViewAnimator.applyAlpha(mBackground, 255);
		}
		else{
			
			// The runnable runs after the hide animation and returns the current page under
			// "image_position", so the caller can sync to it.
			ViewAnimator.hideImageGallery(zoomSwitcher, positionY, mBackground, new Runnable() {
				@Override
				public void run() {
					Intent i = new Intent();
					int currentPos = zoomPager.getCurrentItem();
					i.putExtra("image_position", currentPos);
					setResult(Activity.RESULT_OK, i);
					finish();
				}
			});
		}
		
	}

	@Override
	public void changeTypeface() 
	{
		// Only the page indicator gets the Roboto Light face.
		FontHelper.changeTypeface(this, pageIndicatorText, FontHelper.FontName.ROBOTO_LIGHT);
	}
	
	@Override
	public void onBackPressed() 
	{
		// Back does not finish directly; finishing happens in the hide animation's callback.
		zoomOutImage();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		if(item.getItemId() == android.R.id.home){
			zoomOutImage();
			return true;
		}
		
		// Other items fall through to the base activity.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void finish() 
	{
		super.finish();
		// Zero animations stop a window transition from playing after the gallery's own hide
		// animation.
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Creates one GalleryImageFragment per picture id, keeping saved fragment state rather than
	 * fragment instances across pages.
	 */
	class ImagePagerAdapter extends FragmentStatePagerAdapter 
	{
		private List<Integer> pictures;
		
		public ImagePagerAdapter(FragmentManager fm, 
				List<Integer> pictures) 
		{
			super(fm);
			this.pictures = pictures;
		}

		@Override
		public int getCount() 
		{
			return pictures.size();
		}
		
		@Override
		public int getItemPosition(Object object) 
		{
			// Matches the fragment's picture string against the ids, e.g. "42" found at index 3
			// returns 3. A missing or null picture gives POSITION_NONE, so the pager recreates
			// that page.
			String picture = ((GalleryImageFragment)object).getPicture();
			if (picture != null) {
                for (int i = 0; i < pictures.size(); i++) {
                    if (picture.equals(String.valueOf(pictures.get(i)))) {
                        return i;
                    }
                }
			}
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int pos) 
		{
			// Each page gets its id as a string, a fixed base image address, no extra value and a
			// transparent colour resource.
			return GalleryImageFragment.newInstance(String.valueOf(pictures.get(pos)),
					"https://img0.melrevia.com/dbimg/imgadicionalanuncio/2/", null, R.color.transparent);
		}
		
	}

    @Override
    public int getLayoutResource() {
        return R.layout.activity_image_gallery;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the indicator text and current page so onCreate can restore both.
        outState.putString(KEY_PAGER_INDICATOR, pageIndicatorText.getText().toString());
        outState.putInt(KEY_PAGER_POSITION, zoomPager.getCurrentItem());
    }
}
