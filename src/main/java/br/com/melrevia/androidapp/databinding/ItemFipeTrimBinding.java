/*
 * Binds the item_fipe_trim layout: a RelativeLayout root with a FrameLayout and two text views.
 * inflate creates and optionally attaches the view, then bind finds each child by id in a fixed
 * order and hands the results to the private constructor. A missing child raises
 * NullPointerException naming the resource, so a layout that loses or renames one of these ids
 * fails on first bind instead of later use.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemFipeTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout priceTrimLayout;

  @NonNull
  public final TextView selectedTrimText;

  @NonNull
  public final TextView trimText;

  private ItemFipeTrimBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout priceTrimLayout, @NonNull TextView selectedTrimText,
      @NonNull TextView trimText) {
    this.rootView = rootView;
    this.priceTrimLayout = priceTrimLayout;
    this.selectedTrimText = selectedTrimText;
    this.trimText = trimText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFipeTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFipeTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation so that the returned view is the layout root rather than
    // the parent; inflating with attachment on would return parent instead.
    View root = inflater.inflate(R.layout.item_fipe_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFipeTrimBinding bind(@NonNull View rootView) {
    int id;
    // Checks run priceTrimLayout, then selectedTrimText, then trimText, so the first absent view
    // in that order is the one reported.
    missingId: {
      id = R.id.priceTrimLayout;
      FrameLayout priceTrimLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceTrimLayout == null) {
        break missingId;
      }

      id = R.id.selectedTrimText;
      TextView selectedTrimText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTrimText == null) {
        break missingId;
      }

      id = R.id.trimText;
      TextView trimText = ViewBindings.findChildViewById(rootView, id);
      if (trimText == null) {
        break missingId;
      }

      // The three lookups above must all succeed to reach this point; rootView itself must be a
      // RelativeLayout or the cast throws.
      return new ItemFipeTrimBinding((RelativeLayout) rootView, priceTrimLayout, selectedTrimText,
          trimText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the message, such as the
    // name of trimText when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
