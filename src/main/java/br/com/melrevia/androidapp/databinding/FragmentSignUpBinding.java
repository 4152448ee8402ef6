/*
 * Holds typed, non-null references to the views of the fragment_sign_up layout, so callers reach
 * them as fields instead of looking each one up by id. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required child by id and calls the private
 * constructor only after all ten are found. If any of them is absent, binding fails with a
 * NullPointerException that names the first absent id. The root must be a ScrollView, because bind
 * casts it to that type.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;
import br.com.melrevia.androidapp.ui.widgets.TorqueButton;
import br.com.melrevia.androidapp.ui.widgets.TorqueEditText;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the ViewBinding return type to ScrollView
   * so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TorqueEditText emailEditText;

  @NonNull
  public final TorqueEditText fullNameEditText;

  @NonNull
  public final TextView lgpdTermsDisclaimerText;

  @NonNull
  public final ConstraintLayout loginConstraintLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TorqueEditText passwordEditText;

  @NonNull
  public final AnimatedCheckBox receiveOffersCheck;

  @NonNull
  public final TorqueButton signUpButton;

  @NonNull
  public final TextView signupTitleText;

  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull TextView descriptionText,
      @NonNull TorqueEditText emailEditText, @NonNull TorqueEditText fullNameEditText,
      @NonNull TextView lgpdTermsDisclaimerText, @NonNull ConstraintLayout loginConstraintLayout,
      @NonNull ImageView logoImage, @NonNull TorqueEditText passwordEditText,
      @NonNull AnimatedCheckBox receiveOffersCheck, @NonNull TorqueButton signUpButton,
      @NonNull TextView signupTitleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.emailEditText = emailEditText;
    this.fullNameEditText = fullNameEditText;
    this.lgpdTermsDisclaimerText = lgpdTermsDisclaimerText;
    this.loginConstraintLayout = loginConstraintLayout;
    this.logoImage = logoImage;
    this.passwordEditText = passwordEditText;
    this.receiveOffersCheck = receiveOffersCheck;
    this.signUpButton = signUpButton;
    this.signupTitleText = signupTitleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater creates no
   * LayoutParams for the root, so its layout_ attributes apply only once some container adds it.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build matching layout params for the root; attachToParent
   * true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with attach set inflate would return the parent rather
    // than the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree built elsewhere, as long as its root is a ScrollView holding children with
   * each of the ten ids.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.descriptionText;
      // The returned type follows the variable it is assigned to, so a view with this id but of
      // another class fails with a ClassCastException, not with the missing-view error.
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TorqueEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      TorqueEditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.lgpdTermsDisclaimerText;
      TextView lgpdTermsDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (lgpdTermsDisclaimerText == null) {
        break missingId;
      }

      id = R.id.loginConstraintLayout;
      ConstraintLayout loginConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginConstraintLayout == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TorqueEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.receiveOffersCheck;
      AnimatedCheckBox receiveOffersCheck = ViewBindings.findChildViewById(rootView, id);
      if (receiveOffersCheck == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      TorqueButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signupTitleText;
      TextView signupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (signupTitleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentSignUpBinding((ScrollView) rootView, descriptionText, emailEditText,
          fullNameEditText, lgpdTermsDisclaimerText, loginConstraintLayout, logoImage,
          passwordEditText, receiveOffersCheck, signUpButton, signupTitleText);
    }
    // Turns the numeric id into its resource name so the message reads like
    // "br.com.melrevia.androidapp:id/signUpButton" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named: if both emailEditText and signUpButton are absent, the
    // checks stop at emailEditText and the message names that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
