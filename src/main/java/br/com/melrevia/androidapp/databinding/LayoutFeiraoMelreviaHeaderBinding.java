/*
 * Gives typed access to the one button in the layout_feirao_melrevia_header layout, whose root is
 * a RelativeLayout. Both inflate methods inflate the layout and then pass the root to bind; a
 * caller holding an already inflated view can call bind directly. bind looks the button up by id
 * and returns a binding holding the root and the button, or throws an exception naming the id it
 * could not find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutFeiraoMelreviaHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button feiraoMelreViaButton;

  private LayoutFeiraoMelreviaHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button feiraoMelreViaButton) {
    this.rootView = rootView;
    this.feiraoMelreViaButton = feiraoMelreViaButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view; the view is added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_feirao_melrevia_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.feiraoMelreViaButton;
      Button feiraoMelreViaButton = ViewBindings.findChildViewById(rootView, id);
      if (feiraoMelreViaButton == null) {
        break missingId;
      }

      return new LayoutFeiraoMelreviaHeaderBinding((RelativeLayout) rootView, feiraoMelreViaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
