/*
 * Collects the eleven views of a financing-simulation layout: a RelativeLayout root holding a
 * WebView, a ProgressBar, a FragmentContainerView, and error views made of ConstraintLayouts,
 * TextViews and ImageViews. inflate creates the tree and forwards it to bind, or bind is called on
 * an existing tree. bind resolves the ten children once and keeps them in final fields. If any
 * child is missing, bind throws a NullPointerException naming it, so a binding never holds a null
 * view.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutWebviewFinancingSimulationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout buttonErrorWebView;

  @NonNull
  public final TextView descriptionError;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView iconButton;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final ImageView noPictureImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textLabelButton;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final WebView webViewSimulation;

  private LayoutWebviewFinancingSimulationBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout buttonErrorWebView, @NonNull TextView descriptionError,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView iconButton,
      @NonNull ConstraintLayout layoutError, @NonNull ImageView noPictureImage,
      @NonNull ProgressBar progress, @NonNull TextView textLabelButton,
      @NonNull TextView titleError, @NonNull WebView webViewSimulation) {
    this.rootView = rootView;
    this.buttonErrorWebView = buttonErrorWebView;
    this.descriptionError = descriptionError;
    this.fragmentContainerView = fragmentContainerView;
    this.iconButton = iconButton;
    this.layoutError = layoutError;
    this.noPictureImage = noPictureImage;
    this.progress = progress;
    this.textLabelButton = textLabelButton;
    this.titleError = titleError;
    this.webViewSimulation = webViewSimulation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewFinancingSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind receives the layout's own root rather than parent; when
   * attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static LayoutWebviewFinancingSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_webview_financing_simulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewFinancingSimulationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The ten lookups run in field order and the first null stops the scan. If descriptionError
    // and progress were both missing, the exception would name only descriptionError, because
    // progress is never tried.
    missingId: {
      id = R.id.buttonErrorWebView;
      ConstraintLayout buttonErrorWebView = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorWebView == null) {
        break missingId;
      }

      id = R.id.descriptionError;
      TextView descriptionError = ViewBindings.findChildViewById(rootView, id);
      if (descriptionError == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iconButton;
      ImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      // The resource id here is layout_error while the field is layoutError, so an error for this
      // view shows layout_error, and the layout file must use that spelling.
      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.noPictureImage;
      ImageView noPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (noPictureImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textLabelButton;
      TextView textLabelButton = ViewBindings.findChildViewById(rootView, id);
      if (textLabelButton == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.webViewSimulation;
      WebView webViewSimulation = ViewBindings.findChildViewById(rootView, id);
      if (webViewSimulation == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded; the root cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutWebviewFinancingSimulationBinding((RelativeLayout) rootView,
          buttonErrorWebView, descriptionError, fragmentContainerView, iconButton, layoutError,
          noPictureImage, progress, textLabelButton, titleError, webViewSimulation);
    }
    // getResourceName gives a name in the form package:type/entry, for example one ending in
    // id/descriptionError, which names the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
