/*
 * Binds the catalog model search layout, whose LinearLayout root contains eleven required
 * children. Among them are a ViewPager with a CirclePageIndicator from the viewpagerindicator
 * library, a ViewSwitcher, a ProgressBar and the app's own VerticalScrollView. The inflate
 * overloads create the tree and pass it to bind, which walks the ids in alphabetical order and
 * stops at the first missing one, so a layout lacking several views reports only the earliest of
 * them in that order. Only a fully resolved tree reaches the private constructor.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentCatalogModelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * A third-party page indicator; nothing in this class links it to launchesPager, so the caller
   * must attach the two.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RelativeLayout launchesLayout;

  @NonNull
  public final FrameLayout launchesMakersLayout;

  @NonNull
  public final ViewPager launchesPager;

  /**
   * A ViewSwitcher shows one of its children at a time; those children are not exposed as fields,
   * so callers switch between them through this reference.
   */
  @NonNull
  public final ViewSwitcher launchesPagerSwitcher;

  @NonNull
  public final ProgressBar launchesProgress;

  @NonNull
  public final TextView launchesText;

  /**
   * The app's own scroll view class; the typed lookup requires the view with this id to be that
   * class or a subclass of it.
   */
  @NonNull
  public final VerticalScrollView mainLayout;

  @NonNull
  public final FrameLayout searchVehicleContainer;

  private FragmentCatalogModelSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout contentLayout,
      @NonNull CirclePageIndicator indicator, @NonNull RelativeLayout launchesLayout,
      @NonNull FrameLayout launchesMakersLayout, @NonNull ViewPager launchesPager,
      @NonNull ViewSwitcher launchesPagerSwitcher, @NonNull ProgressBar launchesProgress,
      @NonNull TextView launchesText, @NonNull VerticalScrollView mainLayout,
      @NonNull FrameLayout searchVehicleContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.indicator = indicator;
    this.launchesLayout = launchesLayout;
    this.launchesMakersLayout = launchesMakersLayout;
    this.launchesPager = launchesPager;
    this.launchesPagerSwitcher = launchesPagerSwitcher;
    this.launchesProgress = launchesProgress;
    this.launchesText = launchesText;
    this.mainLayout = mainLayout;
    this.searchVehicleContainer = searchVehicleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogModelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its XML layout_ attributes until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogModelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for fragment_catalog_model_search; whether
    // the root is attached is decided by attachToParent just after.
    View root = inflater.inflate(R.layout.fragment_catalog_model_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogModelSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup returns whatever type the assignment asks for, so a view of another
      // class with this id throws ClassCastException here rather than a missing-view error.
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.launchesLayout;
      RelativeLayout launchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (launchesLayout == null) {
        break missingId;
      }

      id = R.id.launchesMakersLayout;
      FrameLayout launchesMakersLayout = ViewBindings.findChildViewById(rootView, id);
      if (launchesMakersLayout == null) {
        break missingId;
      }

      id = R.id.launchesPager;
      ViewPager launchesPager = ViewBindings.findChildViewById(rootView, id);
      if (launchesPager == null) {
        break missingId;
      }

      id = R.id.launchesPagerSwitcher;
      ViewSwitcher launchesPagerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (launchesPagerSwitcher == null) {
        break missingId;
      }

      id = R.id.launchesProgress;
      ProgressBar launchesProgress = ViewBindings.findChildViewById(rootView, id);
      if (launchesProgress == null) {
        break missingId;
      }

      id = R.id.launchesText;
      TextView launchesText = ViewBindings.findChildViewById(rootView, id);
      if (launchesText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      VerticalScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.searchVehicleContainer;
      FrameLayout searchVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The three FrameLayouts
      // (contentLayout, launchesMakersLayout, searchVehicleContainer) share a type, so the
      // compiler cannot catch them being swapped.
      return new FragmentCatalogModelSearchBinding((LinearLayout) rootView, backgroundImage,
          contentLayout, indicator, launchesLayout, launchesMakersLayout, launchesPager,
          launchesPagerSwitcher, launchesProgress, launchesText, mainLayout,
          searchVehicleContainer);
    }
    // Example: if launchesPager is absent, id holds R.id.launchesPager, and the message ends with
    // the entry launchesPager in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
