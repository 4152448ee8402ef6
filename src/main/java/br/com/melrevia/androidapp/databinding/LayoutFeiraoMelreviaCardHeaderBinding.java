/*
 * Inflates the card header layout and binds its one button to a typed field, keeping the
 * RelativeLayout root behind getRoot. inflate hands the root to bind. bind throws a
 * NullPointerException naming the button's id when the button is absent, and a ClassCastException
 * when the root is not a RelativeLayout.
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

/**
 * Holds layout_feirao_melrevia_card_header, whose single required child is the button.
 */
public final class LayoutFeiraoMelreviaCardHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button feiraoMelreViaButton;

  private LayoutFeiraoMelreviaCardHeaderBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFeiraoMelreviaCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeiraoMelreviaCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root here and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_feirao_melrevia_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeiraoMelreviaCardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Even with a single lookup, the labeled block routes a missing button to the same
    // resource-name message used by the larger bindings.
    missingId: {
      id = R.id.feiraoMelreViaButton;
      Button feiraoMelreViaButton = ViewBindings.findChildViewById(rootView, id);
      if (feiraoMelreViaButton == null) {
        break missingId;
      }

      return new LayoutFeiraoMelreviaCardHeaderBinding((RelativeLayout) rootView,
          feiraoMelreViaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
