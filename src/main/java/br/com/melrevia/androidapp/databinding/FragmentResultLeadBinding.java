/*
 * Binds the fragment_result_lead layout to typed references to its root RelativeLayout and twelve
 * child views. inflate creates the tree from the layout resource, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each child by ID in a fixed order and either builds
 * the binding or throws for the first ID it cannot find. Callers then read the views through the
 * public final fields and the root through getRoot.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * and fixed once built.
 */
public final class FragmentResultLeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewLayoutLeadResult;

  @NonNull
  public final TextView errorRecommendationText;

  @NonNull
  public final FrameLayout frameZFlowLayout;

  @NonNull
  public final GridView recommendationsModelsGrid;

  @NonNull
  public final RelativeLayout recommendationsModelsLayout;

  @NonNull
  public final ProgressBar recommendationsProgress;

  @NonNull
  public final TextView resultLeadText;

  /**
   * This field is typed as the app's VerticalScrollView, so the view under this ID in the layout
   * must be of that class or a subclass. Otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final VerticalScrollView scrollContainer;

  @NonNull
  public final RelativeLayout seeMoreOffersLayout;

  @NonNull
  public final TextView seeMoreOffersText;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView successText;

  /**
   * Several RelativeLayout and TextView parameters sit next to each other and are matched by
   * position. If the arguments are out of order, two views of the same type end up swapped without
   * a compile error.
   */
  private FragmentResultLeadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewLayoutLeadResult, @NonNull TextView errorRecommendationText,
      @NonNull FrameLayout frameZFlowLayout, @NonNull GridView recommendationsModelsGrid,
      @NonNull RelativeLayout recommendationsModelsLayout,
      @NonNull ProgressBar recommendationsProgress, @NonNull TextView resultLeadText,
      @NonNull VerticalScrollView scrollContainer, @NonNull RelativeLayout seeMoreOffersLayout,
      @NonNull TextView seeMoreOffersText, @NonNull RelativeLayout successLayout,
      @NonNull TextView successText) {
    this.rootView = rootView;
    this.adViewLayoutLeadResult = adViewLayoutLeadResult;
    this.errorRecommendationText = errorRecommendationText;
    this.frameZFlowLayout = frameZFlowLayout;
    this.recommendationsModelsGrid = recommendationsModelsGrid;
    this.recommendationsModelsLayout = recommendationsModelsLayout;
    this.recommendationsProgress = recommendationsProgress;
    this.resultLeadText = resultLeadText;
    this.scrollContainer = scrollContainer;
    this.seeMoreOffersLayout = seeMoreOffersLayout;
    this.seeMoreOffersText = seeMoreOffersText;
    this.successLayout = successLayout;
    this.successText = successText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch below is never taken and no layout
    // params are built for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout params from parent without
    // adding it, so the returned view is the inflated root. When attachToParent is true, the add
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_result_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultLeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that could not be found. IDs after it are not checked.
    missingId: {
      id = R.id.adViewLayoutLeadResult;
      FrameLayout adViewLayoutLeadResult = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayoutLeadResult == null) {
        break missingId;
      }

      id = R.id.errorRecommendationText;
      TextView errorRecommendationText = ViewBindings.findChildViewById(rootView, id);
      if (errorRecommendationText == null) {
        break missingId;
      }

      id = R.id.frameZFlowLayout;
      FrameLayout frameZFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameZFlowLayout == null) {
        break missingId;
      }

      id = R.id.recommendationsModelsGrid;
      GridView recommendationsModelsGrid = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsModelsGrid == null) {
        break missingId;
      }

      id = R.id.recommendationsModelsLayout;
      RelativeLayout recommendationsModelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsModelsLayout == null) {
        break missingId;
      }

      id = R.id.recommendationsProgress;
      ProgressBar recommendationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsProgress == null) {
        break missingId;
      }

      id = R.id.resultLeadText;
      TextView resultLeadText = ViewBindings.findChildViewById(rootView, id);
      if (resultLeadText == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      VerticalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.seeMoreOffersLayout;
      RelativeLayout seeMoreOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreOffersLayout == null) {
        break missingId;
      }

      id = R.id.seeMoreOffersText;
      TextView seeMoreOffersText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreOffersText == null) {
        break missingId;
      }

      id = R.id.successLayout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      // After this last lookup succeeds, all twelve locals are non-null, which is what the
      // @NonNull fields promise.
      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // The root cast is reached only after every lookup passes. A root that is not a
      // RelativeLayout therefore fails here with ClassCastException rather than with the
      // missing-ID message.
      return new FragmentResultLeadBinding((RelativeLayout) rootView, adViewLayoutLeadResult,
          errorRecommendationText, frameZFlowLayout, recommendationsModelsGrid,
          recommendationsModelsLayout, recommendationsProgress, resultLeadText, scrollContainer,
          seeMoreOffersLayout, seeMoreOffersText, successLayout, successText);
    }
    // For example, a missing successText produces "Missing required view with ID:
    // br.com.melrevia.androidapp:id/successText".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result. Both inflate overloads finish in bind, so they share
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
