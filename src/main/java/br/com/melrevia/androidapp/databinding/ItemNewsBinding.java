/*
 * Holds typed references to the four child views of a news item layout. The inflate methods
 * inflate the layout and pass its root to bind. Bind looks each child up in order and throws a
 * NullPointerException naming the first one that is missing.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTitleText;

  @NonNull
  public final LinearLayout newsTitleTextLayout;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a cast failure.
   */
  @NonNull
  public final View rippleView;

  private ItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newsImage,
      @NonNull TextView newsTitleText, @NonNull LinearLayout newsTitleTextLayout,
      @NonNull View rippleView) {
    this.rootView = rootView;
    this.newsImage = newsImage;
    this.newsTitleText = newsTitleText;
    this.newsTitleTextLayout = newsTitleTextLayout;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the item root itself, with parent-matched
    // layout params. Attachment is left to the addView below.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id on the first missing view, and the views after it are not looked up.
    missingId: {
      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsTitleText;
      TextView newsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleText == null) {
        break missingId;
      }

      id = R.id.newsTitleTextLayout;
      LinearLayout newsTitleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTextLayout == null) {
        break missingId;
      }

      id = R.id.rippleView;
      View rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException.
      return new ItemNewsBinding((RelativeLayout) rootView, newsImage, newsTitleText,
          newsTitleTextLayout, rippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the id held at the
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
