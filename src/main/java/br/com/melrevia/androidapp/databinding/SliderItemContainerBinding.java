/*
 * Wraps the slider_item_container layout in a holder with a Button, an ImageView, three TextViews
 * and two plain Views found by id under a ConstraintLayout root, which is also exposed as
 * constraintCarousel. inflate builds the tree and passes it to bind. bind fetches the children one
 * at a time and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class SliderItemContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWantToAnnounce;

  /**
   * This is the same object as the root view; bind assigns it from rootView rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintCarousel;

  @NonNull
  public final ImageView icCar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubdescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewGreyview;

  @NonNull
  public final View viewRowSlider;

  private SliderItemContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWantToAnnounce, @NonNull ConstraintLayout constraintCarousel,
      @NonNull ImageView icCar, @NonNull TextView tvDescription, @NonNull TextView tvSubdescription,
      @NonNull TextView tvTitle, @NonNull View viewGreyview, @NonNull View viewRowSlider) {
    this.rootView = rootView;
    this.btnWantToAnnounce = btnWantToAnnounce;
    this.constraintCarousel = constraintCarousel;
    this.icCar = icCar;
    this.tvDescription = tvDescription;
    this.tvSubdescription = tvSubdescription;
    this.tvTitle = tvTitle;
    this.viewGreyview = viewGreyview;
    this.viewRowSlider = viewRowSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the new root, not to attach it.
    // attachToParent true therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.slider_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderItemContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If btn_want_to_announce and ic_car are found but
      // tv_description is missing, id becomes R.id.tv_description and the remaining four views are
      // never searched for.
      Button btnWantToAnnounce = ViewBindings.findChildViewById(rootView, R.id.btn_want_to_announce);
      if (btnWantToAnnounce == null) {
        id = R.id.btn_want_to_announce;
        break missingId;
      }
      // No lookup is needed because this view is the root. The cast throws a ClassCastException if
      // the layout root is some other type, and that happens before any later id is checked.
      ConstraintLayout constraintCarousel = (ConstraintLayout) rootView;

      ImageView icCar = ViewBindings.findChildViewById(rootView, R.id.ic_car);
      if (icCar == null) {
        id = R.id.ic_car;
        break missingId;
      }
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
        id = R.id.tv_description;
        break missingId;
      }
      TextView tvSubdescription = ViewBindings.findChildViewById(rootView, R.id.tv_subdescription);
      if (tvSubdescription == null) {
        id = R.id.tv_subdescription;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View viewGreyview = ViewBindings.findChildViewById(rootView, R.id.view_greyview);
      if (viewGreyview == null) {
        id = R.id.view_greyview;
        break missingId;
      }
      View viewRowSlider = ViewBindings.findChildViewById(rootView, R.id.view_row_slider);
      if (viewRowSlider == null) {
        id = R.id.view_row_slider;
        break missingId;
      }
      return new SliderItemContainerBinding((ConstraintLayout) rootView, btnWantToAnnounce,
          constraintCarousel, icCar, tvDescription, tvSubdescription, tvTitle, viewGreyview,
          viewRowSlider);
    }
    // id is always set on this path because the block is left only through a break. The readable
    // name comes from the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
