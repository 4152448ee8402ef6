/*
 * Binds the fragment_fipe_makes layout, rooted at a RelativeLayout, to typed fields. inflate
 * builds the view tree, and bind searches it for twelve child views in a fixed order, then hands
 * them with the root to the private constructor. Binding is all or nothing: the first ID not found
 * ends the search and raises a NullPointerException naming it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFipeMakesBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as the RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null, filled once from a successful lookup in bind.
   */
  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView makesPickerImage;

  @NonNull
  public final RecyclerView makesRecycler;

  /**
   * Typed as RelativeLayout, matching the lookup in bind, so only RelativeLayout methods apply to
   * it.
   */
  @NonNull
  public final RelativeLayout makesSpinner;

  @NonNull
  public final RelativeLayout makesSpinnerLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View makesSpinnerView;

  @NonNull
  public final RelativeLayout noMakesFoundLayout;

  @NonNull
  public final TextView noMakesFoundText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Private, so every instance comes from bind, after all twelve lookups have succeeded.
   */
  private FragmentFipeMakesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameAdView, @NonNull TextView itemText,
      @NonNull ImageView makesPickerImage, @NonNull RecyclerView makesRecycler,
      @NonNull RelativeLayout makesSpinner, @NonNull RelativeLayout makesSpinnerLayout,
      @NonNull View makesSpinnerView, @NonNull RelativeLayout noMakesFoundLayout,
      @NonNull TextView noMakesFoundText, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.frameAdView = frameAdView;
    this.itemText = itemText;
    this.makesPickerImage = makesPickerImage;
    this.makesRecycler = makesRecycler;
    this.makesSpinner = makesSpinner;
    this.makesSpinnerLayout = makesSpinnerLayout;
    this.makesSpinnerView = makesSpinnerView;
    this.noMakesFoundLayout = noMakesFoundLayout;
    this.noMakesFoundText = noMakesFoundText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tryAgainButton = tryAgainButton;
  }

  /**
   * Returns the root with its RelativeLayout type, narrowing the ViewBinding signature.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentFipeMakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFipeMakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout's own root rather than parent, while parent
    // can still supply its layout params. This keeps the value passed to bind the layout root.
    View root = inflater.inflate(R.layout.fragment_fipe_makes, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from fragment_fipe_makes. rootView must be a RelativeLayout for the
   * final cast.
   */
  @NonNull
  public static FragmentFipeMakesBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view. For
    // example, if frameAdView is found and itemText is not, the message names itemText and
    // makesPickerImage onward is never searched.
    missingId: {
      id = R.id.frameAdView;
      // findChildViewById searches below rootView only and yields null when the ID is absent.
      FrameLayout frameAdView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdView == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.makesPickerImage;
      ImageView makesPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (makesPickerImage == null) {
        break missingId;
      }

      id = R.id.makesRecycler;
      RecyclerView makesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (makesRecycler == null) {
        break missingId;
      }

      id = R.id.makesSpinner;
      RelativeLayout makesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (makesSpinner == null) {
        break missingId;
      }

      id = R.id.makesSpinnerLayout;
      RelativeLayout makesSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (makesSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.makesSpinnerView;
      View makesSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (makesSpinnerView == null) {
        break missingId;
      }

      id = R.id.noMakesFoundLayout;
      RelativeLayout noMakesFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMakesFoundLayout == null) {
        break missingId;
      }

      id = R.id.noMakesFoundText;
      TextView noMakesFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noMakesFoundText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only after all twelve views were found.
      return new FragmentFipeMakesBinding((RelativeLayout) rootView, frameAdView, itemText,
          makesPickerImage, makesRecycler, makesSpinner, makesSpinnerLayout, makesSpinnerView,
          noMakesFoundLayout, noMakesFoundText, progressBar, scrollView, tryAgainButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
