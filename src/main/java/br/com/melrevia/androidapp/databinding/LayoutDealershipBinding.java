/*
 * Binds the twenty views of layout_dealership to typed fields: a RelativeLayout root holding call,
 * route and stock action areas plus name, address, city and image views. inflate inflates the
 * layout and hands its root to bind. bind looks up each child id in a fixed order and, at the
 * first one absent, breaks out to throw a NullPointerException naming it. dealershipBodyLayout is
 * not searched for: it is the root view itself, so the same object is reachable through that field
 * and through getRoot.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutDealershipBinding implements ViewBinding {
  /**
   * Same object as dealershipBodyLayout; both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final TextView callText;

  /**
   * callView, routeLayoutView and stockView are typed as plain View, so any view class carrying
   * those ids satisfies the lookup.
   */
  @NonNull
  public final View callView;

  @NonNull
  public final LinearLayout dealershipActionsLayout;

  @NonNull
  public final TextView dealershipAddressText;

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
  public final RelativeLayout financingLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView routeImage;

  @NonNull
  public final RelativeLayout routeLayout;

  @NonNull
  public final View routeLayoutView;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final View stockView;

  /**
   * Private; its only caller is bind, which passes the root twice, as rootView and as
   * dealershipBodyLayout.
   */
  private LayoutDealershipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView callImage,
      @NonNull RelativeLayout callLayout, @NonNull TextView callText, @NonNull View callView,
      @NonNull LinearLayout dealershipActionsLayout, @NonNull TextView dealershipAddressText,
      @NonNull RelativeLayout dealershipBodyLayout, @NonNull TextView dealershipCityText,
      @NonNull ImageView dealershipImage, @NonNull RelativeLayout dealershipInfoLayout,
      @NonNull TextView dealershipNameText, @NonNull RelativeLayout financingLayout,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView routeImage,
      @NonNull RelativeLayout routeLayout, @NonNull View routeLayoutView,
      @NonNull TextView routeText, @NonNull ImageView stockImage, @NonNull TextView stockText,
      @NonNull View stockView) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.callLayout = callLayout;
    this.callText = callText;
    this.callView = callView;
    this.dealershipActionsLayout = dealershipActionsLayout;
    this.dealershipAddressText = dealershipAddressText;
    this.dealershipBodyLayout = dealershipBodyLayout;
    this.dealershipCityText = dealershipCityText;
    this.dealershipImage = dealershipImage;
    this.dealershipInfoLayout = dealershipInfoLayout;
    this.dealershipNameText = dealershipNameText;
    this.financingLayout = financingLayout;
    this.imageLayout = imageLayout;
    this.routeImage = routeImage;
    this.routeLayout = routeLayout;
    this.routeLayoutView = routeLayoutView;
    this.routeText = routeText;
    this.stockImage = stockImage;
    this.stockText = stockText;
    this.stockView = stockView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealershipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added here instead, so
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_dealership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealershipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it still holds the id that returned null.
    // With stockImage missing, the message names stockImage even if stockText and stockView are
    // missing too.
    missingId: {
      id = R.id.callImage;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.callLayout;
      RelativeLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.callText;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.callView;
      View callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.dealershipActionsLayout;
      LinearLayout dealershipActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealershipActionsLayout == null) {
        break missingId;
      }

      id = R.id.dealershipAddressText;
      TextView dealershipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipAddressText == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and not the root itself, so the body
      // layout, which is the root, is taken by casting rootView. It needs no null check, but a
      // root that is not a RelativeLayout throws ClassCastException here.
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

      id = R.id.financingLayout;
      RelativeLayout financingLayout = ViewBindings.findChildViewById(rootView, id);
      if (financingLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.routeImage;
      ImageView routeImage = ViewBindings.findChildViewById(rootView, id);
      if (routeImage == null) {
        break missingId;
      }

      id = R.id.routeLayout;
      RelativeLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeLayout == null) {
        break missingId;
      }

      id = R.id.routeLayoutView;
      View routeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (routeLayoutView == null) {
        break missingId;
      }

      id = R.id.routeText;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.stockImage;
      ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
      if (stockImage == null) {
        break missingId;
      }

      id = R.id.stockText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.stockView;
      View stockView = ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as dealershipBodyLayout. This cast cannot fail,
      // since the same cast already succeeded above.
      return new LayoutDealershipBinding((RelativeLayout) rootView, callImage, callLayout, callText,
          callView, dealershipActionsLayout, dealershipAddressText, dealershipBodyLayout,
          dealershipCityText, dealershipImage, dealershipInfoLayout, dealershipNameText,
          financingLayout, imageLayout, routeImage, routeLayout, routeLayoutView, routeText,
          stockImage, stockText, stockView);
    }
    // Reached only through a break; getResourceName resolves the int id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
