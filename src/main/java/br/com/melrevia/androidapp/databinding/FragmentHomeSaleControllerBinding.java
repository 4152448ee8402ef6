/*
 * Binds three child views of fragment_home_sale_controller under a RelativeLayout root: a Button,
 * a ProgressBar and a RelativeLayout with id relative_invalid_email. inflate builds the tree and
 * calls bind, which checks the ids in order and throws on the first one not found. Only bind
 * creates instances, so each field is non-null.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentHomeSaleControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final ProgressBar progressHomeSaleController;

  @NonNull
  public final RelativeLayout relativeInvalidEmail;

  private FragmentHomeSaleControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackToHome, @NonNull ProgressBar progressHomeSaleController,
      @NonNull RelativeLayout relativeInvalidEmail) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.progressHomeSaleController = progressHomeSaleController;
    this.relativeInvalidEmail = relativeInvalidEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSaleControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentHomeSaleControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_sale_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSaleControllerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Layout ids here are snake_case while the fields are camelCase. Renaming an id in the
      // layout means changing these R.id references, not the field names.
      id = R.id.btn_back_to_home;
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.progress_home_sale_controller;
      ProgressBar progressHomeSaleController = ViewBindings.findChildViewById(rootView, id);
      if (progressHomeSaleController == null) {
        break missingId;
      }

      id = R.id.relative_invalid_email;
      RelativeLayout relativeInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (relativeInvalidEmail == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, and any other root class throws ClassCastException. The
      // arguments follow constructor order.
      return new FragmentHomeSaleControllerBinding((RelativeLayout) rootView, btnBackToHome,
          progressHomeSaleController, relativeInvalidEmail);
    }
    // id holds whichever of the three lookups returned null first, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
