/*
 * Binds the item_kbb_state layout, whose root is a single TextView exposed as stateText. bind
 * rejects null, then casts the view for both fields, so they share one reference.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class ItemKbbStateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stateText;

  private ItemKbbStateBinding(@NonNull TextView rootView, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKbbStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKbbStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result of inflating this layout is the TextView itself, so the bind below performs no id
    // search.
    View root = inflater.inflate(R.layout.item_kbb_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKbbStateBinding bind(@NonNull View rootView) {
    // Guards against null, which the cast below would otherwise accept silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView stateText = (TextView) rootView;

    return new ItemKbbStateBinding((TextView) rootView, stateText);
  }
}
