/*
 * Holds the fourteen child views of a finance message layout under a ConstraintLayout root: seven
 * TextViews, two ImageViews, three LinearLayouts, a nested ConstraintLayout and a ProgressBar.
 * inflate creates the tree and forwards it to bind, and bind resolves every child once and keeps
 * it in a final field. If any child is missing, bind throws instead of building a partial binding.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class MessageFragmentFinanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout itemViewOffers;

  @NonNull
  public final LinearLayout itemViewSeller;

  @NonNull
  public final LinearLayout itemViewSimulation;

  @NonNull
  public final TextView messageBodySolutionsText;

  @NonNull
  public final TextView messageBodyText;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView messageSentText;

  /**
   * Typed as TextView, as are sellerButton and simulateButton, so only TextView members are
   * available without a cast.
   */
  @NonNull
  public final TextView offersButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sellerButton;

  @NonNull
  public final TextView simulateButton;

  @NonNull
  public final TextView textViewTitle;

  private MessageFragmentFinanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull ImageView imageView,
      @NonNull LinearLayout itemViewOffers, @NonNull LinearLayout itemViewSeller,
      @NonNull LinearLayout itemViewSimulation, @NonNull TextView messageBodySolutionsText,
      @NonNull TextView messageBodyText, @NonNull ConstraintLayout messageContainer,
      @NonNull TextView messageSentText, @NonNull TextView offersButton,
      @NonNull ProgressBar progressBar, @NonNull TextView sellerButton,
      @NonNull TextView simulateButton, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.imageView = imageView;
    this.itemViewOffers = itemViewOffers;
    this.itemViewSeller = itemViewSeller;
    this.itemViewSimulation = itemViewSimulation;
    this.messageBodySolutionsText = messageBodySolutionsText;
    this.messageBodyText = messageBodyText;
    this.messageContainer = messageContainer;
    this.messageSentText = messageSentText;
    this.offersButton = offersButton;
    this.progressBar = progressBar;
    this.sellerButton = sellerButton;
    this.simulateButton = simulateButton;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflated root, not parent, is handed to bind; the manual addView
   * means attachToParent true requires a non-null parent.
   */
  @NonNull
  public static MessageFragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_fragment_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentFinanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups follow alphabetical field order, from checkImageView to textViewTitle. The first
    // failure stops the scan, so when several of the fourteen views are absent only the earliest
    // one appears in the exception.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemViewOffers;
      LinearLayout itemViewOffers = ViewBindings.findChildViewById(rootView, id);
      if (itemViewOffers == null) {
        break missingId;
      }

      id = R.id.itemViewSeller;
      LinearLayout itemViewSeller = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSeller == null) {
        break missingId;
      }

      id = R.id.itemViewSimulation;
      LinearLayout itemViewSimulation = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSimulation == null) {
        break missingId;
      }

      id = R.id.messageBodySolutionsText;
      TextView messageBodySolutionsText = ViewBindings.findChildViewById(rootView, id);
      if (messageBodySolutionsText == null) {
        break missingId;
      }

      id = R.id.messageBodyText;
      TextView messageBodyText = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyText == null) {
        break missingId;
      }

      // messageContainer is looked up among the children rather than taken from the cast root, so
      // it refers to a ConstraintLayout found below the root, not to rootView, and its absence
      // fails the bind like any other child.
      id = R.id.messageContainer;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageSentText;
      TextView messageSentText = ViewBindings.findChildViewById(rootView, id);
      if (messageSentText == null) {
        break missingId;
      }

      id = R.id.offersButton;
      TextView offersButton = ViewBindings.findChildViewById(rootView, id);
      if (offersButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sellerButton;
      TextView sellerButton = ViewBindings.findChildViewById(rootView, id);
      if (sellerButton == null) {
        break missingId;
      }

      id = R.id.simulateButton;
      TextView simulateButton = ViewBindings.findChildViewById(rootView, id);
      if (simulateButton == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded here; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MessageFragmentFinanceBinding((ConstraintLayout) rootView, checkImageView,
          imageView, itemViewOffers, itemViewSeller, itemViewSimulation, messageBodySolutionsText,
          messageBodyText, messageContainer, messageSentText, offersButton, progressBar,
          sellerButton, simulateButton, textViewTitle);
    }
    // Converts the failing numeric id to its resource name, for example one ending in
    // id/messageSentText, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
