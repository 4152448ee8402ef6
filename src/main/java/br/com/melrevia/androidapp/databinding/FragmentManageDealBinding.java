/*
 * Binds the fragment_manage_deal layout, a VerticalScrollView root holding an image pager with an
 * UnderlinePageIndicator, price and plan text, performance counts and a leads RecyclerView inside
 * cards, into final typed fields. inflate builds the tree and delegates to bind; bind finds each
 * child by ID, wraps the included deal-information layout in its own LayoutDealInformationBinding,
 * and calls the private constructor only once every lookup has succeeded. Any missing child aborts
 * the whole bind with a NullPointerException naming that ID, so an instance never has a null
 * field. scrollView and the root are the same object.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

import com.viewpagerindicator.UnderlinePageIndicator;

public final class FragmentManageDealBinding implements ViewBinding {
  @NonNull
  private final VerticalScrollView rootView;

  @NonNull
  public final ImageView armoredImage;

  /**
   * Holds a nested binding rather than a View, so the included layout's own views are reached
   * through this field, for example dealInformationLayout.getRoot() for its root.
   */
  @NonNull
  public final LayoutDealInformationBinding dealInformationLayout;

  @NonNull
  public final TextView dealPriceText;

  @NonNull
  public final TextView detailsCountsText;

  @NonNull
  public final TextView detailsCountsTitleText;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final View leadsActionDivider;

  @NonNull
  public final CardView leadsCard;

  @NonNull
  public final RecyclerView leadsRecycler;

  @NonNull
  public final View leadsTitleDivider;

  @NonNull
  public final TextView leadsTitleText;

  @NonNull
  public final CardView performanceCard;

  @NonNull
  public final LinearLayout performanceDataLayout;

  @NonNull
  public final LinearLayout performanceTitleLayout;

  @NonNull
  public final TextView performanceTitleText;

  @NonNull
  public final TextView phoneCountsText;

  @NonNull
  public final TextView phoneCountsTitleText;

  @NonNull
  public final View planActionDivider;

  @NonNull
  public final TextView planDetailText;

  @NonNull
  public final CardView planInfoCard;

  @NonNull
  public final TextView planInfoTitleText;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView priceCurrencyText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final Button renewDealButton;

  @NonNull
  public final TextView renewInfoText;

  /**
   * Set from the root itself in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final VerticalScrollView scrollView;

  @NonNull
  public final Button seeAllLeadsButton;

  @NonNull
  public final TextView validityText;

  /**
   * Private and called only from bind, which passes the root twice, as rootView and as scrollView.
   */
  private FragmentManageDealBinding(@NonNull VerticalScrollView rootView,
      @NonNull ImageView armoredImage, @NonNull LayoutDealInformationBinding dealInformationLayout,
      @NonNull TextView dealPriceText, @NonNull TextView detailsCountsText,
      @NonNull TextView detailsCountsTitleText, @NonNull ViewPager imagePager,
      @NonNull UnderlinePageIndicator indicator, @NonNull View leadsActionDivider,
      @NonNull CardView leadsCard, @NonNull RecyclerView leadsRecycler,
      @NonNull View leadsTitleDivider, @NonNull TextView leadsTitleText,
      @NonNull CardView performanceCard, @NonNull LinearLayout performanceDataLayout,
      @NonNull LinearLayout performanceTitleLayout, @NonNull TextView performanceTitleText,
      @NonNull TextView phoneCountsText, @NonNull TextView phoneCountsTitleText,
      @NonNull View planActionDivider, @NonNull TextView planDetailText,
      @NonNull CardView planInfoCard, @NonNull TextView planInfoTitleText,
      @NonNull TextView planNameText, @NonNull TextView priceCurrencyText,
      @NonNull LinearLayout priceLayout, @NonNull Button renewDealButton,
      @NonNull TextView renewInfoText, @NonNull VerticalScrollView scrollView,
      @NonNull Button seeAllLeadsButton, @NonNull TextView validityText) {
    this.rootView = rootView;
    this.armoredImage = armoredImage;
    this.dealInformationLayout = dealInformationLayout;
    this.dealPriceText = dealPriceText;
    this.detailsCountsText = detailsCountsText;
    this.detailsCountsTitleText = detailsCountsTitleText;
    this.imagePager = imagePager;
    this.indicator = indicator;
    this.leadsActionDivider = leadsActionDivider;
    this.leadsCard = leadsCard;
    this.leadsRecycler = leadsRecycler;
    this.leadsTitleDivider = leadsTitleDivider;
    this.leadsTitleText = leadsTitleText;
    this.performanceCard = performanceCard;
    this.performanceDataLayout = performanceDataLayout;
    this.performanceTitleLayout = performanceTitleLayout;
    this.performanceTitleText = performanceTitleText;
    this.phoneCountsText = phoneCountsText;
    this.phoneCountsTitleText = phoneCountsTitleText;
    this.planActionDivider = planActionDivider;
    this.planDetailText = planDetailText;
    this.planInfoCard = planInfoCard;
    this.planInfoTitleText = planInfoTitleText;
    this.planNameText = planNameText;
    this.priceCurrencyText = priceCurrencyText;
    this.priceLayout = priceLayout;
    this.renewDealButton = renewDealButton;
    this.renewInfoText = renewInfoText;
    this.scrollView = scrollView;
    this.seeAllLeadsButton = seeAllLeadsButton;
    this.validityText = validityText;
  }

  /**
   * Typed as VerticalScrollView so callers can use the scroll view's own methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public VerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageDealBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no container to apply to; the caller
    // adds the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here instead of by the inflater, which keeps the returned view the
    // layout root: an inflater asked to attach would return parent instead.
    View root = inflater.inflate(R.layout.fragment_manage_deal, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageDealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // The block runs the lookups in alphabetical order of field name; the first failure skips the
    // rest, so only the earliest missing view is named even if several are absent.
    missingId: {
      id = R.id.armoredImage;
      // findChildViewById checks the root's children and their subtrees but never the root itself,
      // and returns null for every ID if the root is not a ViewGroup, which would report
      // armoredImage as missing.
      ImageView armoredImage = ViewBindings.findChildViewById(rootView, id);
      if (armoredImage == null) {
        break missingId;
      }

      id = R.id.dealInformationLayout;
      // The lookup returns the view carrying this ID, typed as a plain View because its class is
      // not checked here; it serves as the root handed to the nested binding.
      View dealInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInformationLayout == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the later lookups, and is what the field
      // stores; the View found above is not kept on its own.
      LayoutDealInformationBinding binding_dealInformationLayout = LayoutDealInformationBinding.bind(dealInformationLayout);

      id = R.id.dealPriceText;
      TextView dealPriceText = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceText == null) {
        break missingId;
      }

      id = R.id.detailsCountsText;
      TextView detailsCountsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountsText == null) {
        break missingId;
      }

      id = R.id.detailsCountsTitleText;
      TextView detailsCountsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCountsTitleText == null) {
        break missingId;
      }

      id = R.id.imagePager;
      // The assignment casts to ViewPager; a view with this ID of another class throws
      // ClassCastException rather than reaching the missing-view path.
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.indicator;
      // UnderlinePageIndicator comes from the viewpagerindicator library, so the layout must
      // declare this ID on that class for the cast to succeed.
      UnderlinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.leadsActionDivider;
      // Dividers such as leadsActionDivider are typed as plain View, so any view class with this
      // ID passes the cast.
      View leadsActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (leadsActionDivider == null) {
        break missingId;
      }

      id = R.id.leadsCard;
      CardView leadsCard = ViewBindings.findChildViewById(rootView, id);
      if (leadsCard == null) {
        break missingId;
      }

      id = R.id.leadsRecycler;
      // Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
      // caller.
      RecyclerView leadsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leadsRecycler == null) {
        break missingId;
      }

      id = R.id.leadsTitleDivider;
      View leadsTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (leadsTitleDivider == null) {
        break missingId;
      }

      id = R.id.leadsTitleText;
      TextView leadsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (leadsTitleText == null) {
        break missingId;
      }

      id = R.id.performanceCard;
      CardView performanceCard = ViewBindings.findChildViewById(rootView, id);
      if (performanceCard == null) {
        break missingId;
      }

      id = R.id.performanceDataLayout;
      LinearLayout performanceDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceDataLayout == null) {
        break missingId;
      }

      id = R.id.performanceTitleLayout;
      LinearLayout performanceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceTitleLayout == null) {
        break missingId;
      }

      id = R.id.performanceTitleText;
      TextView performanceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (performanceTitleText == null) {
        break missingId;
      }

      id = R.id.phoneCountsText;
      TextView phoneCountsText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountsText == null) {
        break missingId;
      }

      id = R.id.phoneCountsTitleText;
      TextView phoneCountsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountsTitleText == null) {
        break missingId;
      }

      id = R.id.planActionDivider;
      View planActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (planActionDivider == null) {
        break missingId;
      }

      id = R.id.planDetailText;
      TextView planDetailText = ViewBindings.findChildViewById(rootView, id);
      if (planDetailText == null) {
        break missingId;
      }

      id = R.id.planInfoCard;
      CardView planInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (planInfoCard == null) {
        break missingId;
      }

      id = R.id.planInfoTitleText;
      TextView planInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (planInfoTitleText == null) {
        break missingId;
      }

      id = R.id.planNameText;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.priceCurrencyText;
      TextView priceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.renewDealButton;
      Button renewDealButton = ViewBindings.findChildViewById(rootView, id);
      if (renewDealButton == null) {
        break missingId;
      }

      id = R.id.renewInfoText;
      TextView renewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (renewInfoText == null) {
        break missingId;
      }

      // scrollView takes the root itself, since findChildViewById never matches the root; there is
      // no null branch, and a root that is not a VerticalScrollView throws ClassCastException
      // here. It sits in alphabetical position among the lookups but cannot fail them.
      VerticalScrollView scrollView = (VerticalScrollView) rootView;

      id = R.id.seeAllLeadsButton;
      Button seeAllLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLeadsButton == null) {
        break missingId;
      }

      id = R.id.validityText;
      // As the last lookup, validityText is reported only when every earlier view, including the
      // included layout, was found.
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so both that parameter and
      // scrollView receive the same object.
      return new FragmentManageDealBinding((VerticalScrollView) rootView, armoredImage,
          binding_dealInformationLayout, dealPriceText, detailsCountsText, detailsCountsTitleText,
          imagePager, indicator, leadsActionDivider, leadsCard, leadsRecycler, leadsTitleDivider,
          leadsTitleText, performanceCard, performanceDataLayout, performanceTitleLayout,
          performanceTitleText, phoneCountsText, phoneCountsTitleText, planActionDivider,
          planDetailText, planInfoCard, planInfoTitleText, planNameText, priceCurrencyText,
          priceLayout, renewDealButton, renewInfoText, scrollView, seeAllLeadsButton,
          validityText);
    }
    // id still holds the constant of the failed lookup, so the message names that view's full
    // resource name, for example "Missing required view with ID:
    // br.com.melrevia.androidapp:id/leadsRecycler".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that catch failures from bind or
    // inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
