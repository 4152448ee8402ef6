/*
 * Binds the filters-list layout, whose only bound view is its root, a VerticalListView. bind does
 * no child lookups. It casts the root and stores it in both rootView and filtersList, so the two
 * fields always refer to the same object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalListView;

public final class FragmentFiltersListBinding implements ViewBinding {
    @NonNull
    private final VerticalListView rootView;

    @NonNull
    public final VerticalListView filtersList;

    private FragmentFiltersListBinding(@NonNull VerticalListView rootView,
            @NonNull VerticalListView filtersList) {
        this.rootView = rootView;
        this.filtersList = filtersList;
    }

    @Override
    @NonNull
    public VerticalListView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFiltersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFiltersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The code below adds the root to parent only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filters_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFiltersListBinding bind(@NonNull View rootView) {
        // A null argument fails right away with the message "rootView", rather than later at the
        // cast or in the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is any other view type.
        VerticalListView filtersList = (VerticalListView) rootView;
        return new FragmentFiltersListBinding(filtersList, filtersList);
    }
}
