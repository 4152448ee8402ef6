/*
 * Gives typed access to the ten children of layout_deal_image, including a ViewPager, an
 * UnderlinePageIndicator from the viewpagerindicator library and a CheckBox. Inflation feeds bind,
 * which looks up each child by id and builds the binding only when every one is present. Otherwise
 * it throws, naming the first absent id. Nothing here connects the indicator to the pager or sets
 * any view state; the binding only holds references.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.viewpagerindicator.UnderlinePageIndicator;

public final class LayoutDealImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView armoredImage;

  @NonNull
  public final TextView dealPriceText;

  @NonNull
  public final CheckBox favoriteCheck;

  @NonNull
  public final ImageView feiraoImage;

  /**
   * The layout must declare an UnderlinePageIndicator, or a subclass, under R.id.indicator. A view
   * of another class under that id fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final ViewPager picturesOverviewGallery;

  @NonNull
  public final TextView priceCurrencyText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView spotPriceText;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null.
   */
  private LayoutDealImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView armoredImage, @NonNull TextView dealPriceText,
      @NonNull CheckBox favoriteCheck, @NonNull ImageView feiraoImage,
      @NonNull UnderlinePageIndicator indicator, @NonNull LinearLayout pagerLayout,
      @NonNull ViewPager picturesOverviewGallery, @NonNull TextView priceCurrencyText,
      @NonNull LinearLayout priceLayout, @NonNull TextView spotPriceText) {
    this.rootView = rootView;
    this.armoredImage = armoredImage;
    this.dealPriceText = dealPriceText;
    this.favoriteCheck = favoriteCheck;
    this.feiraoImage = feiraoImage;
    this.indicator = indicator;
    this.pagerLayout = pagerLayout;
    this.picturesOverviewGallery = picturesOverviewGallery;
    this.priceCurrencyText = priceCurrencyText;
    this.priceLayout = priceLayout;
    this.spotPriceText = spotPriceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens afterwards, so bind works
    // on this layout's root even when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_deal_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // Lookups run in field-declaration order. A layout missing both favoriteCheck and indicator
    // reports favoriteCheck, because that break happens first and the indicator lookup never runs.
    missingId: {
      id = R.id.armoredImage;
      ImageView armoredImage = ViewBindings.findChildViewById(rootView, id);
      if (armoredImage == null) {
        break missingId;
      }

      id = R.id.dealPriceText;
      TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceText == null) {
        break missingId;
      }

      id = R.id.favoriteCheck;
      CheckBox favoriteCheck = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheck == null) {
        break missingId;
      }

      id = R.id.feiraoImage;
      ImageView feiraoImage = ViewBindings.findChildViewById(rootView, id);
      if (feiraoImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Assigning to an UnderlinePageIndicator variable makes a wrong view class under this id
      // fail here, not at first use.
      UnderlinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.picturesOverviewGallery;
      ViewPager picturesOverviewGallery = ViewBindings.findChildViewById(rootView, id);
      if (picturesOverviewGallery == null) {
        break missingId;
      }

      id = R.id.priceCurrencyText;
      TextView priceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.spotPriceText;
      TextView spotPriceText = ViewBindings.findChildViewById(rootView, id);
      if (spotPriceText == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout, matching the type getRoot returns.
      return new LayoutDealImageBinding((RelativeLayout) rootView, armoredImage, dealPriceText,
          favoriteCheck, feiraoImage, indicator, pagerLayout, picturesOverviewGallery,
          priceCurrencyText, priceLayout, spotPriceText);
    }
    // Reached only through a break, so id is the first child not found. getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
