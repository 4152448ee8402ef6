/*
 * Gives typed access to the views of a year-picker spinner layout: a RelativeLayout root, two
 * TextViews and an ImageView. A caller either inflates the layout through inflate, which hands the
 * new view tree to bind, or calls bind on a view it has already inflated. bind looks up each child
 * once and stores it in a final field, so later access needs no lookups, and it throws rather than
 * return a binding with a missing view.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutSpinnerYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseYearText;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout spinnerContentLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView yearPickerImage;

  private LayoutSpinnerYearBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseYearText, @NonNull RelativeLayout spinnerContentLayout,
      @NonNull TextView text1, @NonNull ImageView yearPickerImage) {
    this.rootView = rootView;
    this.chooseYearText = chooseYearText;
    this.spinnerContentLayout = spinnerContentLayout;
    this.text1 = text1;
    this.yearPickerImage = yearPickerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the returned view the layout's own root rather than
   * parent, so bind receives the right tree; the manual addView means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutSpinnerYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spinner_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerYearBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor, so only the
    // first missing child in lookup order is reported and later ones are never checked.
    missingId: {
      id = R.id.chooseYearText;
      TextView chooseYearText = ViewBindings.findChildViewById(rootView, id);
      if (chooseYearText == null) {
        break missingId;
      }

      RelativeLayout spinnerContentLayout = (RelativeLayout) rootView;

      // Uses the platform id android.R.id.text1 rather than an app id, so the view in the layout
      // must carry that system id.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.yearPickerImage;
      ImageView yearPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new LayoutSpinnerYearBinding((RelativeLayout) rootView, chooseYearText,
          spinnerContentLayout, text1, yearPickerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
