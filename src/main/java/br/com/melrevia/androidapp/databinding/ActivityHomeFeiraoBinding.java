/*
 * Provides typed references to the views of the activity_home_feirao layout, whose root is a
 * DrawerLayout. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * six children by id in order and wraps the headerView child in a LayoutHeaderDealsBinding. It
 * constructs the binding only once each lookup has succeeded; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityHomeFeiraoBinding implements ViewBinding {
  /**
   * Same instance as drawerLayout, exposed through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout contentContainerLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding built in bind from the child whose id is headerView. Header views are reached
   * through this object.
   */
  @NonNull
  public final LayoutHeaderDealsBinding headerView;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final FrameLayout searchListLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeFeiraoBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout contentContainerLayout, @NonNull FrameLayout contentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutHeaderDealsBinding headerView,
      @NonNull FrameLayout menuLayout, @NonNull FrameLayout searchListLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainerLayout = contentContainerLayout;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.headerView = headerView;
    this.menuLayout = menuLayout;
    this.searchListLayout = searchListLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFeiraoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller must insert getRoot() into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFeiraoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root. When attachToParent is true the
    // root is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home_feirao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFeiraoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out with id left on the failing view. For example, an
    // absent searchListLayout is reported even if toolbar is also absent, because toolbar is never
    // checked.
    missingId: {
      id = R.id.contentContainerLayout;
      RelativeLayout contentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The drawer is the root itself. If the root is not a DrawerLayout, this cast throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any exception from binding the header is raised here, before menuLayout, searchListLayout
      // and toolbar are looked up.
      LayoutHeaderDealsBinding binding_headerView = LayoutHeaderDealsBinding.bind(headerView);

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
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

      return new ActivityHomeFeiraoBinding((DrawerLayout) rootView, contentContainerLayout,
          contentLayout, drawerLayout, binding_headerView, menuLayout, searchListLayout, toolbar);
    }
    // Only reached after a break. The id is converted to its resource name so the exception
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
