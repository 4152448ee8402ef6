/*
 * Binds the new_layout_dealer_information layout, exposing four text views, an image view and a
 * guideline under a ConstraintLayout root. Both inflate overloads end in bind, which casts the
 * root, looks up six children in order, and either builds the binding or throws a
 * NullPointerException naming the first id not found. The root is stored twice: privately as
 * rootView and publicly as dealerContainer.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewLayoutDealerInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind assigns it from rootView itself and does not search
   * for a child by id.
   */
  @NonNull
  public final ConstraintLayout dealerContainer;

  @NonNull
  public final TextView dealerLocationText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final TextView dealerTitleText;

  /**
   * A ConstraintLayout Guideline that bind looks up like the other children, so the layout must
   * keep the guideline3 id on it for binding to succeed.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView legalInfoText;

  private NewLayoutDealerInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dealerContainer, @NonNull TextView dealerLocationText,
      @NonNull TextView dealerNameText, @NonNull TextView dealerTitleText,
      @NonNull Guideline guideline3, @NonNull ImageView imageView,
      @NonNull TextView legalInfoText) {
    this.rootView = rootView;
    this.dealerContainer = dealerContainer;
    this.dealerLocationText = dealerLocationText;
    this.dealerNameText = dealerNameText;
    this.dealerTitleText = dealerTitleText;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.legalInfoText = legalInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutDealerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutDealerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only supplies layout params; with
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.new_layout_dealer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout at the top runs before any lookup, so a root of another type
   * fails with ClassCastException before a missing id can be reported.
   */
  @NonNull
  public static NewLayoutDealerInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout dealerContainer = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks out with id left at the failing id. For example, a layout without
    // guideline3 finds the three text views, then exits with id equal to R.id.guideline3, and
    // imageView and legalInfoText are never looked up.
    missingId: {
      id = R.id.dealerLocationText;
      TextView dealerLocationText = ViewBindings.findChildViewById(rootView, id);
      if (dealerLocationText == null) {
        break missingId;
      }

      id = R.id.dealerNameText;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      id = R.id.dealerTitleText;
      TextView dealerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dealerTitleText == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.legalInfoText;
      TextView legalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (legalInfoText == null) {
        break missingId;
      }

      // dealerContainer and the cast rootView are the same object passed twice, one for each of
      // the two fields.
      return new NewLayoutDealerInformationBinding((ConstraintLayout) rootView, dealerContainer,
          dealerLocationText, dealerNameText, dealerTitleText, guideline3, imageView, legalInfoText);
    }
    // Converts the failing id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
