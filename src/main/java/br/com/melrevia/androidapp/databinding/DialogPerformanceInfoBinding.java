/*
 * Binds the dialog_performance_info layout, exposing four TextViews under a LinearLayout root: two
 * titles and two body texts, for contacts and for details. inflate creates the tree detached,
 * attaches it only when asked, then calls bind. bind requires all four views and stops at the
 * first one that is absent, reporting its resource name. No text is set here; callers fill the
 * fields after binding.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class DialogPerformanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactsText;

  @NonNull
  public final TextView contactsTitleText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView detailsTitleText;

  private DialogPerformanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactsText, @NonNull TextView contactsTitleText,
      @NonNull TextView detailsText, @NonNull TextView detailsTitleText) {
    this.rootView = rootView;
    this.contactsText = contactsText;
    this.contactsTitleText = contactsTitleText;
    this.detailsText = detailsText;
    this.detailsTitleText = detailsTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerformanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerformanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params, and the view is added below
    // only on request. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_performance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerformanceInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order contactsText, contactsTitleText, detailsText, detailsTitleText.
    // For example, with detailsText and detailsTitleText both absent, id stops at detailsText and
    // only that view is named in the exception.
    missingId: {
      id = R.id.contactsText;
      TextView contactsText = ViewBindings.findChildViewById(rootView, id);
      if (contactsText == null) {
        break missingId;
      }

      id = R.id.contactsTitleText;
      TextView contactsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitleText == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.detailsTitleText;
      TextView detailsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitleText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new DialogPerformanceInfoBinding((LinearLayout) rootView, contactsText,
          contactsTitleText, detailsText, detailsTitleText);
    }
    // The resource name is looked up through the root's Resources, so the message reads as
    // package:id/name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
