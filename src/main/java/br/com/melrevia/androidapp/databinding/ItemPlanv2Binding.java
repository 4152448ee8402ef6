/*
 * Gives typed access to the views of the item_planv2 layout. That layout is a card with an image,
 * a name, a value and an installment-value text, a button, and four numbered check rows. Each row
 * pairs a LinearLayout with an icon and a text. The inflate methods inflate the layout and pass
 * its root to bind. bind looks up all nineteen required descendants by id in a fixed order, then
 * stores them in final fields reached directly or through getRoot.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * The constructor is private, so instances come only from bind; all twenty references, the root
 * included, are set once.
 */
public final class ItemPlanv2Binding implements ViewBinding {
  /**
   * Private, and exposed as the RelativeLayout from getRoot; the layout's root must be that class,
   * or bind's cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * The four iconCheck fields map to the ids icon_check_1 through icon_check_4, in the same
   * numbering as the layoutCheck and textViewCheckPlan fields.
   */
  @NonNull
  public final ImageView iconCheck1;

  @NonNull
  public final ImageView iconCheck2;

  @NonNull
  public final ImageView iconCheck3;

  @NonNull
  public final ImageView iconCheck4;

  @NonNull
  public final ImageView imagePlanCard;

  /**
   * These layouts are the containers of the four numbered check rows, looked up under
   * layout_check_1 through layout_check_4.
   */
  @NonNull
  public final LinearLayout layoutCheck1;

  @NonNull
  public final LinearLayout layoutCheck2;

  @NonNull
  public final LinearLayout layoutCheck3;

  @NonNull
  public final LinearLayout layoutCheck4;

  /**
   * Declared as Button, so the view under the showFirstTrimsButton id must be a Button or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button showFirstTrimsButton;

  @NonNull
  public final TextView textNamePlan;

  @NonNull
  public final TextView textValueParcelPlan;

  @NonNull
  public final TextView textValuePlan;

  /**
   * The four textViewCheckPlan fields come from text_view_check_plan_1 through
   * text_view_check_plan_4, and are the last views bind looks up.
   */
  @NonNull
  public final TextView textViewCheckPlan1;

  @NonNull
  public final TextView textViewCheckPlan2;

  @NonNull
  public final TextView textViewCheckPlan3;

  @NonNull
  public final TextView textViewCheckPlan4;

