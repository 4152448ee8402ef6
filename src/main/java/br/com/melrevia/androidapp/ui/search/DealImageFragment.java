/*
 * Shows one deal's photo carousel with its price, badges and a wishlist checkbox, built from the
 * deal, start image, and image size passed in through newInstance. onViewCreated reads those
 * arguments, sizes the pager once before its first draw, fills the pager with one child fragment
 * per image URL, and restores the selected page. Each page change, including the first one shown,
 * sends the deal and page index as a local broadcast. A user tap on the checkbox checks the token
 * through TokenManager and then calls the add or remove wishlist service. On success the app-wide
 * wishlist cache in AppSingleton is updated. Two flags, touchCheck and firstChecked, let the code
 * change the checkbox itself without triggering another server call.
 */
package br.com.melrevia.androidapp.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.WidgetUtils;

import com.viewpagerindicator.UnderlinePageIndicator;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Response;

public class DealImageFragment extends BaseFragment {

    /**
     * Packs the deal, start page and image size into the arguments Bundle, so they are restored
     * with the fragment and read back in onViewCreated.
     */
    public static DealImageFragment newInstance(Deal deal, int position, int width, int height) {
        DealImageFragment fragment = new DealImageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("deal", deal);
        arguments.putInt(KEY_IMAGE_POSITION, position);
        arguments.putInt("width_image", width);
        arguments.putInt("height_image", height);
        fragment.setArguments(arguments);
        return fragment;
    }

    private ImagePagerAdapter pictureGalleryAdapter;
    private CheckBox favoriteCheck;
    private ImageView feiraoImage;
    private ImageView armoredImage;
    private ViewPager picturesOverviewGallery;
    private Deal deal;
    private UnderlinePageIndicator indicator;
    private int imagePosition;
    private TextView dealPriceText;
    private TextView priceCurrencyText;
    private TextView spotPriceText;
    private LinearLayout priceLayout;
    private int widthImage;
    private int heightImage;
    private SearchResults wishlist;
    /**
     * Set true only by a real touch on the checkbox. The check listener calls the server only
     * while this is true, so code that calls setChecked clears it first.
     */
    private boolean touchCheck;
    /**
     * Set false just while a failed or cancelled change is rolled back, so the listener ignores
     * that rollback and does not send a second request.
     */
    private boolean firstChecked = true;

    private static final String KEY_IMAGE_POSITION = "image_position";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_deal_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        priceLayout = (LinearLayout) view.findViewById(R.id.priceLayout);
        picturesOverviewGallery = (ViewPager) view.findViewById(R.id.picturesOverviewGallery);
        dealPriceText = (TextView) view.findViewById(R.id.dealPriceText);
        priceCurrencyText = (TextView) view.findViewById(R.id.priceCurrencyText);
        spotPriceText = (TextView) view.findViewById(R.id.spotPriceText);
        indicator = (UnderlinePageIndicator) view.findViewById(R.id.indicator);
        favoriteCheck = (CheckBox) view.findViewById(R.id.favoriteCheck);
        armoredImage = (ImageView) view.findViewById(R.id.armoredImage);
        feiraoImage = (ImageView) view.findViewById(R.id.feiraoImage);

        // A null deal here would fail on the first deal access below, so newInstance must always
        // be given one. Missing ints fall back to 0.
        deal = getArguments().getParcelable("deal");
        imagePosition = getArguments().getInt(KEY_IMAGE_POSITION, 0);
        widthImage = getArguments().getInt("width_image", 0);
        heightImage = getArguments().getInt("height_image", 0);

