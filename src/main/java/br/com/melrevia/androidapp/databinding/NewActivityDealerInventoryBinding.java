/*
 * Binds a dealer-inventory screen whose ConstraintLayout root holds a Toolbar, filter and order
 * controls, FrameLayouts for content, a FloatingActionButton, a CardView and an ImageView. bind
 * resolves thirteen children by id and uses the root itself as mainContainer, giving fourteen
 * public view fields. inflate creates the tree and forwards it to bind. A missing child stops bind
 * with a NullPointerException naming that view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NewActivityDealerInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animateImage;

  @NonNull
  public final CardView buttonsLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final FrameLayout filterButtonView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FrameLayout filters;

  /**
   * Same object as rootView, so getRoot() and mainContainer return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FloatingActionButton newSearchButton;

  @NonNull
  public final FrameLayout newSearchDealsLayout;

  @NonNull
  public final TextView orderText;

  /**
   * Typed as RelativeLayout, not Button, as is showOrderButton.
   */
  @NonNull
  public final RelativeLayout showFiltersButton;

  @NonNull
  public final RelativeLayout showOrderButton;

  /**
   * The AppCompat Toolbar, not android.widget.Toolbar, so the view in the layout must be an
   * AppCompat Toolbar or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  private NewActivityDealerInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animateImage, @NonNull CardView buttonsLayout,
      @NonNull FrameLayout contentLayout, @NonNull Button filterButton,
      @NonNull FrameLayout filterButtonView, @NonNull TextView filterText,
      @NonNull FrameLayout filters, @NonNull ConstraintLayout mainContainer,
      @NonNull FloatingActionButton newSearchButton, @NonNull FrameLayout newSearchDealsLayout,
      @NonNull TextView orderText, @NonNull RelativeLayout showFiltersButton,
      @NonNull RelativeLayout showOrderButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animateImage = animateImage;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.filterButton = filterButton;
    this.filterButtonView = filterButtonView;
    this.filterText = filterText;
    this.filters = filters;
    this.mainContainer = mainContainer;
    this.newSearchButton = newSearchButton;
    this.newSearchDealsLayout = newSearchDealsLayout;
    this.orderText = orderText;
    this.showFiltersButton = showFiltersButton;
    this.showOrderButton = showOrderButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityDealerInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the returned view the layout's root rather than
   * parent; attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static NewActivityDealerInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_activity_dealer_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityDealerInventoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order and the first null breaks out. If filterText and toolbar were
    // both missing, only filterText would be reported, because toolbar is checked last.
    missingId: {
      id = R.id.animateImage;
      ImageView animateImage = ViewBindings.findChildViewById(rootView, id);
      if (animateImage == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      CardView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      // mainContainer needs no lookup because it is the root itself; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.newSearchButton;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // but of another class throws ClassCastException instead of reaching the null check.
      FloatingActionButton newSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (newSearchButton == null) {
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

      // rootView is passed twice, once as the root and once as mainContainer, after all thirteen
      // lookups succeeded.
      return new NewActivityDealerInventoryBinding((ConstraintLayout) rootView, animateImage,
          buttonsLayout, contentLayout, filterButton, filterButtonView, filterText, filters,
          mainContainer, newSearchButton, newSearchDealsLayout, orderText, showFiltersButton,
          showOrderButton, toolbar);
    }
    // Resolves the failing numeric id to its resource name, for example one ending in id/toolbar,
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
