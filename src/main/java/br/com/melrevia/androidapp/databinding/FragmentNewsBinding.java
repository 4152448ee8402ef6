/*
 * Binds the news screen: a RelativeLayout root with an error message text, a progress bar, a
 * ViewPager, a floating search button and a TabLayout. bind resolves these five children by id and
 * returns a binding only when all exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final ProgressBar newsProgress;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FloatingActionButton searchFab;

  /**
   * Stored alongside pager, but nothing in this class links the tabs to the pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageErrorText,
      @NonNull ProgressBar newsProgress, @NonNull ViewPager pager,
      @NonNull FloatingActionButton searchFab, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.messageErrorText = messageErrorText;
    this.newsProgress = newsProgress;
    this.pager = pager;
    this.searchFab = searchFab;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from the inflater and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView below does it, and
    // bind runs in both cases.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every search, so a break leaves it on the failing lookup.
      id = R.id.messageErrorText;
      TextView messageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorText == null) {
        break missingId;
      }

      id = R.id.newsProgress;
      ProgressBar newsProgress = ViewBindings.findChildViewById(rootView, id);
      if (newsProgress == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.searchFab;
      FloatingActionButton searchFab = ViewBindings.findChildViewById(rootView, id);
      if (searchFab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout; a root of another type throws ClassCastException here.
      return new FragmentNewsBinding((RelativeLayout) rootView, messageErrorText, newsProgress,
          pager, searchFab, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if searchFab is absent while the three before it exist, id holds R.id.searchFab
    // and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
