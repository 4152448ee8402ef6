/*
 * Binds the new_layout_deal_image layout, the largest of these bindings: text fields, a badge
 * LinearLayout, two plain Views, a ViewPager with an IndefinitePagerIndicator, a pager
 * ConstraintLayout and two included layouts. bind looks up the eleven ids in order and wraps each
 * included layout in its own binding class before going on. It throws a NullPointerException
 * naming the first id that has no view. inflate only creates the tree and delegates to bind, so
 * both entry points share the same checks.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class NewLayoutDealImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dealArmoredText;

  @NonNull
  public final LinearLayout dealBadgesLayout;

  @NonNull
  public final TextView dealershipNameText;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View dealershipView;

  @NonNull
  public final TextView feiraoText;

  /**
   * bind only finds this view; nothing here connects it to picturesOverviewGallery.
   */
  @NonNull
  public final IndefinitePagerIndicator indicator;

  /**
   * Holds the binding of an included layout rather than a View, and that layout's views are
   * reached through this object.
   */
  @NonNull
  public final LayoutCpoBadgeBinding layoutCpo;

  @NonNull
  public final LayoutEntregafacilBadgeBinding layoutEntregaFacil;

  @NonNull
  public final View makeView;

  @NonNull
  public final ConstraintLayout pagerLayout;

  @NonNull
  public final ViewPager picturesOverviewGallery;

  private NewLayoutDealImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dealArmoredText, @NonNull LinearLayout dealBadgesLayout,
      @NonNull TextView dealershipNameText, @NonNull View dealershipView,
      @NonNull TextView feiraoText, @NonNull IndefinitePagerIndicator indicator,
      @NonNull LayoutCpoBadgeBinding layoutCpo,
      @NonNull LayoutEntregafacilBadgeBinding layoutEntregaFacil, @NonNull View makeView,
      @NonNull ConstraintLayout pagerLayout, @NonNull ViewPager picturesOverviewGallery) {
    this.rootView = rootView;
    this.dealArmoredText = dealArmoredText;
    this.dealBadgesLayout = dealBadgesLayout;
    this.dealershipNameText = dealershipNameText;
    this.dealershipView = dealershipView;
    this.feiraoText = feiraoText;
    this.indicator = indicator;
    this.layoutCpo = layoutCpo;
    this.layoutEntregaFacil = layoutEntregaFacil;
    this.makeView = makeView;
    this.pagerLayout = pagerLayout;
    this.picturesOverviewGallery = picturesOverviewGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; if attaching is asked for, it happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.new_layout_deal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutDealImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // As in the other bindings, id is set before each lookup so that a break reports the right
    // view.
    missingId: {
      id = R.id.dealArmoredText;
      TextView dealArmoredText = ViewBindings.findChildViewById(rootView, id);
      if (dealArmoredText == null) {
        break missingId;
      }

      id = R.id.dealBadgesLayout;
      LinearLayout dealBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealBadgesLayout == null) {
        break missingId;
      }

      id = R.id.dealershipNameText;
      TextView dealershipNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipNameText == null) {
        break missingId;
      }

      id = R.id.dealershipView;
      View dealershipView = ViewBindings.findChildViewById(rootView, id);
      if (dealershipView == null) {
        break missingId;
      }

      id = R.id.feiraoText;
      TextView feiraoText = ViewBindings.findChildViewById(rootView, id);
      if (feiraoText == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndefinitePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutCpo;
      // The include is first found as a plain View, then handed to LayoutCpoBadgeBinding.bind, and
      // the field stores the resulting nested binding.
      View layoutCpo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so whatever it does about its own views
      // happens ahead of the checks for makeView, pagerLayout and the gallery.
      LayoutCpoBadgeBinding binding_layoutCpo = LayoutCpoBadgeBinding.bind(layoutCpo);

      id = R.id.layoutEntregaFacil;
      View layoutEntregaFacil = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntregaFacil == null) {
        break missingId;
      }
      // Same pattern as layoutCpo: the include's root view becomes the argument to its binding
      // class's bind.
      LayoutEntregafacilBadgeBinding binding_layoutEntregaFacil = LayoutEntregafacilBadgeBinding.bind(layoutEntregaFacil);

      id = R.id.makeView;
      View makeView = ViewBindings.findChildViewById(rootView, id);
      if (makeView == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      ConstraintLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.picturesOverviewGallery;
      ViewPager picturesOverviewGallery = ViewBindings.findChildViewById(rootView, id);
      if (picturesOverviewGallery == null) {
        break missingId;
      }

      // The constructor receives the two nested bindings, not the raw include views, to match the
      // field types.
      return new NewLayoutDealImageBinding((ConstraintLayout) rootView, dealArmoredText,
          dealBadgesLayout, dealershipNameText, dealershipView, feiraoText, indicator,
          binding_layoutCpo, binding_layoutEntregaFacil, makeView, pagerLayout,
          picturesOverviewGallery);
    }
    // For example, if only picturesOverviewGallery is missing, all ten earlier lookups succeed, id
    // is left at picturesOverviewGallery, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
