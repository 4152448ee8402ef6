/*
 * Collects the views of the fragment_login layout into final typed fields under a
 * CoordinatorLayout root: two TorqueEditText inputs, a TorqueButton, plain and image buttons, text
 * views, layouts and a MaterialToolbar. Callers get an instance through inflate, which builds the
 * tree and delegates to bind, or through bind directly on an existing tree. bind resolves every
 * child ID in one pass and either returns a fully populated instance or throws, so code holding an
 * instance can use every field without null checks. The fields stay tied to the views of that one
 * tree for the life of the object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.TorqueButton;
import br.com.melrevia.androidapp.ui.widgets.TorqueEditText;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Each public field is final and set once in the constructor, so it keeps pointing at the view
 * found in bind even if that view is later removed from the hierarchy.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton appleSignInButton;

  @NonNull
  public final TextView continueWithText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView doNotHaveAccountText;

  @NonNull
  public final TorqueEditText emailEditText;

  @NonNull
  public final ImageButton facebookSignInButton;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final FrameLayout fragmentLoginContainer;

  @NonNull
  public final ImageButton googleSignInButton;

  @NonNull
  public final TextView helloText;

  /**
   * The field name ivBack differs from its resource name iv_back, which is the name to use with
   * R.id in lookups.
   */
  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final ConstraintLayout loginConstraintLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TorqueEditText passwordEditText;

  @NonNull
  public final Button privacyTermsButton;

  @NonNull
  public final TorqueButton signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final LinearLayout signUpLayout;

  @NonNull
  public final LinearLayout socialSignInLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private and reached only from bind, which guarantees every argument has already been found and
   * cast to its type.
   */
  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton appleSignInButton, @NonNull TextView continueWithText,
      @NonNull TextView descriptionText, @NonNull TextView doNotHaveAccountText,
      @NonNull TorqueEditText emailEditText, @NonNull ImageButton facebookSignInButton,
      @NonNull Button forgotPasswordButton, @NonNull FrameLayout fragmentLoginContainer,
      @NonNull ImageButton googleSignInButton, @NonNull TextView helloText,
      @NonNull ImageButton ivBack, @NonNull ImageView ivSkip,
      @NonNull ConstraintLayout loginConstraintLayout, @NonNull ImageView logoImage,
      @NonNull TorqueEditText passwordEditText, @NonNull Button privacyTermsButton,
      @NonNull TorqueButton signInButton, @NonNull Button signUpButton,
      @NonNull LinearLayout signUpLayout, @NonNull LinearLayout socialSignInLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appleSignInButton = appleSignInButton;
    this.continueWithText = continueWithText;
    this.descriptionText = descriptionText;
    this.doNotHaveAccountText = doNotHaveAccountText;
    this.emailEditText = emailEditText;
    this.facebookSignInButton = facebookSignInButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.fragmentLoginContainer = fragmentLoginContainer;
    this.googleSignInButton = googleSignInButton;
    this.helloText = helloText;
    this.ivBack = ivBack;
    this.ivSkip = ivSkip;
    this.loginConstraintLayout = loginConstraintLayout;
    this.logoImage = logoImage;
    this.passwordEditText = passwordEditText;
    this.privacyTermsButton = privacyTermsButton;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.signUpLayout = signUpLayout;
    this.socialSignInLayout = socialSignInLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to CoordinatorLayout, so callers can use coordinator-specific methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes are not applied and the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps the returned view the layout
    // root; an inflater asked to attach would return parent instead.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Lookups run in alphabetical order of field name, and the first one that fails ends the
    // block, so when several views are missing only the earliest is reported: with both
    // appleSignInButton and toolbar absent, the message names appleSignInButton.
    missingId: {
      id = R.id.appleSignInButton;
      // findChildViewById is generic, so this assignment casts the found view; a view with this ID
      // but of another class throws ClassCastException instead of taking the missing-view path.
      ImageButton appleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (appleSignInButton == null) {
        break missingId;
      }

      id = R.id.continueWithText;
      TextView continueWithText = ViewBindings.findChildViewById(rootView, id);
      if (continueWithText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.doNotHaveAccountText;
      TextView doNotHaveAccountText = ViewBindings.findChildViewById(rootView, id);
      if (doNotHaveAccountText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // TorqueEditText is a custom widget, so the layout must declare this ID on that class or a
      // subclass for the cast in this assignment to succeed.
      TorqueEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.facebookSignInButton;
      ImageButton facebookSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginContainer;
      FrameLayout fragmentLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginContainer == null) {
        break missingId;
      }

      id = R.id.googleSignInButton;
      ImageButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.helloText;
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.loginConstraintLayout;
      // The search descends into each child's whole subtree, so a view nested at any depth,
      // including inside containers such as this ConstraintLayout, is found from rootView.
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

      id = R.id.privacyTermsButton;
      Button privacyTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      TorqueButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signUpLayout;
      LinearLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      id = R.id.socialSignInLayout;
      LinearLayout socialSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialSignInLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As the last lookup, toolbar is reported only when every earlier view was found.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById never matches the root; a
      // root that is not a CoordinatorLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, appleSignInButton,
          continueWithText, descriptionText, doNotHaveAccountText, emailEditText,
          facebookSignInButton, forgotPasswordButton, fragmentLoginContainer, googleSignInButton,
          helloText, ivBack, ivSkip, loginConstraintLayout, logoImage, passwordEditText,
          privacyTermsButton, signInButton, signUpButton, signUpLayout, socialSignInLayout,
          toolbar);
    }
    // id still holds the constant of the failed lookup, so the message carries its full resource
    // name, for example "Missing required view with ID: br.com.melrevia.androidapp:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
