/*
 * Binds the fragment_result_fipe_kbb layout to typed references to its root RelativeLayout and 39
 * child views. The inflate overloads build the view tree from that layout resource, optionally add
 * it to a parent, and pass the root to bind. bind looks up each required child by its R.id in a
 * fixed order and stops at the first one it cannot find, throwing with that ID's resource name.
 * When every child is found, bind passes them all to the private constructor, and callers then
 * reach them through the public final fields and the root through getRoot.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * The constructor is private, so an instance can only come from bind, and every field has already
 * passed bind's null check. Each field is final and assigned once, so a binding keeps pointing at
 * the same views for its whole life.
 */
public final class FragmentResultFipeKbbBinding implements ViewBinding {
  /**
   * The layout's top-level view is held privately and returned by getRoot. bind casts it to
   * RelativeLayout, so the layout's root element must be a RelativeLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final ImageView bannerCampaignImage;

  /**
   * bottomLine, middleLine, topLine and variationLine are typed as plain View, so only View
   * methods are available on them without a cast. Their lookups in bind only require that some
   * view with the ID exists, whatever its class.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button changeTrimButton;

  @NonNull
  public final TextView fipePreviousPriceLabel;

  @NonNull
  public final TextView fipePreviousPriceText;

  @NonNull
  public final RelativeLayout fipePriceLayout;

  @NonNull
  public final TextView fipePriceText;

  @NonNull
  public final TextView fipePriceTitle;

  @NonNull
  public final ImageView fipePriceVariationImage;

  @NonNull
  public final FrameLayout fipeSellShortcutLayout;

  @NonNull
  public final TextView melreViaPreviousPriceLabel;

  @NonNull
  public final TextView melreViaPreviousPriceText;

  @NonNull
  public final TextView melreViaPriceText;

  @NonNull
  public final TextView melreViaPriceTitle;

  @NonNull
  public final ImageView melreViaPriceVariationImage;

  @NonNull
  public final View middleLine;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final TextView modelText;

  /**
   * The field name matches the layout ID R.id.newSearchButonView, spelled the same way, which bind
   * looks up. Renaming the field alone leaves bind searching for the old ID, so the field and the
   * layout ID have to change together.
   */
  @NonNull
  public final FrameLayout newSearchButonView;

  @NonNull
  public final Button newSearchButton;

  @NonNull
  public final RelativeLayout noFipeFoundLayout;

  @NonNull
  public final TextView noFipeFoundText;

  @NonNull
  public final TextView noOtherVersionsText;

  @NonNull
  public final RelativeLayout otherTrimsLayout;

  @NonNull
  public final RecyclerView otherTrimsRecycler;

  @NonNull
  public final TextView otherTrimsTitle;

  @NonNull
  public final TextView priceVariationDisclaimer;

  @NonNull
  public final LinearLayout priceVariationLayout;

  @NonNull
  public final TextView priceVariationTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button seeOffersButton;

  @NonNull
  public final FrameLayout seeOffersButtonView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final View variationLine;

