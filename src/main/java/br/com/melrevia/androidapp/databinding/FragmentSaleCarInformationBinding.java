/*
 * Binds the fragment_sale_car_information layout, rooted at a RelativeLayout, to thirty-three
 * typed child views: three RequireEditText views, labels, LinearLayout and FrameLayout containers,
 * one button, three progress bars and a VerticalScrollView. inflate creates the tree and passes
 * its root to bind. bind looks up every id in a fixed order and calls the private constructor only
 * when all are present. Callers reach the views through the public final fields and getRoot, and
 * each field is non-null for the object's life, because a layout lacking any id makes bind throw
 * instead.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.RequireEditText;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

public final class FragmentSaleCarInformationBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carNameText;

  /**
   * carPriceContainerLayout, carPriceLayout and plateWarningLayout are FrameLayouts below the
   * root, and each needs its own id in the layout.
   */
  @NonNull
  public final FrameLayout carPriceContainerLayout;

  @NonNull
  public final FrameLayout carPriceLayout;

  /**
   * carPriceLineLayout and plateLineLayout are declared as plain View, so their lookups fail only
   * when the id is absent, never on the view's class.
   */
  @NonNull
  public final View carPriceLineLayout;

  /**
   * carPriceText, dealPlateText and mileageText are the app's RequireEditText; a view of another
   * class under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final RequireEditText carPriceText;

  @NonNull
  public final TextView colorLabel;

  /**
   * colorLayout, doorsLayout, equipmentLayout, featuresLayout, fuelLayout, mileageLayout,
   * pictureLayout, plateLayout and yearLayout are all LinearLayout fields, so a layout that
   * changes any of them to another ViewGroup type makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout colorLayout;

  /**
   * The only Button in this binding; continueButton and the ProgressBar progressButtonContinue are
   * separate views with separate ids.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dealModelYearText;

  @NonNull
  public final RequireEditText dealPlateText;

  @NonNull
  public final TextView doorsLabel;

  @NonNull
  public final LinearLayout doorsLayout;

  /**
   * emptyText is required like every other view, so a layout that leaves it out cannot be bound
   * even if the view is never shown.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView equipmentLabel;

  @NonNull
  public final LinearLayout equipmentLayout;

  @NonNull
  public final TextView featureLabel;

  @NonNull
  public final LinearLayout featuresLayout;

  /**
   * Named from the id focus_thief turned into camel case, in the same way progressButtonContinue
   * comes from progress_button_continue.
   */
  @NonNull
  public final View focusThief;

  @NonNull
  public final TextView fuelLabel;

  @NonNull
  public final LinearLayout fuelLayout;

  @NonNull
  public final LinearLayout mileageLayout;

  @NonNull
  public final RequireEditText mileageText;

  @NonNull
  public final TextView pictureLabel;

  @NonNull
  public final LinearLayout pictureLayout;

  @NonNull
  public final LinearLayout plateLayout;

  @NonNull
  public final View plateLineLayout;

  @NonNull
  public final FrameLayout plateWarningLayout;

  @NonNull
  public final TextView privacyTerms;

  /**
   * progress, progressButtonContinue and sendProgress are three separate ProgressBar views, each
   * with its own id, and bind requires all of them.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressButtonContinue;

  /**
   * Typed as the app's VerticalScrollView rather than the platform ScrollView, so the layout must
   * use that class under scrollViewContainer for bind to succeed.
   */
  @NonNull
  public final VerticalScrollView scrollViewContainer;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final LinearLayout yearLayout;

  /**
   * Private, with one parameter per field in the same order as the fields. bind is its only
   * caller, so adding a view means changing the field, this parameter list, the assignments, and
   * both the lookup and the call in bind together.
   */
  private FragmentSaleCarInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carNameText, @NonNull FrameLayout carPriceContainerLayout,
      @NonNull FrameLayout carPriceLayout, @NonNull View carPriceLineLayout,
      @NonNull RequireEditText carPriceText, @NonNull TextView colorLabel,
      @NonNull LinearLayout colorLayout, @NonNull Button continueButton,
      @NonNull TextView dealModelYearText, @NonNull RequireEditText dealPlateText,
      @NonNull TextView doorsLabel, @NonNull LinearLayout doorsLayout, @NonNull TextView emptyText,
      @NonNull TextView equipmentLabel, @NonNull LinearLayout equipmentLayout,
      @NonNull TextView featureLabel, @NonNull LinearLayout featuresLayout,
      @NonNull View focusThief, @NonNull TextView fuelLabel, @NonNull LinearLayout fuelLayout,
      @NonNull LinearLayout mileageLayout, @NonNull RequireEditText mileageText,
      @NonNull TextView pictureLabel, @NonNull LinearLayout pictureLayout,
      @NonNull LinearLayout plateLayout, @NonNull View plateLineLayout,
      @NonNull FrameLayout plateWarningLayout, @NonNull TextView privacyTerms,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressButtonContinue,
      @NonNull VerticalScrollView scrollViewContainer, @NonNull ProgressBar sendProgress,
      @NonNull LinearLayout yearLayout) {
    // These are plain assignments with no checks; bind, not this constructor, guarantees that the
    // values are non-null.
    this.rootView = rootView;
    this.carNameText = carNameText;
    this.carPriceContainerLayout = carPriceContainerLayout;
    this.carPriceLayout = carPriceLayout;
    this.carPriceLineLayout = carPriceLineLayout;
    this.carPriceText = carPriceText;
    this.colorLabel = colorLabel;
    this.colorLayout = colorLayout;
    this.continueButton = continueButton;
    this.dealModelYearText = dealModelYearText;
    this.dealPlateText = dealPlateText;
    this.doorsLabel = doorsLabel;
    this.doorsLayout = doorsLayout;
    this.emptyText = emptyText;
    this.equipmentLabel = equipmentLabel;
    this.equipmentLayout = equipmentLayout;
    this.featureLabel = featureLabel;
    this.featuresLayout = featuresLayout;
    this.focusThief = focusThief;
    this.fuelLabel = fuelLabel;
    this.fuelLayout = fuelLayout;
    this.mileageLayout = mileageLayout;
    this.mileageText = mileageText;
    this.pictureLabel = pictureLabel;
    this.pictureLayout = pictureLayout;
    this.plateLayout = plateLayout;
    this.plateLineLayout = plateLineLayout;
    this.plateWarningLayout = plateWarningLayout;
    this.privacyTerms = privacyTerms;
    this.progress = progress;
    this.progressButtonContinue = progressButtonContinue;
    this.scrollViewContainer = scrollViewContainer;
    this.sendProgress = sendProgress;
    this.yearLayout = yearLayout;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleCarInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleCarInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root, which bind needs; parent, when
    // given, only supplies layout parameters. The addView below runs only when attachToParent is
    // true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sale_car_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when an id is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a RelativeLayout containing all thirty-three
   * ids, which are checked in the order below.
   */
  @NonNull
  public static FragmentSaleCarInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.carNameText;
      TextView carNameText = ViewBindings.findChildViewById(rootView, id);
      if (carNameText == null) {
        break missingId;
      }

      id = R.id.carPriceContainerLayout;
      FrameLayout carPriceContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (carPriceContainerLayout == null) {
        break missingId;
      }

      id = R.id.carPriceLayout;
      FrameLayout carPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (carPriceLayout == null) {
        break missingId;
      }

      id = R.id.carPriceLineLayout;
      View carPriceLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (carPriceLineLayout == null) {
        break missingId;
      }

      id = R.id.carPriceText;
      RequireEditText carPriceText = ViewBindings.findChildViewById(rootView, id);
      if (carPriceText == null) {
        break missingId;
      }

      id = R.id.colorLabel;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dealModelYearText;
      TextView dealModelYearText = ViewBindings.findChildViewById(rootView, id);
      if (dealModelYearText == null) {
        break missingId;
      }

      id = R.id.dealPlateText;
      RequireEditText dealPlateText = ViewBindings.findChildViewById(rootView, id);
      if (dealPlateText == null) {
        break missingId;
      }

      id = R.id.doorsLabel;
      TextView doorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (doorsLabel == null) {
        break missingId;
      }

      id = R.id.doorsLayout;
      LinearLayout doorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorsLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.equipmentLabel;
      TextView equipmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLabel == null) {
        break missingId;
      }

      id = R.id.equipmentLayout;
      LinearLayout equipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLayout == null) {
        break missingId;
      }

      id = R.id.featureLabel;
      TextView featureLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureLabel == null) {
        break missingId;
      }

      id = R.id.featuresLayout;
      LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      // Like progress_button_continue further down, this id is spelled differently from its field,
      // so the layout must define exactly focus_thief for the lookup to succeed.
      id = R.id.focus_thief;
      View focusThief = ViewBindings.findChildViewById(rootView, id);
      if (focusThief == null) {
        break missingId;
      }

      id = R.id.fuelLabel;
      TextView fuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (fuelLabel == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      LinearLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.mileageLayout;
      LinearLayout mileageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageLayout == null) {
        break missingId;
      }

      id = R.id.mileageText;
      RequireEditText mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.pictureLabel;
      TextView pictureLabel = ViewBindings.findChildViewById(rootView, id);
      if (pictureLabel == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      LinearLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.plateLayout;
      LinearLayout plateLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateLayout == null) {
        break missingId;
      }

      id = R.id.plateLineLayout;
      View plateLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateLineLayout == null) {
        break missingId;
      }

      id = R.id.plateWarningLayout;
      FrameLayout plateWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateWarningLayout == null) {
        break missingId;
      }

      id = R.id.privacyTerms;
      TextView privacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_button_continue;
      ProgressBar progressButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (progressButtonContinue == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      VerticalScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.yearLayout;
      // This is the last lookup; once it passes, every local used below is non-null.
      LinearLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. The argument order must match the
      // constructor's parameters, and the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentSaleCarInformationBinding((RelativeLayout) rootView, carNameText,
          carPriceContainerLayout, carPriceLayout, carPriceLineLayout, carPriceText, colorLabel,
          colorLayout, continueButton, dealModelYearText, dealPlateText, doorsLabel, doorsLayout,
          emptyText, equipmentLabel, equipmentLayout, featureLabel, featuresLayout, focusThief,
          fuelLabel, fuelLayout, mileageLayout, mileageText, pictureLabel, pictureLayout,
          plateLayout, plateLineLayout, plateWarningLayout, privacyTerms, progress,
          progressButtonContinue, scrollViewContainer, sendProgress, yearLayout);
    }
    // id holds the first id in lookup order whose view was not found: with carPriceText present
    // but colorLabel and yearLayout both absent, the message names colorLabel, in the form
    // package:id/colorLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
