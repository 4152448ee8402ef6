/*
 * Wraps the about-model layout, a ScrollView holding two TextViews, in an object whose public
 * fields give typed access to those children. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks the children up once and fails at once if any is absent, so a constructed instance always
 * holds non-null references.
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

public final class FragmentAboutModelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutModelText;

  @NonNull
  public final TextView aboutText;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private FragmentAboutModelBinding(@NonNull ScrollView rootView,
      @NonNull TextView aboutModelText, @NonNull TextView aboutText) {
    this.rootView = rootView;
    this.aboutModelText = aboutModelText;
    this.aboutText = aboutText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the root; attaching is done separately below, so the same code serves both modes.
    View root = inflater.inflate(R.layout.fragment_about_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutModelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.aboutModelText;
      TextView aboutModelText = ViewBindings.findChildViewById(rootView, id);
      if (aboutModelText == null) {
        break missingId;
      }

      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      return new FragmentAboutModelBinding((ScrollView) rootView, aboutModelText, aboutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
