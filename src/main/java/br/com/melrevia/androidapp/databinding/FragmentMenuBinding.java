/*
 * Holds typed references to the views of the fragment_menu layout so callers can reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind, or a caller can
 * call bind directly on a root that is already inflated. bind checks each required child in a
 * fixed order. It either builds a binding whose fields are all non-null or throws, naming the
 * first id it could not find. The root must be a ScrollView, and an instance holds nothing beyond
 * the final references set once in the constructor.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; the scrollContainer field points
   * at this same object because bind takes both from the one root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView favoriteDealsCountText;

  @NonNull
  public final LinearLayout favoriteDealsLayout;

  @NonNull
  public final TextView favoritesDealsText;

  @NonNull
  public final LinearLayout footerActions;

  @NonNull
  public final ListView menuList;

  @NonNull
  public final LinearLayout myDealsLayout;

  @NonNull
  public final TextView myDealsText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final Button useTermsButton;

  @NonNull
  public final TextView userEmailText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final RelativeLayout userNameLayout;

  @NonNull
  public final TextView userText;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; each argument
   * is stored unchanged in its matching final field.
   */
  private FragmentMenuBinding(@NonNull ScrollView rootView, @NonNull Button contactButton,
      @NonNull TextView favoriteDealsCountText, @NonNull LinearLayout favoriteDealsLayout,
      @NonNull TextView favoritesDealsText, @NonNull LinearLayout footerActions,
      @NonNull ListView menuList, @NonNull LinearLayout myDealsLayout,
      @NonNull TextView myDealsText, @NonNull ScrollView scrollContainer,
      @NonNull ImageView settingsImage, @NonNull Button useTermsButton,
      @NonNull TextView userEmailText, @NonNull ImageView userImage, @NonNull RelativeLayout userInfo,
      @NonNull RelativeLayout userLayout, @NonNull RelativeLayout userNameLayout,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.favoriteDealsCountText = favoriteDealsCountText;
    this.favoriteDealsLayout = favoriteDealsLayout;
    this.favoritesDealsText = favoritesDealsText;
    this.footerActions = footerActions;
    this.menuList = menuList;
    this.myDealsLayout = myDealsLayout;
    this.myDealsText = myDealsText;
    this.scrollContainer = scrollContainer;
    this.settingsImage = settingsImage;
    this.useTermsButton = useTermsButton;
    this.userEmailText = userEmailText;
    this.userImage = userImage;
    this.userInfo = userInfo;
    this.userLayout = userLayout;
    this.userNameLayout = userNameLayout;
    this.userText = userText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so bind gets the layout's own root rather
    // than the parent that inflate returns when it attaches; parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view; if
    // contactButton is found but favoriteDealsCountText is not, the error path reports
    // R.id.favoriteDealsCountText.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception; checks run in field order and stop at the first missing view.
    missingId: {
      id = R.id.contactButton;
      // findChildViewById searches only the root's descendants, and its generic result is cast to
      // the variable's type, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.favoriteDealsCountText;
      TextView favoriteDealsCountText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDealsCountText == null) {
        break missingId;
      }

      id = R.id.favoriteDealsLayout;
      LinearLayout favoriteDealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDealsLayout == null) {
        break missingId;
      }

      id = R.id.favoritesDealsText;
      TextView favoritesDealsText = ViewBindings.findChildViewById(rootView, id);
      if (favoritesDealsText == null) {
        break missingId;
      }

      id = R.id.footerActions;
      LinearLayout footerActions = ViewBindings.findChildViewById(rootView, id);
      if (footerActions == null) {
        break missingId;
      }

      id = R.id.menuList;
      ListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.myDealsLayout;
      LinearLayout myDealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDealsLayout == null) {
        break missingId;
      }

      id = R.id.myDealsText;
      TextView myDealsText = ViewBindings.findChildViewById(rootView, id);
      if (myDealsText == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it needs no null check; a root that
      // is not a ScrollView throws ClassCastException here before the remaining views are checked.
      ScrollView scrollContainer = (ScrollView) rootView;

      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.useTermsButton;
      Button useTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (useTermsButton == null) {
        break missingId;
      }

      id = R.id.userEmailText;
      TextView userEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailText == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userInfo;
      RelativeLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userLayout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      RelativeLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is cast again for the rootView
      // field, so it and scrollContainer hold the same object.
      return new FragmentMenuBinding((ScrollView) rootView, contactButton,
          favoriteDealsCountText, favoriteDealsLayout, favoritesDealsText, footerActions, menuList,
          myDealsLayout, myDealsText, scrollContainer, settingsImage, useTermsButton, userEmailText,
          userImage, userInfo, userLayout, userNameLayout, userText);
    }
    // getResourceName returns "package:type/entry". A missing userText gives a message ending in
    // "br.com.melrevia.androidapp:id/userText".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind and both inflate methods return a fully populated
    // binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
