/*
 * Binds the activity_model_pictures layout: a RelativeLayout root, exposed again as
 * containerLayout, holding a toolbar, a ViewPager, two text views and a ViewSwitcher. The inflate
 * overloads inflate the layout without attaching it, add it to the parent when asked, and hand it
 * to bind. bind finds each descendant by id in a fixed order. It returns the binding only if all
 * five descendants exist, and otherwise throws with the name of the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

public final class ActivityModelPicturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases rootView, since bind fills both from the same cast root.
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
  public final Toolbar toolbar;

  @NonNull
  public final ViewSwitcher zoomSwitcher;

  private ActivityModelPicturesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView noPicturesZoomText,
      @NonNull TextView pageIndicatorText, @NonNull ViewPager pager, @NonNull Toolbar toolbar,
      @NonNull ViewSwitcher zoomSwitcher) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.noPicturesZoomText = noPicturesZoomText;
    this.pageIndicatorText = pageIndicatorText;
    this.pager = pager;
    this.toolbar = toolbar;
    this.zoomSwitcher = zoomSwitcher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent but does not attach
    // it.
    View root = inflater.inflate(R.layout.activity_model_pictures, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelPicturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // any lookup.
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
      // The id searched is R.id.pager, so a layout must use that id for this field to bind.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoomSwitcher;
      ViewSwitcher zoomSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (zoomSwitcher == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is why each field can be
      // marked NonNull.
      return new ActivityModelPicturesBinding((RelativeLayout) rootView, containerLayout,
          noPicturesZoomText, pageIndicatorText, pager, toolbar, zoomSwitcher);
    }
    // For example, with the toolbar missing, id equals R.id.toolbar, the message names it, and
    // zoomSwitcher is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
