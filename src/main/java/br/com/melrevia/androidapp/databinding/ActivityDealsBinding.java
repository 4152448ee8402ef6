/*
 * Binds the activity_deals layout, rooted at a DrawerLayout, to a set of typed view references.
 * Both inflate overloads funnel into bind, which can also be called directly on a root inflated
 * elsewhere. bind resolves each required child id in a fixed order, converts the header view into
 * a LayoutHeaderDealsBinding, and constructs the binding only after every lookup has succeeded. If
 * any id is absent, it throws NullPointerException naming that id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDealsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It refers to the same DrawerLayout that is stored in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView animateImage;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final FrameLayout filterButtonView;

  @NonNull
  public final FrameLayout filters;

  /**
   * Holds a LayoutHeaderDealsBinding built from the view with id headerView, not the view itself.
   */
  @NonNull
  public final LayoutHeaderDealsBinding headerView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final FloatingActionButton newSearchButton;

  @NonNull
  public final FrameLayout newSearchDealsLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDealsBinding(@NonNull DrawerLayout rootView, @NonNull ImageView animateImage,
      @NonNull FrameLayout contentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull Button filterButton, @NonNull FrameLayout filterButtonView,
      @NonNull FrameLayout filters, @NonNull LayoutHeaderDealsBinding headerView,
      @NonNull RelativeLayout mainContainer, @NonNull FrameLayout menuLayout,
      @NonNull FloatingActionButton newSearchButton, @NonNull FrameLayout newSearchDealsLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animateImage = animateImage;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.filterButton = filterButton;
    this.filterButtonView = filterButtonView;
    this.filters = filters;
    this.headerView = headerView;
    this.mainContainer = mainContainer;
    this.menuLayout = menuLayout;
    this.newSearchButton = newSearchButton;
    this.newSearchDealsLayout = newSearchDealsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The returned root has no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attach stays false so the call returns the
    // inflated root, and passing attachToParent as true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that
    // could not be found. Later ids are then never looked up, so only the first missing one in
    // this order is reported.
    missingId: {
      id = R.id.animateImage;
      ImageView animateImage = ViewBindings.findChildViewById(rootView, id);
      if (animateImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup is needed because the drawer is the root view itself. A root of any other type
      // makes this cast throw ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterButtonView;
      FrameLayout filterButtonView = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonView == null) {
        break missingId;
      }

      id = R.id.filters;
      FrameLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before mainContainer and the later views are resolved, so an exception from the
      // header's own bind stops the process at this point.
      LayoutHeaderDealsBinding binding_headerView = LayoutHeaderDealsBinding.bind(headerView);

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.newSearchButton;
      FloatingActionButton newSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (newSearchButton == null) {
        break missingId;
      }

      id = R.id.newSearchDealsLayout;
      FrameLayout newSearchDealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSearchDealsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDealsBinding((DrawerLayout) rootView, animateImage, contentLayout,
          drawerLayout, filterButton, filterButtonView, filters, binding_headerView, mainContainer,
          menuLayout, newSearchButton, newSearchDealsLayout, toolbar);
    }
    // Only reachable via break. The resource name of id, such as the entry for toolbar, is
    // appended to the message so the caller sees which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
