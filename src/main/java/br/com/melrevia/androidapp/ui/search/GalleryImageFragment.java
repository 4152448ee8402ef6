/*
 * Shows one image page for a pager, with a chosen background colour. Every factory stores the
 * image and sizing values as arguments for BaseImageFragment. Clicking anywhere on the page calls
 * onViewPagerItemClick.
 */
package br.com.melrevia.androidapp.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseImageFragment;

public class GalleryImageFragment extends BaseImageFragment {

    /**
     * Full factory. index and total are always 0 here, and background_resource is applied to the
     * root view in onViewCreated.
     */
    public static GalleryImageFragment newInstance(long dealId, String picture, String imageUrl,
                                                   String scaleType, int widthImage, int heightImage, int backgroundResource)
    {
        GalleryImageFragment fragment = new GalleryImageFragment();
        Bundle args = new Bundle();
        args.putString("picture", picture);
        args.putLong("deal_id", dealId);
        args.putInt("index", 0);
        args.putInt("total", 0);
        args.putString("image_url", imageUrl);
        args.putString("scale_type", scaleType);
        args.putInt("width_image", widthImage);
        args.putInt("height_image", heightImage);
        args.putInt("background_resource", backgroundResource);
        fragment.setArguments(args);

        return fragment;
    }

    public static GalleryImageFragment newInstance(long dealId, String picture, String imageUrl,
                                                   String scaleType, int widthImage, int heightImage)
    {
        // Defaults the background to dark gray.
        return newInstance(dealId, picture, imageUrl, scaleType, widthImage, heightImage, R.color.dark_gray);
    }

    public static GalleryImageFragment newInstance(long dealId, String picture, String imageUrl, String scaleType) {
        // Width and height 0 are passed on with the dark gray background.
        return newInstance(dealId, picture, imageUrl, scaleType, 0, 0);
    }

    public static GalleryImageFragment newInstance(String picture, String imageUrl, String scaleType, int backgroundResource) {
        // For images without a deal, dealId is 0.
        return newInstance(0, picture, imageUrl, scaleType, 0, 0, backgroundResource);
    }

    /**
     * A public no-argument constructor lets the framework re-create the fragment, restoring its
     * arguments.
     */
    public GalleryImageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs arguments, which every newInstance overload sets.
        view.setBackgroundResource(getArguments().getInt("background_resource"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive after the fragment is detached are ignored.
                if (GalleryImageFragment.this.isAdded()) {
                    onViewPagerItemClick();
                }
            }
        });
    }

}
