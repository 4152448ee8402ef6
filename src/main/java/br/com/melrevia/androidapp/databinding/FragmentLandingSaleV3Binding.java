/*
 * Binds the fragment_landing_sale_v3 layout, whose ConstraintLayout root holds a LinearLayout, a
 * plain View and a ViewPager2. Both inflate overloads pass the inflated root to bind. bind
 * resolves the three children by id in a fixed order and throws on the first one that is absent,
 * so a returned instance always has all of its fields set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.melrevia.androidapp.R;

public final class FragmentLandingSaleV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewBlack;

  @NonNull
  public final ViewPager2 viewPagerCarousel;

  private FragmentLandingSaleV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotLayout, @NonNull View viewBlack,
      @NonNull ViewPager2 viewPagerCarousel) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.viewBlack = viewBlack;
    this.viewPagerCarousel = viewPagerCarousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached from any parent; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentLandingSaleV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingSaleV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below, so the
    // returned view is the layout's root.
    View root = inflater.inflate(R.layout.fragment_landing_sale_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingSaleV3Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      // The ids use the layout's snake_case names while the fields use camelCase, so dot_layout is
      // stored in dotLayout.
      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.view_black;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      id = R.id.view_pager_carousel;
      ViewPager2 viewPagerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCarousel == null) {
        break missingId;
      }

      return new FragmentLandingSaleV3Binding((ConstraintLayout) rootView, dotLayout, viewBlack,
          viewPagerCarousel);
    }
    // The message names the resource, for example ending in id/view_black when that view is the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
