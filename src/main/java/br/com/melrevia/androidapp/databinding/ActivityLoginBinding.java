/*
 * Binds the activity_login layout, a LinearLayout root that holds a toolbar, a content frame, a
 * progress bar, a progress overlay view and a relative content layout. Both inflate paths end in
 * bind. bind resolves five descendants by id in order and throws on the first one that is absent.
 * llLogin is the root itself, not a looked-up child.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Typed as plain View, so a widget of any type with this id passes the lookup, and callers must
   * cast it to use anything beyond View methods.
   */
  @NonNull
  public final View layoutProgress;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlContentLogin;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull View layoutProgress, @NonNull LinearLayout llLogin, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlContentLogin, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.layoutProgress = layoutProgress;
    this.llLogin = llLogin;
    this.progress = progress;
    this.rlContentLogin = rlContentLogin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the view is attached below when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its search, so after a break, id names the view that was missing.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only after content and layout_progress have been found.
      LinearLayout llLogin = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_content_login;
      RelativeLayout rlContentLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLogin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, content, layoutProgress, llLogin,
          progress, rlContentLogin, toolbar);
    }
    // For example, a tree lacking rl_content_login reports that resource name, and toolbar is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
