/*
 * Binds the plan footer layout, whose root is a LinearLayout. inflate builds the tree from
 * R.layout.layout_plan_footer and hands its root to bind. bind finds the card_warning_plan view
 * and wraps it in its own CardWarningPlanBinding. It then looks up three TextViews and two plain
 * Views. The first missing id ends binding with a NullPointerException.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutPlanFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds a nested binding object, not a View. The card's inner views are reached through
   * this object's own fields.
   */
  @NonNull
  public final CardWarningPlanBinding cardWarningPlan;

  @NonNull
  public final TextView tvFirstDescription;

  @NonNull
  public final TextView tvSecondDescription;

  @NonNull
  public final TextView tvThirdDescription;

  /**
   * Declared as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewPlansOne;

  @NonNull
  public final View viewPlansTwo;

  private LayoutPlanFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CardWarningPlanBinding cardWarningPlan, @NonNull TextView tvFirstDescription,
      @NonNull TextView tvSecondDescription, @NonNull TextView tvThirdDescription,
      @NonNull View viewPlansOne, @NonNull View viewPlansTwo) {
    this.rootView = rootView;
    this.cardWarningPlan = cardWarningPlan;
    this.tvFirstDescription = tvFirstDescription;
    this.tvSecondDescription = tvSecondDescription;
    this.tvThirdDescription = tvThirdDescription;
    this.viewPlansOne = viewPlansOne;
    this.viewPlansTwo = viewPlansTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams. The single attach is done by addView below.
    View root = inflater.inflate(R.layout.layout_plan_footer, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_warning_plan;
      // This view is found as a plain View first, so its own type is not checked here. Type
      // checking is left to CardWarningPlanBinding.bind on the next line.
      View cardWarningPlan = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningPlan == null) {
        break missingId;
      }
      // This call runs before the text views are looked up. Any exception it throws propagates as
      // it is, so the missing-id message below is not produced for it.
      CardWarningPlanBinding binding_cardWarningPlan = CardWarningPlanBinding.bind(cardWarningPlan);

      id = R.id.tv_first_description;
      TextView tvFirstDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDescription == null) {
        break missingId;
      }

      id = R.id.tv_second_description;
      TextView tvSecondDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDescription == null) {
        break missingId;
      }

      id = R.id.tv_third_description;
      TextView tvThirdDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDescription == null) {
        break missingId;
      }

      id = R.id.view_plans_one;
      // Any view class matches here, because the local is typed as View. Only absence of the id
      // makes binding fail.
      View viewPlansOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPlansOne == null) {
        break missingId;
      }

      id = R.id.view_plans_two;
      View viewPlansTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlansTwo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after the nested binding and all five
      // lookups have succeeded.
      return new LayoutPlanFooterBinding((LinearLayout) rootView, binding_cardWarningPlan,
          tvFirstDescription, tvSecondDescription, tvThirdDescription, viewPlansOne, viewPlansTwo);
    }
    // For example, if tv_first_description is found but tv_second_description is not, id is
    // R.id.tv_second_description and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
