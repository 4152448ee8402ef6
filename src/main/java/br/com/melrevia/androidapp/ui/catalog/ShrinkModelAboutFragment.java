/*
 * Shows a model's "about" text in a compact layout. The factory puts the model overview in the
 * fragment arguments under "model_overview", and onCreateView inflates the shrink layout. The
 * inherited logic gets the two text views from getAboutText and getAboutModelText. The read-more
 * button calls the inherited expandAbout. Screen tracking is off, with a null screen name.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ModelOverview;

public class ShrinkModelAboutFragment extends BaseModelAboutFragment {

    /**
     * Putting the value in arguments keeps it when the system recreates the fragment through the
     * empty constructor.
     */
    public static ShrinkModelAboutFragment newInstance(ModelOverview modelOverview) {
        ShrinkModelAboutFragment shrinkModelAboutFragment = new ShrinkModelAboutFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model_overview", modelOverview);
        shrinkModelAboutFragment.setArguments(bundle);

        return shrinkModelAboutFragment;
    }

    public ShrinkModelAboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shrink_about_model, container, false);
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
    public TextView getAboutText() {
        // getView() is null before onCreateView returns or after the view is destroyed, so use
        // this only while the view exists.
        return (TextView) getView().findViewById(R.id.aboutText);
    }

    @Override
    public TextView getAboutModelText() {
        return (TextView) getView().findViewById(R.id.aboutModelText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.readMoreAboutButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandAbout();
            }
        });
    }
}
