/*
 * Wraps the view tree of the fragment_header_feirao layout, whose root must be a ConstraintLayout,
 * and exposes 26 typed child views as public final fields. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing root to bind, and both routes end in
 * bind. bind resolves every child id in a fixed sequence, constructs the binding only when every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first missing id. Every
 * field is required, so the layout must contain each listed id, guidelines included, or binding
 * fails.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentHeaderFeiraoBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final CardView cardLayout;

  /**
   * This field is looked up from the card_layout_withImage id, so the field name and the resource
   * id are spelled differently.
   */
  @NonNull
  public final CardView cardLayoutWithImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView feiraoBannerImage;

  /**
   * The three Guideline fields are checked like visible views: if any guideline id is absent from
   * the layout, bind throws instead of leaving the field unset.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ConstraintLayout headerLogos;

  @NonNull
  public final ImageView hero;

  @NonNull
  public final FrameLayout homeSearchLayout;

  /**
   * This field is filled from the image_layout_ id, not from an id named imageLayout.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView multiplyText;

  @NonNull
  public final TextView nextCarText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final Button searchListButton;

  @NonNull
  public final ConstraintLayout taxLayout;

  @NonNull
  public final TextView taxPercentageText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final ConstraintLayout withoutTaxLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views; each public field is therefore non-null for the life of the binding.
   */
  private FragmentHeaderFeiraoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView bannerText,
      @NonNull LinearLayout buttonsContainer, @NonNull CardView cardLayout,
      @NonNull CardView cardLayoutWithImage, @NonNull TextView descriptionText,
      @NonNull ImageView feiraoBannerImage, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull ConstraintLayout headerLogos, @NonNull ImageView hero,
      @NonNull FrameLayout homeSearchLayout, @NonNull ConstraintLayout imageLayout,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull TextView multiplyText,
      @NonNull TextView nextCarText, @NonNull TextView percentText,
      @NonNull Button searchListButton, @NonNull ConstraintLayout taxLayout,
      @NonNull TextView taxPercentageText, @NonNull TextView taxText,
      @NonNull ConstraintLayout topContent, @NonNull TextView warningText,
      @NonNull ConstraintLayout withoutTaxLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerText = bannerText;
    this.buttonsContainer = buttonsContainer;
    this.cardLayout = cardLayout;
    this.cardLayoutWithImage = cardLayoutWithImage;
    this.descriptionText = descriptionText;
    this.feiraoBannerImage = feiraoBannerImage;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.headerLogos = headerLogos;
    this.hero = hero;
    this.homeSearchLayout = homeSearchLayout;
    this.imageLayout = imageLayout;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.multiplyText = multiplyText;
    this.nextCarText = nextCarText;
    this.percentText = percentText;
    this.searchListButton = searchListButton;
    this.taxLayout = taxLayout;
    this.taxPercentageText = taxPercentageText;
    this.taxText = taxText;
    this.topContent = topContent;
    this.warningText = warningText;
    this.withoutTaxLayout = withoutTaxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentHeaderFeiraoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderFeiraoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so it only supplies layout params for the
    // root; attaching, if requested, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_header_feirao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderFeiraoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported.
    int id;
    // A break leaves the labelled block and skips the return, so control reaches the error path
    // with id still set to the lookup that failed. For example, if backButton and bannerText are
    // found but buttonsContainer is not, id holds R.id.buttonsContainer and the message names that
    // id.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The lookup uses card_layout_withImage while the local variable and field use
      // cardLayoutWithImage; renaming the id in the layout requires changing this line.
      id = R.id.card_layout_withImage;
      CardView cardLayoutWithImage = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutWithImage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.feirao_banner_image;
      ImageView feiraoBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (feiraoBannerImage == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.headerLogos;
      ConstraintLayout headerLogos = ViewBindings.findChildViewById(rootView, id);
      if (headerLogos == null) {
        break missingId;
      }

      id = R.id.hero;
      ImageView hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }

      id = R.id.homeSearchLayout;
      FrameLayout homeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      // The trailing underscore in image_layout_ is part of the resource id; the field drops it.
      id = R.id.image_layout_;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.multiplyText;
      TextView multiplyText = ViewBindings.findChildViewById(rootView, id);
      if (multiplyText == null) {
        break missingId;
      }

      id = R.id.nextCarText;
      TextView nextCarText = ViewBindings.findChildViewById(rootView, id);
      if (nextCarText == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.searchListButton;
      Button searchListButton = ViewBindings.findChildViewById(rootView, id);
      if (searchListButton == null) {
        break missingId;
      }

      id = R.id.taxLayout;
      ConstraintLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.taxPercentageText;
      TextView taxPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (taxPercentageText == null) {
        break missingId;
      }

      id = R.id.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.topContent;
      ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.withoutTaxLayout;
      ConstraintLayout withoutTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (withoutTaxLayout == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed, so no argument here is null. The cast requires
      // the layout root to be a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new FragmentHeaderFeiraoBinding((ConstraintLayout) rootView, backButton, bannerText,
          buttonsContainer, cardLayout, cardLayoutWithImage, descriptionText, feiraoBannerImage,
          guideline5, guideline6, guideline7, headerLogos, hero, homeSearchLayout, imageLayout,
          imageView6, imageView7, multiplyText, nextCarText, percentText, searchListButton,
          taxLayout, taxPercentageText, taxText, topContent, warningText, withoutTaxLayout);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
