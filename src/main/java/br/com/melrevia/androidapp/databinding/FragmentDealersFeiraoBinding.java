/*
 * Binds the fragment_dealers_feirao layout, giving typed access to a filter text field and its
 * clear icon, a PageListView, an error panel with text and a reload button, a progress bar and a
 * spacer view. inflate turns the layout into views and passes the root to bind. bind looks up all
 * nine children in a fixed order and stops at the first one that is missing. The RelativeLayout
 * root is kept only as rootView and is not also exposed as a named child field.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.PageListView;

public final class FragmentDealersFeiraoBinding implements ViewBinding {
    @NonNull
    public final ImageView clearUserFilterImage;
    @NonNull
    public final PageListView dealerShipListView;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final Button reloadButton;
    /**
     * Declared as plain View, so bind accepts any view class registered under shadowSpace.
     */
    @NonNull
    public final View shadowSpace;
    @NonNull
    public final EditText userFilterEdit;
    @NonNull
    public final LinearLayout userFilterView;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentDealersFeiraoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearUserFilterImage, @NonNull PageListView dealerShipListView, @NonNull LinearLayout errorLayout, @NonNull TextView errorText, @NonNull ProgressBar progress, @NonNull Button reloadButton, @NonNull View shadowSpace, @NonNull EditText userFilterEdit, @NonNull LinearLayout userFilterView) {
        this.rootView = rootView;
        this.clearUserFilterImage = clearUserFilterImage;
        this.dealerShipListView = dealerShipListView;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.progress = progress;
        this.reloadButton = reloadButton;
        this.shadowSpace = shadowSpace;
        this.userFilterEdit = userFilterEdit;
        this.userFilterView = userFilterView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDealersFeiraoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDealersFeiraoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, while parent still shapes the layout
        // params. When attachToParent is true, parent must be non-null for the addView call that
        // follows.
        View root = inflater.inflate(R.layout.fragment_dealers_feirao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDealersFeiraoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, past the return, to the single throw below,
        // with id left at the view that was not found.
        missingId: {
            id = R.id.clearUserFilterImage;
            ImageView clearUserFilterImage = ViewBindings.findChildViewById(rootView, id);
            if (clearUserFilterImage == null) {
                break missingId;
            }
            id = R.id.dealerShipListView;
            PageListView dealerShipListView = ViewBindings.findChildViewById(rootView, id);
            if (dealerShipListView == null) {
                break missingId;
            }
            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.reloadButton;
            Button reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }
            id = R.id.shadowSpace;
            // Because the local is typed View, no narrower class is required for this child.
            View shadowSpace = ViewBindings.findChildViewById(rootView, id);
            if (shadowSpace == null) {
                break missingId;
            }
            id = R.id.userFilterEdit;
            EditText userFilterEdit = ViewBindings.findChildViewById(rootView, id);
            if (userFilterEdit == null) {
                break missingId;
            }
            id = R.id.userFilterView;
            LinearLayout userFilterView = ViewBindings.findChildViewById(rootView, id);
            if (userFilterView == null) {
                break missingId;
            }
            // The RelativeLayout cast comes only after all nine lookups succeed. A missing child
            // is therefore reported first, and a wrong root type surfaces as ClassCastException
            // only when every child exists.
            return new FragmentDealersFeiraoBinding((RelativeLayout) rootView, clearUserFilterImage, dealerShipListView, errorLayout, errorText, progress, reloadButton, shadowSpace, userFilterEdit, userFilterView);
        }
        // getResourceName turns the int id into its qualified name. If reloadButton is missing,
        // the first five lookups passed and the message names reloadButton. A second missing view
        // further down the order is not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
