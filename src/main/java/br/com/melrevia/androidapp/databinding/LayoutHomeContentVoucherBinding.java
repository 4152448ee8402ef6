/*
 * Holds typed references to the views of layout_home_content_voucher: a CardView root plus an
 * image, a RelativeLayout and two text views. Both inflate overloads end in bind, which can also
 * be called on an already inflated root. bind checks all four children before constructing, so a
 * finished binding holds no null view, and getRoot returns the CardView to display.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutHomeContentVoucherBinding implements ViewBinding {
  /**
   * voucherCardView refers to this same object, since bind uses the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView voucherCardView;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final RelativeLayout voucherLayout;

  @NonNull
  public final TextView voucherText;

  @NonNull
  public final TextView voucherTitle;

  private LayoutHomeContentVoucherBinding(@NonNull CardView rootView,
      @NonNull CardView voucherCardView, @NonNull ImageView voucherImage,
      @NonNull RelativeLayout voucherLayout, @NonNull TextView voucherText,
      @NonNull TextView voucherTitle) {
    this.rootView = rootView;
    this.voucherCardView = voucherCardView;
    this.voucherImage = voucherImage;
    this.voucherLayout = voucherLayout;
    this.voucherText = voucherText;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching here would make it return
    // parent instead of the new root, which bind needs. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_home_content_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentVoucherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    CardView voucherCardView = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.voucherImage;
      ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      id = R.id.voucherLayout;
      RelativeLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucherText;
      TextView voucherText = ViewBindings.findChildViewById(rootView, id);
      if (voucherText == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      return new LayoutHomeContentVoucherBinding((CardView) rootView, voucherCardView, voucherImage,
          voucherLayout, voucherText, voucherTitle);
    }
    // id still holds the lookup that broke out: with voucherImage and voucherTitle both absent,
    // the message names voucherImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
