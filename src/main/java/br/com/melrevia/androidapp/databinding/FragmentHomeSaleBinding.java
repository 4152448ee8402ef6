/*
 * Binds the views of the fragment_home_sale layout, whose root must be a RelativeLayout. inflate
 * builds the tree and hands its root to bind, which checks each child id in turn and throws naming
 * the first one missing. One child, modelYearSpinner, is not stored as a raw view: it is wrapped
 * by LayoutSpinnerYearBinding.bind, giving callers a nested binding for that part of the layout.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentHomeSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout layoutNameUser;

  /**
   * A nested binding over the view found at R.id.modelYearSpinner. Callers reach that view and its
   * parts through this object, not through a plain View field.
   */
  @NonNull
  public final LayoutSpinnerYearBinding modelYearSpinner;

  /**
   * A separate id from modelYearSpinner, kept as a raw View with no nested binding.
   */
  @NonNull
  public final View modelYearSpinnerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout searchVehicleContainer;

  @NonNull
  public final TextView textViewUserName;

  private FragmentHomeSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout layoutNameUser,
      @NonNull LayoutSpinnerYearBinding modelYearSpinner, @NonNull View modelYearSpinnerView,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout searchVehicleContainer,
      @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.layoutNameUser = layoutNameUser;
    this.modelYearSpinner = modelYearSpinner;
    this.modelYearSpinnerView = modelYearSpinnerView;
    this.scrollView = scrollView;
    this.searchVehicleContainer = searchVehicleContainer;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent. Attaching is
    // then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSaleBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.layoutNameUser;
      LinearLayout layoutNameUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameUser == null) {
        break missingId;
      }

      id = R.id.modelYearSpinner;
      // Fetched as a plain View, because here only its presence is checked. Its class is left to
      // LayoutSpinnerYearBinding.bind.
      View modelYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modelYearSpinner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind escapes before
      // scrollView and the later ids are checked.
      LayoutSpinnerYearBinding binding_modelYearSpinner = LayoutSpinnerYearBinding.bind(modelYearSpinner);

      id = R.id.modelYearSpinnerView;
      View modelYearSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (modelYearSpinnerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This is androidx NestedScrollView, not android.widget.ScrollView, and the layout must use
      // that class at this id.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchVehicleContainer;
      FrameLayout searchVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleContainer == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException for any other root class. The
      // nested binding is passed in place of the raw modelYearSpinner view.
      return new FragmentHomeSaleBinding((RelativeLayout) rootView, backgroundImage, layoutNameUser,
          binding_modelYearSpinner, modelYearSpinnerView, scrollView, searchVehicleContainer,
          textViewUserName);
    }
    // Reached only through a break, and id still holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
