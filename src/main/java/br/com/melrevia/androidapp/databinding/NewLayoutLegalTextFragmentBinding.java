/*
 * Binds the new_layout_legal_text_fragment layout: a ConstraintLayout root holding a title text
 * view and three content text views. Both inflate overloads reach bind, which finds the four text
 * views in order. It then builds the binding, or throws a NullPointerException naming the first id
 * that is missing.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class NewLayoutLegalTextFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names are camel case, while the resource ids bind uses are snake case with mixed
   * casing, such as first_legalText_content; renaming an id in the layout removes that R.id
   * constant, so bind no longer compiles.
   */
  @NonNull
  public final TextView firstLegalTextContent;

  @NonNull
  public final TextView legalTextTitle;

  @NonNull
  public final TextView secondLegalTextContent;

  @NonNull
  public final TextView thirdLegalTextContent;

  /**
   * Only bind calls this constructor, and it passes the views in the same order it looked them up.
   */
  private NewLayoutLegalTextFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstLegalTextContent, @NonNull TextView legalTextTitle,
      @NonNull TextView secondLegalTextContent, @NonNull TextView thirdLegalTextContent) {
    this.rootView = rootView;
    this.firstLegalTextContent = firstLegalTextContent;
    this.legalTextTitle = legalTextTitle;
    this.secondLegalTextContent = secondLegalTextContent;
    this.thirdLegalTextContent = thirdLegalTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLayoutLegalTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLayoutLegalTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; with attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.new_layout_legal_text_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLayoutLegalTextFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order first, title, second, third; for example, if
    // second_legalText_content is missing, id ends at that id, and the third content view is never
    // looked up.
    missingId: {
      id = R.id.first_legalText_content;
      TextView firstLegalTextContent = ViewBindings.findChildViewById(rootView, id);
      if (firstLegalTextContent == null) {
        break missingId;
      }

      id = R.id.legal_text_title;
      TextView legalTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (legalTextTitle == null) {
        break missingId;
      }

      id = R.id.second_legalText_content;
      TextView secondLegalTextContent = ViewBindings.findChildViewById(rootView, id);
      if (secondLegalTextContent == null) {
        break missingId;
      }

      id = R.id.third_legalText_content;
      TextView thirdLegalTextContent = ViewBindings.findChildViewById(rootView, id);
      if (thirdLegalTextContent == null) {
        break missingId;
      }

      // The root is cast after all four lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new NewLayoutLegalTextFragmentBinding((ConstraintLayout) rootView,
          firstLegalTextContent, legalTextTitle, secondLegalTextContent, thirdLegalTextContent);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
