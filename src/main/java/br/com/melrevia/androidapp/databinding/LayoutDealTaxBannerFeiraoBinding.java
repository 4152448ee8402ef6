/*
 * Binds the views of the layout_deal_tax_banner_feirao layout to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind resolves nine child ids in turn and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * and the holder keeps it behind getRoot. Every field is set once in the private constructor, so a
 * binding stays tied to the view tree it was made from.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutDealTaxBannerFeiraoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private so callers reach it only through getRoot, which
   * returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView multiplyText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ConstraintLayout taxLayout;

  @NonNull
  public final TextView taxPercentageText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final ConstraintLayout withoutTaxLayout;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private LayoutDealTaxBannerFeiraoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerText, @NonNull CardView cardLayout, @NonNull TextView multiplyText,
      @NonNull TextView percentText, @NonNull ConstraintLayout taxLayout,
      @NonNull TextView taxPercentageText, @NonNull TextView taxText, @NonNull TextView warningText,
      @NonNull ConstraintLayout withoutTaxLayout) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.cardLayout = cardLayout;
    this.multiplyText = multiplyText;
    this.percentText = percentText;
    this.taxLayout = taxLayout;
    this.taxPercentageText = taxPercentageText;
    this.taxText = taxText;
    this.warningText = warningText;
    this.withoutTaxLayout = withoutTaxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealTaxBannerFeiraoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealTaxBannerFeiraoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so the parent only supplies layout params
    // and the next step does the adding. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_deal_tax_banner_feirao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealTaxBannerFeiraoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id holds the view that was missing.
    // The ids are checked in a fixed order: if taxLayout and warningText were both absent, the
    // message would name taxLayout.
    missingId: {
      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.multiplyText;
      TextView multiplyText = ViewBindings.findChildViewById(rootView, id);
      if (multiplyText == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.taxLayout;
      ConstraintLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.taxPercentageText;
      TextView taxPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (taxPercentageText == null) {
        break missingId;
      }

      id = R.id.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.withoutTaxLayout;
      ConstraintLayout withoutTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (withoutTaxLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutDealTaxBannerFeiraoBinding((ConstraintLayout) rootView, bannerText, cardLayout,
          multiplyText, percentText, taxLayout, taxPercentageText, taxText, warningText,
          withoutTaxLayout);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
