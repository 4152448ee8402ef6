/*
 * Holds every addressable view of the item_financing_voucher layout: a RelativeLayout root over 32
 * named descendants. They are 16 TextViews, 10 RelativeLayouts, 3 ImageViews, one LinearLayout,
 * one CoordinatorLayout and a plain divider View. inflate creates the tree and passes the root to
 * bind. bind finds the descendants one by one in alphabetical order of id name and gives up at the
 * first absent id with a NullPointerException naming it. Only a complete set of 32 reaches the
 * private constructor, so every public field of an instance is non-null.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

@SuppressWarnings("all")
public final class ItemFinancingVoucherBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; it is also the view bind searches under for all 32
   * descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout carDataLayout;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final RelativeLayout carLayout;

  @NonNull
  public final RelativeLayout carModelDataLayout;

  @NonNull
  public final TextView carNameText;

  @NonNull
  public final TextView carNameTitleText;

  @NonNull
  public final RelativeLayout completeFinancingLayout;

  @NonNull
  public final TextView couponExpirationText;

  @NonNull
  public final RelativeLayout dealerAddressLayout;

  @NonNull
  public final TextView dealerAddressText;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final TextView dealerTitleText;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerCar;

  /**
   * A CoordinatorLayout found among the root's descendants, not the root itself, since the root
   * must cast to RelativeLayout.
   */
  @NonNull
  public final CoordinatorLayout entireLayout;

  @NonNull
  public final TextView entryValueText;

  @NonNull
  public final TextView financingItauText;

  @NonNull
  public final RelativeLayout financingLayout;

  @NonNull
  public final ImageView financingVoucherInfoImage;

  /**
   * A LinearLayout, while completeFinancingLayout is a RelativeLayout. Changing either tag type in
   * the layout means changing this field, its constructor parameter and its local in bind
   * together.
   */
  @NonNull
  public final LinearLayout incompleteFinancingLayout;

  @NonNull
  public final TextView incompleteInstallmentsValueText;

  @NonNull
  public final RelativeLayout installmentsLayout;

  @NonNull
  public final TextView installmentsText;

  @NonNull
  public final TextView installmentsValueText;

  @NonNull
  public final TextView labelCarNameText;

  @NonNull
  public final TextView labelCarValue;

  @NonNull
  public final TextView labelFinancingValue;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final TextView of;

  @NonNull
  public final TextView preAnalysisCreditText;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Takes the 32 views in the same alphabetical order as the fields. Sixteen parameters are
   * TextViews and ten are RelativeLayouts, so an argument moved in the call inside bind would
   * still compile yet wire a view to the wrong field.
   */
  private ItemFinancingVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeImage, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout carDataLayout, @NonNull ImageView carImage,
      @NonNull RelativeLayout carLayout, @NonNull RelativeLayout carModelDataLayout,
      @NonNull TextView carNameText, @NonNull TextView carNameTitleText,
      @NonNull RelativeLayout completeFinancingLayout, @NonNull TextView couponExpirationText,
      @NonNull RelativeLayout dealerAddressLayout, @NonNull TextView dealerAddressText,
      @NonNull TextView dealerNameText, @NonNull TextView dealerTitleText,
      @NonNull View dividerCar, @NonNull CoordinatorLayout entireLayout,
      @NonNull TextView entryValueText, @NonNull TextView financingItauText,
      @NonNull RelativeLayout financingLayout, @NonNull ImageView financingVoucherInfoImage,
      @NonNull LinearLayout incompleteFinancingLayout,
      @NonNull TextView incompleteInstallmentsValueText,
      @NonNull RelativeLayout installmentsLayout, @NonNull TextView installmentsText,
      @NonNull TextView installmentsValueText, @NonNull TextView labelCarNameText,
      @NonNull TextView labelCarValue, @NonNull TextView labelFinancingValue,
      @NonNull RelativeLayout middleLayout, @NonNull TextView of,
      @NonNull TextView preAnalysisCreditText, @NonNull RelativeLayout topLayout) {
    // Plain field copies; the constructor checks nothing itself and relies on bind having rejected
    // every null.
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.bottomLayout = bottomLayout;
    this.carDataLayout = carDataLayout;
    this.carImage = carImage;
    this.carLayout = carLayout;
    this.carModelDataLayout = carModelDataLayout;
    this.carNameText = carNameText;
    this.carNameTitleText = carNameTitleText;
    this.completeFinancingLayout = completeFinancingLayout;
    this.couponExpirationText = couponExpirationText;
    this.dealerAddressLayout = dealerAddressLayout;
    this.dealerAddressText = dealerAddressText;
    this.dealerNameText = dealerNameText;
    this.dealerTitleText = dealerTitleText;
    this.dividerCar = dividerCar;
    this.entireLayout = entireLayout;
    this.entryValueText = entryValueText;
    this.financingItauText = financingItauText;
    this.financingLayout = financingLayout;
    this.financingVoucherInfoImage = financingVoucherInfoImage;
    this.incompleteFinancingLayout = incompleteFinancingLayout;
    this.incompleteInstallmentsValueText = incompleteInstallmentsValueText;
    this.installmentsLayout = installmentsLayout;
    this.installmentsText = installmentsText;
    this.installmentsValueText = installmentsValueText;
    this.labelCarNameText = labelCarNameText;
    this.labelCarValue = labelCarValue;
    this.labelFinancingValue = labelFinancingValue;
    this.middleLayout = middleLayout;
    this.of = of;
    this.preAnalysisCreditText = preAnalysisCreditText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static ItemFinancingVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancingVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the voucher root that bind expects. A true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_financing_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancingVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming exactly the view that
    // was not found. When topLayout is the only missing view, all 31 earlier lookups run first,
    // and then the message names topLayout.
    missingId: {
      id = R.id.barcodeImage;
      // A found view is cast to the local's declared type at the assignment, so a view of another
      // class under this id raises ClassCastException rather than the missing-view error.
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.carDataLayout;
      RelativeLayout carDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDataLayout == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carLayout;
      RelativeLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.carModelDataLayout;
      RelativeLayout carModelDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelDataLayout == null) {
        break missingId;
      }

      id = R.id.carNameText;
      TextView carNameText = ViewBindings.findChildViewById(rootView, id);
      if (carNameText == null) {
        break missingId;
      }

      id = R.id.carNameTitleText;
      TextView carNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (carNameTitleText == null) {
        break missingId;
      }

      id = R.id.completeFinancingLayout;
      RelativeLayout completeFinancingLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeFinancingLayout == null) {
        break missingId;
      }

      id = R.id.couponExpirationText;
      TextView couponExpirationText = ViewBindings.findChildViewById(rootView, id);
      if (couponExpirationText == null) {
        break missingId;
      }

      id = R.id.dealerAddressLayout;
      RelativeLayout dealerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddressLayout == null) {
        break missingId;
      }

      id = R.id.dealerAddressText;
      TextView dealerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddressText == null) {
        break missingId;
      }

      id = R.id.dealerNameText;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      id = R.id.dealerTitleText;
      TextView dealerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dealerTitleText == null) {
        break missingId;
      }

      id = R.id.dividerCar;
      // Any View matches here, so this lookup can fail only on absence, never on type.
      View dividerCar = ViewBindings.findChildViewById(rootView, id);
      if (dividerCar == null) {
        break missingId;
      }

      id = R.id.entireLayout;
      CoordinatorLayout entireLayout = ViewBindings.findChildViewById(rootView, id);
      if (entireLayout == null) {
        break missingId;
      }

      id = R.id.entryValueText;
      TextView entryValueText = ViewBindings.findChildViewById(rootView, id);
      if (entryValueText == null) {
        break missingId;
      }

      id = R.id.financingItauText;
      TextView financingItauText = ViewBindings.findChildViewById(rootView, id);
      if (financingItauText == null) {
        break missingId;
      }

      id = R.id.financingLayout;
      RelativeLayout financingLayout = ViewBindings.findChildViewById(rootView, id);
      if (financingLayout == null) {
        break missingId;
      }

      id = R.id.financingVoucherInfoImage;
      ImageView financingVoucherInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (financingVoucherInfoImage == null) {
        break missingId;
      }

      id = R.id.incompleteFinancingLayout;
      // Expects a LinearLayout; a RelativeLayout under this id would fail the assignment cast.
      LinearLayout incompleteFinancingLayout = ViewBindings.findChildViewById(rootView, id);
      if (incompleteFinancingLayout == null) {
        break missingId;
      }

      id = R.id.incompleteInstallmentsValueText;
      TextView incompleteInstallmentsValueText = ViewBindings.findChildViewById(rootView, id);
      if (incompleteInstallmentsValueText == null) {
        break missingId;
      }

      id = R.id.installmentsLayout;
      RelativeLayout installmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentsLayout == null) {
        break missingId;
      }

      id = R.id.installmentsText;
      TextView installmentsText = ViewBindings.findChildViewById(rootView, id);
      if (installmentsText == null) {
        break missingId;
      }

      id = R.id.installmentsValueText;
      TextView installmentsValueText = ViewBindings.findChildViewById(rootView, id);
      if (installmentsValueText == null) {
        break missingId;
      }

      id = R.id.labelCarNameText;
      TextView labelCarNameText = ViewBindings.findChildViewById(rootView, id);
      if (labelCarNameText == null) {
        break missingId;
      }

      id = R.id.labelCarValue;
      TextView labelCarValue = ViewBindings.findChildViewById(rootView, id);
      if (labelCarValue == null) {
        break missingId;
      }

      id = R.id.labelFinancingValue;
      TextView labelFinancingValue = ViewBindings.findChildViewById(rootView, id);
      if (labelFinancingValue == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.of;
      TextView of = ViewBindings.findChildViewById(rootView, id);
      if (of == null) {
        break missingId;
      }

      id = R.id.preAnalysisCreditText;
      TextView preAnalysisCreditText = ViewBindings.findChildViewById(rootView, id);
      if (preAnalysisCreditText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed. The root cast requires the inflated root to be
      // a RelativeLayout, and the arguments must follow the constructor's parameter order exactly.
      return new ItemFinancingVoucherBinding((RelativeLayout) rootView, barcodeImage, bottomLayout,
          carDataLayout, carImage, carLayout, carModelDataLayout, carNameText, carNameTitleText,
          completeFinancingLayout, couponExpirationText, dealerAddressLayout, dealerAddressText,
          dealerNameText, dealerTitleText, dividerCar, entireLayout, entryValueText,
          financingItauText, financingLayout, financingVoucherInfoImage, incompleteFinancingLayout,
          incompleteInstallmentsValueText, installmentsLayout, installmentsText,
          installmentsValueText, labelCarNameText, labelCarValue, labelFinancingValue, middleLayout,
          of, preAnalysisCreditText, topLayout);
    }
    // Only the first absent view is named. If carImage and topLayout are both missing, the message
    // reads "Missing required view with ID: br.com.melrevia.androidapp:id/carImage".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException even though nothing was dereferenced, so
    // callers that want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
