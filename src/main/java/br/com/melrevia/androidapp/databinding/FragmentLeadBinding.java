/*
 * Binds the fragment_lead layout, a RelativeLayout root holding a form built from five EditText
 * fields, six TextView instances, five RelativeLayout containers, four ImageView instances, three
 * AnimatedCheckBox views, a Button, a FrameLayout, a LinearLayout and a ProgressBar. Callers get
 * an instance through inflate or bind. bind resolves all twenty-seven child views by id in
 * alphabetical field order and throws a NullPointerException naming the first id it cannot find.
 * Once that check passes, every public field is final and non-null, so code handling the form can
 * read and update views directly.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;

public final class FragmentLeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of three AnimatedCheckBox fields, a widget from the app's own ui.widgets package; like
   * every field here it is found by id and is never null once bind returns.
   */
  @NonNull
  public final AnimatedCheckBox changeCarCheck;

  /**
   * cpf, email, name and phone hold TextView instances, while cpfText, emailText, phoneText and
   * userNameText hold EditText instances, so editable input is read from the latter.
   */
  @NonNull
  public final TextView cpf;

  @NonNull
  public final RelativeLayout cpfLayout;

  @NonNull
  public final EditText cpfText;

  @NonNull
  public final TextView dataLegalText;

  @NonNull
  public final TextView dealText;

  @NonNull
  public final TextView email;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final AnimatedCheckBox financingCheck;

  @NonNull
  public final EditText leadMessageText;

  @NonNull
  public final RelativeLayout leadTypeLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AnimatedCheckBox receiveOffersCheck;

  /**
   * sendLeadButton and sendLeadButtonView are separate views, a Button and a FrameLayout, each
   * found through its own id.
   */
  @NonNull
  public final Button sendLeadButton;

  @NonNull
  public final FrameLayout sendLeadButtonView;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final EditText userNameText;

  /**
   * The four warning fields are ImageView instances resolved one lookup each; nothing in this
   * class changes their state.
   */
  @NonNull
  public final ImageView warningCPFImage;

  @NonNull
  public final ImageView warningEmailImage;

  @NonNull
  public final ImageView warningPhoneImage;

  @NonNull
  public final ImageView warningUserNameImage;

  /**
   * Private, taking the root and all twenty-seven children in field order; only bind calls it,
   * after every lookup has succeeded.
   */
  private FragmentLeadBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedCheckBox changeCarCheck, @NonNull TextView cpf,
      @NonNull RelativeLayout cpfLayout, @NonNull EditText cpfText,
      @NonNull TextView dataLegalText, @NonNull TextView dealText, @NonNull TextView email,
      @NonNull RelativeLayout emailLayout, @NonNull EditText emailText,
      @NonNull AnimatedCheckBox financingCheck, @NonNull EditText leadMessageText,
      @NonNull RelativeLayout leadTypeLayout, @NonNull TextView name,
      @NonNull RelativeLayout nameLayout, @NonNull TextView phone,
      @NonNull RelativeLayout phoneLayout, @NonNull EditText phoneText,
      @NonNull ProgressBar progress, @NonNull AnimatedCheckBox receiveOffersCheck,
      @NonNull Button sendLeadButton, @NonNull FrameLayout sendLeadButtonView,
      @NonNull LinearLayout userInfoLayout, @NonNull EditText userNameText,
      @NonNull ImageView warningCPFImage, @NonNull ImageView warningEmailImage,
      @NonNull ImageView warningPhoneImage, @NonNull ImageView warningUserNameImage) {
    this.rootView = rootView;
    this.changeCarCheck = changeCarCheck;
    this.cpf = cpf;
    this.cpfLayout = cpfLayout;
    this.cpfText = cpfText;
    this.dataLegalText = dataLegalText;
    this.dealText = dealText;
    this.email = email;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.financingCheck = financingCheck;
    this.leadMessageText = leadMessageText;
    this.leadTypeLayout = leadTypeLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.progress = progress;
    this.receiveOffersCheck = receiveOffersCheck;
    this.sendLeadButton = sendLeadButton;
    this.sendLeadButtonView = sendLeadButtonView;
    this.userInfoLayout = userInfoLayout;
    this.userNameText = userNameText;
    this.warningCPFImage = warningCPFImage;
    this.warningEmailImage = warningEmailImage;
    this.warningPhoneImage = warningPhoneImage;
    this.warningUserNameImage = warningUserNameImage;
  }

  /**
   * Returns the root given to bind, the view that contains all the other fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root has no layout params derived from a
   * container.
   */
  @NonNull
  public static FragmentLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below, so inflate returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_lead, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, provided it is a RelativeLayout with all twenty-seven ids
   * among its descendants.
   */
  @NonNull
  public static FragmentLeadBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Each step sets id before its lookup, so on a break the error path knows which view was
    // absent. With twenty-seven steps, a layout missing both userNameText and warningCPFImage
    // reports only userNameText.
    missingId: {
      id = R.id.changeCarCheck;
      AnimatedCheckBox changeCarCheck = ViewBindings.findChildViewById(rootView, id);
      if (changeCarCheck == null) {
        break missingId;
      }

      id = R.id.cpf;
      TextView cpf = ViewBindings.findChildViewById(rootView, id);
      if (cpf == null) {
        break missingId;
      }

      id = R.id.cpfLayout;
      RelativeLayout cpfLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpfLayout == null) {
        break missingId;
      }

      id = R.id.cpfText;
      EditText cpfText = ViewBindings.findChildViewById(rootView, id);
      if (cpfText == null) {
        break missingId;
      }

      id = R.id.dataLegalText;
      TextView dataLegalText = ViewBindings.findChildViewById(rootView, id);
      if (dataLegalText == null) {
        break missingId;
      }

      id = R.id.dealText;
      TextView dealText = ViewBindings.findChildViewById(rootView, id);
      if (dealText == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.financingCheck;
      AnimatedCheckBox financingCheck = ViewBindings.findChildViewById(rootView, id);
      if (financingCheck == null) {
        break missingId;
      }

      id = R.id.leadMessageText;
      EditText leadMessageText = ViewBindings.findChildViewById(rootView, id);
      if (leadMessageText == null) {
        break missingId;
      }

      id = R.id.leadTypeLayout;
      RelativeLayout leadTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadTypeLayout == null) {
        break missingId;
      }

      // Short ids such as name and phone resolve like any other; if the layout reuses an id, the
      // first match the search finds is the one bound.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      EditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.receiveOffersCheck;
      AnimatedCheckBox receiveOffersCheck = ViewBindings.findChildViewById(rootView, id);
      if (receiveOffersCheck == null) {
        break missingId;
      }

      id = R.id.sendLeadButton;
      Button sendLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButton == null) {
        break missingId;
      }

      id = R.id.sendLeadButtonView;
      FrameLayout sendLeadButtonView = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButtonView == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userNameText;
      EditText userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.warningCPFImage;
      ImageView warningCPFImage = ViewBindings.findChildViewById(rootView, id);
      if (warningCPFImage == null) {
        break missingId;
      }

      id = R.id.warningEmailImage;
      ImageView warningEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (warningEmailImage == null) {
        break missingId;
      }

      id = R.id.warningPhoneImage;
      ImageView warningPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (warningPhoneImage == null) {
        break missingId;
      }

      id = R.id.warningUserNameImage;
      ImageView warningUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (warningUserNameImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind receives a root of another
      // type, even after all children were found.
      return new FragmentLeadBinding((RelativeLayout) rootView, changeCarCheck, cpf, cpfLayout,
          cpfText, dataLegalText, dealText, email, emailLayout, emailText, financingCheck,
          leadMessageText, leadTypeLayout, name, nameLayout, phone, phoneLayout, phoneText,
          progress, receiveOffersCheck, sendLeadButton, sendLeadButtonView, userInfoLayout,
          userNameText, warningCPFImage, warningEmailImage, warningPhoneImage, warningUserNameImage);
    }
    // getResourceName turns the integer id into a readable name, such as "<package>:id/cpfText",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
