/*
 * Holds typed references to the image, simulatingMessageText and simulatingText views of the
 * item_search_dealer_card layout under a RelativeLayout root. Both inflate overloads end in bind,
 * which fetches the three children by id in that order. It builds the binding only when all are
 * found; otherwise it throws naming the first id missing. The constructor is private, so inflate
 * and bind are the only ways to obtain an instance.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemSearchDealerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView simulatingMessageText;

  @NonNull
  public final TextView simulatingText;

  private ItemSearchDealerCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView simulatingMessageText, @NonNull TextView simulatingText) {
    this.rootView = rootView;
    this.image = image;
    this.simulatingMessageText = simulatingMessageText;
    this.simulatingText = simulatingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDealerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDealerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives an attached root while
    // still letting parent shape the root's layout params.
    View root = inflater.inflate(R.layout.item_search_dealer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDealerCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById is generic, so if the view with this id is not an ImageView, the
      // assignment throws ClassCastException instead of reaching the null check.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.simulatingMessageText;
      TextView simulatingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (simulatingMessageText == null) {
        break missingId;
      }

      id = R.id.simulatingText;
      TextView simulatingText = ViewBindings.findChildViewById(rootView, id);
      if (simulatingText == null) {
        break missingId;
      }

      return new ItemSearchDealerCardBinding((RelativeLayout) rootView, image,
          simulatingMessageText, simulatingText);
    }
    // Example: if image is found but simulatingMessageText is not, id equals
    // R.id.simulatingMessageText here, and simulatingText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
