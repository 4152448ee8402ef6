/*
 * Binds the fragment_choose_sale_type layout, rooted at a ScrollView, to seven typed fields: a
 * continue button, two AnimatedCheckBox controls and four text views. inflate creates the view
 * tree and hands it to bind. bind looks up every child by id and builds an instance only when all
 * seven are found. The constructor is private, so each instance comes from bind and none of its
 * fields can be null.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;

public final class FragmentChooseSaleTypeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a ScrollView, the type bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final AnimatedCheckBox creditCardCheck;

  @NonNull
  public final TextView creditCardText;

  @NonNull
  public final TextView creditCardTitleText;

  @NonNull
  public final AnimatedCheckBox tradeinCheck;

  @NonNull
  public final TextView tradeinText;

  @NonNull
  public final TextView tradeinTitleText;

  private FragmentChooseSaleTypeBinding(@NonNull ScrollView rootView,
      @NonNull Button continueButton, @NonNull AnimatedCheckBox creditCardCheck,
      @NonNull TextView creditCardText, @NonNull TextView creditCardTitleText,
      @NonNull AnimatedCheckBox tradeinCheck, @NonNull TextView tradeinText,
      @NonNull TextView tradeinTitleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.creditCardCheck = creditCardCheck;
    this.creditCardText = creditCardText;
    this.creditCardTitleText = creditCardTitleText;
    this.tradeinCheck = tradeinCheck;
    this.tradeinText = tradeinText;
    this.tradeinTitleText = tradeinTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root element's layout_ attributes
    // against, so those attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_sale_type, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSaleTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below with id still naming the missing view; only the first missing view in lookup
    // order is reported.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.creditCardCheck;
      AnimatedCheckBox creditCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCheck == null) {
        break missingId;
      }

      id = R.id.creditCardText;
      TextView creditCardText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardText == null) {
        break missingId;
      }

      id = R.id.creditCardTitleText;
      TextView creditCardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitleText == null) {
        break missingId;
      }

      id = R.id.tradeinCheck;
      AnimatedCheckBox tradeinCheck = ViewBindings.findChildViewById(rootView, id);
      if (tradeinCheck == null) {
        break missingId;
      }

      id = R.id.tradeinText;
      TextView tradeinText = ViewBindings.findChildViewById(rootView, id);
      if (tradeinText == null) {
        break missingId;
      }

      id = R.id.tradeinTitleText;
      TextView tradeinTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tradeinTitleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this throws ClassCastException if the root is not a
      // ScrollView, even when every child was found.
      return new FragmentChooseSaleTypeBinding((ScrollView) rootView, continueButton,
          creditCardCheck, creditCardText, creditCardTitleText, tradeinCheck, tradeinText,
          tradeinTitleText);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/tradeinCheck when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
