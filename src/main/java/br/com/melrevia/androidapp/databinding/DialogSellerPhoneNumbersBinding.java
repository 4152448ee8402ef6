/*
 * Binds the dialog_seller_phone_numbers layout, whose root view is the ListView itself.
 * sellerPhoneNumbersList and getRoot therefore return the same object, and no child lookup is
 * done; the adapter is left for the caller to set.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.melrevia.androidapp.R;

public final class DialogSellerPhoneNumbersBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView sellerPhoneNumbersList;

  private DialogSellerPhoneNumbersBinding(@NonNull ListView rootView,
      @NonNull ListView sellerPhoneNumbersList) {
    this.rootView = rootView;
    this.sellerPhoneNumbersList = sellerPhoneNumbersList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellerPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellerPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params. Attaching is optional
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_seller_phone_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellerPhoneNumbersBinding bind(@NonNull View rootView) {
    // A null root fails here with a named exception before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast covers the whole root, so any root that is not a ListView throws ClassCastException
    // at this line.
    ListView sellerPhoneNumbersList = (ListView) rootView;

    return new DialogSellerPhoneNumbersBinding((ListView) rootView, sellerPhoneNumbersList);
  }
}
