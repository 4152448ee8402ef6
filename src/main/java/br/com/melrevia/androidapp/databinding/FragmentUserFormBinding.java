/*
 * Gives typed access to the views of the fragment_user_form layout, a ScrollView holding a form of
 * text inputs, progress bars, checkboxes, buttons and one included sub-layout. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up each child view by id in a
 * fixed sequence, wraps the included warningLayout in its own binding, and then hands everything
 * to the private constructor. Any missing id stops bind with a NullPointerException that names
 * that id, so a caller either gets a holder with every field set or no holder at all.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;
import br.com.melrevia.androidapp.ui.widgets.RequireEditText;

public final class FragmentUserFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addressCityLayout;

  @NonNull
  public final TextView addressCityText;

  @NonNull
  public final EditText addressComplementText;

  @NonNull
  public final EditText addressNumberText;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final RequireEditText birthdateText;

  @NonNull
  public final RequireEditText cellphoneText;

  @NonNull
  public final ProgressBar cepProgress;

  @NonNull
  public final RequireEditText cepText;

  @NonNull
  public final RelativeLayout clearBirthDateContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final RequireEditText cpfText;

  @NonNull
  public final EditText districtText;

  @NonNull
  public final RequireEditText phoneText;

  @NonNull
  public final AnimatedCheckBox receiveSMSCheck;

  @NonNull
  public final Button searchCepButton;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final AnimatedCheckBox showPhoneCheck;

  @NonNull
  public final TextView userEmailText;

  @NonNull
  public final RequireEditText userNameText;

  /**
   * Holds a nested binding for the included sub-layout rather than a raw view, so its inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final LayoutPersonalDataProtectionWarningBinding warningLayout;

  /**
   * Arguments are positional and several share a type, such as cepProgress and sendProgress or the
   * RequireEditText fields. A call that swaps two same-typed arguments still compiles but wires
   * the fields to the wrong views, so the order must match the call in bind.
   */
  private FragmentUserFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addressCityLayout, @NonNull TextView addressCityText,
      @NonNull EditText addressComplementText, @NonNull EditText addressNumberText,
      @NonNull EditText addressText, @NonNull RequireEditText birthdateText,
      @NonNull RequireEditText cellphoneText, @NonNull ProgressBar cepProgress,
      @NonNull RequireEditText cepText, @NonNull RelativeLayout clearBirthDateContainer,
      @NonNull Button continueButton, @NonNull RequireEditText cpfText,
      @NonNull EditText districtText, @NonNull RequireEditText phoneText,
      @NonNull AnimatedCheckBox receiveSMSCheck, @NonNull Button searchCepButton,
      @NonNull ProgressBar sendProgress, @NonNull AnimatedCheckBox showPhoneCheck,
      @NonNull TextView userEmailText, @NonNull RequireEditText userNameText,
      @NonNull LayoutPersonalDataProtectionWarningBinding warningLayout) {
    this.rootView = rootView;
    this.addressCityLayout = addressCityLayout;
    this.addressCityText = addressCityText;
    this.addressComplementText = addressComplementText;
    this.addressNumberText = addressNumberText;
    this.addressText = addressText;
    this.birthdateText = birthdateText;
    this.cellphoneText = cellphoneText;
    this.cepProgress = cepProgress;
    this.cepText = cepText;
    this.clearBirthDateContainer = clearBirthDateContainer;
    this.continueButton = continueButton;
    this.cpfText = cpfText;
    this.districtText = districtText;
    this.phoneText = phoneText;
    this.receiveSMSCheck = receiveSMSCheck;
    this.searchCepButton = searchCepButton;
    this.sendProgress = sendProgress;
    this.showPhoneCheck = showPhoneCheck;
    this.userEmailText = userEmailText;
    this.userNameText = userNameText;
    this.warningLayout = warningLayout;
  }

  /**
   * Returns the ScrollView that bind received; it is the same object every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not the parent; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user_form, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFormBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order of these checks decides which id the exception reports when several are absent.
    // With both cepText and cpfText missing, control breaks at cepText first, so only cepText is
    // named.
    missingId: {
      id = R.id.addressCityLayout;
      LinearLayout addressCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCityLayout == null) {
        break missingId;
      }

      id = R.id.addressCityText;
      TextView addressCityText = ViewBindings.findChildViewById(rootView, id);
      if (addressCityText == null) {
        break missingId;
      }

      id = R.id.addressComplementText;
      EditText addressComplementText = ViewBindings.findChildViewById(rootView, id);
      if (addressComplementText == null) {
        break missingId;
      }

      id = R.id.addressNumberText;
      EditText addressNumberText = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberText == null) {
        break missingId;
      }

      id = R.id.addressText;
      EditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.birthdateText;
      // findChildViewById is generic, so a view found under this id that is not a RequireEditText
      // fails here with ClassCastException instead of taking the missing-id path; the same holds
      // for every typed lookup in this method.
      RequireEditText birthdateText = ViewBindings.findChildViewById(rootView, id);
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.cellphoneText;
      RequireEditText cellphoneText = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneText == null) {
        break missingId;
      }

      id = R.id.cepProgress;
      ProgressBar cepProgress = ViewBindings.findChildViewById(rootView, id);
      if (cepProgress == null) {
        break missingId;
      }

      id = R.id.cepText;
      RequireEditText cepText = ViewBindings.findChildViewById(rootView, id);
      if (cepText == null) {
        break missingId;
      }

      id = R.id.clearBirthDateContainer;
      RelativeLayout clearBirthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearBirthDateContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cpfText;
      RequireEditText cpfText = ViewBindings.findChildViewById(rootView, id);
      if (cpfText == null) {
        break missingId;
      }

      id = R.id.districtText;
      EditText districtText = ViewBindings.findChildViewById(rootView, id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      RequireEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.receiveSMSCheck;
      AnimatedCheckBox receiveSMSCheck = ViewBindings.findChildViewById(rootView, id);
      if (receiveSMSCheck == null) {
        break missingId;
      }

      id = R.id.searchCepButton;
      Button searchCepButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCepButton == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.showPhoneCheck;
      AnimatedCheckBox showPhoneCheck = ViewBindings.findChildViewById(rootView, id);
      if (showPhoneCheck == null) {
        break missingId;
      }

      id = R.id.userEmailText;
      TextView userEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      RequireEditText userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Fetched as a plain View because only the nested binding's bind needs it, and that class
      // takes a View.
      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Runs before the outer holder is constructed, so any exception it raises leaves no
      // FragmentUserFormBinding behind.
      LayoutPersonalDataProtectionWarningBinding binding_warningLayout = LayoutPersonalDataProtectionWarningBinding.bind(warningLayout);

      // The root must be a ScrollView for this cast to succeed; the cast is reached only after
      // every lookup has passed.
      return new FragmentUserFormBinding((ScrollView) rootView, addressCityLayout, addressCityText,
          addressComplementText, addressNumberText, addressText, birthdateText, cellphoneText,
          cepProgress, cepText, clearBirthDateContainer, continueButton, cpfText, districtText,
          phoneText, receiveSMSCheck, searchCepButton, sendProgress, showPhoneCheck, userEmailText,
          userNameText, binding_warningLayout);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
