/*
 * Wraps the row_delete_survey layout, whose root view is itself a RadioButton with no children
 * looked up. Both getRoot and radioButtonSurvey therefore return the same object. inflate creates
 * that view and passes it to bind.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class RowDeleteSurveyBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton radioButtonSurvey;

  private RowDeleteSurveyBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButtonSurvey) {
    this.rootView = rootView;
    this.radioButtonSurvey = radioButtonSurvey;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_delete_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeleteSurveyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the radio button itself, so no id lookup is done. A root of any other type fails
    // this cast with a ClassCastException.
    RadioButton radioButtonSurvey = (RadioButton) rootView;

    return new RowDeleteSurveyBinding((RadioButton) rootView, radioButtonSurvey);
  }
}
