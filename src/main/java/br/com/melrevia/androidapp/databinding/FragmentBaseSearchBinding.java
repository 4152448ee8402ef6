/*
 * Binds the base search layout, a RelativeLayout root, and exposes nine child views as final
 * fields: an EditText, a ListView, an ImageButton, a TextView, a Button, a ProgressBar, two
 * FrameLayouts and a plain View. Both inflate overloads lead into bind, which resolves every child
 * before the private constructor runs, so code holding an instance can use any field without null
 * checks. The one-argument inflate leaves the root detached, for callers that attach it
 * themselves.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentBaseSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView autoCompleteList;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout filterButtonView;

  @NonNull
  public final EditText fullSearchText;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final Button searchButton;

  /**
   * Typed only as View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View textDivider;

  private FragmentBaseSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView autoCompleteList, @NonNull ImageButton clearTextButton,
      @NonNull TextView emptyText, @NonNull FrameLayout filterButtonView,
      @NonNull EditText fullSearchText, @NonNull FrameLayout listLayout,
      @NonNull ProgressBar listProgress, @NonNull Button searchButton,
      @NonNull View textDivider) {
    this.rootView = rootView;
    this.autoCompleteList = autoCompleteList;
    this.clearTextButton = clearTextButton;
    this.emptyText = emptyText;
    this.filterButtonView = filterButtonView;
    this.fullSearchText = fullSearchText;
    this.listLayout = listLayout;
    this.listProgress = listProgress;
    this.searchButton = searchButton;
    this.textDivider = textDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and no layout params derived
    // from a parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout params; addView below does the attaching when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. If, for example, emptyText is absent, id still holds
      // R.id.emptyText at the break, and later children are never searched.
      id = R.id.autoCompleteList;
      ListView autoCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteList == null) {
        break missingId;
      }

      id = R.id.clearTextButton;
      ImageButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filterButtonView;
      FrameLayout filterButtonView = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonView == null) {
        break missingId;
      }

      id = R.id.fullSearchText;
      EditText fullSearchText = ViewBindings.findChildViewById(rootView, id);
      if (fullSearchText == null) {
        break missingId;
      }

      id = R.id.listLayout;
      FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.listProgress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.textDivider;
      View textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException even when every id was found.
      return new FragmentBaseSearchBinding((RelativeLayout) rootView, autoCompleteList,
          clearTextButton, emptyText, filterButtonView, fullSearchText, listLayout, listProgress,
          searchButton, textDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
