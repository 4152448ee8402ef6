/*
 * Binds layout_deal_information, a tree rooted at a LinearLayout, exposing seventeen descendants
 * as typed final fields. The inflate overloads create the tree and hand it to bind. bind looks up
 * each child by id in declaration order, then calls the private constructor only when every lookup
 * succeeded. The first failed lookup ends binding with a NullPointerException that names that id.
 * The binding holds only references and changes no view state.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutDealInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dealColorLayout;

  @NonNull
  public final TextView dealColorText;

  @NonNull
  public final TextView dealCpoText;

  @NonNull
  public final LinearLayout dealInfoLayout;

  @NonNull
  public final LinearLayout dealMileageLayout;

  @NonNull
  public final TextView dealMileageText;

  @NonNull
  public final TextView dealModelYearText;

  @NonNull
  public final TextView dealNameText;

  @NonNull
  public final LinearLayout dealTransmissionLayout;

  @NonNull
  public final TextView dealTransmissionText;

  @NonNull
  public final LinearLayout dealYearLayout;

  @NonNull
  public final ImageView makeImage;

  @NonNull
  public final FrameLayout makeImageLayout;

  @NonNull
  public final TextView titleColorText;

  @NonNull
  public final TextView titleMileageText;

  @NonNull
  public final TextView titleTransmissionText;

  @NonNull
  public final TextView titleYearText;

  /**
   * Reached only from bind, once all seventeen views are known to be non-null.
   */
  private LayoutDealInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealColorLayout, @NonNull TextView dealColorText,
      @NonNull TextView dealCpoText, @NonNull LinearLayout dealInfoLayout,
      @NonNull LinearLayout dealMileageLayout, @NonNull TextView dealMileageText,
      @NonNull TextView dealModelYearText, @NonNull TextView dealNameText,
      @NonNull LinearLayout dealTransmissionLayout, @NonNull TextView dealTransmissionText,
      @NonNull LinearLayout dealYearLayout, @NonNull ImageView makeImage,
      @NonNull FrameLayout makeImageLayout, @NonNull TextView titleColorText,
      @NonNull TextView titleMileageText, @NonNull TextView titleTransmissionText,
      @NonNull TextView titleYearText) {
    this.rootView = rootView;
    this.dealColorLayout = dealColorLayout;
    this.dealColorText = dealColorText;
    this.dealCpoText = dealCpoText;
    this.dealInfoLayout = dealInfoLayout;
    this.dealMileageLayout = dealMileageLayout;
    this.dealMileageText = dealMileageText;
    this.dealModelYearText = dealModelYearText;
    this.dealNameText = dealNameText;
    this.dealTransmissionLayout = dealTransmissionLayout;
    this.dealTransmissionText = dealTransmissionText;
    this.dealYearLayout = dealYearLayout;
    this.makeImage = makeImage;
    this.makeImageLayout = makeImageLayout;
    this.titleColorText = titleColorText;
    this.titleMileageText = titleMileageText;
    this.titleTransmissionText = titleTransmissionText;
    this.titleYearText = titleYearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so callers add this object to a container
    // through it.
    return rootView;
  }

  @NonNull
  public static LayoutDealInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only so the inflater can build layout params. Attaching through the inflater
    // would make it return the parent, not this layout's root.
    View root = inflater.inflate(R.layout.layout_deal_information, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // A single labeled block gives one exit for all seventeen failure checks. id always holds the
    // id of the last lookup attempted, which on a break is the one that failed.
    missingId: {
      id = R.id.dealColorLayout;
      // findChildViewById searches descendants at any depth below rootView, not rootView itself.
      // So nested views such as makeImage inside other layouts are still found, while an id on the
      // root would not be.
      LinearLayout dealColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealColorLayout == null) {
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

      id = R.id.dealMileageLayout;
      LinearLayout dealMileageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealMileageLayout == null) {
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

      id = R.id.dealTransmissionLayout;
      LinearLayout dealTransmissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealTransmissionLayout == null) {
        break missingId;
      }

      id = R.id.dealTransmissionText;
      TextView dealTransmissionText = ViewBindings.findChildViewById(rootView, id);
      if (dealTransmissionText == null) {
        break missingId;
      }

      id = R.id.dealYearLayout;
      LinearLayout dealYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealYearLayout == null) {
        break missingId;
      }

      id = R.id.makeImage;
      ImageView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      // Looked up on its own rather than through makeImage's parent, so it must carry its own id
      // in the layout even if it wraps makeImage.
      id = R.id.makeImageLayout;
      FrameLayout makeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeImageLayout == null) {
        break missingId;
      }

      id = R.id.titleColorText;
      TextView titleColorText = ViewBindings.findChildViewById(rootView, id);
      if (titleColorText == null) {
        break missingId;
      }

      id = R.id.titleMileageText;
      TextView titleMileageText = ViewBindings.findChildViewById(rootView, id);
      if (titleMileageText == null) {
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

      // The cast needs a LinearLayout root. It runs only after every lookup passed, so a wrong
      // root type surfaces as a ClassCastException, not a missing-view error.
      return new LayoutDealInformationBinding((LinearLayout) rootView, dealColorLayout, dealColorText,
          dealCpoText, dealInfoLayout, dealMileageLayout, dealMileageText, dealModelYearText,
          dealNameText, dealTransmissionLayout, dealTransmissionText, dealYearLayout, makeImage,
          makeImageLayout, titleColorText, titleMileageText, titleTransmissionText, titleYearText);
    }
    // Example: with every view up to dealNameText found and dealTransmissionLayout absent, id is
    // R.id.dealTransmissionLayout, and the exception message ends in
    // package:id/dealTransmissionLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
