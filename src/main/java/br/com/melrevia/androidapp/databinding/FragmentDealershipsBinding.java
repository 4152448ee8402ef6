/*
 * Binds the fragment_dealerships layout: a root FrameLayout holding a SlidingUpPanelListView with
 * a header, a drag area, a dealer list, a frame for inflated content and a progress bar. inflate
 * creates the views and passes the root to bind. bind uses the root itself as containerLayout,
 * then resolves seven children in order, throwing on the first one absent. Callers then reach
 * every part through final fields, and getRoot() returns the same FrameLayout as containerLayout.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.SlidingUpPanelListView;

public final class FragmentDealershipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ListView dealerShipListView;
    @NonNull
    public final FrameLayout dealershipInflateLayout;
    @NonNull
    public final LinearLayout dealershipLayout;
    @NonNull
    public final LinearLayout dragView;
    @NonNull
    public final RelativeLayout headerView;
    @NonNull
    public final ProgressBar progress;
    /**
     * Typed with the project's SlidingUpPanelListView, so a view of another class under
     * slidingLayout fails the cast in findChildViewById's generic return.
     */
    @NonNull
    public final SlidingUpPanelListView slidingLayout;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so instances come only from bind, with every argument already checked as non-null.
     */
    private FragmentDealershipsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout, @NonNull ListView dealerShipListView, @NonNull FrameLayout dealershipInflateLayout, @NonNull LinearLayout dealershipLayout, @NonNull LinearLayout dragView, @NonNull RelativeLayout headerView, @NonNull ProgressBar progress, @NonNull SlidingUpPanelListView slidingLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.dealerShipListView = dealerShipListView;
        this.dealershipInflateLayout = dealershipInflateLayout;
        this.dealershipLayout = dealershipLayout;
        this.dragView = dragView;
        this.headerView = headerView;
        this.progress = progress;
        this.slidingLayout = slidingLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDealershipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealershipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView separately lets bind run on
        // the layout's own root view whether or not it is attached. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dealerships, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDealershipsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        missingId: {
            // The cast comes before the seven lookups, so a root that is not a FrameLayout throws
            // ClassCastException before any missing-child error.
            FrameLayout containerLayout = (FrameLayout) rootView;
            id = R.id.dealerShipListView;
            ListView dealerShipListView = ViewBindings.findChildViewById(rootView, id);
            if (dealerShipListView == null) {
                break missingId;
            }
            id = R.id.dealershipInflateLayout;
            FrameLayout dealershipInflateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealershipInflateLayout == null) {
                break missingId;
            }
            id = R.id.dealershipLayout;
            LinearLayout dealershipLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealershipLayout == null) {
                break missingId;
            }
            // dragView and headerView are looked up like the others, and either one missing stops
            // binding.
            id = R.id.dragView;
            LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }
            id = R.id.headerView;
            RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.slidingLayout;
            SlidingUpPanelListView slidingLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingLayout == null) {
                break missingId;
            }
            return new FragmentDealershipsBinding((FrameLayout) rootView, containerLayout, dealerShipListView, dealershipInflateLayout, dealershipLayout, dragView, headerView, progress, slidingLayout);
        }
        // id holds the id of the first lookup that returned null. If headerView is absent, the
        // list, inflate frame, dealership layout and drag view were found, and the message names
        // headerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
