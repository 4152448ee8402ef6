/*
 * Binds the item_filter_value layout, whose RelativeLayout root contains an action ImageButton, an
 * inner background RelativeLayout and a value TextView. bind searches for the three children in
 * alphabetical order of id name, stops at the first missing one and reports it in a
 * NullPointerException. The root also serves as mainContainer, so that field and getRoot() expose
 * the same object. Instances come only from bind, reached directly or through inflate.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

@SuppressWarnings("all")
public final class ItemFilterValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final RelativeLayout backgroundValueLayout;

  @NonNull
  public final TextView filterValueText;

  /**
   * Same object as rootView; bind never searches for it.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  private ItemFilterValueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionButton, @NonNull RelativeLayout backgroundValueLayout,
      @NonNull TextView filterValueText, @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundValueLayout = backgroundValueLayout;
    this.filterValueText = filterValueText;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the item root rather than the parent; a true attachToParent
    // then adds it, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backgroundValueLayout;
      RelativeLayout backgroundValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundValueLayout == null) {
        break missingId;
      }

      id = R.id.filterValueText;
      TextView filterValueText = ViewBindings.findChildViewById(rootView, id);
      if (filterValueText == null) {
        break missingId;
      }

      // No lookup here: the root itself is the main container, so a missing-view message can never
      // name it. Like the cast below, this needs the root to be a RelativeLayout.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      return new ItemFilterValueBinding((RelativeLayout) rootView, actionButton,
          backgroundValueLayout, filterValueText, mainContainer);
    }
    // id still holds the failed lookup. For example, when only the text view is absent it is
    // R.id.filterValueText, and getResourceName turns it into
    // br.com.melrevia.androidapp:id/filterValueText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
