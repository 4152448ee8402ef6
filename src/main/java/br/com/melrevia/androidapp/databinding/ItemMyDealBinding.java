/*
 * Wraps one inflated deal item layout and hands out typed references to its child views, so
 * callers don't repeat lookups. Either inflate method inflates the item layout and passes its root
 * to bind. Bind finds each required child by id in a fixed order and, once all are found, builds
 * the holder through the private constructor. If a child is missing, bind stops at the first one
 * and throws a NullPointerException naming it. The holder keeps no state beyond final references
 * set once at construction, and getRoot returns the same root view that bind received.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is known
 * to be non-null and never reassigned.
 */
public final class ItemMyDealBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to RelativeLayout,
   * so a layout with another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id, separately from addPicturesButtonView below, so the Button and its
   * FrameLayout are two distinct views.
   */
  @NonNull
  public final Button addPicturesButton;

  @NonNull
  public final FrameLayout addPicturesButtonView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView dealColorText;

  @NonNull
  public final ImageView dealImage;

  @NonNull
  public final LinearLayout dealInfoLayout;

  @NonNull
  public final TextView dealModelYearText;

  @NonNull
  public final TextView dealPlateText;

  @NonNull
  public final TextView dealPriceText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton deleteUnpaidButton;

  @NonNull
  public final TextView detailsCountsText;

  @NonNull
  public final TextView detailsCountsTitleText;

  @NonNull
  public final ImageButton editDealButton;

  @NonNull
  public final Button editUnpaidDealButton;

  @NonNull
  public final RelativeLayout footerActionsLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageButton leadsButton;

  @NonNull
  public final TextView mileageText;

  /**
   * Like addPicturesButton, this Button has a separate FrameLayout field, paymentButtonView,
   * looked up by a different id.
   */
  @NonNull
  public final Button paymentButton;

  @NonNull
  public final FrameLayout paymentButtonView;

  @NonNull
  public final TextView paymentErrorText;

  @NonNull
  public final RelativeLayout paymentRequiredLayout;

  @NonNull
  public final LinearLayout performanceDataLayout;

  @NonNull
  public final ImageButton performanceInfoButton;

  @NonNull
  public final RelativeLayout performanceLayout;

  @NonNull
  public final LinearLayout performanceTitleLayout;

  @NonNull
  public final TextView phoneCountsText;

  @NonNull
  public final TextView phoneCountsTitleText;

  /**
   * Unlike the other fields, this name does not match its resource id word for word: bind looks it
   * up as progress_payment_button.
   */
  @NonNull
  public final ProgressBar progressPaymentButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView spotPriceText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order must match the call at the end of bind. Many neighbours share a type, such as
   * the TextView fields, so swapping two arguments would still compile but silently bind each
   * field to the other's view.
   */
  private ItemMyDealBinding(@NonNull RelativeLayout rootView, @NonNull Button addPicturesButton,
      @NonNull FrameLayout addPicturesButtonView, @NonNull RelativeLayout bodyLayout,
      @NonNull CardView cardview, @NonNull TextView dealColorText, @NonNull ImageView dealImage,
      @NonNull LinearLayout dealInfoLayout, @NonNull TextView dealModelYearText,
      @NonNull TextView dealPlateText, @NonNull TextView dealPriceText,
      @NonNull ImageButton deleteButton, @NonNull ImageButton deleteUnpaidButton,
      @NonNull TextView detailsCountsText, @NonNull TextView detailsCountsTitleText,
      @NonNull ImageButton editDealButton, @NonNull Button editUnpaidDealButton,
      @NonNull RelativeLayout footerActionsLayout, @NonNull RelativeLayout imageLayout,
      @NonNull ImageButton leadsButton, @NonNull TextView mileageText, @NonNull Button paymentButton,
      @NonNull FrameLayout paymentButtonView, @NonNull TextView paymentErrorText,
      @NonNull RelativeLayout paymentRequiredLayout, @NonNull LinearLayout performanceDataLayout,
      @NonNull ImageButton performanceInfoButton, @NonNull RelativeLayout performanceLayout,
      @NonNull LinearLayout performanceTitleLayout, @NonNull TextView phoneCountsText,
      @NonNull TextView phoneCountsTitleText, @NonNull ProgressBar progressPaymentButton,
      @NonNull ImageButton shareButton, @NonNull TextView spotPriceText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addPicturesButton = addPicturesButton;
    this.addPicturesButtonView = addPicturesButtonView;
    this.bodyLayout = bodyLayout;
    this.cardview = cardview;
    this.dealColorText = dealColorText;
    this.dealImage = dealImage;
    this.dealInfoLayout = dealInfoLayout;
    this.dealModelYearText = dealModelYearText;
    this.dealPlateText = dealPlateText;
    this.dealPriceText = dealPriceText;
    this.deleteButton = deleteButton;
    this.deleteUnpaidButton = deleteUnpaidButton;
    this.detailsCountsText = detailsCountsText;
    this.detailsCountsTitleText = detailsCountsTitleText;
    this.editDealButton = editDealButton;
    this.editUnpaidDealButton = editUnpaidDealButton;
    this.footerActionsLayout = footerActionsLayout;
    this.imageLayout = imageLayout;
    this.leadsButton = leadsButton;
    this.mileageText = mileageText;
    this.paymentButton = paymentButton;
    this.paymentButtonView = paymentButtonView;
    this.paymentErrorText = paymentErrorText;
    this.paymentRequiredLayout = paymentRequiredLayout;
    this.performanceDataLayout = performanceDataLayout;
    this.performanceInfoButton = performanceInfoButton;
    this.performanceLayout = performanceLayout;
    this.performanceTitleLayout = performanceTitleLayout;
    this.phoneCountsText = phoneCountsText;
    this.phoneCountsTitleText = phoneCountsTitleText;
    this.progressPaymentButton = progressPaymentButton;
    this.shareButton = shareButton;
    this.spotPriceText = spotPriceText;
    this.titleText = titleText;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build the root's layout params from, and
   * the returned view is not attached anywhere.
   */
  @NonNull
  public static ItemMyDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemMyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the item's own root rather
    // than the parent. Passing the parent still lets it build layout params that match that
    // container. Attaching is then done by hand, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_my_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, such as one recycled by a list adapter, not just one from
   * inflate. ViewBindings.findChildViewById searches the descendants of rootView but not rootView
   * itself.
   */
  @NonNull
  public static ItemMyDealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id set to the view it was looking for and jumps past the return.
    // So only the first missing view is reported, and the lookups after it are skipped.
    missingId: {
      id = R.id.addPicturesButton;
      // findChildViewById returns a generic view type. If the view with this id is of another
      // class, the assignment throws ClassCastException rather than returning null.
      Button addPicturesButton = ViewBindings.findChildViewById(rootView, id);
      if (addPicturesButton == null) {
        break missingId;
      }

      id = R.id.addPicturesButtonView;
      FrameLayout addPicturesButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addPicturesButtonView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.dealColorText;
      TextView dealColorText = ViewBindings.findChildViewById(rootView, id);
      if (dealColorText == null) {
        break missingId;
      }

      id = R.id.dealImage;
      ImageView dealImage = ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.dealInfoLayout;
      LinearLayout dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealModelYearText;
      TextView dealModelYearText = ViewBindings.findChildViewById(rootView, id);
      if (dealModelYearText == null) {
        break missingId;
      }

      id = R.id.dealPlateText;
      TextView dealPlateText = ViewBindings.findChildViewById(rootView, id);
      if (dealPlateText == null) {
        break missingId;
      }

      id = R.id.dealPriceText;
      TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteUnpaidButton;
      ImageButton deleteUnpaidButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteUnpaidButton == null) {
        break missingId;
      }

      id = R.id.detailsCountsText;
      TextView detailsCountsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountsText == null) {
        break missingId;
      }

      id = R.id.detailsCountsTitleText;
      TextView detailsCountsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountsTitleText == null) {
        break missingId;
      }

      id = R.id.editDealButton;
      ImageButton editDealButton = ViewBindings.findChildViewById(rootView, id);
      if (editDealButton == null) {
        break missingId;
      }

      id = R.id.editUnpaidDealButton;
      Button editUnpaidDealButton = ViewBindings.findChildViewById(rootView, id);
      if (editUnpaidDealButton == null) {
        break missingId;
      }

      id = R.id.footerActionsLayout;
      RelativeLayout footerActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerActionsLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.leadsButton;
      ImageButton leadsButton = ViewBindings.findChildViewById(rootView, id);
      if (leadsButton == null) {
        break missingId;
      }

      id = R.id.mileageText;
      TextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      Button paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.paymentButtonView;
      FrameLayout paymentButtonView = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonView == null) {
        break missingId;
      }

      id = R.id.paymentErrorText;
      TextView paymentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorText == null) {
        break missingId;
      }

      id = R.id.paymentRequiredLayout;
      RelativeLayout paymentRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequiredLayout == null) {
        break missingId;
      }

      id = R.id.performanceDataLayout;
      LinearLayout performanceDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceDataLayout == null) {
        break missingId;
      }

      id = R.id.performanceInfoButton;
      ImageButton performanceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (performanceInfoButton == null) {
        break missingId;
      }

      id = R.id.performanceLayout;
      RelativeLayout performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }

      id = R.id.performanceTitleLayout;
      LinearLayout performanceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceTitleLayout == null) {
        break missingId;
      }

      id = R.id.phoneCountsText;
      TextView phoneCountsText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountsText == null) {
        break missingId;
      }

      id = R.id.phoneCountsTitleText;
      TextView phoneCountsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountsTitleText == null) {
        break missingId;
      }

      // The id here is progress_payment_button in snake case, while the field is named
      // progressPaymentButton.
      id = R.id.progress_payment_button;
      ProgressBar progressPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (progressPaymentButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.spotPriceText;
      TextView spotPriceText = ViewBindings.findChildViewById(rootView, id);
      if (spotPriceText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup above has found its view. The cast to RelativeLayout is
      // the last check, and a root of another type throws ClassCastException here.
      return new ItemMyDealBinding((RelativeLayout) rootView, addPicturesButton,
          addPicturesButtonView, bodyLayout, cardview, dealColorText, dealImage, dealInfoLayout,
          dealModelYearText, dealPlateText, dealPriceText, deleteButton, deleteUnpaidButton,
          detailsCountsText, detailsCountsTitleText, editDealButton, editUnpaidDealButton,
          footerActionsLayout, imageLayout, leadsButton, mileageText, paymentButton,
          paymentButtonView, paymentErrorText, paymentRequiredLayout, performanceDataLayout,
          performanceInfoButton, performanceLayout, performanceTitleLayout, phoneCountsText,
          phoneCountsTitleText, progressPaymentButton, shareButton, spotPriceText, titleText);
    }
    // getResourceName gives the full name. For example, a missing titleText yields
    // "br.com.melrevia.androidapp:id/titleText", which is appended to the fixed prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the id left behind by the break, which is always the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
