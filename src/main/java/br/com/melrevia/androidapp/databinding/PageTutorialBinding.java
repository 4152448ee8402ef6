/*
 * Wraps the page_tutorial layout, whose root is a ConstraintLayout, in a typed holder that exposes
 * the root and one child found by id, itemBackground. Both inflate overloads build the view tree
 * and pass it to bind. bind does the id lookup and throws a NullPointerException naming the id if
 * the child is absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class PageTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemBackground;

  private PageTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull View itemBackground) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done in the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns null when the id is absent, which sends control to the break.
      View itemBackground = ViewBindings.findChildViewById(rootView, R.id.itemBackground);
      if (itemBackground == null) {
        id = R.id.itemBackground;
        break missingId;
      }
      return new PageTutorialBinding((ConstraintLayout) rootView, itemBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
