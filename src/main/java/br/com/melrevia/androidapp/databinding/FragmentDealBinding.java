/*
 * Binds R.layout.fragment_deal, a tree with a FrameLayout root, to nineteen typed view references
 * of mixed classes: FrameLayout, LinearLayout, RelativeLayout, Button, TextView and
 * VerticalScrollView. inflate builds the tree and hands its root to bind. bind searches for each
 * ID in field order and calls the private constructor only when all nineteen are found. Otherwise
 * the first missing ID is named in a NullPointerException. The instance holds only final
 * references, and getRoot returns the same view bind was given.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

/**
 * View binding for {@code res/layout/fragment_deal.xml}, whose root is a {@link FrameLayout}.
 * Each view with an ID is exposed as a field.
 */
public final class FragmentDealBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It holds the view passed to bind after a FrameLayout
   * cast, which throws ClassCastException for a root of any other class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final LinearLayout buttonsLinear;

  @NonNull
  public final Button callButton;

  @NonNull
  public final FrameLayout callButtonView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final FrameLayout dealActionsLayout;

  @NonNull
  public final FrameLayout dealEquipmentLayout;

  @NonNull
  public final FrameLayout dealImageLayout;

  @NonNull
  public final FrameLayout dealInformationLayout;

  @NonNull
  public final FrameLayout dealLegalInfoLayout;

  @NonNull
  public final FrameLayout dealMapLayout;

  @NonNull
  public final FrameLayout dealRecommendationLayout;

  @NonNull
  public final FrameLayout dealerInformationLayout;

  @NonNull
  public final Button denunciateButton;

  @NonNull
  public final Button financingButton;

  @NonNull
  public final FrameLayout financingButtonView;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final Button sendLeadButton;

  /**
   * Its type comes from the app's own widgets package. The view carrying this ID must be a
   * VerticalScrollView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalScrollView verticalScroll;

  /**
   * Only bind calls this, and only with non-null views, so every public field of an instance is
   * non-null. Many adjacent parameters are FrameLayout, so reordering arguments in bind would
   * compile and silently bind the wrong views.
   */
  private FragmentDealBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adViewLayout,
      @NonNull LinearLayout buttonsLinear, @NonNull Button callButton,
      @NonNull FrameLayout callButtonView, @NonNull RelativeLayout containerLayout,
      @NonNull FrameLayout dealActionsLayout, @NonNull FrameLayout dealEquipmentLayout,
      @NonNull FrameLayout dealImageLayout, @NonNull FrameLayout dealInformationLayout,
      @NonNull FrameLayout dealLegalInfoLayout, @NonNull FrameLayout dealMapLayout,
      @NonNull FrameLayout dealRecommendationLayout, @NonNull FrameLayout dealerInformationLayout,
      @NonNull Button denunciateButton, @NonNull Button financingButton,
      @NonNull FrameLayout financingButtonView, @NonNull TextView messageErrorText,
      @NonNull Button sendLeadButton, @NonNull VerticalScrollView verticalScroll) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.buttonsLinear = buttonsLinear;
    this.callButton = callButton;
    this.callButtonView = callButtonView;
    this.containerLayout = containerLayout;
    this.dealActionsLayout = dealActionsLayout;
    this.dealEquipmentLayout = dealEquipmentLayout;
    this.dealImageLayout = dealImageLayout;
    this.dealInformationLayout = dealInformationLayout;
    this.dealLegalInfoLayout = dealLegalInfoLayout;
    this.dealMapLayout = dealMapLayout;
    this.dealRecommendationLayout = dealRecommendationLayout;
    this.dealerInformationLayout = dealerInformationLayout;
    this.denunciateButton = denunciateButton;
    this.financingButton = financingButton;
    this.financingButtonView = financingButtonView;
    this.messageErrorText = messageErrorText;
    this.sendLeadButton = sendLeadButton;
    this.verticalScroll = verticalScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_* attributes produce no LayoutParams. The caller
   * attaches the view and sets params.
   */
  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflate with attach set returns the parent rather than
    // the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_deal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree containing this layout. Lookups stop at the first failure, so only one
   * missing ID is ever reported. For example, if messageErrorText were absent, sixteen lookups
   * succeed, the seventeenth breaks, and sendLeadButton and verticalScroll are never searched for.
   */
  @NonNull
  public static FragmentDealBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Every failed check breaks out of this block past the return. id is assigned as the block's
    // first statement, which keeps it definitely assigned for the error path.
    missingId: {
      id = R.id.adViewLayout;
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLinear;
      LinearLayout buttonsLinear = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLinear == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.callButtonView;
      FrameLayout callButtonView = ViewBindings.findChildViewById(rootView, id);
      if (callButtonView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens on assignment. A view with this ID of another class
      // throws ClassCastException instead of reaching the break.
      id = R.id.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dealActionsLayout;
      FrameLayout dealActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealActionsLayout == null) {
        break missingId;
      }

      id = R.id.dealEquipmentLayout;
      FrameLayout dealEquipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealEquipmentLayout == null) {
        break missingId;
      }

      id = R.id.dealImageLayout;
      FrameLayout dealImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealImageLayout == null) {
        break missingId;
      }

      id = R.id.dealInformationLayout;
      FrameLayout dealInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInformationLayout == null) {
        break missingId;
      }

      id = R.id.dealLegalInfoLayout;
      FrameLayout dealLegalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLegalInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealMapLayout;
      FrameLayout dealMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealMapLayout == null) {
        break missingId;
      }

      id = R.id.dealRecommendationLayout;
      FrameLayout dealRecommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealRecommendationLayout == null) {
        break missingId;
      }

      id = R.id.dealerInformationLayout;
      FrameLayout dealerInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerInformationLayout == null) {
        break missingId;
      }

      id = R.id.denunciateButton;
      Button denunciateButton = ViewBindings.findChildViewById(rootView, id);
      if (denunciateButton == null) {
        break missingId;
      }

      id = R.id.financingButton;
      Button financingButton = ViewBindings.findChildViewById(rootView, id);
      if (financingButton == null) {
        break missingId;
      }

      id = R.id.financingButtonView;
      FrameLayout financingButtonView = ViewBindings.findChildViewById(rootView, id);
      if (financingButtonView == null) {
        break missingId;
      }

      id = R.id.messageErrorText;
      TextView messageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorText == null) {
        break missingId;
      }

      id = R.id.sendLeadButton;
      Button sendLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButton == null) {
        break missingId;
      }

      // This is the nineteenth and final lookup; passing it means the constructor call below gets
      // no null argument.
      id = R.id.verticalScroll;
      VerticalScrollView verticalScroll = ViewBindings.findChildViewById(rootView, id);
      if (verticalScroll == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded.
      return new FragmentDealBinding((FrameLayout) rootView, adViewLayout, buttonsLinear, callButton,
          callButtonView, containerLayout, dealActionsLayout, dealEquipmentLayout, dealImageLayout,
          dealInformationLayout, dealLegalInfoLayout, dealMapLayout, dealRecommendationLayout,
          dealerInformationLayout, denunciateButton, financingButton, financingButtonView,
          messageErrorText, sendLeadButton, verticalScroll);
    }
    // Produces names like "br.com.melrevia.androidapp:id/callButton" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException made of the fixed prefix and the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
