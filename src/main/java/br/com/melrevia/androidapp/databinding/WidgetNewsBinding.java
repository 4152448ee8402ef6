/*
 * Wraps the widget_news layout in a holder for its RelativeLayout root and seven children found by
 * id: a RelativeLayout, an ImageView, a TextView, a LinearLayout and three ImageButtons. inflate
 * builds the view tree and passes it to bind. bind looks the children up in field order and either
 * returns a binding with all seven set or throws a NullPointerException naming the first id it
 * could not find.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class WidgetNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsTitleText;

  @NonNull
  public final LinearLayout newsTitleTextLayout;

  @NonNull
  public final ImageButton nextNewsButton;

  @NonNull
  public final ImageButton previousNewsButton;

  @NonNull
  public final ImageButton refreshNewsButton;

  private WidgetNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView newsImage,
      @NonNull TextView newsTitleText, @NonNull LinearLayout newsTitleTextLayout,
      @NonNull ImageButton nextNewsButton, @NonNull ImageButton previousNewsButton,
      @NonNull ImageButton refreshNewsButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.newsImage = newsImage;
    this.newsTitleText = newsTitleText;
    this.newsTitleTextLayout = newsTitleTextLayout;
    this.nextNewsButton = nextNewsButton;
    this.previousNewsButton = previousNewsButton;
    this.refreshNewsButton = refreshNewsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. The view is attached by addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is contentLayout, newsImage, newsTitleText, newsTitleTextLayout, then the three
      // buttons. With only refreshNewsButton missing, all six earlier lookups succeed before id is
      // set to R.id.refreshNewsButton.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
      if (contentLayout == null) {
        id = R.id.contentLayout;
        break missingId;
      }
      ImageView newsImage = ViewBindings.findChildViewById(rootView, R.id.newsImage);
      if (newsImage == null) {
        id = R.id.newsImage;
        break missingId;
      }
      TextView newsTitleText = ViewBindings.findChildViewById(rootView, R.id.newsTitleText);
      if (newsTitleText == null) {
        id = R.id.newsTitleText;
        break missingId;
      }
      // The declared type must match the view that is found. A widget of another type fails with a
      // ClassCastException at this assignment instead of reaching the missing-view error.
      LinearLayout newsTitleTextLayout = ViewBindings.findChildViewById(rootView, R.id.newsTitleTextLayout);
      if (newsTitleTextLayout == null) {
        id = R.id.newsTitleTextLayout;
        break missingId;
      }
      ImageButton nextNewsButton = ViewBindings.findChildViewById(rootView, R.id.nextNewsButton);
      if (nextNewsButton == null) {
        id = R.id.nextNewsButton;
        break missingId;
      }
      ImageButton previousNewsButton = ViewBindings.findChildViewById(rootView, R.id.previousNewsButton);
      if (previousNewsButton == null) {
        id = R.id.previousNewsButton;
        break missingId;
      }
      ImageButton refreshNewsButton = ViewBindings.findChildViewById(rootView, R.id.refreshNewsButton);
      if (refreshNewsButton == null) {
        id = R.id.refreshNewsButton;
        break missingId;
      }
      // The root cast happens only after all seven lookups succeed. A root that is not a
      // RelativeLayout throws a ClassCastException here rather than the missing-view error.
      return new WidgetNewsBinding((RelativeLayout) rootView, contentLayout, newsImage, newsTitleText,
          newsTitleTextLayout, nextNewsButton, previousNewsButton, refreshNewsButton);
    }
    // This is reached only through a break, so id holds the first missing view. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
