/*
 * Binds R.layout.fragment_deal_leads, a FrameLayout-rooted tree, to three identified views: a
 * TextView, a RecyclerView and a ProgressBar. inflate builds the tree and passes its root to bind.
 * bind finds the three IDs in order and constructs the binding only if all are present. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

/**
 * View binding for {@code res/layout/fragment_deal_leads.xml}, whose root is a
 * {@link FrameLayout}. Each view with an ID is exposed as a field.
 */
public final class FragmentDealLeadsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView leadsRecycler;

  @NonNull
  public final ProgressBar progress;

  private FragmentDealLeadsBinding(@NonNull FrameLayout rootView, @NonNull TextView errorText,
      @NonNull RecyclerView leadsRecycler, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.leadsRecycler = leadsRecycler;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating with false, because inflate with attach set returns the
    // parent instead of the layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_deal_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, and id then names that view. For example, if leadsRecycler
   * were absent, errorText is found, the second lookup breaks, and progress is never searched for.
   */
  @NonNull
  public static FragmentDealLeadsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.leadsRecycler;
      RecyclerView leadsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (leadsRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast on the root runs only after all three child lookups succeed, and
      // throws ClassCastException for any other root class.
      return new FragmentDealLeadsBinding((FrameLayout) rootView, errorText, leadsRecycler,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
