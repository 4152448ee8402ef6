/*
 * Shows a two-card sale carousel with its own page dots, unless a stored omnichannel flag sends
 * the user straight to HomeSaleControllerFragment. Two SharedPreferences flags decide the flow.
 * The omnichannel flag is cleared once used. The first-access flag is written true on the first
 * visit and turned off at once, so the first-access variant appears only on that visit. On that
 * visit the carousel slides to the second card after a delay and shows a translucent overlay, and
 * the second card's button slides back. The first card's button opens the home sale controller.
 */
package br.com.melrevia.androidapp.ui.sale.landingv3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.sale.HomeSaleControllerFragment;
import br.com.melrevia.androidapp.ui.sale.landingv3.carousel.CarouselAdapter;
import br.com.melrevia.androidapp.ui.sale.landingv3.carousel.CarouselButtonListener;
import br.com.melrevia.androidapp.ui.sale.landingv3.carousel.CarouselItem;
import br.com.melrevia.androidapp.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class LandingSaleV3Fragment extends BaseFragment  {
    private static final String BUTTON_ANNOUNCE_LABEL = "BOTAOANUNCIARLPAPP";
    private static final String SCREEN_NAME = "Vender - Introdução 1";
    private ViewPager2 mViewPager2;
    private View mViewFirstAccess;
    private LinearLayout mDotsLayout;
    private CarouselButtonListener mCarouselButtonListener;
    /**
     * True only for the visit on which the first-access key was absent.
     */
    private boolean mIsFirstAccess;
    private boolean mSendedByOmnichannel;
    private SharedPreferences mSharedPreferences;
    /**
     * Index passed to prepareDots; it is incremented after each use and reset once it passes 1.
     */
    private int mCustomPosition = 0;

    /**
     * Kept as a field that outlives the view, which is why prepareCarousel clears it before
     * refilling.
     */
    List<CarouselItem> mCarouselItems = new ArrayList<>();

    public static LandingSaleV3Fragment newInstance() {
        return new LandingSaleV3Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing_sale_v3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSharedPreferences = PreferenceHelper.getPrefs(getActivity());
        mSendedByOmnichannel = mSharedPreferences.getBoolean("key_sended_by_omnichannel", false);
        if(mSendedByOmnichannel) {
            goToHomeSaleController();
            // Cleared so only the next visit after the flag is set is redirected; later visits
            // show the carousel.
            mSharedPreferences.edit().putBoolean("key_sended_by_omnichannel", false).apply();
            // On this path no views are mapped and no carousel is built.
            return;
        }

        checkAndChangeStatusFirstAccess();
        mapViews();
        mCustomPosition = 0;
        prepareDots(mCustomPosition++);
        prepareCarousel();
    }

    private void checkAndChangeStatusFirstAccess() {
        if (!mSharedPreferences.contains("key_is_first_access_lp")) {
                mSharedPreferences.edit().putBoolean("key_is_first_access_lp", true).apply();
                mIsFirstAccess = true;
            }

        // Traced: on the first visit the key is absent, so true is stored, read back here and then
        // overwritten with false below; every later visit reads false. apply updates the in-memory
        // preferences at once, so this read sees the value just written.
        mIsFirstAccess = mSharedPreferences.getBoolean("key_is_first_access_lp", false);

        if (mIsFirstAccess) {
            mSharedPreferences.edit().putBoolean("key_is_first_access_lp", false).apply();
        }
    }


    void doFirstAccessAnimation() {

            // After 600 ms, scrolls smoothly to the next card and shows the overlay view with its
            // background alpha at 150 of 255.
            mViewPager2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() + 1, true);
                    mViewFirstAccess.getBackground().setAlpha(150);
                    mViewFirstAccess.setVisibility(View.VISIBLE);
                }
            }, 600);
    }

    void goBackToFirstCardAnimation() {
        // Called from the second card's button, so after the same 600 ms delay it returns to card
        // 0.
        mViewPager2.postDelayed(new Runnable() {
            @Override
            public void run() {

            mViewPager2.setCurrentItem(mViewPager2.getCurrentItem() - 1, true);

                }
        }, 600);
    }

    private void mapViews() {
        // getView() is usable here because this runs from onViewCreated, after the layout was
        // inflated.
        sendGAPageView(SCREEN_NAME);
        mDotsLayout = getView().findViewById(R.id.dot_layout);
        mViewPager2 = getView().findViewById(R.id.view_pager_carousel);
        mViewFirstAccess = getView().findViewById(R.id.view_black);
    }

    private void prepareCarousel() {
        mCarouselItems.clear();
        mCarouselItems.add(new CarouselItem(R.drawable.ic_car_landing, getResources().getString(R.string.title_first_card_lp), getResources().getString(R.string.subtitle_first_card_lp), getResources().getString(R.string.want_to_announce), "", false));
        // Only the second card's button text differs between the first visit and later visits.
        if(mIsFirstAccess) {
             mCarouselItems.add(new CarouselItem(R.drawable.ic_new_icon_landing, getResources().getString(R.string.title_second_card_lp), getResources().getString(R.string.subtitle_second_card_lp), getResources().getString(R.string.button_ok_second_card_lp), getResources().getString(R.string.subdescription_second_card_lp), true));
         } else {
              mCarouselItems.add(new CarouselItem(R.drawable.ic_new_icon_landing, getResources().getString(R.string.title_second_card_lp), getResources().getString(R.string.subtitle_second_card_lp), getResources().getString(R.string.button_second_card_lp), getResources().getString(R.string.subdescription_second_card_lp), true));
        }

        mCarouselButtonListener = new CarouselButtonListener() {
            @Override
            public void buttonClicked(View view, int position) {

                // Position 0 is the first card, whose button leaves for the home sale controller.
                // The second card's button slides back to the first card.
                if (position == 0){
                    goToHomeSaleController();
                }
                else{
                    goBackToFirstCardAnimation();
                }
            }
        };

        mViewPager2.setAdapter(new CarouselAdapter(mCarouselItems, mViewPager2, requireContext(), mCarouselButtonListener));

        // Turning off clipping, together with two offscreen pages, keeps the neighbouring cards
        // drawn beside the current one.
        mViewPager2.setClipToPadding(false);
        mViewPager2.setClipChildren(false);
        mViewPager2.setOffscreenPageLimit(2);
        // Child 0 of ViewPager2 is its internal RecyclerView, whose overscroll effect is turned
        // off here.
        mViewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer( new MarginPageTransformer(0));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is the page's offset from the centre. At 0, r is 1 and the height scale
                // is 1.0; at ±1 it is 0.85; at ±0.5 it is 0.925. Side cards therefore look
                // shorter.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.85f + r * 0.15f);

            }
        });
        mViewPager2.setPageTransformer(compositePageTransformer);

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Traced from setup, where the counter was left at 1: the next selection passes 1
                // and leaves 2, and the one after resets to 0 and passes 0. The highlighted dot
                // thus flips on each selection.
                if(mCustomPosition > 1){
                    mCustomPosition = 0;
                }

                prepareDots(mCustomPosition++);

                // Returning to card 0 on the first visit hides the overlay shown by
                // doFirstAccessAnimation.
                if (mIsFirstAccess && position == 0) {
                    mViewFirstAccess.setVisibility(View.GONE);
                }
            }
        });

        if(mIsFirstAccess) {
            // Scheduled after the adapter and callback are set, so the delayed scroll has pages to
            // move to and updates the dots.
            doFirstAccessAnimation();
        }
    }

    private void goToHomeSaleController() {
        // Sent on every call, including the omnichannel redirect from onViewCreated.
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.BUTTON_NEW_LANDING_SALE, BUTTON_ANNOUNCE_LABEL);
        HomeSaleControllerFragment homeSaleControllerFragment = new HomeSaleControllerFragment();
        FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contentLayout, homeSaleControllerFragment, "sale_fragment");
        // As in LandingSaleFragment, the queued pop runs before this commit, so the new entry
        // replaces the one on top of the back stack.
        fragmentManager.popBackStack();
        fragmentTransaction.addToBackStack("menu_back_stack").commit();
    }

    private void prepareDots(int currentIndex){

        // The old dots are removed so each call leaves exactly two.
        if(mDotsLayout.getChildCount() > 0){
            mDotsLayout.removeAllViews();
        }

        ImageView[] dots = new ImageView[2];

       // Two dots match the two cards; a currentIndex other than 0 or 1 leaves both blue.
       for (int i = 0; i < 2; i++){
           dots[i] = new ImageView(requireContext());

           LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                   LinearLayout.LayoutParams.WRAP_CONTENT,
                   LinearLayout.LayoutParams.WRAP_CONTENT
           );

           // The 12 is in pixels and spaces each dot from the next on its right.
           params.setMargins(0,0,12, 0);

           // The dot at currentIndex is drawn grey and the other one blue.
           if (i == currentIndex){
               dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_grey));
           }else {
               dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dot_blue));
           }

           dots[i].setLayoutParams(params);

           mDotsLayout.addView(dots[i]);
       }
    }

    @Override
    public String getScreenName() { return null; }

    @Override
    protected boolean hasTrackScreenName() { return false; }
}
