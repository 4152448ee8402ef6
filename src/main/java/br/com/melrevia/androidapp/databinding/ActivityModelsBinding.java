/*
 * Binds the activity_models layout: a DrawerLayout root that holds a main container, a content
 * frame, filter views, a filter button, a menu frame and a toolbar. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up six descendants by id in a fixed order, with the
 * root cast to DrawerLayout in the middle. It returns the binding only when every view exists, and
 * otherwise throws naming the first missing id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityModelsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * The same object as rootView, because bind fills both from the cast root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The lookup assigns to Button, so a view with this id of another type throws ClassCastException
   * rather than breaking out.
   */
  @NonNull
  public final Button filterButton;

  @NonNull
  public final FrameLayout filterButtonView;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityModelsBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull Button filterButton,
      @NonNull FrameLayout filterButtonView, @NonNull FrameLayout filters,
      @NonNull RelativeLayout mainContainer, @NonNull FrameLayout menuLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.filterButton = filterButton;
    this.filterButtonView = filterButtonView;
    this.filters = filters;
    this.mainContainer = mainContainer;
    this.menuLayout = menuLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and the view is added below if attachToParent is
    // set.
    View root = inflater.inflate(R.layout.activity_models, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break, id identifies the first absent view
    // and the rest are skipped.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast sits after the contentLayout lookup. A missing contentLayout is therefore
      // reported first, and a non-DrawerLayout root throws ClassCastException only after
      // contentLayout was found.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, which makes each NonNull field hold.
      return new ActivityModelsBinding((DrawerLayout) rootView, contentLayout, drawerLayout,
          filterButton, filterButtonView, filters, mainContainer, menuLayout, toolbar);
    }
    // For example, a tree with contentLayout, filterButton and filterButtonView but no filters
    // reports the name of R.id.filters, and mainContainer, menuLayout and toolbar go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
