/*
 * Gives typed access to the texts, images, checkbox, nested layouts, ViewPager and page indicator
 * inside the item_deal layout. inflate builds the layout from a LayoutInflater, optionally adds it
 * to a parent, then passes the new root to bind. bind can also be called directly on a view that
 * already holds this layout. bind looks up every required id in a fixed order and constructs the
 * binding only if all are found, so no public field is ever null. A missing view aborts with a
 * NullPointerException that names the first absent id, and a root that is not a RelativeLayout
 * fails at the cast.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.viewpagerindicator.UnderlinePageIndicator;

public final class ItemDealBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the layout's top view; every other field sits
   * somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and non-null, because bind constructs an instance only after
   * finding all of them. Callers can therefore use them directly without null checks.
   */
  @NonNull
  public final ImageView armoredImage;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView dealColorText;

  @NonNull
  public final TextView dealCpoText;

  @NonNull
  public final LinearLayout dealInfoLayout;

  @NonNull
  public final TextView dealModelYearText;

  @NonNull
  public final TextView dealPriceText;

  @NonNull
  public final RelativeLayout dealerLayout;

  @NonNull
  public final TextView dealerPhoneText;

  @NonNull
  public final TextView dealerText;

  @NonNull
  public final CheckBox favoriteCheck;

  @NonNull
  public final ImageView feiraoImage;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final ImageView makeImage;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final ViewPager picturesOverviewGallery;

  @NonNull
  public final TextView priceCurrencyText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView spotPriceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleTextLayout;

  @NonNull
  public final TextView transmissionText;

  /**
   * The parameter order must match both the field assignments below and the argument list in
   * bind's return. Adding a view to item_deal therefore means adding a field, a parameter, a
   * lookup and an argument in matching positions.
   */
  private ItemDealBinding(@NonNull RelativeLayout rootView, @NonNull ImageView armoredImage,
      @NonNull CardView cardview, @NonNull TextView dealColorText, @NonNull TextView dealCpoText,
      @NonNull LinearLayout dealInfoLayout, @NonNull TextView dealModelYearText,
      @NonNull TextView dealPriceText, @NonNull RelativeLayout dealerLayout,
      @NonNull TextView dealerPhoneText, @NonNull TextView dealerText,
      @NonNull CheckBox favoriteCheck, @NonNull ImageView feiraoImage,
      @NonNull UnderlinePageIndicator indicator, @NonNull ImageView makeImage,
      @NonNull TextView mileageText, @NonNull LinearLayout pagerLayout,
      @NonNull ViewPager picturesOverviewGallery, @NonNull TextView priceCurrencyText,
      @NonNull RelativeLayout priceLayout, @NonNull TextView spotPriceText,
      @NonNull TextView titleText, @NonNull LinearLayout titleTextLayout,
      @NonNull TextView transmissionText) {
    this.rootView = rootView;
    this.armoredImage = armoredImage;
    this.cardview = cardview;
    this.dealColorText = dealColorText;
    this.dealCpoText = dealCpoText;
    this.dealInfoLayout = dealInfoLayout;
    this.dealModelYearText = dealModelYearText;
    this.dealPriceText = dealPriceText;
    this.dealerLayout = dealerLayout;
    this.dealerPhoneText = dealerPhoneText;
    this.dealerText = dealerText;
    this.favoriteCheck = favoriteCheck;
    this.feiraoImage = feiraoImage;
    this.indicator = indicator;
    this.makeImage = makeImage;
    this.mileageText = mileageText;
    this.pagerLayout = pagerLayout;
    this.picturesOverviewGallery = picturesOverviewGallery;
    this.priceCurrencyText = priceCurrencyText;
    this.priceLayout = priceLayout;
    this.spotPriceText = spotPriceText;
    this.titleText = titleText;
    this.titleTextLayout = titleTextLayout;
    this.transmissionText = transmissionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the item's own RelativeLayout, not the parent that inflate may have added it to.
    return rootView;
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ width, height and margin attributes get no LayoutParams.
    // Use the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent instead of the item root.
    // Inflating detached, then adding, keeps root pointing at item_deal's top view while parent
    // still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.item_deal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in sequence and the first miss ends the block, so this order decides which
      // id is reported. For example, if dealerText and titleText are both absent, the message
      // names dealerText because its check runs earlier.
      id = R.id.armoredImage;
      // findChildViewById is generic, so a view with the right id but an incompatible class throws
      // ClassCastException at this assignment rather than producing the missing-id message.
      ImageView armoredImage = ViewBindings.findChildViewById(rootView, id);
      if (armoredImage == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.dealColorText;
      TextView dealColorText = ViewBindings.findChildViewById(rootView, id);
      if (dealColorText == null) {
        break missingId;
      }

      id = R.id.dealCpoText;
      TextView dealCpoText = ViewBindings.findChildViewById(rootView, id);
      if (dealCpoText == null) {
        break missingId;
      }

      id = R.id.dealInfoLayout;
      LinearLayout dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealModelYearText;
      TextView dealModelYearText = ViewBindings.findChildViewById(rootView, id);
      if (dealModelYearText == null) {
        break missingId;
      }

      id = R.id.dealPriceText;
      TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceText == null) {
        break missingId;
      }

      id = R.id.dealerLayout;
      RelativeLayout dealerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerLayout == null) {
        break missingId;
      }

      id = R.id.dealerPhoneText;
      TextView dealerPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (dealerPhoneText == null) {
        break missingId;
      }

      id = R.id.dealerText;
      TextView dealerText = ViewBindings.findChildViewById(rootView, id);
      if (dealerText == null) {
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
      UnderlinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.makeImage;
      ImageView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      id = R.id.mileageText;
      TextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.picturesOverviewGallery;
      // bind only finds the ViewPager; it sets no adapter or listener on it or on the indicator
      // above.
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
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.spotPriceText;
      TextView spotPriceText = ViewBindings.findChildViewById(rootView, id);
      if (spotPriceText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleTextLayout;
      LinearLayout titleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextLayout == null) {
        break missingId;
      }

      id = R.id.transmissionText;
      TextView transmissionText = ViewBindings.findChildViewById(rootView, id);
      if (transmissionText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast is the last check and
      // throws ClassCastException if item_deal's root is another type.
      return new ItemDealBinding((RelativeLayout) rootView, armoredImage, cardview, dealColorText,
          dealCpoText, dealInfoLayout, dealModelYearText, dealPriceText, dealerLayout,
          dealerPhoneText, dealerText, favoriteCheck, feiraoImage, indicator, makeImage,
          mileageText, pagerLayout, picturesOverviewGallery, priceCurrencyText, priceLayout,
          spotPriceText, titleText, titleTextLayout, transmissionText);
    }
    // getResourceName turns the int id into its package:type/entry form for the message, e.g.
    // "br.com.melrevia.androidapp:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    // A single call reports only one id. A layout missing several views fails again on the next
    // missing one once the first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
