/*
 * Builds a typed holder for the views of the fragment_plan layout, so callers reach each child
 * view through a final field instead of looking it up by id. Either inflate overload creates the
 * view tree and hands its root to bind. bind resolves the ten required children in a fixed order
 * and fails on the first one it cannot find. After a successful bind the object only hands out the
 * references captured at construction and keeps no other state.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final FrameLayout applyLayout;

  @NonNull
  public final CardView couponCard;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final EditText couponText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView planRecycler;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView validCouponImage;

  @NonNull
  public final ProgressBar validatingCouponProgress;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * checked for null.
   */
  private FragmentPlanBinding(@NonNull RelativeLayout rootView, @NonNull Button applyButton,
      @NonNull FrameLayout applyLayout, @NonNull CardView couponCard,
      @NonNull LinearLayout couponLayout, @NonNull EditText couponText,
      @NonNull TextView errorText, @NonNull RecyclerView planRecycler,
      @NonNull ProgressBar progress, @NonNull ImageView validCouponImage,
      @NonNull ProgressBar validatingCouponProgress) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyLayout = applyLayout;
    this.couponCard = couponCard;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
    this.errorText = errorText;
    this.planRecycler = planRecycler;
    this.progress = progress;
    this.validCouponImage = validCouponImage;
    this.validatingCouponProgress = validatingCouponProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the returned root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root, which bind needs,
    // so attaching is done by hand on the next lines. Passing parent still lets the inflater
    // derive layout params from it. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing view. With
    // both couponCard and errorText absent, the message names couponCard only.
    missingId: {
      id = R.id.applyButton;
      // findChildViewById searches the children of rootView and their descendants, so rootView
      // itself never matches one of these ids.
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.applyLayout;
      FrameLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.couponCard;
      CardView couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponText;
      EditText couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.planRecycler;
      RecyclerView planRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.validCouponImage;
      ImageView validCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (validCouponImage == null) {
        break missingId;
      }

      id = R.id.validatingCouponProgress;
      ProgressBar validatingCouponProgress = ViewBindings.findChildViewById(rootView, id);
      if (validatingCouponProgress == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds. A layout whose root is not a
      // RelativeLayout fails here with a ClassCastException rather than the missing-view error.
      return new FragmentPlanBinding((RelativeLayout) rootView, applyButton, applyLayout, couponCard,
          couponLayout, couponText, errorText, planRecycler, progress, validCouponImage,
          validatingCouponProgress);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
