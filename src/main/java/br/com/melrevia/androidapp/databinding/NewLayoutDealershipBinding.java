/*
 * Binds the new_layout_dealership layout, exposing text views, two image views and several nested
 * ConstraintLayouts under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up fourteen children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. dealershipBodyLayout is not looked up at all; it is the root
 * itself, so it and getRoot() return the same object.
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

public final class NewLayoutDealershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dealershipAddressText;

  /**
   * A second reference to the root view: changing its visibility, padding or children changes the
   * root, because both fields point to one object.
   */
  @NonNull
  public final ConstraintLayout dealershipBodyLayout;

  @NonNull
  public final TextView dealershipCityText;

  @NonNull
  public final ImageView dealershipImage;

  @NonNull
  public final TextView dealershipNameText;

  /**
   * Typed as ImageView, so the view with the divider id must be an ImageView or a subclass; any
   * other type fails with ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView financingLabel;

  /**
   * financingSimulationButton, openDealershipButton and sendLeadButton are ConstraintLayout
   * containers, not Button widgets, so code that works with them must treat them as layouts.
   */
  @NonNull
  public final ConstraintLayout financingSimulationButton;

  @NonNull
  public final ConstraintLayout fixedBottom;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final ConstraintLayout openDealershipButton;

  @NonNull
  public final ConstraintLayout sendLeadButton;

  @NonNull
  public final TextView sendLeadButtonTitle;

  @NonNull
  public final TextView sendLeadLabel;

  /**
   * The parameter order matches the field order and the lookup order in bind, with
   * dealershipBodyLayout in the position where bind assigns the cast root.
   */
  private NewLayoutDealershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dealershipAddressText,
      @NonNull ConstraintLayout dealershipBodyLayout, @NonNull TextView dealershipCityText,
      @NonNull ImageView dealershipImage, @NonNull TextView dealershipNameText,
      @NonNull ImageView divider, @NonNull TextView financingLabel,
      @NonNull ConstraintLayout financingSimulationButton, @NonNull ConstraintLayout fixedBottom,
      @NonNull TextView messageErrorText, @NonNull ConstraintLayout openDealershipButton,
      @NonNull ConstraintLayout sendLeadButton, @NonNull TextView sendLeadButtonTitle,
      @NonNull TextView sendLeadLabel) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dealershipAddressText = dealershipAddressText;
    this.dealershipBodyLayout = dealershipBodyLayout;
    this.dealershipCityText = dealershipCityText;
    this.dealershipImage = dealershipImage;
    this.dealershipNameText = dealershipNameText;
    this.divider = divider;
    this.financingLabel = financingLabel;
    this.financingSimulationButton = financingSimulationButton;
    this.fixedBottom = fixedBottom;
    this.messageErrorText = messageErrorText;
    this.openDealershipButton = openDealershipButton;
    this.sendLeadButton = sendLeadButton;
    this.sendLeadButtonTitle = sendLeadButtonTitle;
    this.sendLeadLabel = sendLeadLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; with attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.new_layout_dealership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealershipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id at the failing id and jumps to the error code after this block.
    // For example, if the city text is missing, the constraintLayout and address lookups succeed
    // and the root cast runs; then id becomes R.id.dealershipCityText, and the block exits with
    // that id.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dealershipAddressText;
      TextView dealershipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipAddressText == null) {
        break missingId;
      }

      // The root is cast between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException only after constraintLayout and dealershipAddressText were found, and
      // before the remaining twelve lookups run.
      ConstraintLayout dealershipBodyLayout = (ConstraintLayout) rootView;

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

      id = R.id.dealershipNameText;
      TextView dealershipNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipNameText == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.financingLabel;
      TextView financingLabel = ViewBindings.findChildViewById(rootView, id);
      if (financingLabel == null) {
        break missingId;
      }

      id = R.id.financingSimulationButton;
      ConstraintLayout financingSimulationButton = ViewBindings.findChildViewById(rootView, id);
      if (financingSimulationButton == null) {
        break missingId;
      }

      id = R.id.fixedBottom;
      ConstraintLayout fixedBottom = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottom == null) {
        break missingId;
      }

      id = R.id.messageErrorText;
      TextView messageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorText == null) {
        break missingId;
      }

      id = R.id.openDealershipButton;
      ConstraintLayout openDealershipButton = ViewBindings.findChildViewById(rootView, id);
      if (openDealershipButton == null) {
        break missingId;
      }

      id = R.id.sendLeadButton;
      ConstraintLayout sendLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButton == null) {
        break missingId;
      }

      id = R.id.sendLeadButtonTitle;
      TextView sendLeadButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButtonTitle == null) {
        break missingId;
      }

      id = R.id.sendLeadLabel;
      TextView sendLeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadLabel == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; the earlier cast has already shown
      // that this cast succeeds.
      return new NewLayoutDealershipBinding((ConstraintLayout) rootView, constraintLayout,
          dealershipAddressText, dealershipBodyLayout, dealershipCityText, dealershipImage,
          dealershipNameText, divider, financingLabel, financingSimulationButton, fixedBottom,
          messageErrorText, openDealershipButton, sendLeadButton, sendLeadButtonTitle,
          sendLeadLabel);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
