/*
 * Binds the deals screen: a RelativeLayout holding an empty-state text, a RecyclerView, a progress
 * bar, a SwipeRefreshLayout and an included warning section. bind finds each child by id in turn.
 * The included section is found as a plain View and then wrapped by
 * LayoutPersonalDataProtectionWarningBinding.bind, so its inner views are reached through
 * warningLayout. Any missing id stops bind with a NullPointerException naming it.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentMyDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView myDealsRecycler;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A binding object rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutPersonalDataProtectionWarningBinding warningLayout;

  private FragmentMyDealsBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView myDealsRecycler, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutPersonalDataProtectionWarningBinding warningLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.myDealsRecycler = myDealsRecycler;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when present, only decides LayoutParams, and
    // addView below attaches if asked.
    View root = inflater.inflate(R.layout.fragment_my_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDealsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.myDealsRecycler;
      RecyclerView myDealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myDealsRecycler == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      // Found as a plain View because only the included layout's root is needed here; its children
      // are resolved by the nested bind call.
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Anything it
      // throws passes out of this bind unchanged, since nothing here catches it.
      LayoutPersonalDataProtectionWarningBinding binding_warningLayout = LayoutPersonalDataProtectionWarningBinding.bind(warningLayout);

      return new FragmentMyDealsBinding((RelativeLayout) rootView, emptyText, myDealsRecycler,
          progress, swipeRefreshLayout, binding_warningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
