/*
 * Gives typed access to the news search layout: a root RelativeLayout and eight required children
 * (an ImageView, two TextViews, a RecyclerView, a ProgressBar, an EditText, a RelativeLayout and a
 * Button). Either inflate overload produces the view tree and calls bind. bind looks up every
 * child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with its resource name. When all are present, it builds the binding, and
 * its public final fields and getRoot then return those same view objects on every access.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentSearchNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final TextView noNewsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchNewsEdit;

  @NonNull
  public final RelativeLayout searchNewsLayout;

  @NonNull
  public final Button tryAgainButton;

  /**
   * The constructor is private, so every instance passes through bind's lookups, and no field can
   * hold null despite coming from a nullable search.
   */
  private FragmentSearchNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearImage, @NonNull TextView errorText,
      @NonNull RecyclerView newsRecycler, @NonNull TextView noNewsText,
      @NonNull ProgressBar progressBar, @NonNull EditText searchNewsEdit,
      @NonNull RelativeLayout searchNewsLayout, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.errorText = errorText;
    this.newsRecycler = newsRecycler;
    this.noNewsText = noNewsText;
    this.progressBar = progressBar;
    this.searchNewsEdit = searchNewsEdit;
    this.searchNewsLayout = searchNewsLayout;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately by addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewsBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Lookups run in field order, and each assigns id first. If both newsRecycler and
    // tryAgainButton are missing, the block ends at newsRecycler with id = R.id.newsRecycler, and
    // tryAgainButton is never checked.
    missingId: {
      id = R.id.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.newsRecycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.noNewsText;
      TextView noNewsText = ViewBindings.findChildViewById(rootView, id);
      if (noNewsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchNewsEdit;
      EditText searchNewsEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsEdit == null) {
        break missingId;
      }

      id = R.id.searchNewsLayout;
      RelativeLayout searchNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsLayout == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root that is not a
      // RelativeLayout then fails with ClassCastException.
      return new FragmentSearchNewsBinding((RelativeLayout) rootView, clearImage, errorText,
          newsRecycler, noNewsText, progressBar, searchNewsEdit, searchNewsLayout, tryAgainButton);
    }
    // getResourceName gives the package-qualified name of the id left by the failed lookup. That
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
