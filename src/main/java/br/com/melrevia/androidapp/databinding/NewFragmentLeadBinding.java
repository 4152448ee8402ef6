/*
 * Gives typed references to the twenty-eight named views of the new_fragment_lead layout and its
 * ConstraintLayout root, so callers can reach the text fields, checkboxes and buttons without
 * searching the tree again. inflate turns the layout into a view tree and passes its root to bind;
 * bind also accepts a tree inflated by other means. bind resolves every id in a fixed order and
 * reaches the private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields are final, so one
 * instance always refers to the views of the tree it was bound from.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NewFragmentLeadBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root it
     * receives, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four CheckBox fields (changeCarCheck, entregaFacilCheck, legalOptinCheck and
     * receiveOffersCheck) only reference the widgets. Their checked state lives in the views
     * themselves; this class stores no state of its own.
     */
    @NonNull
    public final CheckBox changeCarCheck;

    @NonNull
    public final TextView dataLegalText;

    @NonNull
    public final TextView dealInfoText;

    @NonNull
    public final TextView dealNameText;

    @NonNull
    public final TextView dealPriceText;

    @NonNull
    public final TextView descriptionText;

    /**
     * divider2 carries no input, yet it is looked up like the rest, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final ImageView divider2;

    @NonNull
    public final CheckBox entregaFacilCheck;

    /**
     * fixedBottomContainer and leadContainer are found by id inside the tree; the root itself is
     * held separately in rootView.
     */
    @NonNull
    public final ConstraintLayout fixedBottomContainer;

    @NonNull
    public final ConstraintLayout leadContainer;

    @NonNull
    public final CheckBox legalOptinCheck;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final CheckBox receiveOffersCheck;

    @NonNull
    public final Button seeLegalAgreementButton;

    @NonNull
    public final Button seeLgpdLegalAgreementButton;

    @NonNull
    public final Button sendLeadButton;

    @NonNull
    public final TextView spotPriceText;

    @NonNull
    public final LinearLayout useTermsLayout;

    /**
     * The five TextInputEditText fields and five TextInputLayout fields come in name pairs such as
     * userCPFText and userCPFTextInput. Each member is looked up by its own id, and bind requires
     * both members of every pair.
     */
    @NonNull
    public final TextInputEditText userCPFText;

    @NonNull
    public final TextInputLayout userCPFTextInput;

    @NonNull
    public final TextInputEditText userEmailText;

    @NonNull
    public final TextInputLayout userEmailTextInput;

    @NonNull
    public final TextInputEditText userMessageText;

    @NonNull
    public final TextInputLayout userMessageTextInput;

    @NonNull
    public final TextInputEditText userNameText;

    @NonNull
    public final TextInputLayout userNameTextInput;

    @NonNull
    public final TextInputEditText userPhoneText;

    @NonNull
    public final TextInputLayout userPhoneTextInput;

    /**
     * Private so that only bind creates instances, always with every view present. Many parameters
     * share a type: six TextView, five TextInputEditText, five TextInputLayout and four CheckBox.
     * Arguments swapped within a type in bind's call would compile and silently bind the wrong
     * views, so keep that call's order matching this list.
     */
    private NewFragmentLeadBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull CheckBox changeCarCheck, @NonNull TextView dataLegalText,
                                   @NonNull TextView dealInfoText, @NonNull TextView dealNameText,
                                   @NonNull TextView dealPriceText, @NonNull TextView descriptionText,
                                   @NonNull ImageView divider2, @NonNull CheckBox entregaFacilCheck,
                                   @NonNull ConstraintLayout fixedBottomContainer,
                                   @NonNull ConstraintLayout leadContainer, @NonNull CheckBox legalOptinCheck,
                                   @NonNull ProgressBar progress, @NonNull CheckBox receiveOffersCheck,
                                   @NonNull Button seeLegalAgreementButton,
                                   @NonNull Button seeLgpdLegalAgreementButton,
                                   @NonNull Button sendLeadButton, @NonNull TextView spotPriceText,
                                   @NonNull LinearLayout useTermsLayout,
                                   @NonNull TextInputEditText userCPFText,
                                   @NonNull TextInputLayout userCPFTextInput,
                                   @NonNull TextInputEditText userEmailText,
                                   @NonNull TextInputLayout userEmailTextInput,
                                   @NonNull TextInputEditText userMessageText,
                                   @NonNull TextInputLayout userMessageTextInput,
                                   @NonNull TextInputEditText userNameText,
                                   @NonNull TextInputLayout userNameTextInput,
                                   @NonNull TextInputEditText userPhoneText,
                                   @NonNull TextInputLayout userPhoneTextInput) {
        this.rootView = rootView;
        this.changeCarCheck = changeCarCheck;
        this.dataLegalText = dataLegalText;
        this.dealInfoText = dealInfoText;
        this.dealNameText = dealNameText;
        this.dealPriceText = dealPriceText;
        this.descriptionText = descriptionText;
        this.divider2 = divider2;
        this.entregaFacilCheck = entregaFacilCheck;
        this.fixedBottomContainer = fixedBottomContainer;
        this.leadContainer = leadContainer;
        this.legalOptinCheck = legalOptinCheck;
        this.progress = progress;
        this.receiveOffersCheck = receiveOffersCheck;
        this.seeLegalAgreementButton = seeLegalAgreementButton;
        this.seeLgpdLegalAgreementButton = seeLgpdLegalAgreementButton;
        this.sendLeadButton = sendLeadButton;
        this.spotPriceText = spotPriceText;
        this.useTermsLayout = useTermsLayout;
        this.userCPFText = userCPFText;
        this.userCPFTextInput = userCPFTextInput;
        this.userEmailText = userEmailText;
        this.userEmailTextInput = userEmailTextInput;
        this.userMessageText = userMessageText;
        this.userMessageTextInput = userMessageTextInput;
        this.userNameText = userNameText;
        this.userNameTextInput = userNameTextInput;
        this.userPhoneText = userPhoneText;
        this.userPhoneTextInput = userPhoneTextInput;
    }

    /**
     * Hands back the root given to bind, the view a caller places on screen. The named fields all
     * point into this same tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a container, so the root gets no parent layout parameters and is not
     * attached to anything.
     */
    @NonNull
    public static NewFragmentLeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps its return value the layout's root instead of the
     * parent, which bind expects; a given parent still provides layout parameters. The parent must
     * be non-null whenever attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static NewFragmentLeadBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_fragment_lead, parent, false);
        // Attaching happens before bind, so a missing view throws after the root has already
        // joined the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the ids in the order listed below, storing each in id just before its lookup.
     * Because the first null breaks out at once, only one missing view is ever reported: if
     * userEmailText and userPhoneTextInput were both absent, the message names userEmailText and
     * the lookup for userPhoneTextInput never runs.
     */
    @NonNull
    public static NewFragmentLeadBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check leaves this labeled block early. A full success returns from inside
        // it, so the code after the block runs only for a missing view.
        missingId: {
            id = R.id.changeCarCheck;
            // findChildViewById searches the descendants of rootView and gives null when the id is
            // absent. Its result is cast to the declared local type, so a different widget class
            // under this id causes a ClassCastException rather than a null.
            CheckBox changeCarCheck = ViewBindings.findChildViewById(rootView, id);
            if (changeCarCheck == null) {
                break missingId;
            }

            id = R.id.dataLegalText;
            TextView dataLegalText = ViewBindings.findChildViewById(rootView, id);
            if (dataLegalText == null) {
                break missingId;
            }

            id = R.id.dealInfoText;
            TextView dealInfoText = ViewBindings.findChildViewById(rootView, id);
            if (dealInfoText == null) {
                break missingId;
            }

            id = R.id.dealNameText;
            TextView dealNameText = ViewBindings.findChildViewById(rootView, id);
            if (dealNameText == null) {
                break missingId;
            }

            id = R.id.dealPriceText;
            TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
            if (dealPriceText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.divider2;
            ImageView divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.entregaFacilCheck;
            CheckBox entregaFacilCheck = ViewBindings.findChildViewById(rootView, id);
            if (entregaFacilCheck == null) {
                break missingId;
            }

            id = R.id.fixedBottomContainer;
            ConstraintLayout fixedBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (fixedBottomContainer == null) {
                break missingId;
            }

            id = R.id.leadContainer;
            ConstraintLayout leadContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadContainer == null) {
                break missingId;
            }

            id = R.id.legalOptinCheck;
            CheckBox legalOptinCheck = ViewBindings.findChildViewById(rootView, id);
            if (legalOptinCheck == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.receiveOffersCheck;
            CheckBox receiveOffersCheck = ViewBindings.findChildViewById(rootView, id);
            if (receiveOffersCheck == null) {
                break missingId;
            }

            id = R.id.seeLegalAgreementButton;
            Button seeLegalAgreementButton = ViewBindings.findChildViewById(rootView, id);
            if (seeLegalAgreementButton == null) {
                break missingId;
            }

            id = R.id.seeLgpdLegalAgreementButton;
            Button seeLgpdLegalAgreementButton = ViewBindings.findChildViewById(rootView, id);
            if (seeLgpdLegalAgreementButton == null) {
                break missingId;
            }

            id = R.id.sendLeadButton;
            Button sendLeadButton = ViewBindings.findChildViewById(rootView, id);
            if (sendLeadButton == null) {
                break missingId;
            }

            id = R.id.spotPriceText;
            TextView spotPriceText = ViewBindings.findChildViewById(rootView, id);
            if (spotPriceText == null) {
                break missingId;
            }

            id = R.id.useTermsLayout;
            LinearLayout useTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (useTermsLayout == null) {
                break missingId;
            }

            // The user* ids are checked edit text first, then its layout, so when both members of
            // a pair are missing the edit text's id is the one reported.
            id = R.id.userCPFText;
            TextInputEditText userCPFText = ViewBindings.findChildViewById(rootView, id);
            if (userCPFText == null) {
                break missingId;
            }

            id = R.id.userCPFTextInput;
            TextInputLayout userCPFTextInput = ViewBindings.findChildViewById(rootView, id);
            if (userCPFTextInput == null) {
                break missingId;
            }

            id = R.id.userEmailText;
            TextInputEditText userEmailText = ViewBindings.findChildViewById(rootView, id);
            if (userEmailText == null) {
                break missingId;
            }

            id = R.id.userEmailTextInput;
            TextInputLayout userEmailTextInput = ViewBindings.findChildViewById(rootView, id);
            if (userEmailTextInput == null) {
                break missingId;
            }

            id = R.id.userMessageText;
            TextInputEditText userMessageText = ViewBindings.findChildViewById(rootView, id);
            if (userMessageText == null) {
                break missingId;
            }

            id = R.id.userMessageTextInput;
            TextInputLayout userMessageTextInput = ViewBindings.findChildViewById(rootView, id);
            if (userMessageTextInput == null) {
                break missingId;
            }

            id = R.id.userNameText;
            TextInputEditText userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.userNameTextInput;
            TextInputLayout userNameTextInput = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextInput == null) {
                break missingId;
            }

            id = R.id.userPhoneText;
            TextInputEditText userPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneText == null) {
                break missingId;
            }

            id = R.id.userPhoneTextInput;
            TextInputLayout userPhoneTextInput = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneTextInput == null) {
                break missingId;
            }

            // Reached only after all twenty-eight lookups succeed. The cast to ConstraintLayout
            // throws ClassCastException if the layout root is any other type.
            return new NewFragmentLeadBinding((ConstraintLayout) rootView, changeCarCheck, dataLegalText,
                    dealInfoText, dealNameText, dealPriceText, descriptionText, divider2,
                    entregaFacilCheck, fixedBottomContainer, leadContainer, legalOptinCheck, progress,
                    receiveOffersCheck, seeLegalAgreementButton, seeLgpdLegalAgreementButton,
                    sendLeadButton, spotPriceText, useTermsLayout, userCPFText, userCPFTextInput,
                    userEmailText, userEmailTextInput, userMessageText, userMessageTextInput,
                    userNameText, userNameTextInput, userPhoneText, userPhoneTextInput);
        }
        // getResourceName gives the full name, such as package:id/userNameText, so the message
        // points at the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means inflate and bind never hand out a binding with a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
