/*
 * Binds fragment_launches_makers_catalog, a RelativeLayout root holding a ViewPager with a
 * CirclePageIndicator, a ViewSwitcher, a load button, a progress bar, two text views and a second
 * RelativeLayout. Both inflate overloads hand the inflated root to bind. bind looks up the eight
 * children by id in field order and stops at the first missing one with a NullPointerException
 * naming it. The root is reused as launchesMakersRoot, so that field and getRoot return the same
 * view.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentLaunchesMakersCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicatorLaunchesMakers;

  @NonNull
  public final ViewPager launchesMakersPager;

  @NonNull
  public final ViewSwitcher launchesMakersPagerSwitcher;

  /**
   * Same instance as rootView, assigned from the root in bind; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout launchesMakersRoot;

  @NonNull
  public final Button loadMakersButton;

  @NonNull
  public final ProgressBar makersProgress;

  @NonNull
  public final TextView makersText;

  @NonNull
  public final RelativeLayout noMakersFoundLayout;

  @NonNull
  public final TextView noMakersFoundText;

  /**
   * Takes the root plus nine views in field order; only bind calls it, once every lookup has
   * succeeded.
   */
  private FragmentLaunchesMakersCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicatorLaunchesMakers,
      @NonNull ViewPager launchesMakersPager, @NonNull ViewSwitcher launchesMakersPagerSwitcher,
      @NonNull RelativeLayout launchesMakersRoot, @NonNull Button loadMakersButton,
      @NonNull ProgressBar makersProgress, @NonNull TextView makersText,
      @NonNull RelativeLayout noMakersFoundLayout, @NonNull TextView noMakersFoundText) {
    this.rootView = rootView;
    this.indicatorLaunchesMakers = indicatorLaunchesMakers;
    this.launchesMakersPager = launchesMakersPager;
    this.launchesMakersPagerSwitcher = launchesMakersPagerSwitcher;
    this.launchesMakersRoot = launchesMakersRoot;
    this.loadMakersButton = loadMakersButton;
    this.makersProgress = makersProgress;
    this.makersText = makersText;
    this.noMakersFoundLayout = noMakersFoundLayout;
    this.noMakersFoundText = noMakersFoundText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and its layout params come only
   * from the layout itself.
   */
  @NonNull
  public static FragmentLaunchesMakersCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaunchesMakersCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching below, instead of through inflate, keeps
    // this call returning the layout's root.
    View root = inflater.inflate(R.layout.fragment_launches_makers_catalog, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaunchesMakersCatalogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // Lookups run in field order, so only the first missing view in this order is reported. For
    // example, a layout lacking both makersText and noMakersFoundText reports makersText.
    missingId: {
      id = R.id.indicatorLaunchesMakers;
      CirclePageIndicator indicatorLaunchesMakers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLaunchesMakers == null) {
        break missingId;
      }

      id = R.id.launchesMakersPager;
      ViewPager launchesMakersPager = ViewBindings.findChildViewById(rootView, id);
      if (launchesMakersPager == null) {
        break missingId;
      }

      id = R.id.launchesMakersPagerSwitcher;
      ViewSwitcher launchesMakersPagerSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (launchesMakersPagerSwitcher == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since the child lookup searches below the root
      // and would not find the root's own id. The cast throws ClassCastException if the root is
      // another type.
      RelativeLayout launchesMakersRoot = (RelativeLayout) rootView;

      id = R.id.loadMakersButton;
      Button loadMakersButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMakersButton == null) {
        break missingId;
      }

      id = R.id.makersProgress;
      ProgressBar makersProgress = ViewBindings.findChildViewById(rootView, id);
      if (makersProgress == null) {
        break missingId;
      }

      id = R.id.makersText;
      TextView makersText = ViewBindings.findChildViewById(rootView, id);
      if (makersText == null) {
        break missingId;
      }

      id = R.id.noMakersFoundLayout;
      RelativeLayout noMakersFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMakersFoundLayout == null) {
        break missingId;
      }

      id = R.id.noMakersFoundText;
      TextView noMakersFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noMakersFoundText == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as launchesMakersRoot.
      return new FragmentLaunchesMakersCatalogBinding((RelativeLayout) rootView,
          indicatorLaunchesMakers, launchesMakersPager, launchesMakersPagerSwitcher,
          launchesMakersRoot, loadMakersButton, makersProgress, makersText, noMakersFoundLayout,
          noMakersFoundText);
    }
    // getResourceName resolves the failing id to a name such as "<package>:id/loadMakersButton"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
