/*
 * Binds the filter dialog layout to typed fields: the action buttons and their container, the
 * close button, the filter container and name text, plus the root itself. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven children by ID in field order
 * and stops at the first missing one with a NullPointerException. The root must be a
 * RelativeLayout, and it fills two fields.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionsButtonsLayout;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final Button clearButton;

    /**
     * A FrameLayout separate from clearButton. bind requires both to be present.
     */
    @NonNull
    public final FrameLayout clearButtonView;

    @NonNull
    public final ImageButton closeDialogImage;

    @NonNull
    public final LinearLayout filterContainerLayout;

    @NonNull
    public final TextView filterNameText;

    /**
     * The same object as the root. bind fills it from rootView instead of a lookup.
     */
    @NonNull
    public final RelativeLayout leadContainer;

    private FragmentFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actionsButtonsLayout, @NonNull Button applyButton,
            @NonNull Button clearButton, @NonNull FrameLayout clearButtonView,
            @NonNull ImageButton closeDialogImage, @NonNull LinearLayout filterContainerLayout,
            @NonNull TextView filterNameText, @NonNull RelativeLayout leadContainer) {
        this.rootView = rootView;
        this.actionsButtonsLayout = actionsButtonsLayout;
        this.applyButton = applyButton;
        this.clearButton = clearButton;
        this.clearButtonView = clearButtonView;
        this.closeDialogImage = closeDialogImage;
        this.filterContainerLayout = filterContainerLayout;
        this.filterNameText = filterNameText;
        this.leadContainer = leadContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root. The parent only supplies layout params, and attaching
        // is done below when requested.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        // Requesting attachment with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, which the error path reads after a break.
        int id;
        missingId: {
            id = R.id.actionsButtonsLayout;
            LinearLayout actionsButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsButtonsLayout == null) {
                break missingId;
            }

            id = R.id.applyButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.clearButton;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.clearButtonView;
            FrameLayout clearButtonView = ViewBindings.findChildViewById(rootView, id);
            if (clearButtonView == null) {
                break missingId;
            }

            id = R.id.closeDialogImage;
            ImageButton closeDialogImage = ViewBindings.findChildViewById(rootView, id);
            if (closeDialogImage == null) {
                break missingId;
            }

            id = R.id.filterContainerLayout;
            LinearLayout filterContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterContainerLayout == null) {
                break missingId;
            }

            id = R.id.filterNameText;
            TextView filterNameText = ViewBindings.findChildViewById(rootView, id);
            if (filterNameText == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so the root could not be
            // found by its own ID. The root is reused directly instead.
            RelativeLayout leadContainer = (RelativeLayout) rootView;

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentFilterBinding((RelativeLayout) rootView, actionsButtonsLayout,
                    applyButton, clearButton, clearButtonView, closeDialogImage,
                    filterContainerLayout, filterNameText, leadContainer);
        }
        // For example, if actionsButtonsLayout and applyButton are found but clearButton is not,
        // id equals R.id.clearButton and the message reports its resource name. The four later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
