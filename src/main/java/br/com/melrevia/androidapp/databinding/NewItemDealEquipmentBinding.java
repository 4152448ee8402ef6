/*
 * Binds the two views of the new_item_deal_equipment layout, an ImageView and a TextView, under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds
 * bulletImage and then dealEquipmentText. It constructs the binding only when both exist and
 * otherwise throws a NullPointerException that names the first missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewItemDealEquipmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bulletImage;

    @NonNull
    public final TextView dealEquipmentText;

    private NewItemDealEquipmentBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView bulletImage, @NonNull TextView dealEquipmentText) {
        this.rootView = rootView;
        this.bulletImage = bulletImage;
        this.dealEquipmentText = dealEquipmentText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemDealEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the returned view is always the item's own root. A non-null
     * parent is required when attachToParent is true.
     */
    @NonNull
    public static NewItemDealEquipmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_item_deal_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If bulletImage is missing, the error names it even when dealEquipmentText is missing too,
     * since the lookups stop at the first null.
     */
    @NonNull
    public static NewItemDealEquipmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bulletImage;
            ImageView bulletImage = ViewBindings.findChildViewById(rootView, id);
            if (bulletImage == null) {
                break missingId;
            }

            id = R.id.dealEquipmentText;
            TextView dealEquipmentText = ViewBindings.findChildViewById(rootView, id);
            if (dealEquipmentText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new NewItemDealEquipmentBinding((ConstraintLayout) rootView, bulletImage,
                    dealEquipmentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
