/*
 * Binds the fragment_deals_v2 layout: a FrameLayout root, used as the deals pane, that holds a
 * deal list view, an empty-list label, an indeterminate progress bar and a
 * VerticalSwipeRefreshLayout. inflate builds the views and passes the root to bind. bind looks up
 * four children in order and either returns a binding whose fields are all set or throws, naming
 * the first id not found.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalSwipeRefreshLayout;

public final class FragmentDealsV2Binding implements ViewBinding {
    @NonNull
    public final View dealList;
    @NonNull
    public final FrameLayout dealsPaneLayout;
    @NonNull
    public final TextView lblEmptyList;
    @NonNull
    public final ProgressBar progressIndeterminate;
    @NonNull
    public final VerticalSwipeRefreshLayout swipeLayout;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so bind is the only way in, and it passes only non-null children.
     */
    private FragmentDealsV2Binding(@NonNull FrameLayout rootView, @NonNull View dealList, @NonNull FrameLayout dealsPaneLayout, @NonNull TextView lblEmptyList, @NonNull ProgressBar progressIndeterminate, @NonNull VerticalSwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.dealList = dealList;
        this.dealsPaneLayout = dealsPaneLayout;
        this.lblEmptyList = lblEmptyList;
        this.progressIndeterminate = progressIndeterminate;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDealsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view, while parent still supplies layout
        // params. The explicit addView below requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_deals_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDealsV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        // Each failed lookup leaves this block through break, skipping the return, so control
        // reaches the throw with id set to the missing view.
        missingId: {
            id = R.id.dealList;
            View dealList = ViewBindings.findChildViewById(rootView, id);
            if (dealList == null) {
                break missingId;
            }
            // The root cast happens only after dealList is found, so its ClassCastException can
            // only occur once that lookup succeeds.
            FrameLayout dealsPaneLayout = (FrameLayout) rootView;
            id = R.id.lblEmptyList;
            TextView lblEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (lblEmptyList == null) {
                break missingId;
            }
            id = R.id.progressIndeterminate;
            ProgressBar progressIndeterminate = ViewBindings.findChildViewById(rootView, id);
            if (progressIndeterminate == null) {
                break missingId;
            }
            id = R.id.swipeLayout;
            VerticalSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }
            return new FragmentDealsV2Binding((FrameLayout) rootView, dealList, dealsPaneLayout, lblEmptyList, progressIndeterminate, swipeLayout);
        }
        // If swipeLayout is missing, the other three lookups succeeded and the message carries
        // swipeLayout's qualified resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
