/*
 * Binds the fragment_choose_trim layout, whose root is a RelativeLayout, to three typed child
 * views: an ImageView, a plain View and a RecyclerView. inflate builds the tree and delegates to
 * bind. bind returns a binding only if all three ids resolve under the root; otherwise it throws,
 * naming the first id that is missing.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentChooseTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modelImage;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topBorderView;

  @NonNull
  public final RecyclerView trimRecycler;

  private FragmentChooseTrimBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modelImage, @NonNull View topBorderView,
      @NonNull RecyclerView trimRecycler) {
    this.rootView = rootView;
    this.modelImage = modelImage;
    this.topBorderView = topBorderView;
    this.trimRecycler = trimRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTrimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.modelImage;
      // findChildViewById is generic, so if the id belongs to a view that is not an ImageView, the
      // assignment throws ClassCastException rather than breaking out with the missing-view error.
      ImageView modelImage = ViewBindings.findChildViewById(rootView, id);
      if (modelImage == null) {
        break missingId;
      }

      id = R.id.topBorderView;
      View topBorderView = ViewBindings.findChildViewById(rootView, id);
      if (topBorderView == null) {
        break missingId;
      }

      id = R.id.trimRecycler;
      RecyclerView trimRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trimRecycler == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; it is cast here and never checked by id.
      return new FragmentChooseTrimBinding((RelativeLayout) rootView, modelImage, topBorderView,
          trimRecycler);
    }
    // Resolves the id saved by the failed lookup to its package:type/entry name, for example
    // ending in id/trimRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
