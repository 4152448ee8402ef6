/*
 * Binds the fragment_reset_password layout, holding its RelativeLayout root, a progress bar, a web
 * view, two text views and a nested RelativeLayout. Either inflate overload passes the new root to
 * bind. bind requires all five children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetPasswordInstructionsText;

  /**
   * A RelativeLayout found by id inside the tree. It is distinct from rootView, which is the
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout resetPasswordSentLayout;

  @NonNull
  public final TextView resetPasswordSentText;

  /**
   * Looked up like the other views; bind stores it as found and applies no settings to it.
   */
  @NonNull
  public final WebView webView;

  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView resetPasswordInstructionsText,
      @NonNull RelativeLayout resetPasswordSentLayout, @NonNull TextView resetPasswordSentText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.resetPasswordInstructionsText = resetPasswordInstructionsText;
    this.resetPasswordSentLayout = resetPasswordSentLayout;
    this.resetPasswordSentText = resetPasswordSentText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is a separate step so bind always
    // gets the layout root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The order of lookups fixes which view is reported when several are missing. With progressBar
    // and webView both absent, the message names progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetPasswordInstructionsText;
      TextView resetPasswordInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordInstructionsText == null) {
        break missingId;
      }

      id = R.id.resetPasswordSentLayout;
      RelativeLayout resetPasswordSentLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSentLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordSentText;
      TextView resetPasswordSentText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSentText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs after all five lookups. A root that is not a RelativeLayout throws a
      // ClassCastException instead of the missing-view error.
      return new FragmentResetPasswordBinding((RelativeLayout) rootView, progressBar,
          resetPasswordInstructionsText, resetPasswordSentLayout, resetPasswordSentText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
