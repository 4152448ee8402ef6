/*
 * Binds the brand-new-offers layout, whose FrameLayout root holds a TextView, a Button and a
 * RecyclerView. inflate produces the root and passes it to bind, which checks the three children
 * in turn. It builds the instance only when all of them exist; otherwise it throws, naming the
 * first absent id. Nothing here sets an adapter or layout manager on the RecyclerView; that is
 * left to the caller.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentBrandNewOffersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView brandNewOffersText;

  @NonNull
  public final Button seeMoreOffersButton;

  @NonNull
  public final RecyclerView trimRecycler;

  private FragmentBrandNewOffersBinding(@NonNull FrameLayout rootView,
      @NonNull TextView brandNewOffersText, @NonNull Button seeMoreOffersButton,
      @NonNull RecyclerView trimRecycler) {
    this.rootView = rootView;
    this.brandNewOffersText = brandNewOffersText;
    this.seeMoreOffersButton = seeMoreOffersButton;
    this.trimRecycler = trimRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandNewOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandNewOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_new_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandNewOffersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.brandNewOffersText;
      TextView brandNewOffersText = ViewBindings.findChildViewById(rootView, id);
      if (brandNewOffersText == null) {
        break missingId;
      }

      id = R.id.seeMoreOffersButton;
      Button seeMoreOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreOffersButton == null) {
        break missingId;
      }

      id = R.id.trimRecycler;
      // findChildViewById is generic, so the type is enforced only by this assignment; a view of
      // another class with this id throws ClassCastException rather than the missing-view error.
      RecyclerView trimRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trimRecycler == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the type that getRoot declares.
      return new FragmentBrandNewOffersBinding((FrameLayout) rootView, brandNewOffersText,
          seeMoreOffersButton, trimRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
