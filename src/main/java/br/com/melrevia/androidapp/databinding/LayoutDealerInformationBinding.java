/*
 * Binds the four views of layout_dealer_information, two images and two texts under a
 * RelativeLayout root, to typed fields. inflate inflates the layout and passes its root to bind.
 * bind looks up each id in order and builds the holder only when all four are present. Otherwise
 * it throws a NullPointerException that names the first missing id.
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

public final class LayoutDealerInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dealerImage;

  @NonNull
  public final TextView dealerLocationText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final ImageView locationImage;

  private LayoutDealerInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dealerImage, @NonNull TextView dealerLocationText,
      @NonNull TextView dealerNameText, @NonNull ImageView locationImage) {
    this.rootView = rootView;
    this.dealerImage = dealerImage;
    this.dealerLocationText = dealerLocationText;
    this.dealerNameText = dealerNameText;
    this.locationImage = locationImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so the parent only lends layout params. The root is then added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dealer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealerInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every search, so a break leaves the missing view's id for the
    // message. With dealerImage present and dealerLocationText missing, the search stops there and
    // dealerNameText is never looked up.
    missingId: {
      id = R.id.dealerImage;
      ImageView dealerImage = ViewBindings.findChildViewById(rootView, id);
      if (dealerImage == null) {
        break missingId;
      }

      id = R.id.dealerLocationText;
      TextView dealerLocationText = ViewBindings.findChildViewById(rootView, id);
      if (dealerLocationText == null) {
        break missingId;
      }

      id = R.id.dealerNameText;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new LayoutDealerInformationBinding((RelativeLayout) rootView, dealerImage,
          dealerLocationText, dealerNameText, locationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
