/*
 * Binds the item_search_news layout, a CardView holding newsImage, newsShortDescriptionText and
 * newsTitleText, to typed fields. inflate builds the tree and hands it to bind. bind looks up each
 * child by id, in that order, and either constructs the binding with every view or throws at the
 * first gap. Callers therefore never receive a binding with a null field.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class ItemSearchNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsShortDescriptionText;

  @NonNull
  public final TextView newsTitleText;

  private ItemSearchNewsBinding(@NonNull CardView rootView, @NonNull ImageView newsImage,
      @NonNull TextView newsShortDescriptionText, @NonNull TextView newsTitleText) {
    this.rootView = rootView;
    this.newsImage = newsImage;
    this.newsShortDescriptionText = newsShortDescriptionText;
    this.newsTitleText = newsTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.newsShortDescriptionText;
      // If this view exists but is not a TextView, the generic return cast throws
      // ClassCastException rather than taking the break.
      TextView newsShortDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (newsShortDescriptionText == null) {
        break missingId;
      }

      id = R.id.newsTitleText;
      TextView newsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root other than CardView fails the cast.
      return new ItemSearchNewsBinding((CardView) rootView, newsImage, newsShortDescriptionText,
          newsTitleText);
    }
    // id still holds the last id tried. That is the first missing one, since each failure breaks
    // out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
