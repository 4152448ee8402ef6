/*
 * Binds the item_menu layout to a RelativeLayout root with two ImageViews, a plain View and a
 * TextView. One of the four ids comes from the platform resources rather than the app's own. The
 * inflate overloads and direct callers all go through bind, which looks up each child in order. It
 * throws on the first one missing and otherwise builds a binding with all fields set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View selectionIndicatorView;

  /**
   * Looked up under the framework id android.R.id.text1, not an app id, so the layout must declare
   * that platform id for bind to succeed.
   */
  @NonNull
  public final TextView text1;

  private ItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView discountImage,
      @NonNull ImageView icon, @NonNull View selectionIndicatorView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.discountImage = discountImage;
    this.icon = icon;
    this.selectionIndicatorView = selectionIndicatorView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. inflate thus returns the RelativeLayout root,
    // and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.discountImage;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selectionIndicatorView;
      View selectionIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicatorView == null) {
        break missingId;
      }

      // This lookup uses the platform id. If it fails, getResourceName below yields a name in the
      // android package rather than the app's.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // All four children were found; rootView must be a RelativeLayout for the cast to succeed.
      return new ItemMenuBinding((RelativeLayout) rootView, discountImage, icon,
          selectionIndicatorView, text1);
    }
    // id holds the last id tried. For example, a layout lacking only the platform text view
    // reports android:id/text1 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
