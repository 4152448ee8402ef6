/*
 * Binds the fragment_payment layout, rooted in a ScrollView, to twenty-two typed child fields,
 * including three RequireEditText fields and one AnimatedCheckBox from the app's own widget
 * package. Either inflate overload ends in bind, which looks up each child by id in the same order
 * as the fields and stops at the first absent one. When every child is found, bind casts the root
 * and calls the private constructor. Because the constructor is private and bind checks every
 * lookup, every instance holds non-null references to all children.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;
import br.com.melrevia.androidapp.ui.widgets.RequireEditText;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ScrollView, so the layout's root element must be
   * that type or binding fails even with all children present.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cardNumberLayout;

  /**
   * Typed as RequireEditText, so the lookup in bind throws ClassCastException if the view under
   * this id is not a RequireEditText.
   */
  @NonNull
  public final RequireEditText cardNumberText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProgressBar continueProgress;

  @NonNull
  public final ViewSwitcher continueSwitcher;

  @NonNull
  public final TextView creditCardAcceptedText;

  @NonNull
  public final ImageView creditCardTypeImage;

  @NonNull
  public final Button expireDateButton;

  @NonNull
  public final LinearLayout expireDateLayout;

  @NonNull
  public final LinearLayout installmentsLayout;

  @NonNull
  public final Spinner installmentsSpinner;

  @NonNull
  public final ImageView mastercardImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RequireEditText nameText;

  @NonNull
  public final LinearLayout safeCodeLayout;

  @NonNull
  public final RequireEditText safeCodeText;

  @NonNull
  public final ImageView scanCreditCardImage;

  @NonNull
  public final Button useTermsButton;

  /**
   * The same rule applies to AnimatedCheckBox: the view found under useTermsCheck must be of that
   * class for the cast in bind to pass.
   */
  @NonNull
  public final AnimatedCheckBox useTermsCheck;

  @NonNull
  public final TextView useTermsLabel;

  @NonNull
  public final LinearLayout useTermsLayout;

  @NonNull
  public final ImageView visaImage;

  /**
   * Parameters follow the field order. Adding a child means a parameter, an assignment, a lookup
   * in bind and an argument in its constructor call, all kept in step. Many parameters share a
   * type, such as LinearLayout, ImageView and Button, so a swapped argument would still compile.
   */
  private FragmentPaymentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cardNumberLayout, @NonNull RequireEditText cardNumberText,
      @NonNull Button continueButton, @NonNull ProgressBar continueProgress,
      @NonNull ViewSwitcher continueSwitcher, @NonNull TextView creditCardAcceptedText,
      @NonNull ImageView creditCardTypeImage, @NonNull Button expireDateButton,
      @NonNull LinearLayout expireDateLayout, @NonNull LinearLayout installmentsLayout,
      @NonNull Spinner installmentsSpinner, @NonNull ImageView mastercardImage,
      @NonNull LinearLayout nameLayout, @NonNull RequireEditText nameText,
      @NonNull LinearLayout safeCodeLayout, @NonNull RequireEditText safeCodeText,
      @NonNull ImageView scanCreditCardImage, @NonNull Button useTermsButton,
      @NonNull AnimatedCheckBox useTermsCheck, @NonNull TextView useTermsLabel,
      @NonNull LinearLayout useTermsLayout, @NonNull ImageView visaImage) {
    this.rootView = rootView;
    this.cardNumberLayout = cardNumberLayout;
    this.cardNumberText = cardNumberText;
    this.continueButton = continueButton;
    this.continueProgress = continueProgress;
    this.continueSwitcher = continueSwitcher;
    this.creditCardAcceptedText = creditCardAcceptedText;
    this.creditCardTypeImage = creditCardTypeImage;
    this.expireDateButton = expireDateButton;
    this.expireDateLayout = expireDateLayout;
    this.installmentsLayout = installmentsLayout;
    this.installmentsSpinner = installmentsSpinner;
    this.mastercardImage = mastercardImage;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.safeCodeLayout = safeCodeLayout;
    this.safeCodeText = safeCodeText;
    this.scanCreditCardImage = scanCreditCardImage;
    this.useTermsButton = useTermsButton;
    this.useTermsCheck = useTermsCheck;
    this.useTermsLabel = useTermsLabel;
    this.useTermsLayout = useTermsLayout;
    this.visaImage = visaImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so the returned view is the layout root that bind expects; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this block with id still set to the failing lookup, so the
    // exception names the first missing child in field order; for example, with nameText and
    // visaImage both gone, nameText is reported and the later children are never searched.
    missingId: {
      id = R.id.cardNumberLayout;
      LinearLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      RequireEditText cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueProgress;
      ProgressBar continueProgress = ViewBindings.findChildViewById(rootView, id);
      if (continueProgress == null) {
        break missingId;
      }

      id = R.id.continueSwitcher;
      ViewSwitcher continueSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (continueSwitcher == null) {
        break missingId;
      }

      id = R.id.creditCardAcceptedText;
      TextView creditCardAcceptedText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardAcceptedText == null) {
        break missingId;
      }

      id = R.id.creditCardTypeImage;
      ImageView creditCardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTypeImage == null) {
        break missingId;
      }

      id = R.id.expireDateButton;
      Button expireDateButton = ViewBindings.findChildViewById(rootView, id);
      if (expireDateButton == null) {
        break missingId;
      }

      id = R.id.expireDateLayout;
      LinearLayout expireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.installmentsLayout;
      LinearLayout installmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentsLayout == null) {
        break missingId;
      }

      id = R.id.installmentsSpinner;
      // Spinner is the declared type, so a view of another class under this id throws
      // ClassCastException here instead of reaching the null check.
      Spinner installmentsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (installmentsSpinner == null) {
        break missingId;
      }

      id = R.id.mastercardImage;
      ImageView mastercardImage = ViewBindings.findChildViewById(rootView, id);
      if (mastercardImage == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      RequireEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.safeCodeLayout;
      LinearLayout safeCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (safeCodeLayout == null) {
        break missingId;
      }

      id = R.id.safeCodeText;
      RequireEditText safeCodeText = ViewBindings.findChildViewById(rootView, id);
      if (safeCodeText == null) {
        break missingId;
      }

      id = R.id.scanCreditCardImage;
      ImageView scanCreditCardImage = ViewBindings.findChildViewById(rootView, id);
      if (scanCreditCardImage == null) {
        break missingId;
      }

      id = R.id.useTermsButton;
      Button useTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (useTermsButton == null) {
        break missingId;
      }

      id = R.id.useTermsCheck;
      AnimatedCheckBox useTermsCheck = ViewBindings.findChildViewById(rootView, id);
      if (useTermsCheck == null) {
        break missingId;
      }

      id = R.id.useTermsLabel;
      TextView useTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (useTermsLabel == null) {
        break missingId;
      }

      id = R.id.useTermsLayout;
      LinearLayout useTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (useTermsLayout == null) {
        break missingId;
      }

      id = R.id.visaImage;
      ImageView visaImage = ViewBindings.findChildViewById(rootView, id);
      if (visaImage == null) {
        break missingId;
      }

      // The root is cast last, after all twenty-two children were found, so a wrong root type
      // shows up only once the children are complete.
      return new FragmentPaymentBinding((ScrollView) rootView, cardNumberLayout, cardNumberText,
          continueButton, continueProgress, continueSwitcher, creditCardAcceptedText,
          creditCardTypeImage, expireDateButton, expireDateLayout, installmentsLayout,
          installmentsSpinner, mastercardImage, nameLayout, nameText, safeCodeLayout, safeCodeText,
          scanCreditCardImage, useTermsButton, useTermsCheck, useTermsLabel, useTermsLayout,
          visaImage);
    }
    // Reached only through a break; getResourceName gives the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
