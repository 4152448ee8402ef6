/*
 * Binds the fragment_cities layout to twenty typed fields: a RecyclerView, an EditText, a
 * ProgressBar, buttons, images, nested layouts and text views. Both inflate overloads end in bind,
 * which looks up each required child by id and throws on the first one it cannot find. Every view
 * is checked before the private constructor runs, so any binding that exists has no null field and
 * code using it needs no null checks.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentCitiesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView arrowEmpty;

  @NonNull
  public final RecyclerView citiesRecycler;

  @NonNull
  public final ImageView clearImage;

  /**
   * Nested layouts such as this one are looked up under the root like any leaf view; bind does not
   * check how they are nested.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout itemEmptyLayout;

  @NonNull
  public final TextView itemExtraTextEmpty;

  @NonNull
  public final TextView itemTextEmpty;

  @NonNull
  public final LinearLayout layoutNoFilteredItemsFoundText;

  /**
   * The three numbered texts are separate required ids, looked up in the order 1, 2, 3.
   */
  @NonNull
  public final TextView noFilteredItemsFoundText1;

  @NonNull
  public final TextView noFilteredItemsFoundText2;

  @NonNull
  public final TextView noFilteredItemsFoundText3;

  @NonNull
  public final TextView noItemsFoundText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View viewSearchDivider;

  /**
   * Private and called only from bind after all twenty lookups succeed, which is what lets every
   * field be final and non-null.
   */
  private FragmentCitiesBinding(@NonNull RelativeLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView arrowEmpty, @NonNull RecyclerView citiesRecycler,
      @NonNull ImageView clearImage, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout errorLayout, @NonNull TextView errorText,
      @NonNull RelativeLayout itemEmptyLayout, @NonNull TextView itemExtraTextEmpty,
      @NonNull TextView itemTextEmpty, @NonNull LinearLayout layoutNoFilteredItemsFoundText,
      @NonNull TextView noFilteredItemsFoundText1, @NonNull TextView noFilteredItemsFoundText2,
      @NonNull TextView noFilteredItemsFoundText3, @NonNull TextView noItemsFoundText,
      @NonNull ProgressBar progressBar, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchLayout, @NonNull Button tryAgainButton,
      @NonNull View viewSearchDivider) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.arrowEmpty = arrowEmpty;
    this.citiesRecycler = citiesRecycler;
    this.clearImage = clearImage;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.itemEmptyLayout = itemEmptyLayout;
    this.itemExtraTextEmpty = itemExtraTextEmpty;
    this.itemTextEmpty = itemTextEmpty;
    this.layoutNoFilteredItemsFoundText = layoutNoFilteredItemsFoundText;
    this.noFilteredItemsFoundText1 = noFilteredItemsFoundText1;
    this.noFilteredItemsFoundText2 = noFilteredItemsFoundText2;
    this.noFilteredItemsFoundText3 = noFilteredItemsFoundText3;
    this.noItemsFoundText = noItemsFoundText;
    this.progressBar = progressBar;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.tryAgainButton = tryAgainButton;
    this.viewSearchDivider = viewSearchDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes have nothing to be resolved
    // against and are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than the
    // parent; when attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.fragment_cities, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, while id still holds the id
    // that was not found. So if both applyButton and searchEdit were missing, only applyButton
    // would be reported, because it is checked first.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.arrowEmpty;
      ImageView arrowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (arrowEmpty == null) {
        break missingId;
      }

      id = R.id.citiesRecycler;
      RecyclerView citiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecycler == null) {
        break missingId;
      }

      id = R.id.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.itemEmptyLayout;
      RelativeLayout itemEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyLayout == null) {
        break missingId;
      }

      id = R.id.itemExtraTextEmpty;
      TextView itemExtraTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraTextEmpty == null) {
        break missingId;
      }

      id = R.id.itemTextEmpty;
      TextView itemTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemTextEmpty == null) {
        break missingId;
      }

      id = R.id.layoutNoFilteredItemsFoundText;
      // As with every lookup here, a view found under this id but of another class makes the
      // assignment throw ClassCastException instead of breaking out.
      LinearLayout layoutNoFilteredItemsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFilteredItemsFoundText == null) {
        break missingId;
      }

      id = R.id.noFilteredItemsFoundText1;
      TextView noFilteredItemsFoundText1 = ViewBindings.findChildViewById(rootView, id);
      if (noFilteredItemsFoundText1 == null) {
        break missingId;
      }

      id = R.id.noFilteredItemsFoundText2;
      TextView noFilteredItemsFoundText2 = ViewBindings.findChildViewById(rootView, id);
      if (noFilteredItemsFoundText2 == null) {
        break missingId;
      }

      id = R.id.noFilteredItemsFoundText3;
      TextView noFilteredItemsFoundText3 = ViewBindings.findChildViewById(rootView, id);
      if (noFilteredItemsFoundText3 == null) {
        break missingId;
      }

      id = R.id.noItemsFoundText;
      TextView noItemsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noItemsFoundText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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
      // Last lookup; reaching the return below means all twenty ids resolved.
      View viewSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchDivider == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another type throws
      // ClassCastException here even after all lookups pass.
      return new FragmentCitiesBinding((RelativeLayout) rootView, applyButton, arrowEmpty,
          citiesRecycler, clearImage, contentLayout, errorLayout, errorText, itemEmptyLayout,
          itemExtraTextEmpty, itemTextEmpty, layoutNoFilteredItemsFoundText,
          noFilteredItemsFoundText1, noFilteredItemsFoundText2, noFilteredItemsFoundText3,
          noItemsFoundText, progressBar, searchEdit, searchLayout, tryAgainButton,
          viewSearchDivider);
    }
    // getResourceName turns the saved id into package:type/entry form, for example ending in
    // id/errorText when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
