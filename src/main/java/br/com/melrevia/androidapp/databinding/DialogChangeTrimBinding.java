/*
 * Binds dialog_change_trim to typed references for two buttons, a title text and two LinearLayout
 * containers under a RelativeLayout root. inflate builds the tree from the layout resource and
 * passes the root to bind. bind resolves five child ids in order and throws, naming the first that
 * is absent. The root is also stored under a second public name, leadContainer, so it can be
 * reached through that field or through getRoot.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class DialogChangeTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsButtonsLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView changeTrimText;

  @NonNull
  public final LinearLayout containerListViewLayout;

  /**
   * The same object as rootView, never a distinct child view.
   */
  @NonNull
  public final RelativeLayout leadContainer;

  private DialogChangeTrimBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsButtonsLayout, @NonNull Button applyButton,
      @NonNull Button cancelButton, @NonNull TextView changeTrimText,
      @NonNull LinearLayout containerListViewLayout, @NonNull RelativeLayout leadContainer) {
    this.rootView = rootView;
    this.actionsButtonsLayout = actionsButtonsLayout;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.changeTrimText = changeTrimText;
    this.containerListViewLayout = containerListViewLayout;
    this.leadContainer = leadContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflate, so the view handed to bind is always the layout
    // root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_change_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeTrimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.actionsButtonsLayout;
      LinearLayout actionsButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsButtonsLayout == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changeTrimText;
      TextView changeTrimText = ViewBindings.findChildViewById(rootView, id);
      if (changeTrimText == null) {
        break missingId;
      }

      // containerListViewLayout is the last id resolved, so any earlier missing view is reported
      // ahead of it.
      id = R.id.containerListViewLayout;
      LinearLayout containerListViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerListViewLayout == null) {
        break missingId;
      }

      // No lookup is made for leadContainer; the root is reused directly, so this step cannot
      // fail.
      RelativeLayout leadContainer = (RelativeLayout) rootView;

      // rootView appears twice in the arguments, once as the root and once as leadContainer; both
      // casts require a RelativeLayout top element.
      return new DialogChangeTrimBinding((RelativeLayout) rootView, actionsButtonsLayout,
          applyButton, cancelButton, changeTrimText, containerListViewLayout, leadContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
