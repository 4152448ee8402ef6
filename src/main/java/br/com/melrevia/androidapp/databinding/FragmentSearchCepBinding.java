/*
 * Gives typed access to the views of the search-by-CEP layout: its root RelativeLayout, an
 * EditText, a ProgressBar and a Button. inflate builds the view tree and hands it to bind, and
 * bind can also be called on a view that already exists. bind looks up each child once, and the
 * binding keeps those references for its whole life.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentSearchCepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText cepEdit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button searchCepButton;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found in the tree.
   */
  private FragmentSearchCepBinding(@NonNull RelativeLayout rootView, @NonNull EditText cepEdit,
      @NonNull ProgressBar progress, @NonNull Button searchCepButton) {
    this.rootView = rootView;
    this.cepEdit = cepEdit;
    this.progress = progress;
    this.searchCepButton = searchCepButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses the parent only to build layout params. Attaching, when asked for, is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_search_cep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCepBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Children are checked in the order cepEdit, progress, searchCepButton, and the first absent
    // one ends the block. If both cepEdit and progress are missing, only cepEdit is reported.
    missingId: {
      id = R.id.cepEdit;
      EditText cepEdit = ViewBindings.findChildViewById(rootView, id);
      if (cepEdit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchCepButton;
      Button searchCepButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCepButton == null) {
        break missingId;
      }

      return new FragmentSearchCepBinding((RelativeLayout) rootView, cepEdit, progress,
          searchCepButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
