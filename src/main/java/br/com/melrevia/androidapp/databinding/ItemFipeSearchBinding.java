/*
 * Binds the item_fipe_search layout by resolving a CardView and a title TextView under a
 * RelativeLayout root. Construction goes inflate, then bind, then the private constructor; bind
 * can also wrap a view that was inflated elsewhere, as long as it contains both ids.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemFipeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView titleText;

  private ItemFipeSearchBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFipeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the view unattached; the caller is expected to add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFipeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fipe_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFipeSearchBinding bind(@NonNull View rootView) {
    int id;
    // The id variable doubles as the error cursor: it holds whichever id was being searched when a
    // lookup came back null, and the code after the block turns it into a resource name for the
    // message.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so both fields are non-null.
      return new ItemFipeSearchBinding((RelativeLayout) rootView, cardview, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
