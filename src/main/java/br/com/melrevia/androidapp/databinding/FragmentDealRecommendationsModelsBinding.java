/*
 * Wraps the fragment_deal_recommendations_models layout so callers reach its recycler, progress
 * bar and label through typed fields instead of repeated id lookups. inflate builds the view tree
 * and hands its root to bind, which resolves each child and either returns a filled binding or
 * throws, naming the first id it could not find. The root view also serves as contentLayout, so
 * that field and getRoot() return the same object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentDealRecommendationsModelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView modelsRecommendationsRecycler;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView recommendationsLabel;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to get an instance, and each final field is assigned
     * exactly once here.
     */
    private FragmentDealRecommendationsModelsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView modelsRecommendationsRecycler, @NonNull ProgressBar progressBar, @NonNull TextView recommendationsLabel) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.modelsRecommendationsRecycler = modelsRecommendationsRecycler;
        this.progressBar = progressBar;
        this.recommendationsLabel = recommendationsLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDealRecommendationsModelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealRecommendationsModelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false stops it from
        // attaching. Attaching happens separately below, so parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_deal_recommendations_models, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDealRecommendationsModelsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any missing-view check.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.modelsRecommendationsRecycler;
            RecyclerView modelsRecommendationsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (modelsRecommendationsRecycler == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recommendationsLabel;
            TextView recommendationsLabel = ViewBindings.findChildViewById(rootView, id);
            if (recommendationsLabel == null) {
                break missingId;
            }
            return new FragmentDealRecommendationsModelsBinding((ConstraintLayout) rootView, contentLayout, modelsRecommendationsRecycler, progressBar, recommendationsLabel);
        }
        // id still holds the lookup that failed. If the progress bar is absent, the recycler check
        // passed and id equals R.id.progressBar, and that id's full resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
