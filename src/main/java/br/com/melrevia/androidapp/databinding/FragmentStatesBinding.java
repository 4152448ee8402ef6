/*
 * Gives typed access to the six required child views of the fragment_states layout, whose root is
 * a RelativeLayout. inflate builds the tree and passes it to bind. bind resolves each id in turn
 * and constructs the binding only after all six are present. The first absent id ends the attempt
 * with a NullPointerException carrying that id's resource name.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentStatesBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; it is also the view under which every id lookup in bind searches.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView noFilteredItemsFoundText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView statesRecycler;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View viewSearchDivider;

  private FragmentStatesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearImage,
      @NonNull TextView noFilteredItemsFoundText, @NonNull EditText searchEdit,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView statesRecycler,
      @NonNull View viewSearchDivider) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.noFilteredItemsFoundText = noFilteredItemsFoundText;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.statesRecycler = statesRecycler;
    this.viewSearchDivider = viewSearchDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind must receive;
    // a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_states, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with clearImage and searchEdit
      // both absent, the error names clearImage.
      id = R.id.clearImage;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.noFilteredItemsFoundText;
      TextView noFilteredItemsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFilteredItemsFoundText == null) {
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

      id = R.id.statesRecycler;
      RecyclerView statesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statesRecycler == null) {
        break missingId;
      }

      id = R.id.viewSearchDivider;
      View viewSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchDivider == null) {
        break missingId;
      }

      // Runs after all six lookups succeeded; binding a root of any class other than
      // RelativeLayout throws ClassCastException here.
      return new FragmentStatesBinding((RelativeLayout) rootView, clearImage,
          noFilteredItemsFoundText, searchEdit, searchLayout, statesRecycler, viewSearchDivider);
    }
    // Turns the int id into its full resource name for the message; id holds the value of the last
    // assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
