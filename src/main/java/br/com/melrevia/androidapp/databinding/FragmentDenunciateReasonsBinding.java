/*
 * Binds the denunciate-reasons layout, whose root is a RelativeLayout, to typed fields for its
 * recycler, its divider view and its title. inflate builds the view hierarchy and passes the root
 * to bind. bind looks up the three children by ID in a fixed order and throws at the first one
 * that is absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentDenunciateReasonsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView denunciateReasonsRecycler;

    /**
     * Typed as a plain View, so any view type with this ID in the layout satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView orderTitle;

    private FragmentDenunciateReasonsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView denunciateReasonsRecycler, @NonNull View line,
            @NonNull TextView orderTitle) {
        this.rootView = rootView;
        this.denunciateReasonsRecycler = denunciateReasonsRecycler;
        this.line = line;
        this.orderTitle = orderTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDenunciateReasonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDenunciateReasonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left off here and done by addView below when requested. A null parent with
        // attachToParent set to true throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_denunciate_reasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDenunciateReasonsBinding bind(@NonNull View rootView) {
        // Lookups run in the order recycler, line, orderTitle. A break leaves id at the missing
        // one, so the error names exactly that view, even if later ones are missing too.
        int id;
        missingId: {
            id = R.id.denunciateReasonsRecycler;
            RecyclerView denunciateReasonsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (denunciateReasonsRecycler == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.orderTitle;
            TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentDenunciateReasonsBinding((RelativeLayout) rootView,
                    denunciateReasonsRecycler, line, orderTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
