/*
 * Binds the fragment_two_deals layout, a LinearLayout root with two matching sets of views. Each
 * set is named first or second and holds a price text, ripple view, image, currency text, price
 * layout and trim name text, and cardview1 and cardview2 are bound alongside them. inflate builds
 * the tree and hands it to bind, which checks the fourteen ids in field order. The binding is
 * built only after all fourteen ids resolve; otherwise the first absent id stops it with a
 * NullPointerException naming that id. Callers then use the public final fields, none of which is
 * null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentTwoDealsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final TextView firstDealPriceText;

  /**
   * Typed as View, so any view class carrying this id satisfies the lookup; the same holds for
   * secondDealRipple.
   */
  @NonNull
  public final View firstDealRipple;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstPriceCurrencyText;

  @NonNull
  public final RelativeLayout firstPriceLayout;

  @NonNull
  public final TextView firstTrimNameText;

  @NonNull
  public final TextView secondDealPriceText;

  @NonNull
  public final View secondDealRipple;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondPriceCurrencyText;

  @NonNull
  public final RelativeLayout secondPriceLayout;

  @NonNull
  public final TextView secondTrimNameText;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentTwoDealsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview1,
      @NonNull CardView cardview2, @NonNull TextView firstDealPriceText,
      @NonNull View firstDealRipple, @NonNull ImageView firstImage,
      @NonNull TextView firstPriceCurrencyText, @NonNull RelativeLayout firstPriceLayout,
      @NonNull TextView firstTrimNameText, @NonNull TextView secondDealPriceText,
      @NonNull View secondDealRipple, @NonNull ImageView secondImage,
      @NonNull TextView secondPriceCurrencyText, @NonNull RelativeLayout secondPriceLayout,
      @NonNull TextView secondTrimNameText) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.firstDealPriceText = firstDealPriceText;
    this.firstDealRipple = firstDealRipple;
    this.firstImage = firstImage;
    this.firstPriceCurrencyText = firstPriceCurrencyText;
    this.firstPriceLayout = firstPriceLayout;
    this.firstTrimNameText = firstTrimNameText;
    this.secondDealPriceText = secondDealPriceText;
    this.secondDealRipple = secondDealRipple;
    this.secondImage = secondImage;
    this.secondPriceCurrencyText = secondPriceCurrencyText;
    this.secondPriceLayout = secondPriceLayout;
    this.secondTrimNameText = secondTrimNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so inflate returns the layout root itself, which bind needs; passing
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_two_deals, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoDealsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: if secondImage and cardview2 are both absent, binding stops at
      // cardview2, the earlier check, and reports only that one.
      id = R.id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.firstDealPriceText;
      TextView firstDealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (firstDealPriceText == null) {
        break missingId;
      }

      id = R.id.firstDealRipple;
      // No narrower type is asked for, so this check fails only when no view has the id.
      View firstDealRipple = ViewBindings.findChildViewById(rootView, id);
      if (firstDealRipple == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstPriceCurrencyText;
      TextView firstPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceCurrencyText == null) {
        break missingId;
      }

      id = R.id.firstPriceLayout;
      RelativeLayout firstPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPriceLayout == null) {
        break missingId;
      }

      id = R.id.firstTrimNameText;
      TextView firstTrimNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstTrimNameText == null) {
        break missingId;
      }

      id = R.id.secondDealPriceText;
      TextView secondDealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (secondDealPriceText == null) {
        break missingId;
      }

      id = R.id.secondDealRipple;
      View secondDealRipple = ViewBindings.findChildViewById(rootView, id);
      if (secondDealRipple == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.secondPriceCurrencyText;
      TextView secondPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceCurrencyText == null) {
        break missingId;
      }

      id = R.id.secondPriceLayout;
      RelativeLayout secondPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPriceLayout == null) {
        break missingId;
      }

      id = R.id.secondTrimNameText;
      TextView secondTrimNameText = ViewBindings.findChildViewById(rootView, id);
      if (secondTrimNameText == null) {
        break missingId;
      }

      // Reached only after all fourteen checks passed; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new FragmentTwoDealsBinding((LinearLayout) rootView, cardview1, cardview2,
          firstDealPriceText, firstDealRipple, firstImage, firstPriceCurrencyText, firstPriceLayout,
          firstTrimNameText, secondDealPriceText, secondDealRipple, secondImage,
          secondPriceCurrencyText, secondPriceLayout, secondTrimNameText);
    }
    // getResourceName yields the full name, such as "br.com.melrevia.androidapp:id/secondImage", so
    // the failure points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure: the binding is either complete or not created at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
