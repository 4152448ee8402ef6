/*
 * Wraps one inflated screen layout in an object that holds typed references to its twenty
 * identified views, so callers read fields instead of searching the view tree. Control runs from
 * inflate to bind to the private constructor: inflate builds the tree from
 * R.layout.fragment_content_feirao_v2, bind looks up each ID in a fixed order, and only when all
 * twenty are found does it construct the binding. The first absent ID ends the lookups and is
 * reported by name in a NullPointerException. The binding keeps no state beyond final references,
 * and getRoot hands back the same root view that bind received.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * View binding for {@code res/layout/fragment_content_feirao_v2.xml}, whose root is a
 * {@link ConstraintLayout}. Each view with an ID is exposed as a field.
 */
public final class FragmentContentFeiraoV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the exact view passed to bind, cast to
   * ConstraintLayout, so a root of another class fails inside bind with ClassCastException and no
   * instance is ever created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReloadDealersHomeFeirao;

  @NonNull
  public final Button buttonReloadMakesHomeFeirao;

  @NonNull
  public final Button buttonReloadModelsHomeFeirao;

  @NonNull
  public final Button buttonTermsHomeFeirao;

  /**
   * The numbered ConstraintLayout fields are bound like every other field: bind stops if any of
   * them is absent, even when no caller reads them.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout containerDealersHome;

  @NonNull
  public final TextView labelSeeMoreDealersHomeFeirao;

  @NonNull
  public final TextView labelTitleDealersHomeFeirao;

  @NonNull
  public final TextView labelTitleMakesHomeFeirao;

  @NonNull
  public final TextView labelTitlePriceRangeHomeFeirao;

  @NonNull
  public final TextView labelTitleSearchModelsHomeFeirao;

  @NonNull
  public final ProgressBar progressDealersHomeFeirao;

  @NonNull
  public final ProgressBar progressMakesHomeFeirao;

  @NonNull
  public final ProgressBar progressSearchedModelsHomeFeirao;

  @NonNull
  public final RecyclerView recyclerViewDealersHomeFeirao;

  @NonNull
  public final RecyclerView recyclerViewMakesHomeFeirao;

  @NonNull
  public final RecyclerView recyclerViewPriceRangeHomeFeirao;

  @NonNull
  public final RecyclerView recyclerViewSearchedModelsHomeFeirao;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null; every public field of a constructed binding is therefore non-null. The
   * parameter order must match the argument order in bind, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private FragmentContentFeiraoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonReloadDealersHomeFeirao, @NonNull Button buttonReloadMakesHomeFeirao,
      @NonNull Button buttonReloadModelsHomeFeirao, @NonNull Button buttonTermsHomeFeirao,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ConstraintLayout containerDealersHome,
      @NonNull TextView labelSeeMoreDealersHomeFeirao,
      @NonNull TextView labelTitleDealersHomeFeirao, @NonNull TextView labelTitleMakesHomeFeirao,
      @NonNull TextView labelTitlePriceRangeHomeFeirao,
      @NonNull TextView labelTitleSearchModelsHomeFeirao,
      @NonNull ProgressBar progressDealersHomeFeirao, @NonNull ProgressBar progressMakesHomeFeirao,
      @NonNull ProgressBar progressSearchedModelsHomeFeirao,
      @NonNull RecyclerView recyclerViewDealersHomeFeirao,
      @NonNull RecyclerView recyclerViewMakesHomeFeirao,
      @NonNull RecyclerView recyclerViewPriceRangeHomeFeirao,
      @NonNull RecyclerView recyclerViewSearchedModelsHomeFeirao) {
    this.rootView = rootView;
    this.buttonReloadDealersHomeFeirao = buttonReloadDealersHomeFeirao;
    this.buttonReloadMakesHomeFeirao = buttonReloadMakesHomeFeirao;
    this.buttonReloadModelsHomeFeirao = buttonReloadModelsHomeFeirao;
    this.buttonTermsHomeFeirao = buttonTermsHomeFeirao;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout9 = constraintLayout9;
    this.containerDealersHome = containerDealersHome;
    this.labelSeeMoreDealersHomeFeirao = labelSeeMoreDealersHomeFeirao;
    this.labelTitleDealersHomeFeirao = labelTitleDealersHomeFeirao;
    this.labelTitleMakesHomeFeirao = labelTitleMakesHomeFeirao;
    this.labelTitlePriceRangeHomeFeirao = labelTitlePriceRangeHomeFeirao;
    this.labelTitleSearchModelsHomeFeirao = labelTitleSearchModelsHomeFeirao;
    this.progressDealersHomeFeirao = progressDealersHomeFeirao;
    this.progressMakesHomeFeirao = progressMakesHomeFeirao;
    this.progressSearchedModelsHomeFeirao = progressSearchedModelsHomeFeirao;
    this.recyclerViewDealersHomeFeirao = recyclerViewDealersHomeFeirao;
    this.recyclerViewMakesHomeFeirao = recyclerViewMakesHomeFeirao;
    this.recyclerViewPriceRangeHomeFeirao = recyclerViewPriceRangeHomeFeirao;
    this.recyclerViewSearchedModelsHomeFeirao = recyclerViewSearchedModelsHomeFeirao;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which Java allows as a covariant return type
   * when overriding ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater turns none of the root's layout_* attributes into
   * LayoutParams. The caller must attach the result and supply params itself.
   */
  @NonNull
  public static FragmentContentFeiraoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams of the parent's type for the root even
   * though it does not attach. When attachToParent is true, parent must be non-null, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentContentFeiraoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches afterwards because LayoutInflater.inflate returns the parent,
    // not the layout's own root, when it is asked to attach. This way bind always receives the
    // layout root that it casts.
    View root = inflater.inflate(R.layout.fragment_content_feirao_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only on one made by inflate.
   * Lookups run in field order and stop at the first null, so a layout missing several IDs reports
   * only the earliest one. For example, if labelTitleMakesHomeFeirao were absent, ten lookups
   * succeed, the eleventh sets id and breaks, and the message names that view; the nine later
   * lookups never run.
   */
  @NonNull
  public static FragmentContentFeiraoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error path. Control can leave the block only through break, since the block otherwise ends
    // in return.
    missingId: {
      // This first statement assigns id before any break can run, which keeps id definitely
      // assigned on the error path. A check placed above it would make getResourceName(id) fail to
      // compile.
      id = R.id.buttonReloadDealersHomeFeirao;
      Button buttonReloadDealersHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (buttonReloadDealersHomeFeirao == null) {
        break missingId;
      }

      id = R.id.buttonReloadMakesHomeFeirao;
      Button buttonReloadMakesHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (buttonReloadMakesHomeFeirao == null) {
        break missingId;
      }

      id = R.id.buttonReloadModelsHomeFeirao;
      Button buttonReloadModelsHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (buttonReloadModelsHomeFeirao == null) {
        break missingId;
      }

      id = R.id.buttonTermsHomeFeirao;
      Button buttonTermsHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsHomeFeirao == null) {
        break missingId;
      }

      // The found view is cast to the declared variable type on assignment. A view with this ID
      // that is not a ConstraintLayout therefore throws ClassCastException instead of taking the
      // break path.
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.containerDealersHome;
      ConstraintLayout containerDealersHome = ViewBindings.findChildViewById(rootView, id);
      if (containerDealersHome == null) {
        break missingId;
      }

      id = R.id.labelSeeMoreDealersHomeFeirao;
      TextView labelSeeMoreDealersHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (labelSeeMoreDealersHomeFeirao == null) {
        break missingId;
      }

      id = R.id.labelTitleDealersHomeFeirao;
      TextView labelTitleDealersHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleDealersHomeFeirao == null) {
        break missingId;
      }

      id = R.id.labelTitleMakesHomeFeirao;
      TextView labelTitleMakesHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleMakesHomeFeirao == null) {
        break missingId;
      }

      id = R.id.labelTitlePriceRangeHomeFeirao;
      TextView labelTitlePriceRangeHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (labelTitlePriceRangeHomeFeirao == null) {
        break missingId;
      }

      id = R.id.labelTitleSearchModelsHomeFeirao;
      TextView labelTitleSearchModelsHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleSearchModelsHomeFeirao == null) {
        break missingId;
      }

      id = R.id.progressDealersHomeFeirao;
      ProgressBar progressDealersHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (progressDealersHomeFeirao == null) {
        break missingId;
      }

      id = R.id.progressMakesHomeFeirao;
      ProgressBar progressMakesHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (progressMakesHomeFeirao == null) {
        break missingId;
      }

      id = R.id.progressSearchedModelsHomeFeirao;
      ProgressBar progressSearchedModelsHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (progressSearchedModelsHomeFeirao == null) {
        break missingId;
      }

      id = R.id.recyclerViewDealersHomeFeirao;
      RecyclerView recyclerViewDealersHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDealersHomeFeirao == null) {
        break missingId;
      }

      id = R.id.recyclerViewMakesHomeFeirao;
      RecyclerView recyclerViewMakesHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMakesHomeFeirao == null) {
        break missingId;
      }

      id = R.id.recyclerViewPriceRangeHomeFeirao;
      RecyclerView recyclerViewPriceRangeHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPriceRangeHomeFeirao == null) {
        break missingId;
      }

      // This is the twentieth and last lookup, so reaching the return below means all twenty views
      // were found.
      id = R.id.recyclerViewSearchedModelsHomeFeirao;
      RecyclerView recyclerViewSearchedModelsHomeFeirao = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchedModelsHomeFeirao == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout is
      // detected only once every child ID has been found.
      return new FragmentContentFeiraoV2Binding((ConstraintLayout) rootView,
          buttonReloadDealersHomeFeirao, buttonReloadMakesHomeFeirao, buttonReloadModelsHomeFeirao,
          buttonTermsHomeFeirao, constraintLayout6, constraintLayout7, constraintLayout9,
          containerDealersHome, labelSeeMoreDealersHomeFeirao, labelTitleDealersHomeFeirao,
          labelTitleMakesHomeFeirao, labelTitlePriceRangeHomeFeirao,
          labelTitleSearchModelsHomeFeirao, progressDealersHomeFeirao, progressMakesHomeFeirao,
          progressSearchedModelsHomeFeirao, recyclerViewDealersHomeFeirao,
          recyclerViewMakesHomeFeirao, recyclerViewPriceRangeHomeFeirao,
          recyclerViewSearchedModelsHomeFeirao);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "br.com.melrevia.androidapp:id/buttonTermsHomeFeirao".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name. The exception is a
    // NullPointerException even though no null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
