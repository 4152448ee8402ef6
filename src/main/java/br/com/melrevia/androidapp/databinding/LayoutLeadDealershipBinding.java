/*
 * Binds layout_lead_dealership, whose RelativeLayout root contains an image area, a block of name,
 * address and city text views and a continue button. inflate produces the hierarchy and passes its
 * root to bind, which resolves seven children by id in field order and reuses the root itself for
 * dealershipBodyLayout. A binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first absent id, so code holding an instance can use each field
 * without null checks.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutLeadDealershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dealershipAddressText;

  /**
   * Refers to the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout dealershipBodyLayout;

  @NonNull
  public final TextView dealershipCityText;

  @NonNull
  public final ImageView dealershipImage;

  @NonNull
  public final RelativeLayout dealershipInfoLayout;

  @NonNull
  public final TextView dealershipNameText;

  @NonNull
  public final RelativeLayout imageLayout;

  private LayoutLeadDealershipBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull TextView dealershipAddressText,
      @NonNull RelativeLayout dealershipBodyLayout, @NonNull TextView dealershipCityText,
      @NonNull ImageView dealershipImage, @NonNull RelativeLayout dealershipInfoLayout,
      @NonNull TextView dealershipNameText, @NonNull RelativeLayout imageLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dealershipAddressText = dealershipAddressText;
    this.dealershipBodyLayout = dealershipBodyLayout;
    this.dealershipCityText = dealershipCityText;
    this.dealershipImage = dealershipImage;
    this.dealershipInfoLayout = dealershipInfoLayout;
    this.dealershipNameText = dealershipNameText;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeadDealershipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeadDealershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's own root, which bind needs; when
    // attachToParent is true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_lead_dealership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeadDealershipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dealershipAddressText;
      TextView dealershipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipAddressText == null) {
        break missingId;
      }

      // No lookup is made for this field, so it can never trigger the missing-id error; a root
      // that is not a RelativeLayout fails this cast instead, before the remaining lookups run.
      RelativeLayout dealershipBodyLayout = (RelativeLayout) rootView;

      id = R.id.dealershipCityText;
      TextView dealershipCityText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipCityText == null) {
        break missingId;
      }

      id = R.id.dealershipImage;
      ImageView dealershipImage = ViewBindings.findChildViewById(rootView, id);
      if (dealershipImage == null) {
        break missingId;
      }

      id = R.id.dealershipInfoLayout;
      RelativeLayout dealershipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealershipInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealershipNameText;
      TextView dealershipNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipNameText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Argument order matches the private constructor's parameter list, with the root passed both
      // as rootView and, through dealershipBodyLayout, as a public field.
      return new LayoutLeadDealershipBinding((RelativeLayout) rootView, continueButton,
          dealershipAddressText, dealershipBodyLayout, dealershipCityText, dealershipImage,
          dealershipInfoLayout, dealershipNameText, imageLayout);
    }
    // Example: with dealershipCityText and imageLayout both absent, the break at
    // dealershipCityText leaves id there, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
