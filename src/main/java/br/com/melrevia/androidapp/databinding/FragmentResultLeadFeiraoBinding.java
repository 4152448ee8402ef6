/*
 * Binds the fragment_result_lead_feirao layout to typed view references. inflate turns the layout
 * into a view tree and hands its root to bind, which finds thirteen child views by id and passes
 * them, with the root cast to ConstraintLayout, to the private constructor. Callers then read the
 * public final fields and getRoot to reach views without further lookups. Every instance comes
 * from bind, so each field is non-null for the object's life, and a layout lacking any id makes
 * bind throw instead of returning a partial binding.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentResultLeadFeiraoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutLabel;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout dealMapLayout;

  @NonNull
  public final ImageView dealerImage;

  @NonNull
  public final TextView dealerLocationText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button seeStockButton;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView thanksLabel;

  /**
   * Typed as plain View, so its lookup in bind fails only when the id is absent, never because of
   * the view's class.
   */
  @NonNull
  public final View view;

  /**
   * Private so that bind is the only caller, which means each argument was already found and
   * checked before it is stored.
   */
  private FragmentResultLeadFeiraoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutLabel, @NonNull Button callButton,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout dealMapLayout,
      @NonNull ImageView dealerImage, @NonNull TextView dealerLocationText,
      @NonNull TextView dealerNameText, @NonNull ImageView imageView3,
      @NonNull ScrollView scrollView, @NonNull Button seeStockButton, @NonNull TextView successText,
      @NonNull TextView thanksLabel, @NonNull View view) {
    this.rootView = rootView;
    this.aboutLabel = aboutLabel;
    this.callButton = callButton;
    this.constraintLayout2 = constraintLayout2;
    this.dealMapLayout = dealMapLayout;
    this.dealerImage = dealerImage;
    this.dealerLocationText = dealerLocationText;
    this.dealerNameText = dealerNameText;
    this.imageView3 = imageView3;
    this.scrollView = scrollView;
    this.seeStockButton = seeStockButton;
    this.successText = successText;
    this.thanksLabel = thanksLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without layout parameters
   * taken from a parent.
   */
  @NonNull
  public static FragmentResultLeadFeiraoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultLeadFeiraoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than the parent, which bind needs. parent, when given, only supplies layout parameters.
    // Attaching calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_lead_feirao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; rootView must be a ConstraintLayout containing every
   * id looked up below, or the cast or a null check ends in an exception.
   */
  @NonNull
  public static FragmentResultLeadFeiraoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.aboutLabel;
      // findChildViewById is generic, so its result is cast to the local's declared type here; a
      // view of another class under this id throws ClassCastException instead of reaching the null
      // check.
      TextView aboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabel == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.dealMapLayout;
      FrameLayout dealMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealMapLayout == null) {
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

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeStockButton;
      Button seeStockButton = ViewBindings.findChildViewById(rootView, id);
      if (seeStockButton == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.thanksLabel;
      TextView thanksLabel = ViewBindings.findChildViewById(rootView, id);
      if (thanksLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast still throws if the layout root
      // itself is not a ConstraintLayout.
      return new FragmentResultLeadFeiraoBinding((ConstraintLayout) rootView, aboutLabel, callButton,
          constraintLayout2, dealMapLayout, dealerImage, dealerLocationText, dealerNameText,
          imageView3, scrollView, seeStockButton, successText, thanksLabel, view);
    }
    // Only the first missing id in lookup order is reported: if both dealerImage and view are
    // absent, the message names dealerImage, in the form package:id/dealerImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
