/*
 * Binds the fragment_result_lead_zflow layout. inflate creates the view tree, and bind finds four
 * child views by id and stores them with the root cast to RelativeLayout. The private constructor
 * is reached only from bind, so each public field is non-null once an instance exists, and a
 * layout lacking any id throws instead.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentResultLeadZflowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameZFlowLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RelativeLayout below the root and separate from rootView; bind requires both to be present.
   */
  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView successText;

  private FragmentResultLeadZflowBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameZFlowLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout successLayout, @NonNull TextView successText) {
    this.rootView = rootView;
    this.frameZFlowLayout = frameZFlowLayout;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.successText = successText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultLeadZflowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultLeadZflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters here. Attaching happens afterwards
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_result_lead_zflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultLeadZflowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.frameZFlowLayout;
      FrameLayout frameZFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameZFlowLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.successLayout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all four children were found.
      return new FragmentResultLeadZflowBinding((RelativeLayout) rootView, frameZFlowLayout,
          progressBar, successLayout, successText);
    }
    // With several ids absent, only the first in lookup order is named: lacking both progressBar
    // and successText gives a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
