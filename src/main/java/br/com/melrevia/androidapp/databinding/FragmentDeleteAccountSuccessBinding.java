/*
 * Wraps the delete-account success layout so callers reach its views through typed, final fields
 * instead of repeated lookups. Callers get an instance from an inflate method, which inflates the
 * layout and passes its root to bind, or by calling bind on a view that is already inflated. bind
 * finds all seven child views by ID and either builds the binding or throws at the first one it
 * cannot find. The root must be a ConstraintLayout. An instance keeps no other state.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentDeleteAccountSuccessBinding implements ViewBinding {
    /**
     * The layout's root. It is private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonDialogCustomDeleteAccountSuccess;

    @NonNull
    public final TextView deleteAccountTitleSuccess;

    @NonNull
    public final TextView descriptionCustomDialogDeleteAccountSuccess;

    /**
     * bind requires both guidelines just as it requires the visible views, so deleting either one
     * from the layout makes binding throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView imageViewCloseSuccess;

    @NonNull
    public final TextView titleCustomDialogDeleteAccountSuccess;

    private FragmentDeleteAccountSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonDialogCustomDeleteAccountSuccess,
            @NonNull TextView deleteAccountTitleSuccess,
            @NonNull TextView descriptionCustomDialogDeleteAccountSuccess,
            @NonNull Guideline guideline, @NonNull Guideline guideline2,
            @NonNull ImageView imageViewCloseSuccess,
            @NonNull TextView titleCustomDialogDeleteAccountSuccess) {
        this.rootView = rootView;
        this.buttonDialogCustomDeleteAccountSuccess = buttonDialogCustomDeleteAccountSuccess;
        this.deleteAccountTitleSuccess = deleteAccountTitleSuccess;
        this.descriptionCustomDialogDeleteAccountSuccess = descriptionCustomDialogDeleteAccountSuccess;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.imageViewCloseSuccess = imageViewCloseSuccess;
        this.titleCustomDialogDeleteAccountSuccess = titleCustomDialogDeleteAccountSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static FragmentDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is passed only so the root gets
        // layout params generated from it, and attaching, if requested, happens separately below.
        View root = inflater.inflate(R.layout.fragment_delete_account_success, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountSuccessBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the first
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below. Only a run
        // of seven successful lookups reaches the return.
        missingId: {
            id = R.id.button_dialog_custom_delete_account_success;
            Button buttonDialogCustomDeleteAccountSuccess = ViewBindings.findChildViewById(rootView, id);
            if (buttonDialogCustomDeleteAccountSuccess == null) {
                break missingId;
            }

            id = R.id.delete_account_title_success;
            TextView deleteAccountTitleSuccess = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTitleSuccess == null) {
                break missingId;
            }

            id = R.id.description_custom_dialog_delete_account_success;
            TextView descriptionCustomDialogDeleteAccountSuccess = ViewBindings.findChildViewById(rootView, id);
            if (descriptionCustomDialogDeleteAccountSuccess == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.image_view_close_success;
            ImageView imageViewCloseSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCloseSuccess == null) {
                break missingId;
            }

            id = R.id.title_custom_dialog_delete_account_success;
            TextView titleCustomDialogDeleteAccountSuccess = ViewBindings.findChildViewById(rootView, id);
            if (titleCustomDialogDeleteAccountSuccess == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentDeleteAccountSuccessBinding((ConstraintLayout) rootView,
                    buttonDialogCustomDeleteAccountSuccess, deleteAccountTitleSuccess,
                    descriptionCustomDialogDeleteAccountSuccess, guideline, guideline2,
                    imageViewCloseSuccess, titleCustomDialogDeleteAccountSuccess);
        }
        // For example, if the button and the title are found but the description is missing, id is
        // R.id.description_custom_dialog_delete_account_success. getResourceName returns its
        // package:id/name form for the exception message, and the four later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
