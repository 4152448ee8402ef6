/*
 * Binds the dialog_fipe_makes layout, whose root is the RecyclerView itself. makesRecycler and
 * getRoot therefore refer to one object, and bind performs no id lookup. The adapter and layout
 * manager are not configured here and have to be set on makesRecycler by the caller.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class DialogFipeMakesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView makesRecycler;

  private DialogFipeMakesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView makesRecycler) {
    this.rootView = rootView;
    this.makesRecycler = makesRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFipeMakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFipeMakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only provides layout params. It is attached only
    // on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fipe_makes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFipeMakesBinding bind(@NonNull View rootView) {
    // A null root fails here with a clear message. A root of another view type fails at the cast
    // below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView makesRecycler = (RecyclerView) rootView;

    return new DialogFipeMakesBinding((RecyclerView) rootView, makesRecycler);
  }
}
