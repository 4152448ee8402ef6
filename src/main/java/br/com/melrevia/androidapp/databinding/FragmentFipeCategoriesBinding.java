/*
 * Binds the FIPE categories layout to typed fields: the categories recycler, an ad container, an
 * empty-state layout with its text and retry button, a progress bar and a nested scroll view. The
 * inflate overloads build the hierarchy and delegate to bind. bind finds all seven children by ID
 * in field order and throws NullPointerException naming the first one missing. The root must be a
 * RelativeLayout.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFipeCategoriesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView categoriesRecycler;

    @NonNull
    public final FrameLayout frameAdView;

    /**
     * A nested RelativeLayout found by ID, separate from the root.
     */
    @NonNull
    public final RelativeLayout noCategoriesFoundLayout;

    @NonNull
    public final TextView noCategoriesFoundText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button tryAgainButton;

    private FragmentFipeCategoriesBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView categoriesRecycler, @NonNull FrameLayout frameAdView,
            @NonNull RelativeLayout noCategoriesFoundLayout,
            @NonNull TextView noCategoriesFoundText, @NonNull ProgressBar progressBar,
            @NonNull NestedScrollView scrollView, @NonNull Button tryAgainButton) {
        this.rootView = rootView;
        this.categoriesRecycler = categoriesRecycler;
        this.frameAdView = frameAdView;
        this.noCategoriesFoundLayout = noCategoriesFoundLayout;
        this.noCategoriesFoundText = noCategoriesFoundText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFipeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFipeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_fipe_categories, parent, false);
        // Attachment is done here on request, and it needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFipeCategoriesBinding bind(@NonNull View rootView) {
        // After a break, id still holds the ID of the lookup that failed.
        int id;
        // Each null result leaves this block at once. Only seven successful lookups reach the
        // constructor call.
        missingId: {
            id = R.id.categoriesRecycler;
            RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (categoriesRecycler == null) {
                break missingId;
            }

            id = R.id.frameAdView;
            FrameLayout frameAdView = ViewBindings.findChildViewById(rootView, id);
            if (frameAdView == null) {
                break missingId;
            }

            id = R.id.noCategoriesFoundLayout;
            RelativeLayout noCategoriesFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (noCategoriesFoundLayout == null) {
                break missingId;
            }

            id = R.id.noCategoriesFoundText;
            TextView noCategoriesFoundText = ViewBindings.findChildViewById(rootView, id);
            if (noCategoriesFoundText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tryAgainButton;
            Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentFipeCategoriesBinding((RelativeLayout) rootView, categoriesRecycler,
                    frameAdView, noCategoriesFoundLayout, noCategoriesFoundText, progressBar,
                    scrollView, tryAgainButton);
        }
        // For example, if only tryAgainButton is missing, the six earlier lookups succeed but
        // their results are discarded. id then holds R.id.tryAgainButton, and the message carries
        // that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
