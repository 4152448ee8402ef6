/*
 * Binds the fragment_fipe_sell_shortcut layout, whose root is a LinearLayout, to typed fields.
 * bind finds three child views by ID and takes the fourth, sellYourCarLayout, to be the root
 * itself, so that field and getRoot return the same object. A missing child ID ends binding with a
 * NullPointerException naming it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFipeSellShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sellModelText;

  @NonNull
  public final Button sellNowButton;

  @NonNull
  public final FrameLayout sellNowLayout;

  /**
   * The same object as rootView. bind sets it from the root instead of finding it by ID.
   */
  @NonNull
  public final LinearLayout sellYourCarLayout;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentFipeSellShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sellModelText, @NonNull Button sellNowButton,
      @NonNull FrameLayout sellNowLayout, @NonNull LinearLayout sellYourCarLayout) {
    this.rootView = rootView;
    this.sellModelText = sellModelText;
    this.sellNowButton = sellNowButton;
    this.sellNowLayout = sellNowLayout;
    this.sellYourCarLayout = sellYourCarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFipeSellShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFipeSellShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, which bind needs because it treats that root as
    // sellYourCarLayout. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fipe_sell_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFipeSellShortcutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    // id holds the lookup in progress. For example, if sellModelText and sellNowButton are found
    // but sellNowLayout is not, id is R.id.sellNowLayout and the message names it.
    missingId: {
      id = R.id.sellModelText;
      // findChildViewById searches only below rootView, which is why the root itself is taken
      // directly further down.
      TextView sellModelText = ViewBindings.findChildViewById(rootView, id);
      if (sellModelText == null) {
        break missingId;
      }

      id = R.id.sellNowButton;
      Button sellNowButton = ViewBindings.findChildViewById(rootView, id);
      if (sellNowButton == null) {
        break missingId;
      }

      id = R.id.sellNowLayout;
      FrameLayout sellNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellNowLayout == null) {
        break missingId;
      }

      // No lookup or null check: the root is the view with this ID. rootView must therefore be a
      // LinearLayout, or this cast throws ClassCastException.
      LinearLayout sellYourCarLayout = (LinearLayout) rootView;

      return new FragmentFipeSellShortcutBinding((LinearLayout) rootView, sellModelText,
          sellNowButton, sellNowLayout, sellYourCarLayout);
    }
    // getResourceName gives the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
