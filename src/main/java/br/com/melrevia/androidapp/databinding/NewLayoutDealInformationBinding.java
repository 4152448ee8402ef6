/*
 * Wraps the views of the new_layout_deal_information layout in one object: the ConstraintLayout
 * root is kept privately and returned by getRoot, and nineteen child views are public final
 * fields. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind, and both routes end in bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only when all lookups succeed. A missing child
 * stops the lookup at that id and throws a NullPointerException naming it, so a returned binding
 * has every field non-null.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * Holds references only, and every field is final, so a binding keeps pointing at the view objects
 * found when bind ran.
 */
public final class NewLayoutDealInformationBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dealColorText;

  @NonNull
  public final TextView dealFuelText;

  /**
   * A ConstraintLayout nested under the root and found by id like the text fields; it is a
   * separate object from the root.
   */
  @NonNull
  public final ConstraintLayout dealInfoConstraint;

  @NonNull
  public final TextView dealInfoText;

  @NonNull
  public final TextView dealLastUpdateText;

  @NonNull
  public final TextView dealMileageText;

  @NonNull
  public final TextView dealModelYearText;

  @NonNull
  public final TextView dealNameText;

  @NonNull
  public final TextView dealPlateText;

  @NonNull
  public final TextView dealPriceText;

  @NonNull
  public final TextView dealTransmissionText;

  @NonNull
  public final ImageView makeImage;

  @NonNull
  public final TextView spotPriceText;

  @NonNull
  public final TextView titleColorText;

  @NonNull
  public final TextView titleFuelText;

  @NonNull
  public final TextView titleMileageText;

  @NonNull
  public final TextView titlePlateText;

  @NonNull
  public final TextView titleTransmissionText;

  @NonNull
  public final TextView titleYearText;

  /**
   * Only bind calls this constructor, and only with views it has already checked for null; the
   * parameter order matches both the field order and the lookup order in bind.
   */
  private NewLayoutDealInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dealColorText, @NonNull TextView dealFuelText,
      @NonNull ConstraintLayout dealInfoConstraint, @NonNull TextView dealInfoText,
      @NonNull TextView dealLastUpdateText, @NonNull TextView dealMileageText,
      @NonNull TextView dealModelYearText, @NonNull TextView dealNameText,
      @NonNull TextView dealPlateText, @NonNull TextView dealPriceText,
      @NonNull TextView dealTransmissionText, @NonNull ImageView makeImage,
      @NonNull TextView spotPriceText, @NonNull TextView titleColorText,
      @NonNull TextView titleFuelText, @NonNull TextView titleMileageText,
      @NonNull TextView titlePlateText, @NonNull TextView titleTransmissionText,
      @NonNull TextView titleYearText) {
    this.rootView = rootView;
    this.dealColorText = dealColorText;
    this.dealFuelText = dealFuelText;
    this.dealInfoConstraint = dealInfoConstraint;
    this.dealInfoText = dealInfoText;
    this.dealLastUpdateText = dealLastUpdateText;
    this.dealMileageText = dealMileageText;
    this.dealModelYearText = dealModelYearText;
    this.dealNameText = dealNameText;
    this.dealPlateText = dealPlateText;
    this.dealPriceText = dealPriceText;
    this.dealTransmissionText = dealTransmissionText;
    this.makeImage = makeImage;
    this.spotPriceText = spotPriceText;
    this.titleColorText = titleColorText;
    this.titleFuelText = titleFuelText;
    this.titleMileageText = titleMileageText;
    this.titlePlateText = titlePlateText;
    this.titleTransmissionText = titleTransmissionText;
    this.titleYearText = titleYearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still use parent, when given, to
    // build the root's layout params while the attaching is left to addView below; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.new_layout_deal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path, so an inflated layout that lacks a required id fails
    // here exactly as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this labeled block with id still holding the id that failed.
    // Lookups run in the order shown and stop at the first missing view, so later ids are never
    // checked. For example, if dealColorText is found but dealFuelText is not, id ends as
    // R.id.dealFuelText and the exception names that id.
    missingId: {
      id = R.id.dealColorText;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null is what triggers the jump to the error path.
      TextView dealColorText = ViewBindings.findChildViewById(rootView, id);
      if (dealColorText == null) {
        break missingId;
      }

      id = R.id.dealFuelText;
      TextView dealFuelText = ViewBindings.findChildViewById(rootView, id);
      if (dealFuelText == null) {
        break missingId;
      }

      id = R.id.dealInfoConstraint;
      ConstraintLayout dealInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoConstraint == null) {
        break missingId;
      }

      id = R.id.dealInfoText;
      TextView dealInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoText == null) {
        break missingId;
      }

      id = R.id.dealLastUpdateText;
      TextView dealLastUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (dealLastUpdateText == null) {
        break missingId;
      }

      id = R.id.dealMileageText;
      TextView dealMileageText = ViewBindings.findChildViewById(rootView, id);
      if (dealMileageText == null) {
        break missingId;
      }

      id = R.id.dealModelYearText;
      TextView dealModelYearText = ViewBindings.findChildViewById(rootView, id);
      if (dealModelYearText == null) {
        break missingId;
      }

      id = R.id.dealNameText;
      TextView dealNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealNameText == null) {
        break missingId;
      }

      id = R.id.dealPlateText;
      TextView dealPlateText = ViewBindings.findChildViewById(rootView, id);
      if (dealPlateText == null) {
        break missingId;
      }

      id = R.id.dealPriceText;
      TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceText == null) {
        break missingId;
      }

      id = R.id.dealTransmissionText;
      TextView dealTransmissionText = ViewBindings.findChildViewById(rootView, id);
      if (dealTransmissionText == null) {
        break missingId;
      }

      id = R.id.makeImage;
      ImageView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      id = R.id.spotPriceText;
      TextView spotPriceText = ViewBindings.findChildViewById(rootView, id);
      if (spotPriceText == null) {
        break missingId;
      }

      id = R.id.titleColorText;
      TextView titleColorText = ViewBindings.findChildViewById(rootView, id);
      if (titleColorText == null) {
        break missingId;
      }

      id = R.id.titleFuelText;
      TextView titleFuelText = ViewBindings.findChildViewById(rootView, id);
      if (titleFuelText == null) {
        break missingId;
      }

      id = R.id.titleMileageText;
      TextView titleMileageText = ViewBindings.findChildViewById(rootView, id);
      if (titleMileageText == null) {
        break missingId;
      }

      id = R.id.titlePlateText;
      TextView titlePlateText = ViewBindings.findChildViewById(rootView, id);
      if (titlePlateText == null) {
        break missingId;
      }

      id = R.id.titleTransmissionText;
      TextView titleTransmissionText = ViewBindings.findChildViewById(rootView, id);
      if (titleTransmissionText == null) {
        break missingId;
      }

      id = R.id.titleYearText;
      TextView titleYearText = ViewBindings.findChildViewById(rootView, id);
      if (titleYearText == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new NewLayoutDealInformationBinding((ConstraintLayout) rootView, dealColorText,
          dealFuelText, dealInfoConstraint, dealInfoText, dealLastUpdateText, dealMileageText,
          dealModelYearText, dealNameText, dealPlateText, dealPriceText, dealTransmissionText,
          makeImage, spotPriceText, titleColorText, titleFuelText, titleMileageText,
          titlePlateText, titleTransmissionText, titleYearText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/dealFuelText, so the message names the view instead of showing a raw integer; a
    // local String may share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
