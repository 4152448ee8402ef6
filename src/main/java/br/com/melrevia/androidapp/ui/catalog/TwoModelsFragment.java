/*
 * Shows one or two car models side by side in cards, each with a title and a picture, and opens
 * ModelCatalogActivity for the model whose card is tapped. Both newInstance variants put the
 * models in the arguments, and one of them also stores a make name that then replaces each model's
 * own make name in both titles. onViewCreated does all the work. It binds the views, reads the
 * arguments and sets the titles. It also defers each image load until its view is about to draw,
 * so the request can use the measured size, and it hides the second card when there is no second
 * model.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class TwoModelsFragment extends BaseFragment {

    /**
     * Argument keys shared by the factories and onViewCreated; MAKE_NAME is absent when the
     * two-argument factory is used, so getString returns null for it.
     */
    private static final String MAKE_NAME = "make_name";
    private static final String FIRST_MODEL = "first_model";
    private static final String SECOND_MODEL = "second_model";

    private ImageView firstModelImage;
    private ImageView secondModelImage;
    private TextView firstModelText;
    private TextView secondModelText;
    private Model firstModel;
    private Model secondModel;
    private CardView cardview2;
    private View firstModelRipple;
    private View secondModelRipple;

    public static TwoModelsFragment newInstance(String makeName, Model firstModel, Model secondModel){
        TwoModelsFragment fragment = new TwoModelsFragment();
        Bundle args = new Bundle();
        args.putString(MAKE_NAME, makeName);
        args.putParcelable(FIRST_MODEL, firstModel);
        args.putParcelable(SECOND_MODEL, secondModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves MAKE_NAME unset, so each title falls back to its own model's make name.
     */
    public static TwoModelsFragment newInstance(Model firstModel, Model secondModel){
        TwoModelsFragment fragment = new TwoModelsFragment();
        Bundle args = new Bundle();
        args.putParcelable(FIRST_MODEL, firstModel);
        args.putParcelable(SECOND_MODEL, secondModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_two_models, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        cardview2 = (CardView) view.findViewById(R.id.cardview2);
        firstModelImage = (ImageView) view.findViewById(R.id.firstModelImage);
        secondModelImage = (ImageView) view.findViewById(R.id.secondModelImage);
        firstModelText = (TextView) view.findViewById(R.id.firstModelText);
        secondModelText = (TextView) view.findViewById(R.id.secondModelText);
        firstModelRipple = view.findViewById(R.id.firstModelRipple);
        secondModelRipple = view.findViewById(R.id.secondModelRipple);
        // The first model is used without a null check; the second may be null.
        firstModel = getArguments().getParcelable(FIRST_MODEL);
        secondModel = getArguments().getParcelable(SECOND_MODEL);
        final String makeName = getArguments().getString(MAKE_NAME);

        // The title is the make and the model name joined by a space, so make X and model Y give
        // "X Y"; with no make name in the arguments, the model's own make name is used.
        firstModelText.setText(String.format("%s %s",
                (makeName == null) ? firstModel.getMakeName() : makeName, firstModel.getName()));
        // Waits for the first pre-draw, when layout has run and the image has a size, so the
        // request can be scaled to the view through override.
        firstModelImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the load is tried once even though
                // pre-draw fires on every draw pass.
                firstModelImage.getViewTreeObserver().removeOnPreDrawListener(this);
                // A zero width means the view was not laid out, and a null activity means the
                // fragment has left; in either case no load starts, and since the listener is
                // gone, none is tried later.
                if (firstModelImage.getWidth() > 0 && getActivity() != null) {
                    // The picture path is built from the model id, an underscore and the picture
                    // version, so id 12 with version 3 ends in 12_3.png.
                    Glide.with(getActivity())
                            .load("https://img1.carimages.example/dbimg/imgmodelo/4/" + firstModel.getId() + "_"
                                    + firstModel.getPictureVersion() + ".png").asBitmap()
                            .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                            .override(firstModelImage.getWidth(), firstModelImage.getHeight())
                            .placeholder(R.drawable.no_picture)
                            .into(new BitmapImageViewTarget(firstModelImage));
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
        firstModelRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the catalog screen only while the fragment is attached, passing the model
                // id as model_id.
                if(isAdded()){
                    Intent intent = new Intent(getActivity(), ModelCatalogActivity.class);
                    intent.putExtra("model_id", firstModel.getId());
                    startActivity(intent);
                }
            }
        });
        // With no second model the second card is made INVISIBLE, which keeps its space.
        if(secondModel != null){
            secondModelText.setText(String.format("%s %s",
                    (makeName == null) ? secondModel.getMakeName() : makeName, secondModel.getName()));
            secondModelImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    secondModelImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (secondModelImage.getWidth() > 0 && getActivity() != null) {
                        // Makes the same single, size-matched load as the first image, but an
                        // exception thrown while building the request is caught here.
                        try{
                            Glide.with(getActivity())
                                    .load("https://img1.carimages.example/dbimg/imgmodelo/4/" + secondModel.getId()
                                            + "_" + secondModel.getPictureVersion() + ".png").asBitmap()
                                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                                    .override(secondModelImage.getWidth(), secondModelImage.getHeight())
                                    .placeholder(R.drawable.no_picture)
                                    .into(new BitmapImageViewTarget(secondModelImage));
                        }catch(Exception e){

                        }

                    }
                    return true;
                }
            });
            secondModelRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isAdded()){
                        Intent intent = new Intent(getActivity(), ModelCatalogActivity.class);
                        intent.putExtra("model_id", secondModel.getId());
                        startActivity(intent);
                    }
                }
            });
        }else{
            cardview2.setVisibility(View.INVISIBLE);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sets regular Roboto on both titles, including the second one when its card is hidden.
     */
    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), firstModelText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), secondModelText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override public String getScreenName() {
        return null;
    }
}
