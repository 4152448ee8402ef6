/*
 * Binds the views of the layout_deal_equipment layout to typed fields, so callers reach its text,
 * image, layout and button children without looking them up themselves. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves all thirteen children by id in a fixed
 * order and only then builds the instance through the private constructor. An instance holds
 * nothing but these final references, so it stays valid exactly as long as the view tree it was
 * bound to.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutDealEquipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final TextView dealAboutText;

  @NonNull
  public final LinearLayout equipmentLayout;

  @NonNull
  public final ImageView fuelImage;

  @NonNull
  public final RelativeLayout fuelLayout;

  @NonNull
  public final TextView fuelText;

  @NonNull
  public final ImageView plateImage;

  @NonNull
  public final RelativeLayout plateLayout;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final Button techSpecButton;

  @NonNull
  public final TextView vehicleInformation;

  @NonNull
  public final TextView vehicleInformationText;

  /**
   * Private, so bind is the only way in, which keeps the non-null guarantee on every field.
   */
  private LayoutDealEquipmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView about,
      @NonNull RelativeLayout aboutLayout, @NonNull TextView dealAboutText,
      @NonNull LinearLayout equipmentLayout, @NonNull ImageView fuelImage,
      @NonNull RelativeLayout fuelLayout, @NonNull TextView fuelText, @NonNull ImageView plateImage,
      @NonNull RelativeLayout plateLayout, @NonNull TextView plateText,
      @NonNull Button techSpecButton, @NonNull TextView vehicleInformation,
      @NonNull TextView vehicleInformationText) {
    this.rootView = rootView;
    this.about = about;
    this.aboutLayout = aboutLayout;
    this.dealAboutText = dealAboutText;
    this.equipmentLayout = equipmentLayout;
    this.fuelImage = fuelImage;
    this.fuelLayout = fuelLayout;
    this.fuelText = fuelText;
    this.plateImage = plateImage;
    this.plateLayout = plateLayout;
    this.plateText = plateText;
    this.techSpecButton = techSpecButton;
    this.vehicleInformation = vehicleInformation;
    this.vehicleInformationText = vehicleInformationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from the parent
    // without attaching it. With attachToRoot true, inflate would return the parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_deal_equipment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealEquipmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // The labeled block lets every failed lookup jump to the error path with a single break
    // instead of nested ifs. Control leaves the block normally only through its return.
    missingId: {
      id = R.id.about;
      // findChildViewById returns null when no descendant carries the id, which breaks out with id
      // still equal to R.id.about.
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.dealAboutText;
      TextView dealAboutText = ViewBindings.findChildViewById(rootView, id);
      if (dealAboutText == null) {
        break missingId;
      }

      id = R.id.equipmentLayout;
      LinearLayout equipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLayout == null) {
        break missingId;
      }

      id = R.id.fuelImage;
      ImageView fuelImage = ViewBindings.findChildViewById(rootView, id);
      if (fuelImage == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      RelativeLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.fuelText;
      TextView fuelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.plateImage;
      ImageView plateImage = ViewBindings.findChildViewById(rootView, id);
      if (plateImage == null) {
        break missingId;
      }

      id = R.id.plateLayout;
      RelativeLayout plateLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateLayout == null) {
        break missingId;
      }

      id = R.id.plateText;
      TextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.techSpecButton;
      Button techSpecButton = ViewBindings.findChildViewById(rootView, id);
      if (techSpecButton == null) {
        break missingId;
      }

      id = R.id.vehicleInformation;
      TextView vehicleInformation = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInformation == null) {
        break missingId;
      }

      id = R.id.vehicleInformationText;
      TextView vehicleInformationText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInformationText == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout. Any other root type fails this cast with a
      // ClassCastException, even after all thirteen lookups succeeded.
      return new LayoutDealEquipmentBinding((RelativeLayout) rootView, about, aboutLayout,
          dealAboutText, equipmentLayout, fuelImage, fuelLayout, fuelText, plateImage, plateLayout,
          plateText, techSpecButton, vehicleInformation, vehicleInformationText);
    }
    // Example: if about and aboutLayout are found but dealAboutText is not, id still equals
    // R.id.dealAboutText here, so the message ends with that id's full package:id/dealAboutText
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
