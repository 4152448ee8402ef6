/*
 * Gives typed access to the one button in layout_feirao_melrevia_header_v2, with the same
 * inflate-then-bind flow as the RelativeLayout header but with a ConstraintLayout root. Inflating
 * calls bind on the new root. bind either returns a binding holding the root and the button or
 * throws an exception naming the missing id.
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

public final class LayoutFeiraoMelreviaHeaderV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button feiraoMelreViaButton;

  private LayoutFeiraoMelreviaHeaderV2Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFeiraoMelreviaHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feirao_melrevia_header_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeiraoMelreviaHeaderV2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block through the break, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.feiraoMelreViaButton;
      Button feiraoMelreViaButton = ViewBindings.findChildViewById(rootView, id);
      if (feiraoMelreViaButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException rather than with the missing-view message.
      return new LayoutFeiraoMelreviaHeaderV2Binding((ConstraintLayout) rootView, feiraoMelreViaButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
