/*
 * Loads one gallery image into an ImageView and reports taps on it to listeners. onViewCreated
 * reads the picture name, index, id, size, scale type and base URL from the arguments, so those
 * arguments must be set before the view is created. It then builds a Glide bitmap request for the
 * base URL followed by the picture. onViewPagerItemClick passes the current index and id to
 * listening fragments and to the activity, and sends a local broadcast when neither listens.
 */
package br.com.melrevia.androidapp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.widget.OnViewPagerItemClickListener;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class BaseImageFragment extends BaseFragment {

    protected String picture;
    protected int totalPictures;
    protected int currentPicture;
    protected long id;
    protected int widthImage;
    protected int heightImage;

    protected static final String IMAGE_DATA_EXTRA = "picture";
    protected static final String CURRENT_IDX_PICTURE = "index";
    protected static final String TOTAL_PICTURE = "total";
    protected static final String ID_EXTRA = "deal_id";
    protected static final String IMAGE_URL = "image_url";

    protected ImageView imageView;
    /**
     * The default base; onViewCreated replaces it with the IMAGE_URL argument or the same default.
     */
    protected String url =  "https://img0.vehicles.example/dbimg/imgadicionalanuncio/2/";

    @Override
    public void onViewCreated(final View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        picture = getArguments().getString(IMAGE_DATA_EXTRA);
        id =  getArguments().getLong(ID_EXTRA);
        currentPicture =  getArguments().getInt(CURRENT_IDX_PICTURE);
        widthImage =  getArguments().getInt("width_image");
        heightImage =  getArguments().getInt("height_image");
        totalPictures = getArguments().getInt(TOTAL_PICTURE);
        imageView = v.findViewById(R.id.imgGallery);
        final String scaleType = getArguments().getString("scale_type",null);
        url = getArguments().getString(IMAGE_URL,"https://img0.vehicles.example/dbimg/imgadicionalanuncio/2/");

        // Images are decoded as ARGB_8888 bitmaps from the URL built by simple concatenation.
        BitmapRequestBuilder<String, Bitmap> request = Glide
                .with(getActivity()).load(url + picture)
                .asBitmap().imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888));
        // A fixed size is requested only when both dimensions are positive; otherwise Glide
        // chooses the size.
        if(widthImage>0 && heightImage>0){
            request.override(widthImage,heightImage);
        }
        // Center crop applies only when "scale_type" equals the enum name CENTER_CROP; any other
        // value keeps the default.
        if(scaleType!=null && scaleType.equals(ImageView.ScaleType.CENTER_CROP.name())){
            request.centerCrop();
        }
        request.placeholder(R.drawable.no_picture)
               .dontAnimate()
                .into(new BitmapImageViewTarget(imageView));
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public void changeTypeface() {
    }

    /**
     * A null name together with false means BaseFragment never sends a page view for this
     * fragment.
     */
    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /**
     * Every fragment in the activity's manager that implements the listener is called, and then
     * the activity if it implements it too.
     */
    protected void onViewPagerItemClick() {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            boolean isExecuted = false;
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    if(fragment instanceof OnViewPagerItemClickListener){
                        ((OnViewPagerItemClickListener) fragment).onViewPagerItemClickListener(currentPicture, id);
                        isExecuted = true;
                    }
                }
            }
            if(getActivity() instanceof OnViewPagerItemClickListener){
                isExecuted = true;
                ((OnViewPagerItemClickListener) getActivity()).onViewPagerItemClickListener(currentPicture, id);
            }

            // No listener handled the click: notify through a local broadcast
            if(!isExecuted){
                // The receiver must listen for this action and read the "image_position" and "id"
                // extras.
                Intent intent = new Intent("br.com.melrevia.androidapp.VIEW_PAGER_ITEM_CLICK_TAG");
                intent.putExtra("image_position", currentPicture);
                intent.putExtra("id", id);
                LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(intent);
            }
        }
    }
}
