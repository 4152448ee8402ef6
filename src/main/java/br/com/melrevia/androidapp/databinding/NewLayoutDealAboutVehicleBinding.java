/*
 * Holds typed references to four views of the new_layout_deal_about_vehicle layout: an
 * AppCompatImageView, two TextViews and a Guideline, all under a ConstraintLayout root. Either
 * inflate overload builds the tree and hands its root to bind, which can also bind a tree inflated
 * elsewhere. bind resolves the four ids in order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewLayoutDealAboutVehicleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final TextView dealAboutDescriptionText;

    @NonNull
    public final TextView dealAboutTitleText;

    /**
     * A Guideline only positions other views inside its ConstraintLayout and draws nothing, yet it
     * is bound here and its absence makes bind fail.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The two TextView parameters sit next to each other, so swapping them in bind's call would
     * compile and mix up dealAboutDescriptionText and dealAboutTitleText.
     */
    private NewLayoutDealAboutVehicleBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatImageView appCompatImageView,
                                             @NonNull TextView dealAboutDescriptionText, @NonNull TextView dealAboutTitleText,
                                             @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.dealAboutDescriptionText = dealAboutDescriptionText;
        this.dealAboutTitleText = dealAboutTitleText;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLayoutDealAboutVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false is passed to the inflater so bind gets the layout's root, not the parent.
     * attachToParent then adds the root by hand and needs a non-null parent.
     */
    @NonNull
    public static NewLayoutDealAboutVehicleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_layout_deal_about_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before every lookup, so at the break it holds the id that returned null. With
     * appCompatImageView present and dealAboutDescriptionText missing, the message names
     * dealAboutDescriptionText.
     */
    @NonNull
    public static NewLayoutDealAboutVehicleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.dealAboutDescriptionText;
            TextView dealAboutDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (dealAboutDescriptionText == null) {
                break missingId;
            }

            id = R.id.dealAboutTitleText;
            TextView dealAboutTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dealAboutTitleText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            return new NewLayoutDealAboutVehicleBinding((ConstraintLayout) rootView, appCompatImageView,
                    dealAboutDescriptionText, dealAboutTitleText, guideline);
        }
        // Looks up the full resource name for the id, so the exception text says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
