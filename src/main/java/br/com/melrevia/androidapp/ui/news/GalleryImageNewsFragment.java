/*
 * Shows one gallery picture with an optional caption, loading the picture with Glide once the
 * image view has been measured. The picture, the caption and a broadcast action come from the
 * arguments set by newInstance. A tap sends a local broadcast with that action carrying this
 * page's position, so a host listening for the action learns which picture was tapped.
 */
package br.com.melrevia.androidapp.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Picture;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GalleryImageNewsFragment extends BaseFragment {

    private static final String ARG_IMAGE = "image";
    private static final String ARG_TEXT = "text";
    private static final String ARG_INTENT_FILTER_TAG = "intent_filter_tag";

    private ImageView imgGallery;
    private TextView imageText;
    private String intentFilterTag;
    /**
     * Index sent with the tap broadcast; the owner sets it through setPosition, and it is 0
     * otherwise.
     */
    private int position = 0;

    public GalleryImageNewsFragment() {
    }

    public static GalleryImageNewsFragment newInstance(final Picture image, final String text, final String intentFilterTag) {
        GalleryImageNewsFragment fragment = new GalleryImageNewsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        args.putString(ARG_TEXT, text);
        args.putString(ARG_INTENT_FILTER_TAG, intentFilterTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gallery_news_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        imgGallery = (ImageView) view.findViewById(R.id.imgGallery);
        View rippleView = view.findViewById(R.id.rippleView);
        imageText = (TextView) view.findViewById(R.id.imageText);

        // Without an action string no tap listener is installed.
        intentFilterTag = getArguments().getString(ARG_INTENT_FILTER_TAG, null);
        String text = getArguments().getString(ARG_TEXT);

        // An empty or missing caption hides the caption block; INVISIBLE keeps its space in the
        // layout.
        if (text != null && text.length() > 0) {
            imageText.setText(text);
        } else {
            view.findViewById(R.id.imageLayout).setVisibility(View.INVISIBLE);
        }

        // Loading waits for a pre-draw pass because the request size uses imgGallery's measured
        // width.
        imgGallery.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        // While the fragment is detached the listener stays registered and tries
                        // again on later passes.
                        if (isAdded() && getActivity() != null) {

                            // An IllegalArgumentException from building the load is dropped, and
                            // because the listener has already been removed the load is not tried
                            // again.
                            try {

                                // Removed before loading, so the load runs at most once.
                                imgGallery.getViewTreeObserver().removeOnPreDrawListener(this);

                                final int size = (int) getResources().getDimension(R.dimen.image_size);

                                Picture image = getArguments().getParcelable(ARG_IMAGE);

                                if (image != null && getActivity() != null) {

                                    // The request URL is the picture's url followed by its id; the
                                    // bitmap is decoded as ARGB_8888 and sized to the view's width
                                    // by the image_size dimension, with no_picture shown
                                    // meanwhile.
                                    Glide.with(getActivity())
                                            .load(image.getUrl() + image.getId())
                                            .asBitmap()
                                            .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                                            .placeholder(R.drawable.no_picture)
                                            .override(imgGallery.getWidth(), size)
                                            .dontAnimate()

                                            .into(new BitmapImageViewTarget(imgGallery));
                                }
                            } catch (IllegalArgumentException ignored) {

                            }
                        }

                        return true;
                    }
                });

        if (intentFilterTag != null) {
            rippleView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The action is the tag from the arguments; position is read at tap
                            // time, so a later setPosition takes effect.
                            Intent intent = new Intent(intentFilterTag);
                            intent.putExtra("image_position", position);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        }
                    }
            );
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        // Applies Roboto Medium to the caption only.
        FontHelper.changeTypeface(getActivity(), imageText, FontHelper.FontName.ROBOTO_MEDIUM);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
