/*
 * Gives typed access to the views of the fragment_fipe_items layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree from the layout resource and hands
 * its root to bind. bind looks up each of the nineteen child views by ID in a fixed order and
 * passes them all, with the root, to the private constructor. A binding exists only once every
 * view was found. The first ID that is absent stops binding with a NullPointerException that names
 * that ID. After construction the object holds only final references, so it reflects the tree as
 * it was when bind ran.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFipeItemsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null. The constructor assigns it once from the
   * lookups in bind, so callers read views directly instead of calling findViewById.
   */
  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout frameAdView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final RelativeLayout kbbStateLayout;

  @NonNull
  public final Spinner kbbStateSpinner;

  @NonNull
  public final RelativeLayout kbbStateSpinnerLayout;

  @NonNull
  public final TextView kbbStateText;

  @NonNull
  public final TextView noFilteredItemsFoundText;

  @NonNull
  public final TextView noItemsFoundText;

  @NonNull
  public final ImageView pickerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout recyclerLayout;

  /**
   * A NestedScrollView from androidx.core, not the platform ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSearchDivider;

  /**
   * Private, so bind is the only way to build an instance. That guarantees every argument came
   * from a successful lookup.
   */
  private FragmentFipeItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearImage, @NonNull RelativeLayout errorLayout,
      @NonNull TextView errorText, @NonNull FrameLayout frameAdView,
      @NonNull RecyclerView itemsRecycler, @NonNull RelativeLayout kbbStateLayout,
      @NonNull Spinner kbbStateSpinner, @NonNull RelativeLayout kbbStateSpinnerLayout,
      @NonNull TextView kbbStateText, @NonNull TextView noFilteredItemsFoundText,
      @NonNull TextView noItemsFoundText, @NonNull ImageView pickerImage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout recyclerLayout,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchLayout, @NonNull Button tryAgainButton,
      @NonNull View viewSearchDivider) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.frameAdView = frameAdView;
    this.itemsRecycler = itemsRecycler;
    this.kbbStateLayout = kbbStateLayout;
    this.kbbStateSpinner = kbbStateSpinner;
    this.kbbStateSpinnerLayout = kbbStateSpinnerLayout;
    this.kbbStateText = kbbStateText;
    this.noFilteredItemsFoundText = noFilteredItemsFoundText;
    this.noItemsFoundText = noItemsFoundText;
    this.pickerImage = pickerImage;
    this.progressBar = progressBar;
    this.recyclerLayout = recyclerLayout;
    this.scrollView = scrollView;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.tryAgainButton = tryAgainButton;
    this.viewSearchDivider = viewSearchDivider;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFipeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentFipeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the tree. It then returns the layout's own
    // root instead of parent, and parent, when given, still supplies layout params for that root.
    // Attaching happens by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_fipe_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from fragment_fipe_items, not only one made by inflate.
   * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentFipeItemsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing. Lookups run in a fixed order and stop at the first miss. For example, if
    // clearImage is found but errorLayout is not, id is R.id.errorLayout at the break and the
    // seventeen later views are never searched.
    missingId: {
      id = R.id.clearImage;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the ID.
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.frameAdView;
      FrameLayout frameAdView = ViewBindings.findChildViewById(rootView, id);
      if (frameAdView == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.kbbStateLayout;
      RelativeLayout kbbStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (kbbStateLayout == null) {
        break missingId;
      }

      id = R.id.kbbStateSpinner;
      Spinner kbbStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (kbbStateSpinner == null) {
        break missingId;
      }

      id = R.id.kbbStateSpinnerLayout;
      RelativeLayout kbbStateSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (kbbStateSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.kbbStateText;
      TextView kbbStateText = ViewBindings.findChildViewById(rootView, id);
      if (kbbStateText == null) {
        break missingId;
      }

      id = R.id.noFilteredItemsFoundText;
      TextView noFilteredItemsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFilteredItemsFoundText == null) {
        break missingId;
      }

      id = R.id.noItemsFoundText;
      TextView noItemsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsFoundText == null) {
        break missingId;
      }

      id = R.id.pickerImage;
      ImageView pickerImage = ViewBindings.findChildViewById(rootView, id);
      if (pickerImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      RelativeLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.viewSearchDivider;
      View viewSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root's type is not checked until
      // this cast.
      return new FragmentFipeItemsBinding((RelativeLayout) rootView, clearImage, errorLayout,
          errorText, frameAdView, itemsRecycler, kbbStateLayout, kbbStateSpinner,
          kbbStateSpinnerLayout, kbbStateText, noFilteredItemsFoundText, noItemsFoundText,
          pickerImage, progressBar, recyclerLayout, scrollView, searchEdit, searchLayout,
          tryAgainButton, viewSearchDivider);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
