/*
 * Holds typed references into the item_lead layout: a FrameLayout root, a nested CardView, two
 * ImageButtons and four TextViews. Callers either inflate through one of the two inflate overloads
 * or pass an existing view to bind, and every path reaches bind. bind checks the seven children in
 * turn and constructs the binding only when all are present. Otherwise it throws, naming the first
 * absent id.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemLeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final TextView dateText;

  /**
   * Unlike the sibling item bindings, the card here is a child found by id, not the root. The root
   * is the FrameLayout returned by getRoot.
   */
  @NonNull
  public final CardView leadCard;

  @NonNull
  public final ImageButton leadsButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemLeadBinding(@NonNull FrameLayout rootView, @NonNull ImageButton callButton,
      @NonNull TextView dateText, @NonNull CardView leadCard, @NonNull ImageButton leadsButton,
      @NonNull TextView messageText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.dateText = dateText;
    this.leadCard = leadCard;
    this.leadsButton = leadsButton;
    this.messageText = messageText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. inflate therefore returns the FrameLayout
    // root that bind expects, and attaching stays a separate, explicit step.
    View root = inflater.inflate(R.layout.item_lead, parent, false);
    // When true, parent must be non-null because addView is invoked on it; the single-argument
    // overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // The seven checks stop at the first null. If callButton and timeText were both missing, only
    // callButton would appear in the error.
    missingId: {
      id = R.id.callButton;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.leadCard;
      CardView leadCard = ViewBindings.findChildViewById(rootView, id);
      if (leadCard == null) {
        break missingId;
      }

      id = R.id.leadsButton;
      ImageButton leadsButton = ViewBindings.findChildViewById(rootView, id);
      if (leadsButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The FrameLayout cast holds only when rootView is the layout's own root. Binding a view of
      // another type throws ClassCastException even if every child id was found.
      return new ItemLeadBinding((FrameLayout) rootView, callButton, dateText, leadCard, leadsButton,
          messageText, nameText, timeText);
    }
    // Converts the id of the failed lookup back to its resource name so the exception text
    // identifies the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
