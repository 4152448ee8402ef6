/*
 * Binds dialog_conditions, a ScrollView containing one required TextView. inflate turns the layout
 * resource into views and passes the root to bind. bind resolves conditionsText and wraps it with
 * the root in an immutable holder, or throws a NullPointerException naming the id if it is absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class DialogConditionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView conditionsText;

  private DialogConditionsBinding(@NonNull ScrollView rootView,
      @NonNull TextView conditionsText) {
    this.rootView = rootView;
    this.conditionsText = conditionsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type, so callers get the concrete root without casting.
    return rootView;
  }

  @NonNull
  public static DialogConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConditionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.conditionsText;
      TextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; otherwise it throws
      // ClassCastException.
      return new DialogConditionsBinding((ScrollView) rootView, conditionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
