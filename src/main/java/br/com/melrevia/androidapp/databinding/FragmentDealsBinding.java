/*
 * Binds the fragment_deals layout, whose FrameLayout root also serves as the deals pane, and which
 * holds a deal list, an empty-list label, an indeterminate progress bar and a
 * VerticalSwipeRefreshLayout. inflate creates the view tree and hands the root to bind. bind
 * resolves four children in order and either builds the binding or throws, naming the first
 * missing id.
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

public final class FragmentDealsBinding implements ViewBinding {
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
     * Private, so only bind constructs it, after checking each child for null.
     */
    private FragmentDealsBinding(@NonNull FrameLayout rootView, @NonNull View dealList, @NonNull FrameLayout dealsPaneLayout, @NonNull TextView lblEmptyList, @NonNull ProgressBar progressIndeterminate, @NonNull VerticalSwipeRefreshLayout swipeLayout) {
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
    public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached here, which leaves the addView call below to handle
        // attachToParent. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_deals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDealsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        missingId: {
            id = R.id.dealList;
            View dealList = ViewBindings.findChildViewById(rootView, id);
            if (dealList == null) {
                break missingId;
            }
            // This cast comes after the dealList lookup. A missing dealList is reported even for a
            // root of the wrong type, while a non-FrameLayout root with dealList present throws
            // ClassCastException.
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
            return new FragmentDealsBinding((FrameLayout) rootView, dealList, dealsPaneLayout, lblEmptyList, progressIndeterminate, swipeLayout);
        }
        // If progressIndeterminate is missing, id was last set to R.id.progressIndeterminate
        // before the break, so that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
