/*
 * Full-screen picture gallery that pages through the Picture list passed in the launching intent,
 * opening with an entry animation and closing with an exit animation before returning the page
 * last shown. onCreate reads the start page and the vertical offset, then configZoom waits for the
 * first layout pass before togglePagerVisibility builds the pager and animates it in. Each page
 * change updates the counter text and sends the new index as a local broadcast. Back and home both
 * call zoomOutImage, which animates out and only then calls finish, and finish puts the current
 * page into the result intent.
 */
package br.com.melrevia.androidapp.ui.news;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Picture;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.search.GalleryImageFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public class NewsPicturesActivity extends BaseActivity {
	/**
	 * Base URL handed to every page fragment together with the picture id.
	 */
	private static final String IMAGE_PRESS_URL = "https://img1.carportal.example/dbimg/imgadicionalnoticia/4/";
	private static final String KEY_PAGER_POSITION = "pager_position";
	private ViewPager pager;
	private TextView pageIndicatorText;
	private ViewSwitcher zoomSwitcher;
	/**
	 * positionY is the vertical offset the gallery animates from, position the page to open on,
	 * and positionChanged the page the user last selected.
	 */
	private int positionY, position, positionChanged;
	/**
	 * Shared between the container background and ViewAnimator, so alpha changes made to this
	 * drawable fade the black backdrop in and out.
	 */
	private ColorDrawable mBackground;
	private RelativeLayout containerLayout;
	private List<Picture> pictures;
	private ImagePagerAdapter pictureGalleryAdapter;

	@Override
	public int getLayoutResource() {
		return R.layout.activity_news_pictures;
	}

	@Override
	public boolean showDrawerMenu() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getIntent().getIntExtra("image_position", 0);
		if (savedInstanceState != null) {
			// A saved index wins over the intent's, so after recreation the pager reopens on the
			// page last shown rather than the one first tapped.
			position = savedInstanceState.getInt(KEY_PAGER_POSITION, position);
		}
		positionY = getIntent().getIntExtra("image_y_position", 0);
		containerLayout = (RelativeLayout) findViewById(R.id.containerLayout);
		zoomSwitcher = (ViewSwitcher) findViewById(R.id.zoomSwitcher);
		pager = (ViewPager) findViewById(R.id.pager);
		pageIndicatorText = (TextView) findViewById(R.id.pageIndicatorText);
		mBackground = new ColorDrawable(Color.BLACK);
		// setBackground exists only from API 16, so older versions need the deprecated setter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			containerLayout.setBackground(mBackground);
		} else {
			containerLayout.setBackgroundDrawable(mBackground);
		}
        pictures = getIntent().getParcelableArrayListExtra("pictures");
        configZoom();
	}

	private void configZoom() {
		// Deferred until just before the first draw so the container has been measured; called any
		// earlier, getHeight would return 0 in portrait. The listener removes itself so the zoom
		// runs once, and returning true lets that frame draw.
		zoomSwitcher.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			public boolean onPreDraw() {
				zoomSwitcher.getViewTreeObserver().removeOnPreDrawListener(this);
				zoomImageFromThumb(zoomSwitcher);
				return true;
			}
		});
	}

	private void zoomImageFromThumb(View refView) {
		togglePagerVisibility(refView);
	}

	private void zoomOutImage() {
		togglePagerVisibility(null);
	}

	/**
	 * A non-null view opens the gallery: it builds the adapter, jumps to the start page and
	 * animates refView in from positionY. Null closes it: zoomSwitcher animates back toward
	 * positionY and finish runs from the animation's callback.
	 */
	private void togglePagerVisibility(final View refView) {
		if (refView != null) {
			pictureGalleryAdapter = new ImagePagerAdapter(getSupportFragmentManager(), pictures);
			pageIndicatorText.setText("1/" + pictureGalleryAdapter.getCount());
			pager.setAdapter(pictureGalleryAdapter);
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					positionChanged = position;
					// Counter is one-based, so index 2 of 5 pictures shows "3/5".
					pageIndicatorText.setText((positionChanged + 1) + "/" + pager.getAdapter().getCount());
					Intent intent = new Intent("br.com.melrevia.androidapp.CHANGE_VIEW_PAGER_IMAGE_TAG");
					intent.putExtra("image_position", position);
					LocalBroadcastManager.getInstance(NewsPicturesActivity.this.getApplicationContext()).sendBroadcast(intent);
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
			// Must come after setAdapter, because the index has to be valid for the adapter's
			// count.
			pager.setCurrentItem(position);
			refView.setTranslationY(positionY);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				ViewAnimator.showImageGallery(refView, 1);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Portrait passes a quarter of the container height, so a 1600 px container gives
				// 400; landscape passes 1, and any other orientation skips the entry animation.
				ViewAnimator.showImageGallery(refView, containerLayout.getHeight() / 4);
			}
			ViewAnimator.applyAlpha(mBackground, 255);
		} else {
			ViewAnimator.hideImageGallery(zoomSwitcher, positionY, mBackground, new Runnable() {
				public void run() {
					finish();
				}
			});
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate so recreation keeps the current page.
		outState.putInt(KEY_PAGER_POSITION, pager.getCurrentItem());
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so the activity closes only through the exit animation.
		zoomOutImage();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				zoomOutImage();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	class ImagePagerAdapter extends FragmentStatePagerAdapter {
		private List<Picture> pictures;

		public ImagePagerAdapter(FragmentManager fragmentManager, List<Picture> pictures) {
			super(fragmentManager);
			this.pictures = pictures;
		}

		@Override
		public int getCount() {
			return pictures.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// The cast holds because getItem creates only GalleryImageFragment pages. Returning
			// the index of the picture with the same id keeps a page at its new place if the list
			// changes; POSITION_NONE makes the pager drop it.
			GalleryImageFragment fragment = (GalleryImageFragment) object;
			String id = fragment.getPicture();
			if (id != null) {
				for (int i = 0; i < pictures.size(); i++) {
					if (id.equals(pictures.get(i).getId())) {
						return i;
					}
				}
			}
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public Fragment getItem(int position) {
			// Each page is a new fragment for the picture's id, built with the shared base URL and
			// the intent's scale_type extra.
			return GalleryImageFragment.newInstance(0L, pictures.get(position).getId(), IMAGE_PRESS_URL, NewsPicturesActivity.this.getIntent().getStringExtra("scale_type"));
		}
	}

	@Override
	public void changeTypeface() {
		FontHelper.changeTypeface(this, pageIndicatorText, FontHelper.FontName.ROBOTO_LIGHT);
	}

	@Override
	public void finish() {
		Intent returnIntent = new Intent();
		// Reports the page the user ended on back to the caller that started this activity for a
		// result.
		returnIntent.putExtra("image_position", pager.getCurrentItem());
		setResult(RESULT_OK, returnIntent);
		super.finish();
		// Turns off the window transition, since the exit animation has already played.
		overridePendingTransition(0, 0);
	}
}
