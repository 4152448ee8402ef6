/*
 * Binds the fragment_onboard_tutorial layout to typed fields. Either inflate overload reaches
 * bind, which casts the root to ConstraintLayout, looks up nine descendants by id in field order,
 * and passes them all to the private constructor. The root is held twice: as the private rootView
 * returned by getRoot and as the public ccOnboardTutorialContent field, both pointing to the same
 * object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentOnboardTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccOnboardTutorialContent;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView skipBtn;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button toStartBtn;

  /**
   * Private, so instances come only from bind, after each of the nine child lookups has returned
   * non-null.
   */
  private FragmentOnboardTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccOnboardTutorialContent, @NonNull ConstraintLayout clContent,
      @NonNull ComposeView composeView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView skipBtn,
      @NonNull TextView skipText, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull Button toStartBtn) {
    this.rootView = rootView;
    this.ccOnboardTutorialContent = ccOnboardTutorialContent;
    this.clContent = clContent;
    this.composeView = composeView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.skipBtn = skipBtn;
    this.skipText = skipText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toStartBtn = toStartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboard_tutorial, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardTutorialBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before missing children are even checked.
    ConstraintLayout ccOnboardTutorialContent = (ConstraintLayout) rootView;

    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failing lookup; for example, if skip_btn and titleText are both
    // missing, skip_btn is reported because it is checked first and the later lookups never run.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      ImageView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.to_start_btn;
      // findChildViewById is generic, so its result is cast to the declared Button type; a view
      // with this id that is not a Button fails with ClassCastException rather than taking the
      // null branch.
      Button toStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (toStartBtn == null) {
        break missingId;
      }

      return new FragmentOnboardTutorialBinding((ConstraintLayout) rootView,
          ccOnboardTutorialContent, clContent, composeView, imageView, relativeLayout, skipBtn,
          skipText, subtitleText, titleText, toStartBtn);
    }
    // Resolves the failing id to its resource name for the exception text; reached only through a
    // break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
