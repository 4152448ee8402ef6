/*
 * Gives typed access to the views of the activity_result_lead layout, whose root is a
 * DrawerLayout. inflate builds the tree and calls bind. bind resolves five children by ID and
 * takes the root as drawerLayout, returning a holder only when all are found. A missing child ends
 * bind with NullPointerException naming its ID.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityResultLeadBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton closeImage;

  @NonNull
  public final FrameLayout content;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityResultLeadBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton closeImage, @NonNull FrameLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout menuLayout,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.menuLayout = menuLayout;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only shapes layout params, and attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_result_lead, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultLeadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id holds the ID being looked up, so the break reports the first missing view in this order:
    // closeImage, content, menuLayout, progress, toolbar.
    missingId: {
      id = R.id.closeImage;
      ImageButton closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast sits after two lookups, so a wrong root type throws ClassCastException only
      // if closeImage and content were found; otherwise the missing-view error comes first.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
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

      // Reached only with all five lookups non-null; rootView is cast again for the private root
      // field.
      return new ActivityResultLeadBinding((DrawerLayout) rootView, closeImage, content,
          drawerLayout, menuLayout, progress, toolbar);
    }
    // getResourceName gives the package:type/entry name. For example, a missing content view
    // leaves id at R.id.content, and the message ends in id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
