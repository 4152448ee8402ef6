/*
 * Binds the features layout, a LinearLayout root that holds a list view and a multi-autocomplete
 * text field, to typed fields. inflate inflates the layout and hands the root to bind. bind
 * requires both children to exist and throws NullPointerException, naming the absent ID, if either
 * is missing.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFeaturesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView descriptionsListView;

    @NonNull
    public final MultiAutoCompleteTextView descriptionsText;

    private FragmentFeaturesBinding(@NonNull LinearLayout rootView,
            @NonNull ListView descriptionsListView,
            @NonNull MultiAutoCompleteTextView descriptionsText) {
        this.rootView = rootView;
        this.descriptionsListView = descriptionsListView;
        this.descriptionsText = descriptionsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation. The code below attaches it only when
        // asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_features, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeaturesBinding bind(@NonNull View rootView) {
        int id;
        // If descriptionsListView is missing, descriptionsText is never looked up, and the message
        // names only that first absent ID.
        missingId: {
            id = R.id.descriptionsListView;
            ListView descriptionsListView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionsListView == null) {
                break missingId;
            }

            id = R.id.descriptionsText;
            MultiAutoCompleteTextView descriptionsText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionsText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a LinearLayout.
            return new FragmentFeaturesBinding((LinearLayout) rootView, descriptionsListView,
                    descriptionsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
