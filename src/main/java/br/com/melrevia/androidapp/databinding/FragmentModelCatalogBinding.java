/*
 * Gives typed access to the views of the fragment_model_catalog layout, a FrameLayout root
 * containing the catalog's section containers, its action buttons with their wrapper frames, a
 * progress bar and a custom scroll view. inflate creates the hierarchy detached and hands its root
 * to bind. bind looks up nineteen children one after another and builds the binding only when
 * every one exists. Otherwise it throws an exception naming the first id that is absent. The
 * fields are final and set once in the private constructor, so a binding always reflects the views
 * found at bind time.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

public final class FragmentModelCatalogBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; unlike the other fields it is private and reached only
   * through that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aboutLayout;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FrameLayout brandNewOffersLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout dealershipsLayout;

  @NonNull
  public final FrameLayout expandedAboutLayout;

  @NonNull
  public final Button financingButton;

  @NonNull
  public final FrameLayout financingButtonView;

  @NonNull
  public final FrameLayout leadButtonView;

  @NonNull
  public final FrameLayout moreModelsLayout;

  @NonNull
  public final FrameLayout newsLayout;

  @NonNull
  public final Button offersButton;

  @NonNull
  public final FrameLayout offersButtonView;

  @NonNull
  public final FrameLayout overviewLayout;

  @NonNull
  public final FrameLayout ownerReviewLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as the app's own VerticalScrollView, so the element carrying this id must be that class
   * or a subclass; bind finds it among the root's descendants instead of taking it from the root
   * by cast.
   */
  @NonNull
  public final VerticalScrollView scrollContainer;

  @NonNull
  public final Button sendLeadButton;

  private FragmentModelCatalogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aboutLayout, @NonNull FrameLayout bannerLayout,
      @NonNull FrameLayout brandNewOffersLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout content, @NonNull FrameLayout dealershipsLayout,
      @NonNull FrameLayout expandedAboutLayout, @NonNull Button financingButton,
      @NonNull FrameLayout financingButtonView, @NonNull FrameLayout leadButtonView,
      @NonNull FrameLayout moreModelsLayout, @NonNull FrameLayout newsLayout,
      @NonNull Button offersButton, @NonNull FrameLayout offersButtonView,
      @NonNull FrameLayout overviewLayout, @NonNull FrameLayout ownerReviewLayout,
      @NonNull ProgressBar progress, @NonNull VerticalScrollView scrollContainer,
      @NonNull Button sendLeadButton) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.bannerLayout = bannerLayout;
    this.brandNewOffersLayout = brandNewOffersLayout;
    this.buttonsLayout = buttonsLayout;
    this.content = content;
    this.dealershipsLayout = dealershipsLayout;
    this.expandedAboutLayout = expandedAboutLayout;
    this.financingButton = financingButton;
    this.financingButtonView = financingButtonView;
    this.leadButtonView = leadButtonView;
    this.moreModelsLayout = moreModelsLayout;
    this.newsLayout = newsLayout;
    this.offersButton = offersButton;
    this.offersButtonView = offersButtonView;
    this.overviewLayout = overviewLayout;
    this.ownerReviewLayout = ownerReviewLayout;
    this.progress = progress;
    this.scrollContainer = scrollContainer;
    this.sendLeadButton = sendLeadButton;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root keeps no
   * container-derived layout parameters.
   */
  @NonNull
  public static FragmentModelCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root that bind
    // expects; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_model_catalog, parent, false);
    // Attaching dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelCatalogBinding bind(@NonNull View rootView) {
    // Records the id being searched, so a break leaves the missing one here; if aboutLayout
    // through offersButtonView are all found but overviewLayout is not, id is R.id.overviewLayout
    // at the break.
    int id;
    // Any failed lookup leaves this labeled block early, skipping the constructor and falling to
    // the exception; later views are then never searched.
    missingId: {
      id = R.id.aboutLayout;
      // The generic lookup result is cast to the declared type on assignment, so a view with the
      // right id but the wrong class throws ClassCastException here instead of taking the
      // missing-view path.
      FrameLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.brandNewOffersLayout;
      FrameLayout brandNewOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandNewOffersLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dealershipsLayout;
      FrameLayout dealershipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealershipsLayout == null) {
        break missingId;
      }

      id = R.id.expandedAboutLayout;
      FrameLayout expandedAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedAboutLayout == null) {
        break missingId;
      }

      id = R.id.financingButton;
      Button financingButton = ViewBindings.findChildViewById(rootView, id);
      if (financingButton == null) {
        break missingId;
      }

      id = R.id.financingButtonView;
      FrameLayout financingButtonView = ViewBindings.findChildViewById(rootView, id);
      if (financingButtonView == null) {
        break missingId;
      }

      id = R.id.leadButtonView;
      FrameLayout leadButtonView = ViewBindings.findChildViewById(rootView, id);
      if (leadButtonView == null) {
        break missingId;
      }

      id = R.id.moreModelsLayout;
      FrameLayout moreModelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreModelsLayout == null) {
        break missingId;
      }

      id = R.id.newsLayout;
      FrameLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.offersButton;
      Button offersButton = ViewBindings.findChildViewById(rootView, id);
      if (offersButton == null) {
        break missingId;
      }

      id = R.id.offersButtonView;
      FrameLayout offersButtonView = ViewBindings.findChildViewById(rootView, id);
      if (offersButtonView == null) {
        break missingId;
      }

      id = R.id.overviewLayout;
      FrameLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.ownerReviewLayout;
      FrameLayout ownerReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerReviewLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      VerticalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sendLeadButton;
      Button sendLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButton == null) {
        break missingId;
      }

      // All nineteen lookups have passed; the root is cast to FrameLayout only now, so a root of
      // another type fails with ClassCastException after every child check.
      return new FragmentModelCatalogBinding((FrameLayout) rootView, aboutLayout, bannerLayout,
          brandNewOffersLayout, buttonsLayout, content, dealershipsLayout, expandedAboutLayout,
          financingButton, financingButtonView, leadButtonView, moreModelsLayout, newsLayout,
          offersButton, offersButtonView, overviewLayout, ownerReviewLayout, progress,
          scrollContainer, sendLeadButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so for the case above
    // the message ends with id/overviewLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
