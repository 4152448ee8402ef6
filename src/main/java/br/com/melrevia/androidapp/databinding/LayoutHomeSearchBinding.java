/*
 * Binds layout_home_search, whose RelativeLayout root holds a search text field and two image
 * buttons. Both inflate overloads funnel into bind, which resolves each child by id and throws
 * naming the first one absent, so callers only ever receive fully populated bindings.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutHomeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton searchImage;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final RelativeLayout searchTextContainer;

  @NonNull
  public final ImageButton voiceButton;

  private LayoutHomeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton searchImage, @NonNull EditText searchText,
      @NonNull RelativeLayout searchTextContainer, @NonNull ImageButton voiceButton) {
    this.rootView = rootView;
    this.searchImage = searchImage;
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
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand: passing true would make the inflater return the parent,
    // and bind needs the layout's own root. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.searchImage;
      ImageButton searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // searchTextContainer is not looked up; it is the root itself, so it and getRoot return the
      // same RelativeLayout, and the cast fails if the root is some other type.
      RelativeLayout searchTextContainer = (RelativeLayout) rootView;

      id = R.id.voiceButton;
      ImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      return new LayoutHomeSearchBinding((RelativeLayout) rootView, searchImage, searchText,
          searchTextContainer, voiceButton);
    }
    // id still holds the lookup that broke out, so a layout missing both searchText and
    // voiceButton reports searchText, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
