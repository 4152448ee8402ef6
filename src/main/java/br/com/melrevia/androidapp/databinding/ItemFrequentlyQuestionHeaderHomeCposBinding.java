/*
 * Binds the item_frequently_question_header_home_cpos layout, a RelativeLayout root holding an
 * arrow image and a title text. bind looks up those two children by id, then exposes the root a
 * second time as headerLayout, so two fields refer to the same view. Callers reach the binding
 * through either inflate overload, or through bind with a view they already have.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemFrequentlyQuestionHeaderHomeCposBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView frequentlyQuestionTitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  private ItemFrequentlyQuestionHeaderHomeCposBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull TextView frequentlyQuestionTitleText,
      @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.frequentlyQuestionTitleText = frequentlyQuestionTitleText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyQuestionHeaderHomeCposBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyQuestionHeaderHomeCposBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_frequently_question_header_home_cpos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyQuestionHeaderHomeCposBinding bind(@NonNull View rootView) {
    int id;
    // arrowImage is checked before frequentlyQuestionTitleText, so when both are absent the error
    // names arrowImage.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.frequentlyQuestionTitleText;
      TextView frequentlyQuestionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (frequentlyQuestionTitleText == null) {
        break missingId;
      }

      // headerLayout is the root itself, not a child, so it needs no lookup or null check; if the
      // root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout headerLayout = (RelativeLayout) rootView;

      return new ItemFrequentlyQuestionHeaderHomeCposBinding((RelativeLayout) rootView, arrowImage,
          frequentlyQuestionTitleText, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
