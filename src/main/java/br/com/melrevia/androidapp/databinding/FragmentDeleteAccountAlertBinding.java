/*
 * Binds the fragment_delete_account_alert layout, a ConstraintLayout dialog body with two titles,
 * a description, an action button, a not-now text, a close icon and two guidelines. inflate builds
 * the views and passes the root to bind. bind resolves the eight children by their snake_case ids,
 * such as button_dialog_custom_delete_account, and stores them in camelCase fields, throwing as
 * soon as one is absent. Callers then wire clicks and text through the fields and attach the view
 * via getRoot().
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

public final class FragmentDeleteAccountAlertBinding implements ViewBinding {
    @NonNull
    public final Button buttonDialogCustomDeleteAccount;
    @NonNull
    public final TextView deleteAccountTitle;
    @NonNull
    public final TextView descriptionCustomDialogDeleteAccount;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView imageViewClose;
    /**
     * Looked up under text_view_not_now and typed as TextView, not Button.
     */
    @NonNull
    public final TextView textViewNotNow;
    @NonNull
    public final TextView titleCustomDialogDeleteAccount;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private constructor reached only from bind, after all eight lookups have returned non-null.
     */
    private FragmentDeleteAccountAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonDialogCustomDeleteAccount, @NonNull TextView deleteAccountTitle, @NonNull TextView descriptionCustomDialogDeleteAccount, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageViewClose, @NonNull TextView textViewNotNow, @NonNull TextView titleCustomDialogDeleteAccount) {
        this.rootView = rootView;
        this.buttonDialogCustomDeleteAccount = buttonDialogCustomDeleteAccount;
        this.deleteAccountTitle = deleteAccountTitle;
        this.descriptionCustomDialogDeleteAccount = descriptionCustomDialogDeleteAccount;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.imageViewClose = imageViewClose;
        this.textViewNotNow = textViewNotNow;
        this.titleCustomDialogDeleteAccount = titleCustomDialogDeleteAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below rather than by the inflater. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_delete_account_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountAlertBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        // Lookups run in the order below, so when several views are missing, only the first in
        // this order is named.
        missingId: {
            id = R.id.button_dialog_custom_delete_account;
            Button buttonDialogCustomDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonDialogCustomDeleteAccount == null) {
                break missingId;
            }
            id = R.id.delete_account_title;
            TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTitle == null) {
                break missingId;
            }
            id = R.id.description_custom_dialog_delete_account;
            TextView descriptionCustomDialogDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (descriptionCustomDialogDeleteAccount == null) {
                break missingId;
            }
            // The two guidelines are checked back to back. If guideline is present but guideline2
            // is not, id ends at R.id.guideline2.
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
            id = R.id.image_view_close;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }
            id = R.id.text_view_not_now;
            TextView textViewNotNow = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotNow == null) {
                break missingId;
            }
            id = R.id.title_custom_dialog_delete_account;
            TextView titleCustomDialogDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (titleCustomDialogDeleteAccount == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only here. A root of another type throws
            // ClassCastException only when all eight children exist.
            return new FragmentDeleteAccountAlertBinding((ConstraintLayout) rootView, buttonDialogCustomDeleteAccount, deleteAccountTitle, descriptionCustomDialogDeleteAccount, guideline, guideline2, imageViewClose, textViewNotNow, titleCustomDialogDeleteAccount);
        }
        // If image_view_close is missing, five lookups passed, and the qualified name of
        // image_view_close is concatenated onto the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
