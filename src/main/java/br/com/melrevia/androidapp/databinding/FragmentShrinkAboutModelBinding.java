/*
 * Holds typed references to the three child views of the fragment_shrink_about_model layout, whose
 * root is a RelativeLayout: two TextViews and a Button. inflate builds the tree and passes its
 * root to bind. bind finds each child by ID in order and throws with the resource name of the
 * first missing one, so a returned binding has all three fields set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentShrinkAboutModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutModelText;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final Button readMoreAboutButton;

  private FragmentShrinkAboutModelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutModelText, @NonNull TextView aboutText,
      @NonNull Button readMoreAboutButton) {
    this.rootView = rootView;
    this.aboutModelText = aboutModelText;
    this.aboutText = aboutText;
    this.readMoreAboutButton = readMoreAboutButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShrinkAboutModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShrinkAboutModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding here, the parent only supplies LayoutParams. Attachment, if
    // requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shrink_about_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShrinkAboutModelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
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

      id = R.id.readMoreAboutButton;
      Button readMoreAboutButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreAboutButton == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The cast fails with
      // ClassCastException if rootView is not a RelativeLayout.
      return new FragmentShrinkAboutModelBinding((RelativeLayout) rootView, aboutModelText,
          aboutText, readMoreAboutButton);
    }
    // id holds the first ID whose lookup returned null; for example, it is readMoreAboutButton if
    // that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
