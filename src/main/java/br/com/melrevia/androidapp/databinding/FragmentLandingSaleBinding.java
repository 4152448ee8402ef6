/*
 * Holds direct references to the views of the fragment_landing_sale layout: a ConstraintLayout
 * root with a view pager, a circle page indicator, a footer layout and four buttons. Both inflate
 * overloads end in bind, which looks up each child by id and either builds the instance or throws,
 * naming the first id it could not find. Once built, every field is final and non-null, so callers
 * read views without further lookups.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentLandingSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerActionsLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final Button landingAnnounceButton;

  @NonNull
  public final ViewPager landingViewPager;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button skipIntroButton;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentLandingSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerActionsLayout, @NonNull CirclePageIndicator indicator,
      @NonNull Button landingAnnounceButton, @NonNull ViewPager landingViewPager,
      @NonNull Button nextButton, @NonNull Button previousButton, @NonNull Button skipIntroButton) {
    this.rootView = rootView;
    this.footerActionsLayout = footerActionsLayout;
    this.indicator = indicator;
    this.landingAnnounceButton = landingAnnounceButton;
    this.landingViewPager = landingViewPager;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.skipIntroButton = skipIntroButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds it itself.
   */
  @NonNull
  public static FragmentLandingSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps inflate returning the layout's own root,
    // which bind needs, while the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_landing_sale, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attaching requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingSaleBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // The labeled block sends any failed lookup straight to the error path below; only a run where
    // all seven lookups succeed reaches the return.
    missingId: {
      id = R.id.footerActionsLayout;
      ConstraintLayout footerActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerActionsLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.landingAnnounceButton;
      Button landingAnnounceButton = ViewBindings.findChildViewById(rootView, id);
      if (landingAnnounceButton == null) {
        break missingId;
      }

      id = R.id.landingViewPager;
      ViewPager landingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (landingViewPager == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.skipIntroButton;
      Button skipIntroButton = ViewBindings.findChildViewById(rootView, id);
      if (skipIntroButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all seven children were found.
      return new FragmentLandingSaleBinding((ConstraintLayout) rootView, footerActionsLayout,
          indicator, landingAnnounceButton, landingViewPager, nextButton, previousButton,
          skipIntroButton);
    }
    // Turns the numeric id into its resource name, so the message reads like "Missing required
    // view with ID: <package>:id/indicator" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
