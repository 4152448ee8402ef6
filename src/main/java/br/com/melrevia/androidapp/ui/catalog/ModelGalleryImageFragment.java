/*
 * Displays one model gallery picture as a pager page on a dark gray background, and forwards taps
 * on its ripple view to the inherited onViewPagerItemClick handler.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseImageFragment;

public class ModelGalleryImageFragment extends BaseImageFragment {

    /**
     * Packs the page's data into the arguments Bundle so it survives recreation by the fragment
     * manager; total is always stored as 0, and the base URL goes under "image_url".
     */
    public static ModelGalleryImageFragment newInstance(long dealId, String picture, String baseUrl, int position) {
        ModelGalleryImageFragment fragment = new ModelGalleryImageFragment();
        Bundle args = new Bundle();
        args.putString("picture", picture);
        args.putLong("deal_id", dealId);
        args.putInt("index", position);
        args.putInt("total", 0);
        args.putString("image_url", baseUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters of the layout's root are not
        // applied.
        return inflater.inflate(R.layout.fragment_model_gallery_image, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.color.dark_gray);
        View rippleView = view.findViewById(R.id.rippleView);
        rippleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onViewPagerItemClick();
            }
        });
    }
}
