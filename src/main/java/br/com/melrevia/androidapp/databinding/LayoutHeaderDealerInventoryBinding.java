/*
 * Binds eight views of layout_header_dealer_inventory under a LinearLayout root: a nested
 * LinearLayout and RelativeLayout, two images, two texts and two buttons. Both inflate methods end
 * in bind. bind looks each view up by id, one after another, and stops at the first one missing.
 * Only when all eight are found does it call the private constructor, so a binding never exists
 * with only some of its views set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutHeaderDealerInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsButtonsLinear;

  @NonNull
  public final Button callButton;

  @NonNull
  public final RelativeLayout dealerHeaderRelative;

  @NonNull
  public final ImageView dealerImage;

  @NonNull
  public final TextView dealerLocationText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final Button routeButton;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned a non-null view.
   */
  private LayoutHeaderDealerInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsButtonsLinear, @NonNull Button callButton,
      @NonNull RelativeLayout dealerHeaderRelative, @NonNull ImageView dealerImage,
      @NonNull TextView dealerLocationText, @NonNull TextView dealerNameText,
      @NonNull ImageView locationImage, @NonNull Button routeButton) {
    this.rootView = rootView;
    this.actionsButtonsLinear = actionsButtonsLinear;
    this.callButton = callButton;
    this.dealerHeaderRelative = dealerHeaderRelative;
    this.dealerImage = dealerImage;
    this.dealerLocationText = dealerLocationText;
    this.dealerNameText = dealerNameText;
    this.locationImage = locationImage;
    this.routeButton = routeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderDealerInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDealerInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here; attaching is a separate, optional step, so bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.layout_header_dealer_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDealerInventoryBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at the throw it holds the id of the one lookup that
    // failed.
    int id;
    // The lookups run in a fixed order and stop at the first gap. For example, if
    // actionsButtonsLinear is found but callButton is not, the break jumps to the throw with id
    // set to callButton, and the remaining six views, ending with routeButton, are never looked
    // up.
    missingId: {
      id = R.id.actionsButtonsLinear;
      LinearLayout actionsButtonsLinear = ViewBindings.findChildViewById(rootView, id);
      if (actionsButtonsLinear == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.dealerHeaderRelative;
      RelativeLayout dealerHeaderRelative = ViewBindings.findChildViewById(rootView, id);
      if (dealerHeaderRelative == null) {
        break missingId;
      }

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

      id = R.id.routeButton;
      Button routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's order; two Buttons, two ImageViews and two
      // TextViews share types, so swapping a pair would compile but bind the wrong views.
      return new LayoutHeaderDealerInventoryBinding((LinearLayout) rootView, actionsButtonsLinear,
          callButton, dealerHeaderRelative, dealerImage, dealerLocationText, dealerNameText,
          locationImage, routeButton);
    }
    // Only the first missing view is reported, even if several are absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
