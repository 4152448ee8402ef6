/*
 * Binds the range-bar layout: inflate builds the tree from R.layout.layout_multiple_range_bar and
 * passes its root to bind. bind collects two EditText inputs, two TextView labels, a RangeBar from
 * the com.edmodo.rangebar library and a LinearLayout by id. The root RelativeLayout is stored
 * twice, as rootView and as leadContainer, which refer to the same object. Lookups run in a fixed
 * order, and the first missing view stops binding with a NullPointerException.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

import com.edmodo.rangebar.RangeBar;

public final class LayoutMultipleRangeBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText fromEditText;

  @NonNull
  public final TextView fromText;

  /**
   * This is the same object as rootView, not a separate child, so changes made through it affect
   * the whole layout root.
   */
  @NonNull
  public final RelativeLayout leadContainer;

  /**
   * The typed lookup in bind requires the view with this id to be the com.edmodo.rangebar
   * RangeBar. A platform SeekBar here would throw ClassCastException.
   */
  @NonNull
  public final RangeBar multipleRange;

  @NonNull
  public final EditText toEditText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final LinearLayout valuesLayout;

  private LayoutMultipleRangeBarBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText fromEditText, @NonNull TextView fromText,
      @NonNull RelativeLayout leadContainer, @NonNull RangeBar multipleRange,
      @NonNull EditText toEditText, @NonNull TextView toText,
      @NonNull LinearLayout valuesLayout) {
    this.rootView = rootView;
    this.fromEditText = fromEditText;
    this.fromText = fromText;
    this.leadContainer = leadContainer;
    this.multipleRange = multipleRange;
    this.toEditText = toEditText;
    this.toText = toText;
    this.valuesLayout = valuesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleRangeBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleRangeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, when given, is used only to build
    // LayoutParams for the root, and addView below does the single attach.
    View root = inflater.inflate(R.layout.layout_multiple_range_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleRangeBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fromEditText;
      EditText fromEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromEditText == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      // This is taken from the root by a cast, not looked up, because findChildViewById only
      // searches descendants and would never match the root itself. id still holds R.id.fromText,
      // but no break can happen before id is reassigned, so that value is never reported.
      RelativeLayout leadContainer = (RelativeLayout) rootView;

      id = R.id.multipleRange;
      RangeBar multipleRange = ViewBindings.findChildViewById(rootView, id);
      if (multipleRange == null) {
        break missingId;
      }

      id = R.id.toEditText;
      EditText toEditText = ViewBindings.findChildViewById(rootView, id);
      if (toEditText == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.valuesLayout;
      LinearLayout valuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here and yields the same object already stored in
      // leadContainer.
      return new LayoutMultipleRangeBarBinding((RelativeLayout) rootView, fromEditText, fromText,
          leadContainer, multipleRange, toEditText, toText, valuesLayout);
    }
    // For example, if fromEditText, fromText and multipleRange are found but toEditText is not, id
    // is R.id.toEditText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
