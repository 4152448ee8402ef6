/*
 * Shows the dealership section of a model's catalog page. It takes the ModelOverview held by the
 * hosting ModelCatalogActivity, titles the section with the make's name, and opens
 * DealershipsActivity for that make when the button is pressed. The overview is read in
 * onCreateView and then used in onViewCreated and in the click handler, so the host must be a
 * ModelCatalogActivity whose overview is ready before this view is created.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

public class ModelDealershipFragment extends BaseFragment {

    /**
     * Set from the host activity in onCreateView; onViewCreated and the click listener dereference
     * it without a null check.
     */
    private ModelOverview modelOverview;

    private Button seeDealershipsButton;
    private TextView dealershipTitleText;

    public static ModelDealershipFragment newInstance() {
        Bundle args = new Bundle();
        ModelDealershipFragment fragment = new ModelDealershipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is cast to ModelCatalogActivity, so any other host throws here; when no
        // activity is attached, the field stays unset.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            modelOverview = ((ModelCatalogActivity) activity).getModelOverview();
        }
        return inflater.inflate(R.layout.fragment_model_dealership, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        seeDealershipsButton = view.findViewById(R.id.seeDealershipsButton);
        dealershipTitleText = view.findViewById(R.id.dealershipTitleText);

        seeDealershipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(getActivity(), DealershipsActivity.class);
                // Only the make's id goes into the intent, under the key "make", and it is read
                // from the overview at click time.
                myIntent.putExtra("make", modelOverview.getMake().getId());
                startActivity(myIntent);
            }
        });

        dealershipTitleText.setText(getString(R.string.dealership, modelOverview.getMake().getName()));

        // The base call comes after both view fields are assigned, so anything it runs sees them
        // set.
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if(activity!= null) {
            FontHelper.changeTypeface(activity,
                    dealershipTitleText,
                    FontHelper.FontName.ROBOTO_MEDIUM);
            FontHelper.changeTypeface(activity,
                    seeDealershipsButton,
                    FontHelper.FontName.ROBOTO_REGULAR);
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
}
