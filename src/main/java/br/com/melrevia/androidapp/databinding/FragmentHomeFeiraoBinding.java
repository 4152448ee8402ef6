/*
 * Gives typed access to the views of the fragment_home_feirao layout, so callers avoid repeated ID
 * lookups. Both inflate overloads inflate that layout, optionally add the root to a parent, then
 * pass the root to bind. bind looks up each required child ID in a fixed order and builds an
 * instance only when every lookup succeeds; otherwise it throws and names the first missing ID.
 * Each field is set once in the private constructor, so an instance is a fixed snapshot of one
 * inflated view tree.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * Every public field is non-null for the life of an instance, because the only construction path
 * is bind, and bind refuses any lookup that comes back null.
 */
public final class FragmentHomeFeiraoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is typed RelativeLayout because bind casts the view it is
   * given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field below is bound to the view with the same ID in the layout, typed to the class that
   * bind expects at that ID.
   */
  @NonNull
  public final TextView allMakesText;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView bannerLegalText;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final RelativeLayout dealersLayout;

  @NonNull
  public final ProgressBar dealersProgress;

  @NonNull
  public final RecyclerView dealersRecycler;

  @NonNull
  public final Button financingSimulationButton;

  @NonNull
  public final FrameLayout homeSearchLayout;

  @NonNull
  public final Button loadDealersButton;

  @NonNull
  public final Button loadMakesButton;

  @NonNull
  public final Button loadModelsButton;

  @NonNull
  public final ImageView logoItauFinancing;

  @NonNull
  public final RelativeLayout makesLayout;

  @NonNull
  public final ProgressBar makesProgress;

  @NonNull
  public final RecyclerView makesRecycler;

  @NonNull
  public final RelativeLayout modelsLayout;

  @NonNull
  public final ProgressBar modelsProgress;

  @NonNull
  public final RecyclerView modelsRecycler;

  @NonNull
  public final TextView modelsText;

  @NonNull
  public final RelativeLayout noDealersFoundLayout;

  @NonNull
  public final TextView noDealersFoundText;

  @NonNull
  public final RelativeLayout noMakesFoundLayout;

  @NonNull
  public final TextView noMakesFoundText;

  @NonNull
  public final RelativeLayout noModelsFoundLayout;

  @NonNull
  public final TextView noModelsFoundText;

  @NonNull
  public final RecyclerView pricesRecycler;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView seeConditionsText;

  @NonNull
  public final RelativeLayout seeMoreDealersLayout;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * in the order they are listed here.
   */
  private FragmentHomeFeiraoBinding(@NonNull RelativeLayout rootView, @NonNull TextView allMakesText,
      @NonNull RelativeLayout bannerLayout, @NonNull TextView bannerLegalText,
      @NonNull TextView bannerText, @NonNull RelativeLayout dealersLayout,
      @NonNull ProgressBar dealersProgress, @NonNull RecyclerView dealersRecycler,
      @NonNull Button financingSimulationButton, @NonNull FrameLayout homeSearchLayout,
      @NonNull Button loadDealersButton, @NonNull Button loadMakesButton,
      @NonNull Button loadModelsButton, @NonNull ImageView logoItauFinancing,
      @NonNull RelativeLayout makesLayout, @NonNull ProgressBar makesProgress,
      @NonNull RecyclerView makesRecycler, @NonNull RelativeLayout modelsLayout,
      @NonNull ProgressBar modelsProgress, @NonNull RecyclerView modelsRecycler,
      @NonNull TextView modelsText, @NonNull RelativeLayout noDealersFoundLayout,
      @NonNull TextView noDealersFoundText, @NonNull RelativeLayout noMakesFoundLayout,
      @NonNull TextView noMakesFoundText, @NonNull RelativeLayout noModelsFoundLayout,
      @NonNull TextView noModelsFoundText, @NonNull RecyclerView pricesRecycler,
      @NonNull ScrollView scrollView, @NonNull TextView seeConditionsText,
      @NonNull RelativeLayout seeMoreDealersLayout) {
    this.rootView = rootView;
    this.allMakesText = allMakesText;
    this.bannerLayout = bannerLayout;
    this.bannerLegalText = bannerLegalText;
    this.bannerText = bannerText;
    this.dealersLayout = dealersLayout;
    this.dealersProgress = dealersProgress;
    this.dealersRecycler = dealersRecycler;
    this.financingSimulationButton = financingSimulationButton;
    this.homeSearchLayout = homeSearchLayout;
    this.loadDealersButton = loadDealersButton;
    this.loadMakesButton = loadMakesButton;
    this.loadModelsButton = loadModelsButton;
    this.logoItauFinancing = logoItauFinancing;
    this.makesLayout = makesLayout;
    this.makesProgress = makesProgress;
    this.makesRecycler = makesRecycler;
    this.modelsLayout = modelsLayout;
    this.modelsProgress = modelsProgress;
    this.modelsRecycler = modelsRecycler;
    this.modelsText = modelsText;
    this.noDealersFoundLayout = noDealersFoundLayout;
    this.noDealersFoundText = noDealersFoundText;
    this.noMakesFoundLayout = noMakesFoundLayout;
    this.noMakesFoundText = noMakesFoundText;
    this.noModelsFoundLayout = noModelsFoundLayout;
    this.noModelsFoundText = noModelsFoundText;
    this.pricesRecycler = pricesRecycler;
    this.scrollView = scrollView;
    this.seeConditionsText = seeConditionsText;
    this.seeMoreDealersLayout = seeMoreDealersLayout;
  }

  /**
   * Returns the top-level view of the inflated layout, which is the view to place in a window or
   * hand back as the fragment's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout's root gets no layout params from a
   * parent; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentHomeFeiraoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that fit it, even when attachToParent
   * is false; attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentHomeFeiraoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the optional attach is done by hand
    // afterwards, so the value handed to bind is always the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_feirao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in the parent before bind runs, so a
    // missing-view exception from bind leaves it added there.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFeiraoBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that once the labeled block is left early it
    // names exactly the view that was not found.
    int id;
    // Any failed lookup breaks out of this block and skips the return inside it, falling through
    // to the throw below; the method never returns normally from after the block.
    missingId: {
      id = R.id.allMakesText;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID; its result is cast to the declared local type, so a view of
      // another class at that ID fails with ClassCastException instead.
      TextView allMakesText = ViewBindings.findChildViewById(rootView, id);
      if (allMakesText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name; if both makesRecycler and pricesRecycler
      // were absent, only makesRecycler would be reported, because the first failure ends the
      // search.
      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerLegalText;
      TextView bannerLegalText = ViewBindings.findChildViewById(rootView, id);
      if (bannerLegalText == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.dealersLayout;
      RelativeLayout dealersLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealersLayout == null) {
        break missingId;
      }

      id = R.id.dealersProgress;
      ProgressBar dealersProgress = ViewBindings.findChildViewById(rootView, id);
      if (dealersProgress == null) {
        break missingId;
      }

      id = R.id.dealersRecycler;
      RecyclerView dealersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealersRecycler == null) {
        break missingId;
      }

      id = R.id.financingSimulationButton;
      Button financingSimulationButton = ViewBindings.findChildViewById(rootView, id);
      if (financingSimulationButton == null) {
        break missingId;
      }

      id = R.id.homeSearchLayout;
      FrameLayout homeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      id = R.id.loadDealersButton;
      Button loadDealersButton = ViewBindings.findChildViewById(rootView, id);
      if (loadDealersButton == null) {
        break missingId;
      }

      id = R.id.loadMakesButton;
      Button loadMakesButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMakesButton == null) {
        break missingId;
      }

      id = R.id.loadModelsButton;
      Button loadModelsButton = ViewBindings.findChildViewById(rootView, id);
      if (loadModelsButton == null) {
        break missingId;
      }

      id = R.id.logoItauFinancing;
      ImageView logoItauFinancing = ViewBindings.findChildViewById(rootView, id);
      if (logoItauFinancing == null) {
        break missingId;
      }

      id = R.id.makesLayout;
      RelativeLayout makesLayout = ViewBindings.findChildViewById(rootView, id);
      if (makesLayout == null) {
        break missingId;
      }

      id = R.id.makesProgress;
      ProgressBar makesProgress = ViewBindings.findChildViewById(rootView, id);
      if (makesProgress == null) {
        break missingId;
      }

      id = R.id.makesRecycler;
      RecyclerView makesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (makesRecycler == null) {
        break missingId;
      }

      id = R.id.modelsLayout;
      RelativeLayout modelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelsLayout == null) {
        break missingId;
      }

      id = R.id.modelsProgress;
      ProgressBar modelsProgress = ViewBindings.findChildViewById(rootView, id);
      if (modelsProgress == null) {
        break missingId;
      }

      id = R.id.modelsRecycler;
      RecyclerView modelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (modelsRecycler == null) {
        break missingId;
      }

      id = R.id.modelsText;
      TextView modelsText = ViewBindings.findChildViewById(rootView, id);
      if (modelsText == null) {
        break missingId;
      }

      id = R.id.noDealersFoundLayout;
      RelativeLayout noDealersFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDealersFoundLayout == null) {
        break missingId;
      }

      id = R.id.noDealersFoundText;
      TextView noDealersFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noDealersFoundText == null) {
        break missingId;
      }

      id = R.id.noMakesFoundLayout;
      RelativeLayout noMakesFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMakesFoundLayout == null) {
        break missingId;
      }

      id = R.id.noMakesFoundText;
      TextView noMakesFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noMakesFoundText == null) {
        break missingId;
      }

      id = R.id.noModelsFoundLayout;
      RelativeLayout noModelsFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noModelsFoundLayout == null) {
        break missingId;
      }

      id = R.id.noModelsFoundText;
      TextView noModelsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noModelsFoundText == null) {
        break missingId;
      }

      id = R.id.pricesRecycler;
      RecyclerView pricesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pricesRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeConditionsText;
      TextView seeConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (seeConditionsText == null) {
        break missingId;
      }

      id = R.id.seeMoreDealersLayout;
      RelativeLayout seeMoreDealersLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreDealersLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout; a different root
      // class fails here with ClassCastException after all child lookups have passed.
      return new FragmentHomeFeiraoBinding((RelativeLayout) rootView, allMakesText, bannerLayout,
          bannerLegalText, bannerText, dealersLayout, dealersProgress, dealersRecycler,
          financingSimulationButton, homeSearchLayout, loadDealersButton, loadMakesButton,
          loadModelsButton, logoItauFinancing, makesLayout, makesProgress, makesRecycler,
          modelsLayout, modelsProgress, modelsRecycler, modelsText, noDealersFoundLayout,
          noDealersFoundText, noMakesFoundLayout, noMakesFoundText, noModelsFoundLayout,
          noModelsFoundText, pricesRecycler, scrollView, seeConditionsText, seeMoreDealersLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // bannerText gives a message ending in ":id/bannerText" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout mismatch must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
