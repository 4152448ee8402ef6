/*
 * Binds the new_layout_header_dealer_inventory layout, exposing two Buttons, an image view, two
 * text views and a plain View under a ConstraintLayout root. Both inflate overloads reach bind,
 * which checks the six ids in order. It either returns a binding with every field non-null or
 * throws a NullPointerException naming the first id it could not find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewLayoutHeaderDealerInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ImageView dealerImage;

  @NonNull
  public final TextView dealerLocationText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final Button routeButton;

  /**
   * Typed as the base View class, so the lookup accepts any widget with this id, and callers get
   * no type-specific methods on it.
   */
  @NonNull
  public final View view;

  /**
   * The parameter order matches the lookup order in bind, and bind calls this constructor only
   * after every view is found.
   */
  private NewLayoutHeaderDealerInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button callButton, @NonNull ImageView dealerImage,
      @NonNull TextView dealerLocationText, @NonNull TextView dealerNameText,
      @NonNull Button routeButton, @NonNull View view) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.dealerImage = dealerImage;
    this.dealerLocationText = dealerLocationText;
    this.dealerNameText = dealerNameText;
    this.routeButton = routeButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutHeaderDealerInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutHeaderDealerInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.new_layout_header_dealer_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutHeaderDealerInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view. For example, if routeButton is absent, the first
    // four lookups succeed, id ends as R.id.routeButton, and the lookup for view never runs.
    missingId: {
      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.dealerImage;
      ImageView dealerImage = ViewBindings.findChildViewById(rootView, id);
      if (dealerImage == null) {
        break missingId;
      }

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

      id = R.id.routeButton;
      Button routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new NewLayoutHeaderDealerInventoryBinding((ConstraintLayout) rootView, callButton,
          dealerImage, dealerLocationText, dealerNameText, routeButton, view);
    }
    // Turns the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
