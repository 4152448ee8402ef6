/*
 * Binds the views of the owner-review layout to typed fields. inflate builds the tree from
 * R.layout.layout_model_owner_review and passes its root to bind. bind looks up twelve child views
 * by id and stores them, with the RelativeLayout root, in final public fields through the private
 * constructor. bind is the only place an instance is made, so a binding that is returned has every
 * field set. A missing child stops binding with a NullPointerException that names the resource, so
 * callers never get a half-filled binding.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * Each instance is tied to the one view tree it was bound to. Its fields are final, so views from
 * another inflation need a new binding from inflate or bind.
 */
public final class LayoutModelOwnerReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView negativesImage;

  @NonNull
  public final TextView negativesText;

  @NonNull
  public final Button ownerOpinionButton;

  @NonNull
  public final TextView ownerOpinionText;

  @NonNull
  public final TextView positivesText;

  @NonNull
  public final ImageView postivesImage;

  @NonNull
  public final TextView ratingValueText;

  @NonNull
  public final TextView reviewTitleText;

  @NonNull
  public final TextView trimNameText;

  @NonNull
  public final RatingBar userRating;

  @NonNull
  public final TextView userRatingDateText;

  @NonNull
  public final TextView usernameText;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so none of
   * these arguments is null here.
   */
  private LayoutModelOwnerReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView negativesImage, @NonNull TextView negativesText,
      @NonNull Button ownerOpinionButton, @NonNull TextView ownerOpinionText,
      @NonNull TextView positivesText, @NonNull ImageView postivesImage,
      @NonNull TextView ratingValueText, @NonNull TextView reviewTitleText,
      @NonNull TextView trimNameText, @NonNull RatingBar userRating,
      @NonNull TextView userRatingDateText, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.negativesImage = negativesImage;
    this.negativesText = negativesText;
    this.ownerOpinionButton = ownerOpinionButton;
    this.ownerOpinionText = ownerOpinionText;
    this.positivesText = positivesText;
    this.postivesImage = postivesImage;
    this.ratingValueText = ratingValueText;
    this.reviewTitleText = reviewTitleText;
    this.trimNameText = trimNameText;
    this.userRating = userRating;
    this.userRatingDateText = userRatingDateText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModelOwnerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, LayoutInflater has no parent to build layout params
    // from, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModelOwnerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's LayoutParams. Attaching
    // is left to addView below, so the view is added to parent at most once.
    View root = inflater.inflate(R.layout.layout_model_owner_review, parent, false);
    // If attachToParent is true, parent must not be null, because addView is then called on it and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a child is missing, the exception comes after
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutModelOwnerReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the throw. The
    // order of the lookups decides which id is reported. For example, if both negativesText and
    // usernameText are absent, the message names negativesText, because it is checked earlier.
    missingId: {
      id = R.id.negativesImage;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. Assigning the result to a typed local checks its class, so a
      // view of another type under this id throws ClassCastException here.
      ImageView negativesImage = ViewBindings.findChildViewById(rootView, id);
      if (negativesImage == null) {
        break missingId;
      }

      id = R.id.negativesText;
      TextView negativesText = ViewBindings.findChildViewById(rootView, id);
      if (negativesText == null) {
        break missingId;
      }

      id = R.id.ownerOpinionButton;
      Button ownerOpinionButton = ViewBindings.findChildViewById(rootView, id);
      if (ownerOpinionButton == null) {
        break missingId;
      }

      id = R.id.ownerOpinionText;
      TextView ownerOpinionText = ViewBindings.findChildViewById(rootView, id);
      if (ownerOpinionText == null) {
        break missingId;
      }

      id = R.id.positivesText;
      TextView positivesText = ViewBindings.findChildViewById(rootView, id);
      if (positivesText == null) {
        break missingId;
      }

      id = R.id.postivesImage;
      ImageView postivesImage = ViewBindings.findChildViewById(rootView, id);
      if (postivesImage == null) {
        break missingId;
      }

      id = R.id.ratingValueText;
      TextView ratingValueText = ViewBindings.findChildViewById(rootView, id);
      if (ratingValueText == null) {
        break missingId;
      }

      id = R.id.reviewTitleText;
      TextView reviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleText == null) {
        break missingId;
      }

      id = R.id.trimNameText;
      TextView trimNameText = ViewBindings.findChildViewById(rootView, id);
      if (trimNameText == null) {
        break missingId;
      }

      id = R.id.userRating;
      // The typed local means the view with this id must be a RatingBar or a subclass of it.
      RatingBar userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      id = R.id.userRatingDateText;
      TextView userRatingDateText = ViewBindings.findChildViewById(rootView, id);
      if (userRatingDateText == null) {
        break missingId;
      }

      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups have succeeded. A root that is not a
      // RelativeLayout then throws ClassCastException rather than the missing-view error.
      return new LayoutModelOwnerReviewBinding((RelativeLayout) rootView, negativesImage,
          negativesText, ownerOpinionButton, ownerOpinionText, positivesText, postivesImage,
          ratingValueText, reviewTitleText, trimNameText, userRating, userRatingDateText,
          usernameText);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns that int
    // into its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null. A call to bind either gives a complete
    // binding or ends with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
