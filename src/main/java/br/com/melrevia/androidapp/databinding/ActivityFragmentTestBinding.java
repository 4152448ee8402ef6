/*
 * Wraps the activity_fragment_test layout, whose root is a single FrameLayout that also serves as
 * the container field. bind performs no id lookups, so it fails only on a null root or on a root
 * that is not a FrameLayout.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class ActivityFragmentTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * rootView and container receive the same FrameLayout from bind.
   */
  private ActivityFragmentTestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the FrameLayout itself. A non-null parent is
    // therefore needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentTestBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation: a null root fails here with the message
    // "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivityFragmentTestBinding((FrameLayout) rootView, container);
  }
}
