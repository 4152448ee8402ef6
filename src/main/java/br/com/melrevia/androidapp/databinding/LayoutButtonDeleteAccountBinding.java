/*
 * Binds the layout_button_delete_account layout. Its ConstraintLayout root is kept both as
 * rootView and as containerLayout, and two children are found under it: a ConstraintLayout held as
 * deleteAccountButton and a TextView title. bind does the casting and lookups, and both inflate
 * overloads end there.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutButtonDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns it from the root cast.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Typed as ConstraintLayout, so the cast on lookup requires the view under this id to be a
   * ConstraintLayout, not a Button.
   */
  @NonNull
  public final ConstraintLayout deleteAccountButton;

  @NonNull
  public final TextView deleteAccountTitle;

  private LayoutButtonDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout deleteAccountButton,
      @NonNull TextView deleteAccountTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountTitle = deleteAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_button_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonDeleteAccountBinding bind(@NonNull View rootView) {
    // The root cast runs first, so a root of another type fails with ClassCastException before
    // either child is looked up.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // deleteAccountButton is checked before deleteAccountTitle, so a layout missing both reports
    // the button.
    missingId: {
      id = R.id.deleteAccountButton;
      ConstraintLayout deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountTitle;
      TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      return new LayoutButtonDeleteAccountBinding((ConstraintLayout) rootView, containerLayout,
          deleteAccountButton, deleteAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
