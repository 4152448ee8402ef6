/*
 * Searches news as the user types: every edit cancels the pending timer, and afterTextChanged
 * schedules a search 500 ms later, so only a pause in typing reaches searchNewsByText. That method
 * cancels any running SearchNewsWorker, then either shows the empty state for empty text or starts
 * a new worker whose callbacks switch the visible panel between the result list, the no-result
 * text, the error text and the progress bar. The timer fires on a background thread, which is why
 * every show and hide method posts its view changes through runOnUiThread. Tapping a result opens
 * NewsDetailActivity with that news id.
 */
package br.com.melrevia.androidapp.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.news.adapter.SearchNewsAdapter;
import br.com.melrevia.androidapp.ui.news.worker.SearchNewsWorker;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchNewsFragment extends BaseFragment implements TextWatcher {

	private static final long FIVE_HUNDRED_MILISECONDS = 500;
	private EditText searchNewsEdit;
	private ImageView clearImage;
	private SearchNewsWorker searchNewsWorker;
	private RecyclerView newsRecycler;
	private TextView noNewsText, errorText;
	private ProgressBar progressBar;
	private SearchNewsAdapter adapter;
	public static final String TAG = "SearchNewsFragment";
	/**
	 * Holds the one pending delayed search; it is replaced on each edit and cancelled on the next
	 * text change or when the view is destroyed.
	 */
	private Timer timer;
	// Incremented for each search started; a cancelled search hides the loading only when no
	// newer search has started since.
	private volatile int searchGeneration;

	public static SearchNewsFragment newInstance() {
		return new SearchNewsFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_news, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		noNewsText = view.findViewById(R.id.noNewsText);
		errorText = view.findViewById(R.id.errorText);
		progressBar = view.findViewById(R.id.progressBar);
		setupNewsRecycler(view);
		setupSearchNewsEdit(view);
		setupTryAgainButton(view);
		setupClearImage(view);
	}

	@Override
	protected boolean hasTrackScreenName() {
		return false;
	}

	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public void onDestroyView() {
		// Stops a pending search from firing after the views are gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroyView();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// onTextChanged runs before afterTextChanged, so the previous timer is cancelled before
		// the field is overwritten with a new one.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// The trim affects only the clear icon; the search gets the untrimmed text, so "  " is
		// searched rather than treated as empty.
		if (!"".equals(s.toString().trim())) {
			showClearImage();
		} else {
			hideClearImage();
		}
		// Search only once typing has paused for a moment
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// s is the live Editable, so this reads the text as it is when the timer fires.
				searchNewsByText(s.toString());
			}
		}, FIVE_HUNDRED_MILISECONDS);
	}

	private void setupNewsRecycler(View rootView) {
		adapter = new SearchNewsAdapter();
		newsRecycler = rootView.findViewById(R.id.newsRecycler);
		newsRecycler.setAdapter(adapter);
		ItemClickSupport.addTo(newsRecycler)
				.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {

					@Override
					public void onItemClicked(RecyclerView recyclerView, int position, View v) {
						// Clicks for which the adapter returns no item are ignored.
						News news = adapter.getItem(position);
						if (news != null) {
							showDetails(news);
						}
					}
				});
	}

	private void setupSearchNewsEdit(View rootView) {
		searchNewsEdit = rootView.findViewById(R.id.searchNewsEdit);
		searchNewsEdit.addTextChangedListener(this);
	}

	private void searchNewsByText(final String text) {
		final FragmentActivity activity = getActivity();
		// Called from the timer thread or a button click, possibly after the fragment has been
		// detached.
		if (activity == null || !isAdded()) {
			return;
		}
		if (searchNewsWorker != null) {
			// The old worker's onSearchCancelled may still arrive after this, which is why a
			// generation number is checked below.
			searchNewsWorker.cancel(true);
		}
		// Empty text starts no worker and leaves the generation unchanged, going straight to the
		// no-result state.
		if ("".equals(text)) {
			showNoNewsFound(activity);
		} else {
			// Captured per search: a first search gets 1; if a second starts, the field becomes 2
			// while the first callback still holds 1.
			final int generation = ++searchGeneration;
			showLoading(activity);
			searchNewsWorker = new SearchNewsWorker(new SearchNewsWorker.OnSearchNews() {
				@Override
				public void onNewsFound(List<News> newsList) {
					FragmentActivity activity = getActivity();
					// Each callback checks again, since the fragment may have been detached while
					// the worker ran.
					if (activity == null || !isAdded()) {
						return;
					}
					showNewsFound(activity, newsList);
				}

				@Override
				public void onNewsNotFound() {
					FragmentActivity activity = getActivity();
					if (activity == null || !isAdded()) {
						return;
					}
					showNoNewsFound(activity);
				}

				@Override
				public void onError(String errorMessage) {
					FragmentActivity activity = getActivity();
					if (activity == null || !isAdded()) {
						return;
					}
					showError(activity, errorMessage);
				}

				@Override
				public void onSearchCancelled() {
					FragmentActivity activity = getActivity();
					// Continuing the example, the first worker's cancellation carries 1 against a
					// current 2 and returns early, so the progress bar of the second search stays
					// visible.
					if (activity == null || !isAdded() || generation != searchGeneration) {
						return;
					}
					hideLoading(activity);
				}
			});
			searchNewsWorker.execute(text);
		}
	}

	private void setupTryAgainButton(View rootView) {
		Button tryAgainButton = rootView.findViewById(R.id.tryAgainButton);
		tryAgainButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retries at once on the UI thread with trimmed text, with no 500 ms delay.
				String text = searchNewsEdit.getText().toString().trim();
				searchNewsByText(text);
			}
		});
	}

	private void setupClearImage(View rootView) {
		clearImage = rootView.findViewById(R.id.clearImage);
		clearImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires the watcher, which hides this icon and, 500 ms later,
				// shows the no-result text.
				searchNewsEdit.setText("");
			}
		});
	}

	/**
	 * Each show method leaves exactly one of the four panels visible; hideLoading only hides the
	 * progress bar and shows nothing else.
	 */
	private void showLoading(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				noNewsText.setVisibility(View.GONE);
				newsRecycler.setVisibility(View.GONE);
				errorText.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	private void hideLoading(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	private void showError(final Activity activity, final String errorMessage) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				newsRecycler.setVisibility(View.GONE);
				noNewsText.setVisibility(View.GONE);
				errorText.setVisibility(View.VISIBLE);
				errorText.setText(errorMessage);
			}
		});
	}

	private void showNewsFound(final Activity activity, final List<News>
			newsList) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				noNewsText.setVisibility(View.GONE);
				errorText.setVisibility(View.GONE);
				newsRecycler.setVisibility(View.VISIBLE);
				// adapter is created in onViewCreated, so this guard only matters for a callback
				// that arrives before then.
				if (adapter != null) {
					adapter.addNews(newsList);
				}
			}
		});
	}

	private void showNoNewsFound(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				newsRecycler.setVisibility(View.GONE);
				errorText.setVisibility(View.GONE);
				noNewsText.setVisibility(View.VISIBLE);
			}
		});
	}

	private void showDetails(News news) {
		Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
		intent.putExtra("news_id", news.getId());
		startActivity(intent);
	}

	private void showClearImage() {
		clearImage.setVisibility(View.VISIBLE);
	}

	private void hideClearImage() {
		clearImage.setVisibility(View.GONE);
	}
}
