/*
 * Binds R.layout.fragment_deal_legal_info, whose whole layout is one TextView. The root and
 * legalInfoText are therefore the same object, and bind looks nothing up.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

/**
 * View binding for {@code res/layout/fragment_deal_legal_info.xml}, whose root is a
 * {@link TextView} that is also exposed as {@link #legalInfoText}.
 */
public final class FragmentDealLegalInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView legalInfoText;

  private FragmentDealLegalInfoBinding(@NonNull TextView rootView, @NonNull TextView legalInfoText) {
    this.rootView = rootView;
    this.legalInfoText = legalInfoText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealLegalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealLegalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deal_legal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealLegalInfoBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so null is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView. The same object is passed twice
    // to the constructor.
    TextView legalInfoText = (TextView) rootView;

    return new FragmentDealLegalInfoBinding((TextView) rootView, legalInfoText);
  }
}
