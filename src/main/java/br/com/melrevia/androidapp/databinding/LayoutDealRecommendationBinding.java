/*
 * Binds layout_deal_recommendation, whose RelativeLayout root must contain a HorizontalScrollView
 * and a TextView. inflate builds the tree, and bind checks for both children before creating the
 * instance. If one is missing, bind throws with the resource name of the first one absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutDealRecommendationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView recommendationsScroll;

  @NonNull
  public final TextView recommendationsText;

  /**
   * Private, and called only from bind after both lookups returned non-null views.
   */
  private LayoutDealRecommendationBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView recommendationsScroll,
      @NonNull TextView recommendationsText) {
    this.rootView = rootView;
    this.recommendationsScroll = recommendationsScroll;
    this.recommendationsText = recommendationsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment waits for the addView below, so the view
    // passed to bind is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_deal_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealRecommendationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    // If the scroll view is missing, id stays R.id.recommendationsScroll whether or not the text
    // view exists, since the second lookup never runs.
    missingId: {
      id = R.id.recommendationsScroll;
      HorizontalScrollView recommendationsScroll = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsScroll == null) {
        break missingId;
      }

      id = R.id.recommendationsText;
      TextView recommendationsText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsText == null) {
        break missingId;
      }

      // The cast accepts only a RelativeLayout root. It comes after both lookups, so a wrong root
      // type with both children present ends in a ClassCastException.
      return new LayoutDealRecommendationBinding((RelativeLayout) rootView, recommendationsScroll,
          recommendationsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
