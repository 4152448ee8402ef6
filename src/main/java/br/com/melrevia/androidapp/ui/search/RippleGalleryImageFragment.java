/*
 * Shows one image page for a pager with a ripple click target and an overlay layer. The factories
 * store the image, sizing, index and total arguments for BaseImageFragment. The root view always
 * gets a dark gray background, and the layer colour comes from an argument. Only a click on the
 * ripple view calls onViewPagerItemClick.
 */
package br.com.melrevia.androidapp.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseImageFragment;

public class RippleGalleryImageFragment extends BaseImageFragment {

    /**
     * Full factory. layer_resource becomes the background of layerView.
     */
    public static RippleGalleryImageFragment newInstance(long dealId, String picture, String imageUrl,
                                                         String scaleType, int widthImage, int heightImage, int index, int total, int layerResource)
    {
        RippleGalleryImageFragment fragment = new RippleGalleryImageFragment();
        Bundle args = new Bundle();
        args.putString("picture", picture);
        args.putLong("deal_id", dealId);
        args.putInt("index", index);
        args.putInt("total", total);
        args.putString("image_url", imageUrl);
        args.putString("scale_type", scaleType);
        args.putInt("width_image", widthImage);
        args.putInt("height_image", heightImage);
        args.putInt("layer_resource", layerResource);
        fragment.setArguments(args);

        return fragment;
    }

    public static RippleGalleryImageFragment newInstance(long dealId, String picture, String imageUrl,
                                                         String scaleType, int widthImage, int heightImage, int index, int total)
    {
        // Defaults to a transparent layer, so the image is not tinted.
        return newInstance(dealId, picture, imageUrl, scaleType, widthImage, heightImage, index, total, R.color.transparent);
    }

    public static RippleGalleryImageFragment newInstance(long dealId, String picture, String imageUrl, String scaleType, int index) {
        // Width, height and total are 0, with the transparent layer.
        return newInstance(dealId, picture, imageUrl, scaleType, 0, 0, index, 0);
    }

    public static RippleGalleryImageFragment newInstance(long dealId, String picture, String imageUrl, String scaleType, int index, int layerResource) {
        // Same as above, but with a chosen layer.
        return newInstance(dealId, picture, imageUrl, scaleType, 0, 0, index, 0, layerResource);
    }



    /**
     * A public no-argument constructor lets the framework re-create the fragment, restoring its
     * arguments.
     */
    public RippleGalleryImageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ripple_gallery_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page background is fixed. Only the layer colour varies.
        view.setBackgroundResource(R.color.dark_gray);
        // The layout must contain layerView and rippleView, and the arguments must be present.
        view.findViewById(R.id.layerView).setBackgroundResource(getArguments().getInt("layer_resource"));
        view.findViewById(R.id.rippleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive after the fragment is detached are ignored.
                if (RippleGalleryImageFragment.this.isAdded()) {
                    onViewPagerItemClick();
                }
            }
        });
    }

}
