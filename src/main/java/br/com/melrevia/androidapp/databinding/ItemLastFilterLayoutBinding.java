/*
 * Builds a typed handle over the item_last_filter_layout view tree: a CardView root plus two
 * LinearLayout containers and a header TextView. Both inflate overloads end in bind, and so does a
 * caller that already holds an inflated view. bind looks up each required child by id, stops at
 * the first one that is absent, and calls the private constructor only once all are found. The
 * fields are final, so each binding keeps pointing at the views it was built from.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemLastFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerLastFilterContent;

  @NonNull
  public final LinearLayout containerLastFilterHeader;

  @NonNull
  public final TextView textViewHeaderFilter;

  private ItemLastFilterLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerLastFilterContent,
      @NonNull LinearLayout containerLastFilterHeader, @NonNull TextView textViewHeaderFilter) {
    this.rootView = rootView;
    this.containerLastFilterContent = containerLastFilterContent;
    this.containerLastFilterHeader = containerLastFilterHeader;
    this.textViewHeaderFilter = textViewHeaderFilter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given. The parent then only supplies layout
    // params, and inflate returns the CardView itself rather than the parent, which is what bind
    // needs as its root.
    View root = inflater.inflate(R.layout.item_last_filter_layout, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, because addView is called on it
      // directly. The one-argument overload passes null and false, so it skips this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.containerLastFilterContent;
      LinearLayout containerLastFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (containerLastFilterContent == null) {
        break missingId;
      }

      id = R.id.containerLastFilterHeader;
      LinearLayout containerLastFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerLastFilterHeader == null) {
        break missingId;
      }

      id = R.id.textViewHeaderFilter;
      TextView textViewHeaderFilter = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderFilter == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast requires the view passed to
      // bind to be a CardView, which getRoot then returns without a further cast.
      return new ItemLastFilterLayoutBinding((CardView) rootView, containerLastFilterContent,
          containerLastFilterHeader, textViewHeaderFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so a caller never receives a binding with
    // some children unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
