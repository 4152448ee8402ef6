/*
 * Gives typed access to the views of the activity_dealer_inventory layout, whose root must be a
 * DrawerLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up every required child by
 * id, wraps the header in its own binding, and only then calls the private constructor. An
 * instance is therefore only ever built with every view found, and a layout lacking any listed id
 * makes bind throw instead of returning.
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

public final class ActivityDealerInventoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as drawerLayout, because bind passes the cast root
   * for both.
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
   * A nested binding rather than a raw view: bind finds the header view by id and hands it to
   * LayoutHeaderDealerBinding.bind, so the header's children are reached through this object.
   */
  @NonNull
  public final LayoutHeaderDealerBinding headerView;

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

  private ActivityDealerInventoryBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView animateImage, @NonNull FrameLayout contentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull Button filterButton,
      @NonNull FrameLayout filterButtonView, @NonNull FrameLayout filters,
      @NonNull LayoutHeaderDealerBinding headerView, @NonNull RelativeLayout mainContainer,
      @NonNull FrameLayout menuLayout, @NonNull FloatingActionButton newSearchButton,
      @NonNull FrameLayout newSearchDealsLayout, @NonNull Toolbar toolbar) {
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
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityDealerInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, while a given parent still supplies layout params. Attaching is then done
    // by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dealer_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding exactly the id that
    // failed. Checks run in order and stop at the first gap: if both filterButton and toolbar were
    // absent, only filterButton would be reported.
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

      // The root itself serves as drawerLayout. This cast, like the one in the return, throws
      // ClassCastException if the inflated root is not a DrawerLayout.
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
      // Any exception thrown while binding the header surfaces here, before the remaining ids of
      // this layout are checked.
      LayoutHeaderDealerBinding binding_headerView = LayoutHeaderDealerBinding.bind(headerView);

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

      return new ActivityDealerInventoryBinding((DrawerLayout) rootView, animateImage, contentLayout,
          drawerLayout, filterButton, filterButtonView, filters, binding_headerView, mainContainer,
          menuLayout, newSearchButton, newSearchDealsLayout, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
