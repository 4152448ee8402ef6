/*
 * Shows the photo gallery at the top of a deal screen, together with the dealer, armored, feirão,
 * CPO and Entrega Fácil labels. The Deal and the start values come in through the arguments Bundle
 * built by newInstance. onCreateView reads the deal, and onViewCreated binds the views and reads
 * the remaining arguments. setupViews then sizes the pager, fills it through the inner
 * ImagePagerAdapter, restores the page and sends one local broadcast with the page it landed on.
 * The current page is saved in onSaveInstanceState under the same key that newInstance uses for
 * the start index.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.GalleryImageFragment;
import br.com.melrevia.androidapp.ui.search.RippleGalleryImageFragment;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.WidgetUtils;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.List;

public class NewDealImageFragment extends BaseFragment {

    /**
     * Shared by the start-index argument and the saved-state entry, so that setupViews can read
     * either one with the same key.
     */
    private static final String KEY_IMAGE_POSITION = "image_position";

    private ViewPager picturesOverviewGallery;
    private IndefinitePagerIndicator indicator;

    private ImagePagerAdapter pictureGalleryAdapter;

    private View makeView;
    private TextView dealershipNameText;
    private TextView dealArmoredText;

    private View dealershipView;

    private View layoutCpo;
    private View layoutEntregaFacil;
    private TextView feiraoText;

    /**
     * These three come from the arguments in onViewCreated. The width and height are passed
     * unchanged to every page fragment that the adapter creates.
     */
    private int imagePosition;
    private int widthImage;
    private int heightImage;

    private Deal deal;

    /**
     * The arguments survive fragment recreation, so the deal and start values can be read again
     * after a rotation.
     */
    public static NewDealImageFragment newInstance(Deal deal, int imagePosition, int widthImage, int heightImage){
        NewDealImageFragment fragment = new NewDealImageFragment();

        Bundle b = new Bundle();
        b.putParcelable("deal", deal);
        b.putInt(KEY_IMAGE_POSITION, imagePosition);
        b.putInt("width_image", widthImage);
        b.putInt("height_image", heightImage);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The deal must be read before onViewCreated, because setupViews dereferences it. If the
        // arguments are missing, it stays null.
        getDeal();
        View v = inflater.inflate(R.layout.new_layout_deal_image, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        picturesOverviewGallery = (ViewPager) view.findViewById(R.id.picturesOverviewGallery);
        dealArmoredText = (TextView) view.findViewById(R.id.dealArmoredText);
        indicator = (IndefinitePagerIndicator) view.findViewById(R.id.indicator);
        dealershipView = view.findViewById(R.id.dealershipView);
        makeView = view.findViewById(R.id.makeView);
        feiraoText = (TextView) view.findViewById(R.id.feiraoText);
        dealershipNameText = (TextView) view.findViewById(R.id.dealershipNameText);


        layoutCpo = view.findViewById(R.id.layoutCpo);
        layoutEntregaFacil = view.findViewById(R.id.layoutEntregaFacil);

        // The arguments are read before setupViews, which uses imagePosition as the start page and
        // passes the size to the adapter. Each value defaults to 0 when it is absent.
        imagePosition = getArguments().getInt(KEY_IMAGE_POSITION, 0);
        widthImage = getArguments().getInt("width_image", 0);
        heightImage = getArguments().getInt("height_image", 0);

        setupViews(savedInstanceState);

        // The superclass call comes after setup, so anything BaseFragment does there sees views
        // that are already filled.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The restore order matters: the adapter and indicator are attached before setCurrentItem, so
     * the requested page exists when it is selected.
     */
    private void setupViews(final Bundle savedInstanceState){
        picturesOverviewGallery.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Resize the pager to a 16:9 height once, as soon as it is about to be drawn
                if (getActivity() != null) {
                    ViewTreeObserver obs = picturesOverviewGallery.getViewTreeObserver();
                    // The listener removes itself before it changes the layout params, so the
                    // resize runs one time. If getActivity() is null, the listener stays
                    // registered and tries again on the next pre-draw.
                    obs.removeOnPreDrawListener(this);
                    int height16x9 = WidgetUtils.getHeight16x9(getActivity());

                    ViewGroup.LayoutParams pagerParams = picturesOverviewGallery.getLayoutParams();
                    pagerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    pagerParams.height = height16x9;
                    picturesOverviewGallery.setLayoutParams(pagerParams);
                }

                // Returning true lets the current frame draw; the new height applies once the
                // layout pass that setLayoutParams requests has run.
                return true;
            }
        });

        // A nonzero regional group id shows the make view and a dealer label built from the make
        // description.
        if (deal.getRegionalGroupId() != 0){
            makeView.setVisibility(View.VISIBLE);
            dealershipNameText.setVisibility(View.VISIBLE);
            dealershipNameText.setText(getString(R.string.dealership_name_label,
                    deal.getMakeDescription()));
        }

        // The label is shown only when the equipment ids are non-null and contain 10. Otherwise
        // its layout visibility is kept.
        if ((deal.getEquipmentsIds() != null) && (deal.getEquipmentsIds().contains(10))) {
            dealArmoredText.setVisibility(View.VISIBLE);
        }

        if (deal.getHasDealFeiraoEnabled()) {
            dealershipView.setVisibility(View.VISIBLE);
            feiraoText.setVisibility(View.VISIBLE);
        }

        // A null image list gives an empty pager, because getCount returns 0.
        pictureGalleryAdapter = new ImagePagerAdapter(getChildFragmentManager(), deal.getImages());
        picturesOverviewGallery.setAdapter(pictureGalleryAdapter);
        indicator.attachToViewPager(picturesOverviewGallery);

        if (savedInstanceState != null) {
            // Fragment recreated after screen rotation. We had a position saved.
            picturesOverviewGallery.setCurrentItem(savedInstanceState.getInt(KEY_IMAGE_POSITION));
        } else {
            // Fragment created the first time. We had a start index passed in.
            picturesOverviewGallery.setCurrentItem(imagePosition);
        }

        // The badges are refreshed on every setup, since buildDealBadges sets both visibilities
        // explicitly.
        buildDealBadges();

        // This reads the page actually selected, not the requested one, so a saved or start index
        // above the last page is reported as the page the pager clamped to.
        sendBroadcastChangeImage(picturesOverviewGallery.getCurrentItem());
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void changeTypeface(){
        FragmentActivity activity = getActivity();

        // Only the armored label gets a custom font, and nothing changes while the fragment is
        // detached.
        if (activity != null) {
            FontHelper.changeTypeface(activity, dealArmoredText,
                    FontHelper.FontName.ROBOTO_BOLD);
        }
    }

    /**
     * Save the current position of the gallery
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The gallery must already be bound; setupViews reads this value back when the fragment is
        // recreated.
        outState.putInt(KEY_IMAGE_POSITION, picturesOverviewGallery.getCurrentItem());
    }

    private void getDeal(){
        if(getArguments() != null){
            deal = getArguments().getParcelable("deal");
        }
    }

    /**
     * Each badge is either VISIBLE or GONE, so no stale state from the layout remains. The CPO
     * badge depends on a non-null cpoId, and Entrega Fácil depends on its flag.
     */
    private void buildDealBadges() {
        layoutCpo.setVisibility(deal.getCpoId() != null ? View.VISIBLE : View.GONE);
        layoutEntregaFacil.setVisibility(deal.getHasDealEntregaFacilEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates one RippleGalleryImageFragment per image path. FragmentStatePagerAdapter keeps only
     * nearby pages alive and restores the others from saved state.
     */
    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<String> pictures;

        ImagePagerAdapter(FragmentManager fm, List<String> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // This assumes every page object is a GalleryImageFragment. Its picture path is looked
            // up again in the current list, so a page keeps its slot after the list changes, and a
            // page whose path is null or gone returns POSITION_NONE and is dropped.
            GalleryImageFragment image = (GalleryImageFragment) object;
            String imagePath = image.getPicture();
            if (imagePath != null) {
                int position = pictures.indexOf(imagePath);
                if (position != -1) {
                    return position;
                }
            }

            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the deal id, its own path, the base image URL, the CENTER_CROP scale
            // name and the shared size, plus its index and the total count. For the second of five
            // images, for example, that is index 1 and count 5.
            return RippleGalleryImageFragment.newInstance(deal.getDealId(),
                    pictures.get(position), "https://images.example/dbimg/imgadicionalanuncio/2/",
                    ImageView.ScaleType.CENTER_CROP.name(),
                    widthImage, heightImage,
                    position, pictures.size());
        }

    }

    /**
     * Jumps without a smooth scroll. The view must already be created, because the pager field is
     * set in onViewCreated.
     */
    public void changePosition(int position){
        picturesOverviewGallery.setCurrentItem(position, false);
    }

    /**
     * Publishes the deal and page index on the app-local broadcast bus. The broadcast is skipped
     * when the fragment is not added or has no activity, because the manager is taken from the
     * activity's application context.
     */
    private void sendBroadcastChangeImage(int position){
        Intent intent = new Intent("br.com.melrevia.androidapp.CHANGE_ANIMATE_IMAGE_TAG");

        intent.putExtra("deal", deal);
        intent.putExtra("image_position", position);

        Activity activity = getActivity();

        if (isAdded() && activity != null) {
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
        }
    }

}
