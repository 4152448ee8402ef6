/*
 * Binds the dialog_financing_vouchers_info layout, exposing its close button and the tacText
 * TextView under a RelativeLayout root. inflate delegates to bind, which looks up closeButton
 * before tacText and throws on the first id it cannot find. Handlers and text are not set here;
 * callers attach them to the returned fields.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class DialogFinancingVouchersInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView tacText;

  private DialogFinancingVouchersInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull TextView tacText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tacText = tacText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinancingVouchersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinancingVouchersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that parent supplies only layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_financing_vouchers_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinancingVouchersInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. With
    // both views absent, the message reports closeButton because that lookup comes first.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tacText;
      TextView tacText = ViewBindings.findChildViewById(rootView, id);
      if (tacText == null) {
        break missingId;
      }

      // The root cast happens only once both children are present. If the layout root is not a
      // RelativeLayout, this line throws ClassCastException.
      return new DialogFinancingVouchersInfoBinding((RelativeLayout) rootView, closeButton, tacText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
