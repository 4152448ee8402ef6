/*
 * Builds the overview section of a model's catalog page from the ModelOverview of the hosting
 * ModelCatalogActivity. The section holds a suggested price range, the rating with a star bar, an
 * image pager, and buttons for trims, technical specs, comparison and user ratings. onViewCreated
 * binds every view, fills it, and wires the click listeners, which read the same overview later
 * when tapped. The trims and tech-spec buttons check for market categories first and show a toast
 * instead of navigating when none exist. The nested ImagePagerAdapter turns picture names into
 * ModelGalleryImageFragment pages.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.CatalogPrice;
import br.com.melrevia.androidapp.model.MarketCategory;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ModelOverviewFragment extends BaseFragment {

    /**
     * Read from the host activity in onViewCreated and shared by every click listener.
     */
    private ModelOverview modelOverview;

    private TextView suggestedPriceTitleText;
    private TextView suggestedPriceValueText;
    private TextView ratingValueText;
    private TextView ratingCountText;

    private Button seeTrimsButton;
    private Button techSpecButton;
    private Button compareButton;

    private RatingBar modelRating;

    /**
     * Kept as a field so setCurrentItem can move it after the view exists.
     */
    private ViewPager pager;

    private View rippleView;

    public static ModelOverviewFragment newInstance() {
        Bundle args = new Bundle();
        ModelOverviewFragment fragment = new ModelOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_model_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        suggestedPriceTitleText = view.findViewById(R.id.suggestedPriceTitleText);
        suggestedPriceValueText = view.findViewById(R.id.suggestedPriceValueText);
        ratingValueText = view.findViewById(R.id.ratingValueText);
        ratingCountText = view.findViewById(R.id.ratingCountText);
        modelRating = view.findViewById(R.id.modelRating);
        seeTrimsButton = view.findViewById(R.id.seeTrimsButton);
        techSpecButton = view.findViewById(R.id.techSpecButton);
        compareButton = view.findViewById(R.id.compareButton);
        rippleView = view.findViewById(R.id.rippleView);
        pager = view.findViewById(R.id.imagesPager);

        modelOverview = ((ModelCatalogActivity) getActivity()).getModelOverview();

        NumberFormat priceFormat = FormatHelper.getNumberFormatInstance();
        // Fixed at two decimals in both directions, so a price of 45990 is shown with two zero
        // decimals and 45990.456 is rounded to two places.
        priceFormat.setMinimumFractionDigits(2);
        priceFormat.setMaximumFractionDigits(2);

        CatalogPrice price = modelOverview.getCatalogPrice();
        // The brand-new range is used first and the melreVia range second. When neither has both
        // bounds, the value text is hidden.
        if (price.getBrandNewMaxPrice() != null && price.getBrandNewMinPrice() != null) {
            suggestedPriceValueText.setText(getString(
                    R.string.suggested_price_value,
                    priceFormat.format(price.getBrandNewMinPrice() != null ? price.getBrandNewMinPrice() : price.getBrandNewMaxPrice()),
                    priceFormat.format(price.getBrandNewMaxPrice() != null ? price.getBrandNewMaxPrice() : price.getBrandNewMinPrice()))
            );
        } else if(price.getiCarrosMaxPrice() != null && price.getiCarrosMinPrice() != null){
            suggestedPriceValueText.setText(getString(
                    R.string.suggested_price_value,
                    priceFormat.format(price.getiCarrosMinPrice() != null ? price.getiCarrosMinPrice() : price.getiCarrosMaxPrice()),
                    priceFormat.format(price.getiCarrosMaxPrice() != null ? price.getiCarrosMaxPrice() : price.getiCarrosMinPrice()))
            );
        } else {
            // Only the value text is hidden; the price title text is left as it is.
            suggestedPriceValueText.setVisibility(View.GONE);
        }
        NumberFormat ratingNumberFormat = FormatHelper.getNumberFormatInstance();
        // One decimal place in both directions, so a rating of 8 shows with a single zero decimal.
        ratingNumberFormat.setMaximumFractionDigits(1);
        ratingNumberFormat.setMinimumFractionDigits(1);

        ratingValueText.setText(ratingNumberFormat.format(modelOverview.getRating()));
        // The count both selects the plural form and fills the placeholder, so 12 selects the
        // plural text for that count and is also printed in it.
        ratingCountText.setText(getResources().getQuantityString(R.plurals.rating_count, modelOverview.getRatingCount(), modelOverview.getRatingCount()));
        // The bar is given half the rating, so 8.6 becomes 4.3 stars.
        modelRating.setRating(modelOverview.getRating() / 2.0F);

        // With no pictures, the pager is hidden and left without an adapter.
        if (modelOverview.getPictures() != null && !modelOverview.getPictures().isEmpty()) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(getChildFragmentManager(), modelOverview.getPictures());
            pager.setAdapter(adapter);
        } else {
            pager.setVisibility(View.GONE);
        }

        seeTrimsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null category list and an empty one both end in a toast instead of an empty
                // trims screen.
                if (modelOverview.getMarketCategories() == null || modelOverview.getMarketCategories().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.no_trim_for_this_model, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent myIntent = new Intent(getActivity(), ModelPriceTrimsActivity.class);
                // Copied into an ArrayList so the list goes through the Serializable overload of
                // putExtra.
                myIntent.putExtra("market_category", new ArrayList<>(modelOverview.getMarketCategories()));
                startActivity(myIntent);
            }
        });

        compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(getActivity(), CompareSearchVehicleActivity.class);
                // The model id is passed as the first item of the comparison, under
                // "first_trim_compare".
                myIntent.putExtra("first_trim_compare", modelOverview.getId());
                startActivity(myIntent);
            }
        });

        techSpecButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modelOverview.getMarketCategories() == null || modelOverview.getMarketCategories().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.no_trim_for_this_model, Toast.LENGTH_SHORT).show();
                    return;
                }

                List<MarketCategory> marketCategories = modelOverview.getMarketCategories();

                // Only the first category is checked here, because its first trim seeds the
                // cheapest-trim search below.
                if (marketCategories.get(0) == null || marketCategories.get(0).getTrims() == null || marketCategories.get(0).getTrims().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.no_trim_for_this_model, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Collect every trim and pick the one with the lowest brand-new price
                Trim selectedTrim = marketCategories.get(0).getTrims().get(0);
                ArrayList<Trim> trims = new ArrayList<>();
                for (MarketCategory category : marketCategories) {
                    List<Trim> currentTrims = category.getTrims();
                    // Categories without a trim list are skipped, both for collection and for the
                    // price search.
                    if (currentTrims == null) {
                        continue;
                    }
                    trims.addAll(currentTrims);
                    for (Trim trim : currentTrims) {
                        // The strict comparison keeps the earliest trim on ties: prices 50000,
                        // 42000, 42000 select the first 42000 trim. The seed trim is also compared
                        // with itself, which never replaces it.
                        if (selectedTrim.getBrandNewPrice() > trim.getBrandNewPrice()) {
                            selectedTrim = trim;
                        }
                    }
                }

                Intent intent = new Intent(getActivity(), TrimTechSpecsActivity.class);
                intent.putExtra("trim_selected", selectedTrim);
                // The full trim list, in category order, goes along as a parcelable ArrayList, so
                // Trim must be Parcelable.
                intent.putParcelableArrayListExtra("trims", trims);
                startActivity(intent);
            }
        });

        // Taps on the rating area hand control to the host activity, which shows the user ratings.
        rippleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ModelCatalogActivity) getActivity()).showUserRatings();
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity,
                    suggestedPriceTitleText,
                    FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity,
                    suggestedPriceValueText,
                    FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity,
                    ratingCountText,
                    FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity,
                    ratingValueText,
                    FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(activity,
                    seeTrimsButton,
                    FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity,
                    techSpecButton,
                    FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity,
                    compareButton,
                    FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    public void setCurrentItem(int position) {
        // Jumps without animation, and must only be called after onViewCreated has set the pager.
        pager.setCurrentItem(position, false);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Picture names, one page each, in display order.
         */
        private List<String> pictures;

        ImagePagerAdapter(FragmentManager fm, List<String> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        List<String> getPictures() {
            return pictures;
        }

        /**
         * Replacing the list alone does not refresh the pager; once the adapter is notified,
         * getItemPosition below decides which pages survive.
         */
        void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        @Override
        public Fragment getItem(int position) {
            // The deal id is 0 and every page shares the same gallery base URL; only the picture
            // name and the position differ.
            return ModelGalleryImageFragment.newInstance(0L, pictures.get(position), "https://img0.catalog-images.example/dbimg/galeriaimgmodelo/5/", position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are matched by picture name. After a list change, a page keeps its fragment
            // and moves to its name's new index, while a page whose name is gone returns
            // POSITION_NONE and is removed. With duplicate names, indexOf returns the first match.
            String picture = ((ModelGalleryImageFragment) object).getPicture();
            if (picture != null) {
                int index = pictures.indexOf(picture);
                if (index > -1) {
                    return index;
                }
            }
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