        // Waits until the pager is laid out and the activity is attached. A null activity leaves
        // the listener in place, so it tries again at the next pre-draw.
        picturesOverviewGallery.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (getActivity() != null) {
                    // Removes itself before resizing, because setLayoutParams causes another
                    // layout that would call this listener again.
                    picturesOverviewGallery.getViewTreeObserver().removeOnPreDrawListener(this);
                    int height = WidgetUtils.getHeight4x3(getActivity());
                    ViewGroup.LayoutParams params = picturesOverviewGallery.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = height;
                    picturesOverviewGallery.setLayoutParams(params);
                }
                // Returning true lets the current frame draw.
                return true;
            }
        });

        // The price block is shown only above 100; any other price hides it with GONE, so it takes
        // no space. With no fraction digits, a price of 150.75 shows as 151.
        if (deal.getPrice() > 100f) {
            NumberFormat numberFormatInstance = FormatHelper.getNumberFormatInstance();
            numberFormatInstance.setMaximumFractionDigits(0);
            dealPriceText.setText(numberFormatInstance.format(deal.getPrice()));
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.GONE);
        }
        // equipment id 10 marks an armored vehicle
        if (deal.getEquipmentsIds().contains(10)) {
            armoredImage.setVisibility(View.VISIBLE);
        }
        if (deal.getHasDealFeiraoEnabled()) {
            feiraoImage.setVisibility(View.VISIBLE);
        }
        // Uses the child fragment manager, so the page fragments belong to this fragment and are
        // destroyed with it.
        pictureGalleryAdapter = new ImagePagerAdapter(getChildFragmentManager(), deal.getImages());
        picturesOverviewGallery.setAdapter(pictureGalleryAdapter);
        indicator.setViewPager(picturesOverviewGallery);
        // A saved page from onSaveInstanceState comes before the page passed in the arguments.
        if (savedInstanceState != null) {
            picturesOverviewGallery.setCurrentItem(savedInstanceState.getInt(KEY_IMAGE_POSITION));
        } else {
            picturesOverviewGallery.setCurrentItem(imagePosition);
        }
        // Broadcasts the first page right away, because setting the start page here may not go
        // through the page listener.
        sendBroadcastChangeImage(picturesOverviewGallery.getCurrentItem());

        AppSingleton appSingleton = AppSingleton.getInstance(getActivity().getApplicationContext());
        wishlist = appSingleton.getWishlist();
        // The box starts checked when the cached wishlist holds this deal. The check listener is
        // attached further down, so this setChecked sends no request.
        if (wishlist != null && wishlist.getDeals().contains(deal)) {
            touchCheck = false;
            favoriteCheck.setChecked(true);
        }

        if (deal.getImages() != null && deal.getImages().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setSelectedColor(getResources().getColor(R.color.ids_primary_color));
            indicator.setFades(false);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the layout matches that
            // of galleries with several images.
            indicator.setVisibility(View.INVISIBLE);
        }

        favoriteCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger lift counts. It marks the change as a user action and clicks the
                // box directly. Returning true stops the CheckBox from handling the same lift and
                // toggling a second time. Down and move events return false and keep their default
                // handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    touchCheck = true;
                    favoriteCheck.performClick();
                    return true;
                }
                return false;
            }
        });

        // Set on the indicator, which is bound to the pager, so page changes from swipes broadcast
        // the new position.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                sendBroadcastChangeImage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        favoriteCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                // Only a user change while not rolling back goes to the server. Programmatic
                // setChecked calls stop here.
                if (firstChecked && touchCheck) {
                    // The token check may ask for a login first. The three callbacks continue the
                    // request, roll back with an error toast, or roll back silently.
                    TokenManager.verifyToken(DealImageFragment.this, true, new TokenManager.OnResultTokenResponseListener() {
                        @Override
                        public void onResultToken() {
                            // The fragment may have been detached while the token or login flow
                            // ran, so nothing is done then.
                            if (isAdded()) {
                                if (isChecked) {
                                    addWhishlist();
                                } else {
                                    removeWhishlist();
                                }
                            }
                        }

                        @Override
                        public void onServiceError(TokenResponse error) {
                            Activity activity = getActivity();
                            if (isAdded() && activity != null) {
                                Toast.makeText(activity, activity.getString(R.string.deal_bookmarked_failed), Toast.LENGTH_SHORT).show();
                                // The rollback to !isChecked is wrapped in firstChecked=false so
                                // it calls this listener again without a request, and then the
                                // flag is reopened for the next tap.
                                firstChecked = false;
                                favoriteCheck.setChecked(!isChecked);
                                firstChecked = true;
                            }
                        }

                        @Override
                        public void onLoginCanceled() {
                            if (isAdded()) {
                                firstChecked = false;
                                favoriteCheck.setChecked(!isChecked);
                                firstChecked = true;
                            }
                        }
                    });
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an OK result, the checkbox state the user left is pushed to the server. Request
        // code DEFAULT_REQ is excluded.
        if (resultCode == Activity.RESULT_OK && isAdded() && requestCode != ReqCode.DEFAULT_REQ) {
            if (favoriteCheck.isChecked()) {
                addWhishlist();
            } else {
                removeWhishlist();
            }
        }
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, dealPriceText, FontHelper.FontName.ROBOTO_BOLD);
            FontHelper.changeTypeface(activity, priceCurrencyText, FontHelper.FontName.ROBOTO_LIGHT);
            FontHelper.changeTypeface(activity, spotPriceText, FontHelper.FontName.ROBOTO_LIGHT);
        }
    }

    /**
     * Jumps to the page without scrolling animation.
     */
    public void changePosition(int position) {
        picturesOverviewGallery.setCurrentItem(position, false);
    }

    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<String> pictures;

        ImagePagerAdapter(FragmentManager fm, List<String> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            // A null image list gives an empty pager instead of an exception.
            return pictures != null ? pictures.size() : 0 ;
        }

        @Override
        public int getItemPosition(Object item) {
            GalleryImageFragment fragment = (GalleryImageFragment)item;
            String title = fragment.getPicture();
            if (title != null) {
                int position = pictures.indexOf(title);
                if (position != -1) {
                    return position;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(final int position) {
            // Each page gets the deal id, its URL, the image size from the arguments, and its
            // index with the total, for example 2 of 5.
            return RippleGalleryImageFragment.newInstance(deal.getDealId(), pictures.get(position), "https://img0.cars.example/dbimg/imgadicionalanuncio/2/", null, widthImage, heightImage, position, pictures.size());
        }
    }

    /**
     * Uses the extra keys "deal" and "image_position", the same keys DealImageGalleryActivity
     * reads from its intent. It sends only while the fragment is attached.
     */
    private void sendBroadcastChangeImage(int position) {
        Intent intent = new Intent("br.com.melrevia.androidapp.CHANGE_ANIMATE_IMAGE_TAG");
        intent.putExtra("deal", deal);
        intent.putExtra("image_position", position);
        final Activity activity = getActivity();
        if (isAdded() && activity != null) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
        }
    }

    /**
     * Asynchronous. The checkbox stays in the state the user gave it until the service answers.
     */
    private void addWhishlist() {
        RestServices.getInteractionServices()
                .addWhishlist(deal.getDealId())
                .enqueue(new FragmentCustomCallback<Object>(this) {
                    @Override
                    public void onError(ErrorResponse error) {
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object response, Response rawResponse) {
                        final Activity activity = getActivity();
                        if (isAdded() && activity != null) {
                            Toast.makeText(activity, getString(R.string.add_whishlist_success), Toast.LENGTH_SHORT).show();
                            AppSingleton appSingleton = AppSingleton.getInstance(activity);
                            appSingleton.addWishlist(deal);
                            // touchCheck is cleared before setChecked, so confirming the checked
                            // state sends no request.
                            touchCheck = false;
                            favoriteCheck.setChecked(true);
                        }
                    }
                });
    }

    private void removeWhishlist() {
        RestServices.getInteractionServices()
                .removeWhishlist(deal.getDealId())
                .enqueue(new FragmentCustomCallback<Object>(this) {
                    @Override
                    public void onError(ErrorResponse error) {
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object response, Response rawResponse) {
                        final Activity activity = getActivity();
                        // Unlike add, this success path checks only for an activity and does not
                        // touch the checkbox, which is already unchecked by the user's tap.
                        if (activity != null) {
                            Toast.makeText(activity, getString(R.string.remove_whishlist_success), Toast.LENGTH_SHORT).show();
                            AppSingleton appSingleton = AppSingleton.getInstance(activity);
                            appSingleton.removeWishlist(deal);
                        }
                    }
                });
    }

    // Keeps the image position when the view is recreated
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onViewCreated, where it takes priority over the argument position.
        outState.putInt(KEY_IMAGE_POSITION, picturesOverviewGallery.getCurrentItem());
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }
}
