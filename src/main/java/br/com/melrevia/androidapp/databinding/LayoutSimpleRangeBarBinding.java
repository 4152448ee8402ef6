/*
 * Binds the single-value range layout. inflate builds the tree from
 * R.layout.layout_simple_range_bar and passes its root to bind. bind stores the RelativeLayout
 * root as both rootView and leadContainer, then looks up a SeekBar and an EditText by id. A
 * missing child ends binding with a NullPointerException that names its resource.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutSimpleRangeBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as rootView, the layout root.
   */
  @NonNull
  public final RelativeLayout leadContainer;

  /**
   * This is the platform SeekBar. The typed lookup in bind fails with ClassCastException for any
   * other view class under this id.
   */
  @NonNull
  public final SeekBar simpleRange;

  @NonNull
  public final EditText valueText;

  private LayoutSimpleRangeBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leadContainer, @NonNull SeekBar simpleRange,
      @NonNull EditText valueText) {
    this.rootView = rootView;
    this.leadContainer = leadContainer;
    this.simpleRange = simpleRange;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleRangeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleRangeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams. The attach is done by addView below,
    // so the view is added once.
    View root = inflater.inflate(R.layout.layout_simple_range_bar, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleRangeBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById only looks below
      // rootView. A root that is not a RelativeLayout throws ClassCastException before any lookup
      // runs.
      RelativeLayout leadContainer = (RelativeLayout) rootView;

      id = R.id.simpleRange;
      SeekBar simpleRange = ViewBindings.findChildViewById(rootView, id);
      if (simpleRange == null) {
        break missingId;
      }

      id = R.id.valueText;
      EditText valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LayoutSimpleRangeBarBinding((RelativeLayout) rootView, leadContainer, simpleRange,
          valueText);
    }
    // Only a break reaches this line. For example, if simpleRange is found but valueText is not,
    // id is R.id.valueText and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
