/*
 * Gives typed access to the dealsResultText TextView in layout_header_dealer, whose root is a
 * RelativeLayout. Inflating goes through bind, which either returns a binding holding the root and
 * the text view or throws naming the missing id.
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

import br.com.melrevia.androidapp.R;

public final class LayoutHeaderDealerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dealsResultText;

  private LayoutHeaderDealerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dealsResultText) {
    this.rootView = rootView;
    this.dealsResultText = dealsResultText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the view is attached below only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_header_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderDealerBinding bind(@NonNull View rootView) {
    int id;
    // The one lookup can fail only if the text view is absent under the root, which sends control
    // to the throw below.
    missingId: {
      id = R.id.dealsResultText;
      TextView dealsResultText = ViewBindings.findChildViewById(rootView, id);
      if (dealsResultText == null) {
        break missingId;
      }

      // The cast means the layout root must be a RelativeLayout.
      return new LayoutHeaderDealerBinding((RelativeLayout) rootView, dealsResultText);
    }
    // getResourceName turns the numeric id back into a readable name for the message; this line is
    // reached only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
