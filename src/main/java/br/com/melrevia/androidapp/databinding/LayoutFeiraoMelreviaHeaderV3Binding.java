/*
 * Gives typed access to the single button in layout_feirao_melrevia_header_v3, whose root is a
 * ConstraintLayout. The flow matches the other header bindings: inflate creates the view tree and
 * hands its root to bind. bind finds the button by id, then either wraps the root and button in a
 * new binding or reports the missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutFeiraoMelreviaHeaderV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button feiraoMelreViaButton;

  private LayoutFeiraoMelreviaHeaderV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button feiraoMelreViaButton) {
    this.rootView = rootView;
    this.feiraoMelreViaButton = feiraoMelreViaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind runs on the same root whether or not it is
    // attached afterwards.
    View root = inflater.inflate(R.layout.layout_feirao_melrevia_header_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderV3Binding bind(@NonNull View rootView) {
    int id;
    // The only lookup in this block is the button, so this block can exit early only when that one
    // view is missing.
    missingId: {
      id = R.id.feiraoMelreViaButton;
      Button feiraoMelreViaButton = ViewBindings.findChildViewById(rootView, id);
      if (feiraoMelreViaButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding must not be used with a view tree
      // whose root is a different type.
      return new LayoutFeiraoMelreviaHeaderV3Binding((ConstraintLayout) rootView, feiraoMelreViaButton);
    }
    // Gives a resource name of the form package:id/feiraoMelreViaButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time, so a layout without the button stops here and not later,
    // when code first reads the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
