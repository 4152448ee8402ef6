/*
 * Binds the views of the fragment_news_detail layout to typed final fields so callers can reach
 * them without doing their own lookups. Both inflate overloads lead to bind. bind looks up twelve
 * child views by id and only then calls the private constructor. Every instance therefore holds
 * non-null references to all twelve children plus the root. getRoot returns that root, a
 * FrameLayout, for the caller to place in its hierarchy.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.VerticalScrollView;

import com.viewpagerindicator.UnderlinePageIndicator;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached through getRoot, while the child fields
   * are public and final so they cannot be reassigned after bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final ImageView mainNewsImage;

  @NonNull
  public final ViewPager newsImageViewPager;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleNewsDateText;

  @NonNull
  public final TextView titleNewsText;

  @NonNull
  public final ListView top10List;

  @NonNull
  public final VerticalScrollView verticalScroll;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked each
   * argument for null; a new child field needs a parameter here, an assignment, and a matching
   * lookup in bind.
   */
  private FragmentNewsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewLayout, @NonNull FrameLayout content,
      @NonNull UnderlinePageIndicator indicator, @NonNull LinearLayout layoutNews,
      @NonNull ImageView mainNewsImage, @NonNull ViewPager newsImageViewPager,
      @NonNull TextView newsText, @NonNull ProgressBar progress,
      @NonNull TextView titleNewsDateText, @NonNull TextView titleNewsText,
      @NonNull ListView top10List, @NonNull VerticalScrollView verticalScroll) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.content = content;
    this.indicator = indicator;
    this.layoutNews = layoutNews;
    this.mainNewsImage = mainNewsImage;
    this.newsImageViewPager = newsImageViewPager;
    this.newsText = newsText;
    this.progress = progress;
    this.titleNewsDateText = titleNewsDateText;
    this.titleNewsText = titleNewsText;
    this.top10List = top10List;
    this.verticalScroll = verticalScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout params for the root, but attachment
    // is false here and done by hand below, so the view handed to bind is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so id still holds the
    // identifier that failed; because lookups run in field order, if both content and progress are
    // absent, content is the one reported.
    missingId: {
      id = R.id.adViewLayout;
      FrameLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.indicator;
      UnderlinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.mainNewsImage;
      ImageView mainNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (mainNewsImage == null) {
        break missingId;
      }

      id = R.id.newsImageViewPager;
      ViewPager newsImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (newsImageViewPager == null) {
        break missingId;
      }

      id = R.id.newsText;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titleNewsDateText;
      TextView titleNewsDateText = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsDateText == null) {
        break missingId;
      }

      id = R.id.titleNewsText;
      TextView titleNewsText = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsText == null) {
        break missingId;
      }

      id = R.id.top10List;
      ListView top10List = ViewBindings.findChildViewById(rootView, id);
      if (top10List == null) {
        break missingId;
      }

      id = R.id.verticalScroll;
      VerticalScrollView verticalScroll = ViewBindings.findChildViewById(rootView, id);
      if (verticalScroll == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; a root of any other type fails
      // here with a ClassCastException even when every child was found.
      return new FragmentNewsDetailBinding((FrameLayout) rootView, adViewLayout, content,
          indicator, layoutNews, mainNewsImage, newsImageViewPager, newsText, progress,
          titleNewsDateText, titleNewsText, top10List, verticalScroll);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
