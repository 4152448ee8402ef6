/*
 * Maps the activity_deals_v2 layout, whose root is a DrawerLayout, onto fields for sixteen of its
 * views. The inflate overloads create the view tree and pass its root to bind. bind finds each
 * child by id in alphabetical field order and only calls the private constructor once all of them
 * exist. Each field in this binding is a plain view reference, with no nested binding. The first
 * id that cannot be found is turned into its resource name and thrown as a NullPointerException.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityDealsV2Binding implements ViewBinding {
  /**
   * Same object as drawerLayout, kept private and returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView animateImage;

  /**
   * Resolved as a CardView, so the view with id buttonsLayout must be a CardView or a subclass of
   * it.
   */
  @NonNull
  public final CardView buttonsLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final FrameLayout filterButtonView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final FrameLayout newSearchDealsLayout;

  @NonNull
  public final TextView orderText;

  /**
   * Typed as a RelativeLayout, as is showOrderButton. Any click handling is attached to a
   * container view here, not to a Button.
   */
  @NonNull
  public final RelativeLayout showFiltersButton;

  @NonNull
  public final RelativeLayout showOrderButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDealsV2Binding(@NonNull DrawerLayout rootView, @NonNull ImageView animateImage,
      @NonNull CardView buttonsLayout, @NonNull FrameLayout contentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull Button filterButton,
      @NonNull FrameLayout filterButtonView, @NonNull TextView filterText,
      @NonNull FrameLayout filters, @NonNull RelativeLayout mainContainer,
      @NonNull FrameLayout menuLayout, @NonNull FrameLayout newSearchDealsLayout,
      @NonNull TextView orderText, @NonNull RelativeLayout showFiltersButton,
      @NonNull RelativeLayout showOrderButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animateImage = animateImage;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.filterButton = filterButton;
    this.filterButtonView = filterButtonView;
    this.filterText = filterText;
    this.filters = filters;
    this.mainContainer = mainContainer;
    this.menuLayout = menuLayout;
    this.newSearchDealsLayout = newSearchDealsLayout;
    this.orderText = orderText;
    this.showFiltersButton = showFiltersButton;
    this.showOrderButton = showOrderButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment, so the caller is responsible for adding
    // getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of the parent, and lets
    // the code attach it explicitly below. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_deals_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label gives every null check a single exit. Because id is overwritten just before each
    // lookup, it identifies the failed view when control leaves the block. For example, if
    // filterText and orderText were both absent, the loop would stop at filterText and report only
    // that one.
    missingId: {
      id = R.id.animateImage;
      ImageView animateImage = ViewBindings.findChildViewById(rootView, id);
      if (animateImage == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what triggers the break.
      CardView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The drawer is the root itself rather than a child, so it is cast instead of looked up. A
      // non-DrawerLayout root throws ClassCastException here.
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

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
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

      id = R.id.newSearchDealsLayout;
      FrameLayout newSearchDealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSearchDealsLayout == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.showFiltersButton;
      RelativeLayout showFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (showFiltersButton == null) {
        break missingId;
      }

      id = R.id.showOrderButton;
      RelativeLayout showOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (showOrderButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDealsV2Binding((DrawerLayout) rootView, animateImage, buttonsLayout,
          contentLayout, drawerLayout, filterButton, filterButtonView, filterText, filters,
          mainContainer, menuLayout, newSearchDealsLayout, orderText, showFiltersButton,
          showOrderButton, toolbar);
    }
    // Executed only after a break. Resources.getResourceName converts the stored id into its
    // readable package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
