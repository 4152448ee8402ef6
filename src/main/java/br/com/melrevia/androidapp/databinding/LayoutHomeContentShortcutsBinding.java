/*
 * Binds the fifteen views of layout_home_content_shortcuts under a LinearLayout root: five
 * shortcut groups (catalog, financing, fipe, news and sell), each with a RelativeLayout container,
 * an ImageView and a TextView. Both inflate methods pass the new root to bind. bind looks up the
 * fifteen ids one at a time and stops at the first that is absent. Only after all fifteen are
 * found does it call the private constructor with them, so every public field of a binding refers
 * to a view.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class LayoutHomeContentShortcutsBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; the shortcut views below are public final and
   * set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in groups of three per shortcut, so adding a shortcut means a new field, a
   * constructor parameter, an assignment and a lookup in bind, all kept in the same order.
   */
  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final RelativeLayout catalogShortcutLayout;

  @NonNull
  public final TextView catalogText;

  @NonNull
  public final RelativeLayout financingShortcutLayout;

  @NonNull
  public final ImageView financingSimulationImage;

  @NonNull
  public final TextView financingSimulationText;

  @NonNull
  public final ImageView fipeImage;

  @NonNull
  public final RelativeLayout fipeShortcutLayout;

  @NonNull
  public final TextView fipeText;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final RelativeLayout newsShortcutLayout;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final ImageView sellImage;

  @NonNull
  public final RelativeLayout sellShortcutLayout;

  @NonNull
  public final TextView sellText;

  /**
   * Five parameters share each of the three view types, so the order here must match the order
   * bind passes; a swapped pair of the same type would compile but point fields at the wrong
   * views.
   */
  private LayoutHomeContentShortcutsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView catalogImage, @NonNull RelativeLayout catalogShortcutLayout,
      @NonNull TextView catalogText, @NonNull RelativeLayout financingShortcutLayout,
      @NonNull ImageView financingSimulationImage, @NonNull TextView financingSimulationText,
      @NonNull ImageView fipeImage, @NonNull RelativeLayout fipeShortcutLayout,
      @NonNull TextView fipeText, @NonNull ImageView newsImage,
      @NonNull RelativeLayout newsShortcutLayout, @NonNull TextView newsText,
      @NonNull ImageView sellImage, @NonNull RelativeLayout sellShortcutLayout,
      @NonNull TextView sellText) {
    this.rootView = rootView;
    this.catalogImage = catalogImage;
    this.catalogShortcutLayout = catalogShortcutLayout;
    this.catalogText = catalogText;
    this.financingShortcutLayout = financingShortcutLayout;
    this.financingSimulationImage = financingSimulationImage;
    this.financingSimulationText = financingSimulationText;
    this.fipeImage = fipeImage;
    this.fipeShortcutLayout = fipeShortcutLayout;
    this.fipeText = fipeText;
    this.newsImage = newsImage;
    this.newsShortcutLayout = newsShortcutLayout;
    this.newsText = newsText;
    this.sellImage = sellImage;
    this.sellShortcutLayout = sellShortcutLayout;
    this.sellText = sellText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is not attached; the
    // caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; the parent, if given, supplies layout parameters and the view is
    // added only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_home_content_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeContentShortcutsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so when a break reaches the throw it names the view that
    // failed.
    int id;
    // The fifteen lookups run in the order shown. For example, if only sellText is missing, the
    // first fourteen succeed, the last check breaks out with id set to sellText, and the message
    // names that id; when several are missing only the earliest is reported.
    missingId: {
      id = R.id.catalogImage;
      ImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalogShortcutLayout;
      RelativeLayout catalogShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogShortcutLayout == null) {
        break missingId;
      }

      id = R.id.catalogText;
      TextView catalogText = ViewBindings.findChildViewById(rootView, id);
      if (catalogText == null) {
        break missingId;
      }

      id = R.id.financingShortcutLayout;
      RelativeLayout financingShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (financingShortcutLayout == null) {
        break missingId;
      }

      id = R.id.financingSimulationImage;
      ImageView financingSimulationImage = ViewBindings.findChildViewById(rootView, id);
      if (financingSimulationImage == null) {
        break missingId;
      }

      id = R.id.financingSimulationText;
      TextView financingSimulationText = ViewBindings.findChildViewById(rootView, id);
      if (financingSimulationText == null) {
        break missingId;
      }

      id = R.id.fipeImage;
      ImageView fipeImage = ViewBindings.findChildViewById(rootView, id);
      if (fipeImage == null) {
        break missingId;
      }

      id = R.id.fipeShortcutLayout;
      RelativeLayout fipeShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (fipeShortcutLayout == null) {
        break missingId;
      }

      id = R.id.fipeText;
      TextView fipeText = ViewBindings.findChildViewById(rootView, id);
      if (fipeText == null) {
        break missingId;
      }

      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsShortcutLayout;
      RelativeLayout newsShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsShortcutLayout == null) {
        break missingId;
      }

      id = R.id.newsText;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.sellImage;
      ImageView sellImage = ViewBindings.findChildViewById(rootView, id);
      if (sellImage == null) {
        break missingId;
      }

      id = R.id.sellShortcutLayout;
      RelativeLayout sellShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellShortcutLayout == null) {
        break missingId;
      }

      id = R.id.sellText;
      TextView sellText = ViewBindings.findChildViewById(rootView, id);
      if (sellText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a root of another type raises
      // ClassCastException instead of the missing-view message.
      return new LayoutHomeContentShortcutsBinding((LinearLayout) rootView, catalogImage,
          catalogShortcutLayout, catalogText, financingShortcutLayout, financingSimulationImage,
          financingSimulationText, fipeImage, fipeShortcutLayout, fipeText, newsImage,
          newsShortcutLayout, newsText, sellImage, sellShortcutLayout, sellText);
    }
    // Reached only through a break; getResourceName converts the failed numeric id into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
