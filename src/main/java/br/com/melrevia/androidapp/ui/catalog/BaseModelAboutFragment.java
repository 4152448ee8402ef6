/*
 * Base for a model's about panel in the catalog. Once the view exists, it fills two text views
 * that subclasses supply, using the ModelOverview held by the hosting ModelCatalogActivity. A tap
 * anywhere on the fragment's root view asks that activity to expand the about section.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.ModelOverview;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.util.FontHelper;

public abstract class BaseModelAboutFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandAbout();
            }
        });

        // The host must be a ModelCatalogActivity, or this cast throws ClassCastException;
        // expandAbout relies on the same rule.
        ModelCatalogActivity activity = (ModelCatalogActivity) getActivity();
        ModelOverview modelOverview = activity.getModelOverview();

        // Html.fromHtml parses the overview markup, and toString keeps only its plain text,
        // without styling spans.
        getAboutText().setText(Html.fromHtml(modelOverview.getModelOverviewText()).toString());
        getAboutModelText().setText(getString(R.string.about_model, modelOverview.getName()));
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), getAboutText(), FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), getAboutModelText(), FontHelper.FontName.ROBOTO_MEDIUM);
    }

    public abstract TextView getAboutText();

    public abstract TextView getAboutModelText();

    protected void expandAbout() {
        ModelCatalogActivity activity = (ModelCatalogActivity) getActivity();
        activity.expandAbout();
    }
}
