/*
 * Holds typed references to the twenty-nine child views of the deal layout plus its FrameLayout
 * root, so callers reach them through fields instead of repeated ID searches. inflate creates the
 * layout detached, adds it to a parent by hand if asked, and passes the root to bind; bind can
 * also be given a root inflated elsewhere. bind searches each child ID in a fixed order, stops at
 * the first one not found and throws naming it, and otherwise hands all twenty-nine views to the
 * private constructor in that same order. Every field is final, so a binding never changes after
 * bind returns.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

import com.google.android.material.appbar.MaterialToolbar;

public final class NewFragmentDealBinding implements ViewBinding {
  /**
   * getRoot returns this view; every child field below was found beneath it by bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The thirteen FrameLayout fields ending in Layout are exposed only as containers; nothing in
   * this binding looks inside them.
   */
  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * callButton and denunciateButton are plain Buttons, unlike the ConstraintLayout fields further
   * down whose names also end in Button.
   */
  @NonNull
  public final Button callButton;

  @NonNull
  public final FrameLayout comparisonLayout;

  /**
   * Here containerLayout is a ConstraintLayout found below the root, unlike the dealerships
   * binding, where the root itself fills that field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout dealAboutLayout;

  @NonNull
  public final FrameLayout dealActionsLayout;

  @NonNull
  public final FrameLayout dealEntregaFacilLayout;

  @NonNull
  public final FrameLayout dealEquipmentLayout;

  @NonNull
  public final FrameLayout dealImageLayout;

  @NonNull
  public final FrameLayout dealInformationLayout;

  @NonNull
  public final FrameLayout dealMapLayout;

  @NonNull
  public final FrameLayout dealerInformationLayout;

  @NonNull
  public final Button denunciateButton;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView financingLabel;

  /**
   * Typed as ConstraintLayout rather than Button, as are openDealershipButton and sendLeadButton,
   * so only View and ViewGroup methods are available on them.
   */
  @NonNull
  public final ConstraintLayout financingSimulationButton;

  @NonNull
  public final ConstraintLayout fixedBottom;

  @NonNull
  public final FrameLayout legalTextLayout;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final FrameLayout modelsRecommendationsLayout;

  @NonNull
  public final ConstraintLayout openDealershipButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout sendLeadButton;

  /**
   * A TextView separate from sendLeadButton; text shown inside that ConstraintLayout has to go
   * through a child view such as this one.
   */
  @NonNull
  public final TextView sendLeadButtonTitle;

  @NonNull
  public final TextView sendLeadLabel;

  @NonNull
  public final FrameLayout taxBannerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as the app's own VerticalScrollView, so the view at this ID in the layout must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final VerticalScrollView verticalScroll;

  /**
   * Arguments come in the order bind looks them up, and bind's final call must keep that order;
   * because many share a type, such as the thirteen FrameLayout children, swapping two of them
   * would still compile but bind the wrong views to the fields.
   */
  private NewFragmentDealBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adViewLayout,
      @NonNull ImageButton backButton, @NonNull Button callButton,
      @NonNull FrameLayout comparisonLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull FrameLayout dealAboutLayout, @NonNull FrameLayout dealActionsLayout,
      @NonNull FrameLayout dealEntregaFacilLayout, @NonNull FrameLayout dealEquipmentLayout,
      @NonNull FrameLayout dealImageLayout, @NonNull FrameLayout dealInformationLayout,
      @NonNull FrameLayout dealMapLayout, @NonNull FrameLayout dealerInformationLayout,
      @NonNull Button denunciateButton, @NonNull ImageView divider,
      @NonNull TextView financingLabel, @NonNull ConstraintLayout financingSimulationButton,
      @NonNull ConstraintLayout fixedBottom, @NonNull FrameLayout legalTextLayout,
      @NonNull TextView messageErrorText, @NonNull FrameLayout modelsRecommendationsLayout,
      @NonNull ConstraintLayout openDealershipButton, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout sendLeadButton, @NonNull TextView sendLeadButtonTitle,
      @NonNull TextView sendLeadLabel, @NonNull FrameLayout taxBannerLayout,
      @NonNull MaterialToolbar toolbar, @NonNull VerticalScrollView verticalScroll) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.backButton = backButton;
    this.callButton = callButton;
    this.comparisonLayout = comparisonLayout;
    this.containerLayout = containerLayout;
    this.dealAboutLayout = dealAboutLayout;
    this.dealActionsLayout = dealActionsLayout;
    this.dealEntregaFacilLayout = dealEntregaFacilLayout;
    this.dealEquipmentLayout = dealEquipmentLayout;
    this.dealImageLayout = dealImageLayout;
    this.dealInformationLayout = dealInformationLayout;
    this.dealMapLayout = dealMapLayout;
    this.dealerInformationLayout = dealerInformationLayout;
    this.denunciateButton = denunciateButton;
    this.divider = divider;
    this.financingLabel = financingLabel;
    this.financingSimulationButton = financingSimulationButton;
    this.fixedBottom = fixedBottom;
    this.legalTextLayout = legalTextLayout;
    this.messageErrorText = messageErrorText;
    this.modelsRecommendationsLayout = modelsRecommendationsLayout;
    this.openDealershipButton = openDealershipButton;
    this.progress = progress;
    this.sendLeadButton = sendLeadButton;
    this.sendLeadButtonTitle = sendLeadButtonTitle;
    this.sendLeadLabel = sendLeadLabel;
    this.taxBannerLayout = taxBannerLayout;
    this.toolbar = toolbar;
    this.verticalScroll = verticalScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added
    // afterwards with addView, and parent must then be non-null or that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.new_fragment_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before each search, so a break out of this block leaves it holding the
    // ID of the first missing view; views later in the order are never searched.
    missingId: {
      // Each result goes to a typed local through the generic findChildViewById, so a view of
      // another class at an ID throws ClassCastException instead of taking the null path.
      id = R.id.adViewLayout;
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.comparisonLayout;
      FrameLayout comparisonLayout = ViewBindings.findChildViewById(rootView, id);
      if (comparisonLayout == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.dealAboutLayout;
      FrameLayout dealAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealAboutLayout == null) {
        break missingId;
      }

      id = R.id.dealActionsLayout;
      FrameLayout dealActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealActionsLayout == null) {
        break missingId;
      }

      id = R.id.dealEntregaFacilLayout;
      FrameLayout dealEntregaFacilLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealEntregaFacilLayout == null) {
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

      id = R.id.dealMapLayout;
      FrameLayout dealMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealMapLayout == null) {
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

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.financingLabel;
      TextView financingLabel = ViewBindings.findChildViewById(rootView, id);
      if (financingLabel == null) {
        break missingId;
      }

      id = R.id.financingSimulationButton;
      ConstraintLayout financingSimulationButton = ViewBindings.findChildViewById(rootView, id);
      if (financingSimulationButton == null) {
        break missingId;
      }

      id = R.id.fixedBottom;
      ConstraintLayout fixedBottom = ViewBindings.findChildViewById(rootView, id);
      if (fixedBottom == null) {
        break missingId;
      }

      // The resource ID is legalText_Layout while the field is legalTextLayout; renaming the ID in
      // the layout needs this line changed to match.
      id = R.id.legalText_Layout;
      FrameLayout legalTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalTextLayout == null) {
        break missingId;
      }

      id = R.id.messageErrorText;
      TextView messageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorText == null) {
        break missingId;
      }

      id = R.id.modelsRecommendationsLayout;
      FrameLayout modelsRecommendationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelsRecommendationsLayout == null) {
        break missingId;
      }

      id = R.id.openDealershipButton;
      ConstraintLayout openDealershipButton = ViewBindings.findChildViewById(rootView, id);
      if (openDealershipButton == null) {
        break missingId;
      }

      // The dealerships binding looks up R.id.progress too; reusing the ID across layouts works
      // because each bind searches only under its own root.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sendLeadButton;
      ConstraintLayout sendLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButton == null) {
        break missingId;
      }

      id = R.id.sendLeadButtonTitle;
      TextView sendLeadButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadButtonTitle == null) {
        break missingId;
      }

      id = R.id.sendLeadLabel;
      TextView sendLeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendLeadLabel == null) {
        break missingId;
      }

      id = R.id.taxBannerLayout;
      FrameLayout taxBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxBannerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verticalScroll;
      VerticalScrollView verticalScroll = ViewBindings.findChildViewById(rootView, id);
      if (verticalScroll == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty-nine children are found; a root of
      // another class fails here with ClassCastException.
      return new NewFragmentDealBinding((FrameLayout) rootView, adViewLayout, backButton,
          callButton, comparisonLayout, containerLayout, dealAboutLayout, dealActionsLayout,
          dealEntregaFacilLayout, dealEquipmentLayout, dealImageLayout, dealInformationLayout,
          dealMapLayout, dealerInformationLayout, denunciateButton, divider, financingLabel,
          financingSimulationButton, fixedBottom, legalTextLayout, messageErrorText,
          modelsRecommendationsLayout, openDealershipButton, progress, sendLeadButton,
          sendLeadButtonTitle, sendLeadLabel, taxBannerLayout, toolbar, verticalScroll);
    }
    // getResourceName turns the stored numeric ID into a package:id/entry name, so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
