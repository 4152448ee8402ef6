/*
 * Binds the activity_tutorial layout to typed references. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up five child views by id and only then builds
 * the holder. A caller can also skip inflate and pass an already inflated tree straight to bind.
 * All fields are final and set once in the private constructor, so every reference stays tied to
 * the tree it came from, with getRoot exposing the RelativeLayout they sit under.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RelativeLayout footerActionsLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ViewPager tutorialPager;

  private ActivityTutorialBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull RelativeLayout footerActionsLayout, @NonNull CirclePageIndicator indicator,
      @NonNull Button skipButton, @NonNull ViewPager tutorialPager) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.footerActionsLayout = footerActionsLayout;
    this.indicator = indicator;
    this.skipButton = skipButton;
    this.tutorialPager = tutorialPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards, so bind sees the layout root
    // either way; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.footerActionsLayout;
      RelativeLayout footerActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerActionsLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorialPager;
      ViewPager tutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTutorialBinding((RelativeLayout) rootView, doneButton, footerActionsLayout,
          indicator, skipButton, tutorialPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
