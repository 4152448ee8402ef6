/*
 * Gives typed access to the views of the activity_pager_drawer_v2 layout, whose root is a
 * DrawerLayout holding a fragmentLayout container. inflate builds the tree and hands it to bind.
 * bind casts the root, then looks up five required children in order, and constructs the holder
 * only when every one is present. The first absent child stops the method with
 * NullPointerException naming that ID.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityPagerDrawerV2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same DrawerLayout as rootView, since bind casts the root instead of searching
   * for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPagerDrawerV2Binding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentLayout,
      @NonNull FrameLayout menuLayout, @NonNull TextView messageErrorText,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentLayout = fragmentLayout;
    this.menuLayout = menuLayout;
    this.messageErrorText = messageErrorText;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagerDrawerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagerDrawerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params fit it; attachToRoot stays false and attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.activity_pager_drawer_v2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagerDrawerV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress. For example, if fragmentLayout is the missing view, the
    // first lookup breaks with id at R.id.fragmentLayout, and menuLayout onward is never checked.
    missingId: {
      // Done before the lookups, so a root that is not a DrawerLayout throws ClassCastException
      // ahead of any missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.messageErrorText;
      TextView messageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the second cast of rootView yields the same
      // object as drawerLayout.
      return new ActivityPagerDrawerV2Binding((DrawerLayout) rootView, drawerLayout, fragmentLayout,
          menuLayout, messageErrorText, progress, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
