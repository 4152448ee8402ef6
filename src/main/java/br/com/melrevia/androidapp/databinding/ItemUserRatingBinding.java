/*
 * Binds the item_user_rating layout: a RelativeLayout root holding a card, a rating bar, and image
 * and text views for the title, trim, date, username, rating value, positives and negatives.
 * Either inflate overload feeds its inflated root into bind, which finds all eleven children by id
 * and fails on the first one absent. The resulting object only hands out these references and
 * keeps no other state.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemUserRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView negativesImage;

  @NonNull
  public final TextView negativesText;

  @NonNull
  public final ImageView positivesImage;

  @NonNull
  public final TextView positivesText;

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

  private ItemUserRatingBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView negativesImage, @NonNull TextView negativesText,
      @NonNull ImageView positivesImage, @NonNull TextView positivesText,
      @NonNull TextView ratingValueText, @NonNull TextView reviewTitleText,
      @NonNull TextView trimNameText, @NonNull RatingBar userRating,
      @NonNull TextView userRatingDateText, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.negativesImage = negativesImage;
    this.negativesText = negativesText;
    this.positivesImage = positivesImage;
    this.positivesText = positivesText;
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
  public static ItemUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is neither attached nor
    // given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps inflation and attachment separate.
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_user_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // There are eleven lookups in a fixed order, and each assigns id before searching. If cardview
    // is found but negativesImage is null, the break leaves id equal to R.id.negativesImage, and
    // the message names that view even if later ones are missing too.
    missingId: {
      id = R.id.cardview;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but another type raises ClassCastException instead of taking the missing-view path.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.negativesImage;
      ImageView negativesImage = ViewBindings.findChildViewById(rootView, id);
      if (negativesImage == null) {
        break missingId;
      }

      id = R.id.negativesText;
      TextView negativesText = ViewBindings.findChildViewById(rootView, id);
      if (negativesText == null) {
        break missingId;
      }

      id = R.id.positivesImage;
      ImageView positivesImage = ViewBindings.findChildViewById(rootView, id);
      if (positivesImage == null) {
        break missingId;
      }

      id = R.id.positivesText;
      TextView positivesText = ViewBindings.findChildViewById(rootView, id);
      if (positivesText == null) {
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

      // The root cast is reached only after every lookup succeeds, so a root that is not a
      // RelativeLayout but has all eleven children fails here with ClassCastException.
      return new ItemUserRatingBinding((RelativeLayout) rootView, cardview, negativesImage,
          negativesText, positivesImage, positivesText, ratingValueText, reviewTitleText,
          trimNameText, userRating, userRatingDateText, usernameText);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id has no resource
    // entry, which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
