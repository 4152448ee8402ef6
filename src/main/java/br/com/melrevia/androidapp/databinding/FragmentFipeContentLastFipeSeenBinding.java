/*
 * Binds the last-FIPE-seen layout to typed fields. Its root, a ConstraintLayout, is exposed both
 * through getRoot and as lastFipeSeenRootLayout. bind casts the root before any lookups, then
 * finds the text and recycler children by ID and throws at the first one missing.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFipeContentLastFipeSeenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind fills it by casting the root rather than by
     * a lookup.
     */
    @NonNull
    public final ConstraintLayout lastFipeSeenRootLayout;

    @NonNull
    public final TextView lastFipeSeenText;

    @NonNull
    public final RecyclerView lastFipesSeenRecycler;

    private FragmentFipeContentLastFipeSeenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout lastFipeSeenRootLayout, @NonNull TextView lastFipeSeenText,
            @NonNull RecyclerView lastFipesSeenRecycler) {
        this.rootView = rootView;
        this.lastFipeSeenRootLayout = lastFipeSeenRootLayout;
        this.lastFipeSeenText = lastFipeSeenText;
        this.lastFipesSeenRecycler = lastFipesSeenRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFipeContentLastFipeSeenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFipeContentLastFipeSeenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching is done below only when requested, and then it
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fipe_content_last_fipe_seen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFipeContentLastFipeSeenBinding bind(@NonNull View rootView) {
        // The root comes from the argument itself because findChildViewById searches only
        // descendants. The cast runs before any lookup, so a root of another type fails with
        // ClassCastException first.
        ConstraintLayout lastFipeSeenRootLayout = (ConstraintLayout) rootView;

        int id;
        missingId: {
            // lastFipeSeenText is looked up before the recycler, so if both are missing, only its
            // ID is reported.
            id = R.id.lastFipeSeenText;
            TextView lastFipeSeenText = ViewBindings.findChildViewById(rootView, id);
            if (lastFipeSeenText == null) {
                break missingId;
            }

            id = R.id.lastFipesSeenRecycler;
            RecyclerView lastFipesSeenRecycler = ViewBindings.findChildViewById(rootView, id);
            if (lastFipesSeenRecycler == null) {
                break missingId;
            }

            // This cast cannot fail here, because the same cast already succeeded at the top of
            // bind.
            return new FragmentFipeContentLastFipeSeenBinding((ConstraintLayout) rootView,
                    lastFipeSeenRootLayout, lastFipeSeenText, lastFipesSeenRecycler);
        }
        // For example, if the text is found but the recycler is not, id is
        // R.id.lastFipesSeenRecycler, and the exception message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
