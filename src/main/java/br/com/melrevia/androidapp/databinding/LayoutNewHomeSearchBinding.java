/*
 * Binds the home search bar layout. inflate builds the tree from R.layout.layout_new_home_search
 * and passes its root to bind. bind finds a Button, an EditText and an ImageButton by id. The
 * RelativeLayout root is stored both as rootView and as searchTextContainer. If any looked-up
 * child is missing, binding ends with a NullPointerException naming that id, and no binding is
 * returned.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutNewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchText;

  /**
   * This is the layout root itself, the same object returned by getRoot, not a nested container.
   */
  @NonNull
  public final RelativeLayout searchTextContainer;

  @NonNull
  public final ImageButton voiceButton;

  private LayoutNewHomeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button searchButton, @NonNull EditText searchText,
      @NonNull RelativeLayout searchTextContainer, @NonNull ImageButton voiceButton) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchText = searchText;
    this.searchTextContainer = searchTextContainer;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for the root's LayoutParams. Attaching happens
    // once, through addView below.
    View root = inflater.inflate(R.layout.layout_new_home_search, parent, false);
    // This requires a non-null parent when attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewHomeSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup, because findChildViewById searches only
      // below rootView. id keeps R.id.searchText, but it is reassigned before the next possible
      // break.
      RelativeLayout searchTextContainer = (RelativeLayout) rootView;

      id = R.id.voiceButton;
      // The typed assignment requires the view with this id to be an ImageButton. A plain Button
      // under this id would throw ClassCastException.
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // The second cast of rootView returns the same object as searchTextContainer. If the root is
      // not a RelativeLayout, the earlier cast has already thrown.
      return new LayoutNewHomeSearchBinding((RelativeLayout) rootView, searchButton, searchText,
          searchTextContainer, voiceButton);
    }
    // Only a break reaches this line, so id names the first missing view in lookup order. For
    // example, if searchText is absent, the message names searchText even when voiceButton is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
