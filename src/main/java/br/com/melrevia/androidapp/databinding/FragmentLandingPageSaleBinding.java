/*
 * Binds a title text, a body text and an image from fragment_landing_page_sale under a
 * ConstraintLayout root. inflate hands the new tree to bind, which checks landingBodyText, then
 * landingImageView, then landingTitleText, and throws naming the first id not found. On success
 * the root is cast and all three views go to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentLandingPageSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView landingBodyText;

  @NonNull
  public final ImageView landingImageView;

  @NonNull
  public final TextView landingTitleText;

  /**
   * landingBodyText and landingTitleText are both TextViews. Swapping their positions here or in
   * bind still compiles but exchanges the two fields.
   */
  private FragmentLandingPageSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView landingBodyText, @NonNull ImageView landingImageView,
      @NonNull TextView landingTitleText) {
    this.rootView = rootView;
    this.landingBodyText = landingBodyText;
    this.landingImageView = landingImageView;
    this.landingTitleText = landingTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching by hand then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing_page_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingPageSaleBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The body text is checked before the title, so when both are missing the error names
      // landingBodyText.
      id = R.id.landingBodyText;
      TextView landingBodyText = ViewBindings.findChildViewById(rootView, id);
      if (landingBodyText == null) {
        break missingId;
      }

      id = R.id.landingImageView;
      ImageView landingImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingImageView == null) {
        break missingId;
      }

      id = R.id.landingTitleText;
      TextView landingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (landingTitleText == null) {
        break missingId;
      }

      // Requires an androidx ConstraintLayout root. Any other class throws ClassCastException
      // here, after all three lookups have passed.
      return new FragmentLandingPageSaleBinding((ConstraintLayout) rootView, landingBodyText,
          landingImageView, landingTitleText);
    }
    // Reached only through a break. The numeric id becomes its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
