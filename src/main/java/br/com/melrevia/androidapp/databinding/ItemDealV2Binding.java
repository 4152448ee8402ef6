/*
 * Holds typed references to the views of the item_deal_v2 layout, whose root is a RelativeLayout.
 * The two inflate methods build the view tree and pass its root to bind. bind looks up each
 * required id in a fixed order and either returns a fully filled binding or throws, naming the
 * first id it could not find. Two of the ids point at included badge layouts, which bind wraps in
 * their own binding classes. All fields are final and set once by the private constructor, so
 * every instance has passed bind's checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * Immutable once built. The public fields give callers direct access to each view without further
 * lookups, and none of them can be null because bind never constructs an instance while a lookup
 * has failed.
 */
public final class ItemDealV2Binding implements ViewBinding {
  /**
   * Private root of the inflated tree, handed out through getRoot. bind casts whatever view it
   * receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView armoredText;

  @NonNull
  public final TextView bullet;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final LinearLayout dealBadgesLayout;

  @NonNull
  public final LinearLayout dealContentLayout;

  @NonNull
  public final ConstraintLayout dealInfoLayout;

  @NonNull
  public final RelativeLayout dealerLayout;

  @NonNull
  public final TextView dealerText;

  @NonNull
  public final TextView dealershipNameText;

  /**
   * Typed only as View, like makeView, so a caller must cast it before using any widget-specific
   * method.
   */
  @NonNull
  public final View dealershipView;

  @NonNull
  public final CheckBox favoriteCheck;

  @NonNull
  public final TextView feiraoText;

  @NonNull
  public final RelativeLayout indicatorLayout;

  /**
   * Stores the binding object for the included layout found under id layoutCpo, not the View
   * itself, so the badge's inner views are reached through this object.
   */
  @NonNull
  public final LayoutCpoBadgeBinding layoutCpo;

  /**
   * Same arrangement as layoutCpo: the wrapper binding for the view found under id
   * layoutEntregaFacil.
   */
  @NonNull
  public final LayoutEntregafacilBadgeBinding layoutEntregaFacil;

  @NonNull
  public final TextView makeAndModelText;

  @NonNull
  public final ImageView makeImage;

  @NonNull
  public final View makeView;

  @NonNull
  public final TextView mileageText;

  /**
   * pagerIndicator and pagerIndicatorFeirao share the IndefinitePagerIndicator type but come from
   * distinct ids, and bind requires both to be present.
   */
  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicatorFeirao;

  @NonNull
  public final RelativeLayout pagerLayout;

  @NonNull
  public final ViewPager picturesOverviewGallery;

  @NonNull
  public final TextView priceCurrencyText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sellerTypeText;

  @NonNull
  public final TextView spotPriceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleTextLayout;

  @NonNull
  public final TextView transmissionText;

  @NonNull
  public final TextView yearText;

  /**
   * Private, so bind is its only caller. It stores its 34 arguments as given, with no checks of
   * its own.
   */
  private ItemDealV2Binding(@NonNull RelativeLayout rootView, @NonNull TextView armoredText,
      @NonNull TextView bullet, @NonNull CardView cardview, @NonNull TextView colorText,
      @NonNull LinearLayout dealBadgesLayout, @NonNull LinearLayout dealContentLayout,
      @NonNull ConstraintLayout dealInfoLayout, @NonNull RelativeLayout dealerLayout,
      @NonNull TextView dealerText, @NonNull TextView dealershipNameText,
      @NonNull View dealershipView, @NonNull CheckBox favoriteCheck, @NonNull TextView feiraoText,
      @NonNull RelativeLayout indicatorLayout, @NonNull LayoutCpoBadgeBinding layoutCpo,
      @NonNull LayoutEntregafacilBadgeBinding layoutEntregaFacil,
      @NonNull TextView makeAndModelText, @NonNull ImageView makeImage, @NonNull View makeView,
      @NonNull TextView mileageText, @NonNull IndefinitePagerIndicator pagerIndicator,
      @NonNull IndefinitePagerIndicator pagerIndicatorFeirao,
      @NonNull RelativeLayout pagerLayout, @NonNull ViewPager picturesOverviewGallery,
      @NonNull TextView priceCurrencyText, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceText, @NonNull TextView sellerTypeText,
      @NonNull TextView spotPriceText, @NonNull TextView titleText,
      @NonNull RelativeLayout titleTextLayout, @NonNull TextView transmissionText,
      @NonNull TextView yearText) {
    this.rootView = rootView;
    this.armoredText = armoredText;
    this.bullet = bullet;
    this.cardview = cardview;
    this.colorText = colorText;
    this.dealBadgesLayout = dealBadgesLayout;
    this.dealContentLayout = dealContentLayout;
    this.dealInfoLayout = dealInfoLayout;
    this.dealerLayout = dealerLayout;
    this.dealerText = dealerText;
    this.dealershipNameText = dealershipNameText;
    this.dealershipView = dealershipView;
    this.favoriteCheck = favoriteCheck;
    this.feiraoText = feiraoText;
    this.indicatorLayout = indicatorLayout;
    this.layoutCpo = layoutCpo;
    this.layoutEntregaFacil = layoutEntregaFacil;
    this.makeAndModelText = makeAndModelText;
    this.makeImage = makeImage;
    this.makeView = makeView;
    this.mileageText = mileageText;
    this.pagerIndicator = pagerIndicator;
    this.pagerIndicatorFeirao = pagerIndicatorFeirao;
    this.pagerLayout = pagerLayout;
    this.picturesOverviewGallery = picturesOverviewGallery;
    this.priceCurrencyText = priceCurrencyText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.sellerTypeText = sellerTypeText;
    this.spotPriceText = spotPriceText;
    this.titleText = titleText;
    this.titleTextLayout = titleTextLayout;
    this.transmissionText = transmissionText;
    this.yearText = yearText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the row's root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container. This suits callers that attach the view themselves later.
   */
  @NonNull
  public static ItemDealV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemDealV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return parent instead of the
    // layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_deal_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. Lookups run in field order from armoredText to
   * yearText, so when several views are absent the exception names the earliest. Example: with
   * bullet and yearText both missing, the message names bullet. A root that is not a
   * RelativeLayout only fails, with ClassCastException, after all lookups succeed.
   */
  @NonNull
  public static ItemDealV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    // The code after this block is reached only through a break, because the successful path
    // returns from inside it.
    missingId: {
      id = R.id.armoredText;
      TextView armoredText = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. The break skips every
      // later lookup.
      if (armoredText == null) {
        break missingId;
      }

      id = R.id.bullet;
      TextView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.colorText;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.dealBadgesLayout;
      LinearLayout dealBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealBadgesLayout == null) {
        break missingId;
      }

      id = R.id.dealContentLayout;
      LinearLayout dealContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealContentLayout == null) {
        break missingId;
      }

