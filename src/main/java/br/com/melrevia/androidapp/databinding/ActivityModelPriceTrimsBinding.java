/*
 * Binds the activity_model_price_trims layout, whose DrawerLayout root is exposed both by getRoot
 * and as drawerLayout, plus a menu frame, a sticky-header list and a toolbar. The inflate
 * overloads end in bind. bind casts the root, looks up the three descendants by id in order, and
 * throws on the first one missing.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityModelPriceTrimsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout menuLayout;

  /**
   * Its type comes from the stickylistheaders library.
   */
  @NonNull
  public final StickyListHeadersListView priceTrimsList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityModelPriceTrimsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout menuLayout,
      @NonNull StickyListHeadersListView priceTrimsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.menuLayout = menuLayout;
    this.priceTrimsList = priceTrimsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelPriceTrimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelPriceTrimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_model_price_trims, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelPriceTrimsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because the root is the drawer itself. A non-DrawerLayout root throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.priceTrimsList;
      // The lookup returns a generic type, so if the view with this id is not a
      // StickyListHeadersListView, the assignment throws ClassCastException rather than yielding
      // null.
      StickyListHeadersListView priceTrimsList = ViewBindings.findChildViewById(rootView, id);
      if (priceTrimsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityModelPriceTrimsBinding((DrawerLayout) rootView, drawerLayout, menuLayout,
          priceTrimsList, toolbar);
    }
    // For example, if menuLayout is found but priceTrimsList is not, id holds R.id.priceTrimsList
    // and the toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
