/*
 * Shows a model's image above a list of its deals, one per trim, and opens the lead form for the
 * deal the user taps. The ModelOverview comes from the arguments set by newInstance; its deals
 * feed ChooseTrimAdapter, and this fragment is the adapter's selection listener. When LeadActivity
 * returns RESULT_OK for the request started here, the host activity finishes, closing the trim
 * choice along with it.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.catalog.adapter.ChooseTrimAdapter;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.lead.LeadActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ChooseTrimFragment extends BaseFragment implements
        ChooseTrimAdapter.OnTrimSelectedListener {

    private RecyclerView mRecyclerView;
    private ModelOverview mModelOverview;
    private ImageView modelImage;

    public static ChooseTrimFragment newInstance(ModelOverview modelOverview) {
        Bundle args = new Bundle();
        args.putParcelable("model_overview", modelOverview);

        ChooseTrimFragment fragment = new ChooseTrimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_trim, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read in onViewCreated before the views are configured, because the image loader and the
        // adapter both depend on it.
        mModelOverview = getArguments().getParcelable("model_overview");
        inflateViews(view);
        configViews();
    }

    private void inflateViews(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.trimRecycler);
        modelImage = view.findViewById(R.id.modelImage);
    }

    private void configViews() {
        // Tells RecyclerView that adapter changes will not resize the list itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Load the image once the view is measured, so it can be sized to fit
        modelImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the image loads only once, not on every redraw.
                modelImage.getViewTreeObserver().removeOnPreDrawListener(this);
                // The fragment may already be detached by the time the first draw happens, so the
                // load is skipped then.
                if (getActivity() != null) {
                    // The image file name is the model id plus ".png", for example id 42 gives
                    // "42.png".
                    String imageName = mModelOverview.getId() + ".png";
                    Glide.with(getActivity()).load(String.format("https://img1.melrevia.com/dbimg/imgmodelo/4/%s", imageName)).asBitmap()
                            .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                            .error(R.drawable.no_picture).override(modelImage.getWidth(), modelImage.getHeight()).centerCrop()
                            .into(new BitmapImageViewTarget(modelImage));
                }
                // Returning true lets the current draw pass proceed.
                return true;
            }
        });

        configAdapter();
    }

    private void configAdapter() {
        // With no deals the RecyclerView gets no adapter and shows nothing.
        if (mModelOverview.getDeals() != null) {
            ChooseTrimAdapter chooseTrimAdapter = new ChooseTrimAdapter(mModelOverview.getDeals());
            chooseTrimAdapter.setOnTrimSelectedListener(this);
            mRecyclerView.setAdapter(chooseTrimAdapter);
        }
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }


    @Override
    public void onTrimSelected(Deal deal) {
        if (deal != null) {
            // Writes the model id and name into the tapped Deal itself before it goes into the
            // intent, so LeadActivity receives them as part of the deal.
            deal.setModelId(mModelOverview.getId());
            deal.setModelDescription(mModelOverview.getName());
            Intent intent = new Intent(getActivity(), LeadActivity.class);
            intent.putExtra("deal", deal);
            // ReqCode.LEAD_REQ must match the check in onActivityResult.
            startActivityForResult(intent, ReqCode.LEAD_REQ);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful lead finishes the host activity. A cancelled form leaves the user on
        // the trim list.
        if (requestCode == ReqCode.LEAD_REQ && resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
