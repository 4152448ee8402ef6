/*
 * Binds the item_dealer_feirao_v2 layout, which requires the same single dealerImage ImageView as
 * the earlier dealer image binding but has a ConstraintLayout root. inflate creates the tree and
 * hands its root to bind. bind either finds the image and wraps it with the root, or throws naming
 * the missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemDealerFeiraoV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dealerImage;

  private ItemDealerFeiraoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dealerImage) {
    this.rootView = rootView;
    this.dealerImage = dealerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealerFeiraoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealerFeiraoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own
    // ConstraintLayout that bind casts, not the parent container.
    View root = inflater.inflate(R.layout.item_dealer_feirao_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealerFeiraoV2Binding bind(@NonNull View rootView) {
    // A null result means the id is absent under rootView. The message then carries the id's full
    // resource name instead of a bare number.
    int id = R.id.dealerImage;
    ImageView dealerImage = ViewBindings.findChildViewById(rootView, id);
    if (dealerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A tree inflated from item_dealer_feirao fails at this cast, because that layout's root is
    // bound as a RelativeLayout even though it has the same dealerImage id.
    return new ItemDealerFeiraoV2Binding((ConstraintLayout) rootView, dealerImage);
  }
}
