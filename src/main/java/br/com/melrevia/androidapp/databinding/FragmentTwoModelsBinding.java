/*
 * Binds the fragment_two_models layout, a LinearLayout root with cardview1 and cardview2 plus two
 * matching sets of image, layout, ripple and text views, named firstModel and secondModel. inflate
 * turns the layout into a tree and passes its root to bind, which resolves the ten ids in field
 * order. The binding is built only when every id resolves; otherwise a NullPointerException names
 * the first one missing.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentTwoModelsBinding implements ViewBinding {
  /**
   * Private root, read through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview1;

  @NonNull
  public final CardView cardview2;

  @NonNull
  public final ImageView firstModelImage;

  @NonNull
  public final RelativeLayout firstModelLayout;

  /**
   * Plain View type, so the lookup for this id accepts any view class.
   */
  @NonNull
  public final View firstModelRipple;

  @NonNull
  public final TextView firstModelText;

  @NonNull
  public final ImageView secondModelImage;

  @NonNull
  public final RelativeLayout secondModelLayout;

  @NonNull
  public final View secondModelRipple;

  @NonNull
  public final TextView secondModelText;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentTwoModelsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview1,
      @NonNull CardView cardview2, @NonNull ImageView firstModelImage,
      @NonNull RelativeLayout firstModelLayout, @NonNull View firstModelRipple,
      @NonNull TextView firstModelText, @NonNull ImageView secondModelImage,
      @NonNull RelativeLayout secondModelLayout, @NonNull View secondModelRipple,
      @NonNull TextView secondModelText) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.firstModelImage = firstModelImage;
    this.firstModelLayout = firstModelLayout;
    this.firstModelRipple = firstModelRipple;
    this.firstModelText = firstModelText;
    this.secondModelImage = secondModelImage;
    this.secondModelLayout = secondModelLayout;
    this.secondModelRipple = secondModelRipple;
    this.secondModelText = secondModelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoModelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is wanted, because inflate would otherwise
    // return parent instead of the new root, and bind must search from the root.
    View root = inflater.inflate(R.layout.fragment_two_models, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoModelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, not after, so that a break leaves the failed id in it rather
      // than the previous one.
      id = R.id.cardview1;
      CardView cardview1 = ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      CardView cardview2 = ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.firstModelImage;
      ImageView firstModelImage = ViewBindings.findChildViewById(rootView, id);
      if (firstModelImage == null) {
        break missingId;
      }

      id = R.id.firstModelLayout;
      RelativeLayout firstModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstModelLayout == null) {
        break missingId;
      }

      id = R.id.firstModelRipple;
      View firstModelRipple = ViewBindings.findChildViewById(rootView, id);
      if (firstModelRipple == null) {
        break missingId;
      }

      id = R.id.firstModelText;
      TextView firstModelText = ViewBindings.findChildViewById(rootView, id);
      if (firstModelText == null) {
        break missingId;
      }

      id = R.id.secondModelImage;
      ImageView secondModelImage = ViewBindings.findChildViewById(rootView, id);
      if (secondModelImage == null) {
        break missingId;
      }

      id = R.id.secondModelLayout;
      RelativeLayout secondModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondModelLayout == null) {
        break missingId;
      }

      id = R.id.secondModelRipple;
      View secondModelRipple = ViewBindings.findChildViewById(rootView, id);
      if (secondModelRipple == null) {
        break missingId;
      }

      id = R.id.secondModelText;
      TextView secondModelText = ViewBindings.findChildViewById(rootView, id);
      if (secondModelText == null) {
        break missingId;
      }

      // Reached only after ten successful lookups; the LinearLayout cast is the one requirement
      // placed on the root itself.
      return new FragmentTwoModelsBinding((LinearLayout) rootView, cardview1, cardview2,
          firstModelImage, firstModelLayout, firstModelRipple, firstModelText, secondModelImage,
          secondModelLayout, secondModelRipple, secondModelText);
    }
    // For example, if only secondModelText is missing, nine checks pass, id is left at
    // R.id.secondModelText, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the method either builds the whole object or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
