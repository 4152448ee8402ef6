/*
 * Binds the item_dealer_feirao layout, whose RelativeLayout root must contain a view with id
 * dealerImage, exposed as an ImageView. inflate builds the tree and passes its root to bind. bind
 * performs the single lookup and either wraps the root and the image or throws.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemDealerFeiraoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dealerImage;

  private ItemDealerFeiraoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dealerImage) {
    this.rootView = rootView;
    this.dealerImage = dealerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealerFeiraoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealerFeiraoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own RelativeLayout rather than
    // parent. Attaching, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_dealer_feirao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealerFeiraoBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block: a failure is reported on the spot,
    // naming dealerImage's full resource name.
    int id = R.id.dealerImage;
    ImageView dealerImage = ViewBindings.findChildViewById(rootView, id);
    if (dealerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
    // dealerImage was found.
    return new ItemDealerFeiraoBinding((RelativeLayout) rootView, dealerImage);
  }
}
