/*
 * Gives an autocomplete row, whose root is a LinearLayout, typed access to its two ImageViews and
 * one TextView. inflate builds R.layout.item_autocomplete, attaches it if asked, then passes the
 * root to bind. bind resolves the three children by ID in field order and builds the binding only
 * when all of them exist; otherwise it throws NullPointerException naming the first missing ID.
 * Instances are immutable and come only through bind.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completeButton;

  @NonNull
  public final ImageView historyImage;

  @NonNull
  public final TextView titleText;

  private ItemAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeButton, @NonNull ImageView historyImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.historyImage = historyImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and parent only supplies layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Both image lookups share the ImageView type, so only their IDs keep them apart. A view of
      // another class under either ID throws ClassCastException at the assignment.
      id = R.id.completeButton;
      ImageView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.historyImage;
      ImageView historyImage = ViewBindings.findChildViewById(rootView, id);
      if (historyImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ItemAutocompleteBinding((LinearLayout) rootView, completeButton, historyImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
