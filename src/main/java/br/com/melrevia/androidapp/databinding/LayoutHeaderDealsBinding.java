/*
 * Binds the changeText and dealsResultText TextViews of layout_header_deals under a RelativeLayout
 * root. The inflate methods produce the view tree and hand it to bind. bind checks the two ids in
 * order and builds the binding only if both views are present; otherwise it throws naming the
 * first missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutHeaderDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView dealsResultText;

  /**
   * Both child parameters are TextViews, so the caller must pass them in this order; only bind
   * calls this constructor.
   */
  private LayoutHeaderDealsBinding(@NonNull RelativeLayout rootView, @NonNull TextView changeText,
      @NonNull TextView dealsResultText) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.dealsResultText = dealsResultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching in this method, which adds the
    // view to the parent only when asked.
    View root = inflater.inflate(R.layout.layout_header_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDealsBinding bind(@NonNull View rootView) {
    int id;
    // If changeText is missing, the message names changeText even when dealsResultText is also
    // missing, because the block exits at the first failed lookup.
    missingId: {
      id = R.id.changeText;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.dealsResultText;
      TextView dealsResultText = ViewBindings.findChildViewById(rootView, id);
      if (dealsResultText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutHeaderDealsBinding((RelativeLayout) rootView, changeText, dealsResultText);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
