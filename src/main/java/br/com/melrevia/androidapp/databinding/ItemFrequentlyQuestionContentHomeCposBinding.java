/*
 * Binds the item_frequently_question_content_home_cpos layout, whose root is itself the answer
 * TextView. No child lookup is done: bind only rejects a null view and casts it, so getRoot() and
 * frequentlyQuestionAnswerText return the same object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class ItemFrequentlyQuestionContentHomeCposBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView frequentlyQuestionAnswerText;

  private ItemFrequentlyQuestionContentHomeCposBinding(@NonNull TextView rootView,
      @NonNull TextView frequentlyQuestionAnswerText) {
    this.rootView = rootView;
    this.frequentlyQuestionAnswerText = frequentlyQuestionAnswerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyQuestionContentHomeCposBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyQuestionContentHomeCposBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the TextView itself, so the bind call below needs no id search.
    View root = inflater.inflate(R.layout.item_frequently_question_content_home_cpos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyQuestionContentHomeCposBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would reject null here, because casting null succeeds in
    // Java; this check keeps a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The answer field aliases the root; changing its text changes the root view directly.
    TextView frequentlyQuestionAnswerText = (TextView) rootView;

    return new ItemFrequentlyQuestionContentHomeCposBinding((TextView) rootView,
        frequentlyQuestionAnswerText);
  }
}
