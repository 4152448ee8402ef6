/*
 * Binds the item_frequently_question_row_home_cpos layout, whose root is an ExpandableItem from
 * the hendraanggrian recyclerview library. bind checks only for null and casts, so the root and
 * frequentlyQuestionRow are the same object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

public final class ItemFrequentlyQuestionRowHomeCposBinding implements ViewBinding {
  @NonNull
  private final ExpandableItem rootView;

  @NonNull
  public final ExpandableItem frequentlyQuestionRow;

  private ItemFrequentlyQuestionRowHomeCposBinding(@NonNull ExpandableItem rootView,
      @NonNull ExpandableItem frequentlyQuestionRow) {
    this.rootView = rootView;
    this.frequentlyQuestionRow = frequentlyQuestionRow;
  }

  @Override
  @NonNull
  public ExpandableItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyQuestionRowHomeCposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyQuestionRowHomeCposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be an ExpandableItem, or the cast in bind throws.
    View root = inflater.inflate(R.layout.item_frequently_question_row_home_cpos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyQuestionRowHomeCposBinding bind(@NonNull View rootView) {
    // Checking explicitly is required here, because without any child lookup a null view would
    // pass the casts and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The row field is the root view under a second name, so it can be used wherever the
    // expandable row is needed.
    ExpandableItem frequentlyQuestionRow = (ExpandableItem) rootView;

    return new ItemFrequentlyQuestionRowHomeCposBinding((ExpandableItem) rootView,
        frequentlyQuestionRow);
  }
}
