/*
 * Gives typed access to the views of the activity_news_pictures layout. inflate builds the tree
 * and hands it to bind. bind treats the root RelativeLayout as containerLayout and resolves four
 * children by ID before constructing the holder. The first absent child stops the lookups and
 * raises NullPointerException naming that ID, and nothing is built.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

public final class ActivityNewsPicturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView noPicturesZoomText;

  @NonNull
  public final TextView pageIndicatorText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewSwitcher zoomSwitcher;

  private ActivityNewsPicturesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView noPicturesZoomText,
      @NonNull TextView pageIndicatorText, @NonNull ViewPager pager,
      @NonNull ViewSwitcher zoomSwitcher) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.noPicturesZoomText = noPicturesZoomText;
    this.pageIndicatorText = pageIndicatorText;
    this.pager = pager;
    this.zoomSwitcher = zoomSwitcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only shapes the layout params. Any
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_news_pictures, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsPicturesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id keeps the last ID tried, so the error after a break names exactly the absent view. For
    // example, a missing pager leaves id at R.id.pager after both text views were found, and
    // zoomSwitcher is never looked up.
    missingId: {
      // The root cast comes first in this method, so a root that is not a RelativeLayout fails
      // with ClassCastException before any lookup.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.noPicturesZoomText;
      TextView noPicturesZoomText = ViewBindings.findChildViewById(rootView, id);
      if (noPicturesZoomText == null) {
        break missingId;
      }

      id = R.id.pageIndicatorText;
      TextView pageIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.zoomSwitcher;
      ViewSwitcher zoomSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (zoomSwitcher == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts yield the same
      // object.
      return new ActivityNewsPicturesBinding((RelativeLayout) rootView, containerLayout,
          noPicturesZoomText, pageIndicatorText, pager, zoomSwitcher);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
