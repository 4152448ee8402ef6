/*
 * Binds the fragment_model_dealership layout, exposing its title text and its see-dealerships
 * button as final typed fields. inflate builds the layout detached and hands the root to bind.
 * bind looks up both children in order and either builds the binding or throws, naming the first
 * missing id. The root must be a RelativeLayout.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentModelDealershipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dealershipTitleText;

  @NonNull
  public final Button seeDealershipsButton;

  private FragmentModelDealershipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dealershipTitleText, @NonNull Button seeDealershipsButton) {
    this.rootView = rootView;
    this.dealershipTitleText = dealershipTitleText;
    this.seeDealershipsButton = seeDealershipsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelDealershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelDealershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_model_dealership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * dealershipTitleText is checked first, so when both views are missing the exception names that
   * id; a non-RelativeLayout root fails with ClassCastException only after both lookups pass.
   */
  @NonNull
  public static FragmentModelDealershipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dealershipTitleText;
      TextView dealershipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dealershipTitleText == null) {
        break missingId;
      }

      id = R.id.seeDealershipsButton;
      Button seeDealershipsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeDealershipsButton == null) {
        break missingId;
      }

      return new FragmentModelDealershipBinding((RelativeLayout) rootView, dealershipTitleText,
          seeDealershipsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