  /**
   * Stores views that bind has already checked for null; its argument order matches the field
   * order and the lookup order in bind.
   */
  private ItemPlanv2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView iconCheck1,
      @NonNull ImageView iconCheck2, @NonNull ImageView iconCheck3, @NonNull ImageView iconCheck4,
      @NonNull ImageView imagePlanCard, @NonNull LinearLayout layoutCheck1,
      @NonNull LinearLayout layoutCheck2, @NonNull LinearLayout layoutCheck3,
      @NonNull LinearLayout layoutCheck4, @NonNull Button showFirstTrimsButton,
      @NonNull TextView textNamePlan, @NonNull TextView textValueParcelPlan,
      @NonNull TextView textValuePlan, @NonNull TextView textViewCheckPlan1,
      @NonNull TextView textViewCheckPlan2, @NonNull TextView textViewCheckPlan3,
      @NonNull TextView textViewCheckPlan4) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.constraintLayout3 = constraintLayout3;
    this.iconCheck1 = iconCheck1;
    this.iconCheck2 = iconCheck2;
    this.iconCheck3 = iconCheck3;
    this.iconCheck4 = iconCheck4;
    this.imagePlanCard = imagePlanCard;
    this.layoutCheck1 = layoutCheck1;
    this.layoutCheck2 = layoutCheck2;
    this.layoutCheck3 = layoutCheck3;
    this.layoutCheck4 = layoutCheck4;
    this.showFirstTrimsButton = showFirstTrimsButton;
    this.textNamePlan = textNamePlan;
    this.textValueParcelPlan = textValueParcelPlan;
    this.textValuePlan = textValuePlan;
    this.textViewCheckPlan1 = textViewCheckPlan1;
    this.textViewCheckPlan2 = textViewCheckPlan2;
    this.textViewCheckPlan3 = textViewCheckPlan3;
    this.textViewCheckPlan4 = textViewCheckPlan4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent.
    // The parent, when given, still supplies layout params, and the root is added explicitly only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_planv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, as long as it is the item_planv2 RelativeLayout and
   * contains every required id.
   */
  @NonNull
  public static ItemPlanv2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each of the nineteen lookups, so a break leaves it naming the first
    // missing view. For example, with layout_check_3 absent, the first nine lookups succeed, the
    // block exits at the tenth, and the remaining nine ids are never searched.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The check-row views are searched by number within each kind: all four icons first, then
      // the card image, then all four row layouts.
      id = R.id.icon_check_1;
      ImageView iconCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck1 == null) {
        break missingId;
      }

      id = R.id.icon_check_2;
      ImageView iconCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck2 == null) {
        break missingId;
      }

      id = R.id.icon_check_3;
      ImageView iconCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck3 == null) {
        break missingId;
      }

      id = R.id.icon_check_4;
      ImageView iconCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck4 == null) {
        break missingId;
      }

      id = R.id.image_plan_card;
      ImageView imagePlanCard = ViewBindings.findChildViewById(rootView, id);
      if (imagePlanCard == null) {
        break missingId;
      }

      id = R.id.layout_check_1;
      LinearLayout layoutCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck1 == null) {
        break missingId;
      }

      id = R.id.layout_check_2;
      LinearLayout layoutCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck2 == null) {
        break missingId;
      }

      id = R.id.layout_check_3;
      LinearLayout layoutCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck3 == null) {
        break missingId;
      }

      id = R.id.layout_check_4;
      LinearLayout layoutCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck4 == null) {
        break missingId;
      }

      // Lookups after the row layouts switch to the button and the three plan texts, in the order
      // name, installment value, value.
      id = R.id.showFirstTrimsButton;
      Button showFirstTrimsButton = ViewBindings.findChildViewById(rootView, id);
      if (showFirstTrimsButton == null) {
        break missingId;
      }

      id = R.id.textNamePlan;
      TextView textNamePlan = ViewBindings.findChildViewById(rootView, id);
      if (textNamePlan == null) {
        break missingId;
      }

      id = R.id.textValueParcelPlan;
      TextView textValueParcelPlan = ViewBindings.findChildViewById(rootView, id);
      if (textValueParcelPlan == null) {
        break missingId;
      }

      id = R.id.textValuePlan;
      TextView textValuePlan = ViewBindings.findChildViewById(rootView, id);
      if (textValuePlan == null) {
        break missingId;
      }

      // If several check texts are missing, only the lowest-numbered one is reported, because the
      // block exits at the first null.
      id = R.id.text_view_check_plan_1;
      TextView textViewCheckPlan1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckPlan1 == null) {
        break missingId;
      }

      id = R.id.text_view_check_plan_2;
      TextView textViewCheckPlan2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckPlan2 == null) {
        break missingId;
      }

      id = R.id.text_view_check_plan_3;
      TextView textViewCheckPlan3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckPlan3 == null) {
        break missingId;
      }

      id = R.id.text_view_check_plan_4;
      TextView textViewCheckPlan4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckPlan4 == null) {
        break missingId;
      }

      // The cast of rootView runs only after all nineteen children are found, so a wrong root type
      // surfaces as ClassCastException here rather than as a missing-view error.
      return new ItemPlanv2Binding((RelativeLayout) rootView, cardview, constraintLayout3,
          iconCheck1, iconCheck2, iconCheck3, iconCheck4, imagePlanCard, layoutCheck1, layoutCheck2,
          layoutCheck3, layoutCheck4, showFirstTrimsButton, textNamePlan, textValueParcelPlan,
          textValuePlan, textViewCheckPlan1, textViewCheckPlan2, textViewCheckPlan3,
          textViewCheckPlan4);
    }
    // getResourceName turns the id kept in id into its full resource name, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
