/*
 * Binds the item_denunciate_reasons layout, whose root is itself the TextView exposed as
 * reasonText. inflate creates the view and hands it to bind. bind does no id lookup: it casts the
 * root and stores the same object as both rootView and reasonText.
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

public final class ItemDenunciateReasonsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView reasonText;

  private ItemDenunciateReasonsBinding(@NonNull TextView rootView, @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenunciateReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenunciateReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the TextView itself. Passing true would return parent, and
    // bind's cast would then fail.
    View root = inflater.inflate(R.layout.item_denunciate_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenunciateReasonsBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with a message naming rootView, before either cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException. No child search is made, so bind
    // does not look at the view's id.
    TextView reasonText = (TextView) rootView;

    return new ItemDenunciateReasonsBinding((TextView) rootView, reasonText);
  }
}