      id = R.id.dealInfoLayout;
      ConstraintLayout dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealerLayout;
      RelativeLayout dealerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerLayout == null) {
        break missingId;
      }

      id = R.id.dealerText;
      TextView dealerText = ViewBindings.findChildViewById(rootView, id);
      if (dealerText == null) {
        break missingId;
      }

      id = R.id.dealershipNameText;
      TextView dealershipNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipNameText == null) {
        break missingId;
      }

      id = R.id.dealershipView;
      View dealershipView = ViewBindings.findChildViewById(rootView, id);
      if (dealershipView == null) {
        break missingId;
      }

      id = R.id.favoriteCheck;
      CheckBox favoriteCheck = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheck == null) {
        break missingId;
      }

      id = R.id.feiraoText;
      TextView feiraoText = ViewBindings.findChildViewById(rootView, id);
      if (feiraoText == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      RelativeLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.layoutCpo;
      // The included layout is first checked for presence as a plain View. It is then passed to
      // LayoutCpoBadgeBinding.bind, and that result is what the field stores.
      View layoutCpo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpo == null) {
        break missingId;
      }
      LayoutCpoBadgeBinding binding_layoutCpo = LayoutCpoBadgeBinding.bind(layoutCpo);

      id = R.id.layoutEntregaFacil;
      View layoutEntregaFacil = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntregaFacil == null) {
        break missingId;
      }
      LayoutEntregafacilBadgeBinding binding_layoutEntregaFacil = LayoutEntregafacilBadgeBinding.bind(layoutEntregaFacil);

      id = R.id.makeAndModelText;
      TextView makeAndModelText = ViewBindings.findChildViewById(rootView, id);
      if (makeAndModelText == null) {
        break missingId;
      }

      id = R.id.makeImage;
      ImageView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      id = R.id.makeView;
      View makeView = ViewBindings.findChildViewById(rootView, id);
      if (makeView == null) {
        break missingId;
      }

      id = R.id.mileageText;
      TextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      IndefinitePagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pagerIndicatorFeirao;
      IndefinitePagerIndicator pagerIndicatorFeirao = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorFeirao == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      RelativeLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sellerTypeText;
      TextView sellerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (sellerTypeText == null) {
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
      RelativeLayout titleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextLayout == null) {
        break missingId;
      }

      id = R.id.transmissionText;
      TextView transmissionText = ViewBindings.findChildViewById(rootView, id);
      if (transmissionText == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned a view. Many neighbouring arguments share the
      // type TextView, so a swapped pair would still compile; the order must be kept in step with
      // the constructor's parameter list.
      return new ItemDealV2Binding((RelativeLayout) rootView, armoredText, bullet, cardview,
          colorText, dealBadgesLayout, dealContentLayout, dealInfoLayout, dealerLayout, dealerText,
          dealershipNameText, dealershipView, favoriteCheck, feiraoText, indicatorLayout,
          binding_layoutCpo, binding_layoutEntregaFacil, makeAndModelText, makeImage, makeView,
          mileageText, pagerIndicator, pagerIndicatorFeirao, pagerLayout, picturesOverviewGallery,
          priceCurrencyText, priceLayout, priceText, sellerTypeText, spotPriceText, titleText,
          titleTextLayout, transmissionText, yearText);
    }
    // id still holds the value from the lookup that broke out. getResourceName expands it to the
    // full package:type/entry name, e.g. ending in id/bullet.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind's @NonNull return hold for every call
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
