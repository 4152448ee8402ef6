/*
 * Shows a model's descriptive text in the about layout. newInstance stores the ModelOverview as
 * the "model_overview" parcelable argument, and the overridden getters return the layout's
 * aboutText and aboutModelText views.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ModelOverview;

public class ModelAboutFragment extends BaseModelAboutFragment {

    public static ModelAboutFragment newInstance(final ModelOverview modelOverview) {
        ModelAboutFragment fragment = new ModelAboutFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("model_overview", modelOverview);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_about_model, container, false);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Looks the view up on every call; getView() is null before onCreateView returns and after the
     * view is destroyed, so call it only while the view exists.
     */
    @Override
    public TextView getAboutText() {
        return (TextView) getView().findViewById(R.id.aboutText);
    }

    @Override
    public TextView getAboutModelText() {
        return (TextView) getView().findViewById(R.id.aboutModelText);
    }
}
