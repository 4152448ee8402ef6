/*
 * Binds the fragment_model_news layout, a RelativeLayout holding a title, a shadow view, an
 * androidx ViewPager and a CirclePageIndicator from the viewpagerindicator library. inflate
 * creates the hierarchy detached and passes its root to bind. bind requires all four children and
 * throws on the first that is missing. The binding only exposes the pager and the indicator; no
 * wiring between them happens in this class.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;

import com.viewpagerindicator.CirclePageIndicator;

public final class FragmentModelNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the viewpagerindicator library, so that dependency must be present for bind to
   * resolve this type.
   */
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  /**
   * Typed as plain View, so only the presence of this id is checked, not its class.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView titleText;

  private FragmentModelNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull ViewPager pager, @NonNull View shadow,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.shadow = shadow;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_model_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run indicator, pager, shadow, titleText; with pager and titleText both absent, id
      // is R.id.pager at the break, so only that name appears in the message.
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentModelNewsBinding((RelativeLayout) rootView, indicator, pager, shadow,
          titleText);
    }
    // The resource name is in package:type/entry form, so the message identifies the exact missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