  /**
   * Takes the root followed by each child in field order and stores them unchanged. Many
   * parameters share a type and the arguments are positional. Passing two TextViews in swapped
   * order still compiles, but then each field points at the other's view.
   */
  private FragmentResultFipeKbbBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewLayout, @NonNull ImageView bannerCampaignImage,
      @NonNull View bottomLine, @NonNull LinearLayout buttonsLayout,
      @NonNull Button changeTrimButton, @NonNull TextView fipePreviousPriceLabel,
      @NonNull TextView fipePreviousPriceText, @NonNull RelativeLayout fipePriceLayout,
      @NonNull TextView fipePriceText, @NonNull TextView fipePriceTitle,
      @NonNull ImageView fipePriceVariationImage, @NonNull FrameLayout fipeSellShortcutLayout,
      @NonNull TextView melreViaPreviousPriceLabel, @NonNull TextView melreViaPreviousPriceText,
      @NonNull TextView melreViaPriceText, @NonNull TextView melreViaPriceTitle,
      @NonNull ImageView melreViaPriceVariationImage, @NonNull View middleLine,
      @NonNull ImageView modelImage, @NonNull TextView modelText,
      @NonNull FrameLayout newSearchButonView, @NonNull Button newSearchButton,
      @NonNull RelativeLayout noFipeFoundLayout, @NonNull TextView noFipeFoundText,
      @NonNull TextView noOtherVersionsText, @NonNull RelativeLayout otherTrimsLayout,
      @NonNull RecyclerView otherTrimsRecycler, @NonNull TextView otherTrimsTitle,
      @NonNull TextView priceVariationDisclaimer, @NonNull LinearLayout priceVariationLayout,
      @NonNull TextView priceVariationTitle, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull Button seeOffersButton,
      @NonNull FrameLayout seeOffersButtonView, @NonNull View topLine, @NonNull TextView trimText,
      @NonNull Button tryAgainButton, @NonNull View variationLine) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.bannerCampaignImage = bannerCampaignImage;
    this.bottomLine = bottomLine;
    this.buttonsLayout = buttonsLayout;
    this.changeTrimButton = changeTrimButton;
    this.fipePreviousPriceLabel = fipePreviousPriceLabel;
    this.fipePreviousPriceText = fipePreviousPriceText;
    this.fipePriceLayout = fipePriceLayout;
    this.fipePriceText = fipePriceText;
    this.fipePriceTitle = fipePriceTitle;
    this.fipePriceVariationImage = fipePriceVariationImage;
    this.fipeSellShortcutLayout = fipeSellShortcutLayout;
    this.melreViaPreviousPriceLabel = melreViaPreviousPriceLabel;
    this.melreViaPreviousPriceText = melreViaPreviousPriceText;
    this.melreViaPriceText = melreViaPriceText;
    this.melreViaPriceTitle = melreViaPriceTitle;
    this.melreViaPriceVariationImage = melreViaPriceVariationImage;
    this.middleLine = middleLine;
    this.modelImage = modelImage;
    this.modelText = modelText;
    this.newSearchButonView = newSearchButonView;
    this.newSearchButton = newSearchButton;
    this.noFipeFoundLayout = noFipeFoundLayout;
    this.noFipeFoundText = noFipeFoundText;
    this.noOtherVersionsText = noOtherVersionsText;
    this.otherTrimsLayout = otherTrimsLayout;
    this.otherTrimsRecycler = otherTrimsRecycler;
    this.otherTrimsTitle = otherTrimsTitle;
    this.priceVariationDisclaimer = priceVariationDisclaimer;
    this.priceVariationLayout = priceVariationLayout;
    this.priceVariationTitle = priceVariationTitle;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.seeOffersButton = seeOffersButton;
    this.seeOffersButtonView = seeOffersButtonView;
    this.topLine = topLine;
    this.trimText = trimText;
    this.tryAgainButton = tryAgainButton;
    this.variationLine = variationLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, which is the view whose descendants all the public
    // fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentResultFipeKbbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch is never entered. With no parent, the
    // inflater cannot turn the root element's layout_* attributes into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultFipeKbbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type without adding it, so the returned view is the inflated root rather than
    // parent. Attaching is done by hand just below instead.
    View root = inflater.inflate(R.layout.fragment_result_fipe_kbb, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups search only the newly inflated
    // subtree, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentResultFipeKbbBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the code after the block turns into the exception message.
    int id;
    // Each step assigns id before searching and breaks out of the block on null. Because lookups
    // run top to bottom, only the first absent view is reported, even if several are missing.
    // Reaching the return at the end of the block skips the throw entirely.
    missingId: {
      id = R.id.adViewLayout;
      // findChildViewById returns whatever type the local variable asks for. If the view with this
      // ID is of another class, the mismatch shows up as a ClassCastException at this assignment,
      // not as a null and not as the missing-ID message.
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.bannerCampaignImage;
      ImageView bannerCampaignImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerCampaignImage == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.changeTrimButton;
      Button changeTrimButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTrimButton == null) {
        break missingId;
      }

      id = R.id.fipePreviousPriceLabel;
      TextView fipePreviousPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fipePreviousPriceLabel == null) {
        break missingId;
      }

      id = R.id.fipePreviousPriceText;
      TextView fipePreviousPriceText = ViewBindings.findChildViewById(rootView, id);
      if (fipePreviousPriceText == null) {
        break missingId;
      }

      id = R.id.fipePriceLayout;
      RelativeLayout fipePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceLayout == null) {
        break missingId;
      }

      id = R.id.fipePriceText;
      TextView fipePriceText = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceText == null) {
        break missingId;
      }

      id = R.id.fipePriceTitle;
      TextView fipePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceTitle == null) {
        break missingId;
      }

      id = R.id.fipePriceVariationImage;
      ImageView fipePriceVariationImage = ViewBindings.findChildViewById(rootView, id);
      if (fipePriceVariationImage == null) {
        break missingId;
      }

      id = R.id.fipeSellShortcutLayout;
      FrameLayout fipeSellShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipeSellShortcutLayout == null) {
        break missingId;
      }

      id = R.id.melreViaPreviousPriceLabel;
      TextView melreViaPreviousPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPreviousPriceLabel == null) {
        break missingId;
      }

      id = R.id.melreViaPreviousPriceText;
      TextView melreViaPreviousPriceText = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPreviousPriceText == null) {
        break missingId;
      }

      id = R.id.melreViaPriceText;
      TextView melreViaPriceText = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPriceText == null) {
        break missingId;
      }

      id = R.id.melreViaPriceTitle;
      TextView melreViaPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPriceTitle == null) {
        break missingId;
      }

      id = R.id.melreViaPriceVariationImage;
      ImageView melreViaPriceVariationImage = ViewBindings.findChildViewById(rootView, id);
      if (melreViaPriceVariationImage == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.modelImage;
      ImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.modelText;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      // The lookup order here follows the field order, so the order of these blocks decides which
      // ID is named when more than one view is absent.
      id = R.id.newSearchButonView;
      FrameLayout newSearchButonView = ViewBindings.findChildViewById(rootView, id);
      if (newSearchButonView == null) {
        break missingId;
      }

      id = R.id.newSearchButton;
      Button newSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (newSearchButton == null) {
        break missingId;
      }

      id = R.id.noFipeFoundLayout;
      RelativeLayout noFipeFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFipeFoundLayout == null) {
        break missingId;
      }

      id = R.id.noFipeFoundText;
      TextView noFipeFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFipeFoundText == null) {
        break missingId;
      }

      id = R.id.noOtherVersionsText;
      TextView noOtherVersionsText = ViewBindings.findChildViewById(rootView, id);
      if (noOtherVersionsText == null) {
        break missingId;
      }

      id = R.id.otherTrimsLayout;
      RelativeLayout otherTrimsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherTrimsLayout == null) {
        break missingId;
      }

      // RecyclerView comes from androidx rather than android.widget, but its lookup and null check
      // work exactly like those of the platform widgets around it.
      id = R.id.otherTrimsRecycler;
      RecyclerView otherTrimsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherTrimsRecycler == null) {
        break missingId;
      }

      id = R.id.otherTrimsTitle;
      TextView otherTrimsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTrimsTitle == null) {
        break missingId;
      }

      id = R.id.priceVariationDisclaimer;
      TextView priceVariationDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (priceVariationDisclaimer == null) {
        break missingId;
      }

      id = R.id.priceVariationLayout;
      LinearLayout priceVariationLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceVariationLayout == null) {
        break missingId;
      }

      id = R.id.priceVariationTitle;
      TextView priceVariationTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceVariationTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeOffersButton;
      Button seeOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOffersButton == null) {
        break missingId;
      }

      id = R.id.seeOffersButtonView;
      FrameLayout seeOffersButtonView = ViewBindings.findChildViewById(rootView, id);
      if (seeOffersButtonView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.trimText;
      TextView trimText = ViewBindings.findChildViewById(rootView, id);
      if (trimText == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // This is the last required view. Once it passes, every local is non-null and control
      // reaches the return instead of the throw.
      id = R.id.variationLine;
      View variationLine = ViewBindings.findChildViewById(rootView, id);
      if (variationLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all child lookups succeed. A root of
      // another type therefore fails with ClassCastException only when every child ID was found.
      // The argument order must match the constructor's parameter list.
      return new FragmentResultFipeKbbBinding((RelativeLayout) rootView, adViewLayout,
          bannerCampaignImage, bottomLine, buttonsLayout, changeTrimButton, fipePreviousPriceLabel,
          fipePreviousPriceText, fipePriceLayout, fipePriceText, fipePriceTitle,
          fipePriceVariationImage, fipeSellShortcutLayout, melreViaPreviousPriceLabel,
          melreViaPreviousPriceText, melreViaPriceText, melreViaPriceTitle, melreViaPriceVariationImage,
          middleLine, modelImage, modelText, newSearchButonView, newSearchButton,
          noFipeFoundLayout, noFipeFoundText, noOtherVersionsText, otherTrimsLayout,
          otherTrimsRecycler, otherTrimsTitle, priceVariationDisclaimer, priceVariationLayout,
          priceVariationTitle, progressBar, scrollView, seeOffersButton, seeOffersButtonView,
          topLine, trimText, tryAgainButton, variationLine);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing adViewLayout
    // yields "Missing required view with ID: br.com.melrevia.androidapp:id/adViewLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws NullPointerException instead of returning null. This keeps its @NonNull result,
    // and both inflate overloads share that result because they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
