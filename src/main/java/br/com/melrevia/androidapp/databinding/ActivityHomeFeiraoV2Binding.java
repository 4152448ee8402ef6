/*
 * Wraps the activity_home_feirao_v2 layout so its CoordinatorLayout root and ten named descendants
 * can be reached through final fields. Both inflate overloads inflate the layout and then call
 * bind, and bind can also be given a tree that was already inflated. bind looks up every child by
 * resource id in a fixed order. It builds the object only when all lookups succeed, and otherwise
 * throws an exception naming the first id it could not find. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHomeFeiraoV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView feiraoTv;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ConstraintLayout headerLogos;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout searchListLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeFeiraoV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentLayout,
      @NonNull TextView feiraoTv, @NonNull FrameLayout headerLayout,
      @NonNull ConstraintLayout headerLogos, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout searchListLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.feiraoTv = feiraoTv;
    this.headerLayout = headerLayout;
    this.headerLogos = headerLogos;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.scrollView = scrollView;
    this.searchListLayout = searchListLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFeiraoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must place it, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFeiraoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attachment is
    // left to the step below. Because of this, the returned root is always the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_home_feirao_v2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFeiraoV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // holding the first view that was not found, and no later view is checked.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView, so each required view must sit somewhere inside
      // the inflated tree.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.feiraoTv;
      TextView feiraoTv = ViewBindings.findChildViewById(rootView, id);
      if (feiraoTv == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerLogos;
      ConstraintLayout headerLogos = ViewBindings.findChildViewById(rootView, id);
      if (headerLogos == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchListLayout;
      FrameLayout searchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchListLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after
      // every child lookup has succeeded.
      return new ActivityHomeFeiraoV2Binding((CoordinatorLayout) rootView, appBarLayout,
          contentLayout, feiraoTv, headerLayout, headerLogos, imageView6, imageView7, scrollView,
          searchListLayout, toolbar);
    }
    // Reached only through a break. For example, if appBarLayout, contentLayout and feiraoTv are
    // found but headerLayout is not, id still holds R.id.headerLayout here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
