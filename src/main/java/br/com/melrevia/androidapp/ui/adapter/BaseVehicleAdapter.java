/*
 * Turns a list of SearchResult rows into grid cells, with the subclass choosing each result's
 * layout through getLayoutResource. Each new cell is an inflated layout wrapped in a
 * GridViewItemContainer that carries a ViewHolder tag. Recycled cells reuse that holder and only
 * rebind text and visibility. Clear, removeItem and setCompleteEnabled change the shared list or
 * flag and then call notifyDataSetChanged so the grid redraws. A tap on a row's complete button
 * passes that row's text to the registered OnCompleteListener.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.ui.widgets.GridViewItemContainer;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public abstract class BaseVehicleAdapter extends BaseClearAdapter implements Filterable {

	public interface OnCompleteListener {
		void onCompletePerformed(String text);
	}

	private List<SearchResult> searchResults;

	private LayoutInflater inflater;

	private Context context;

	private boolean completeEnabled;

	private OnCompleteListener onCompleteListener;

	public BaseVehicleAdapter(Context context, List<SearchResult> searchResults) {
		this.searchResults = searchResults;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return searchResults == null ? 0 : searchResults.size();
	}

	@Override
	public SearchResult getItem(int position) {
		// Returns null for a null or empty list; otherwise position must be in range or get
		// throws.
		return (searchResults == null || searchResults.isEmpty()) ? null : searchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Unlike getItem, this assumes the list is non-null and holds this position.
		SearchResult searchResult = searchResults.get(position);

		ViewHolder holder;
		// The layout from getLayoutResource is chosen only when a cell is first built, so a
		// recycled cell keeps the layout of the result it was built for.
		if (convertView == null) {
			GridViewItemContainer gridViewItemContainer = new GridViewItemContainer(inflater.getContext());
			convertView = gridViewItemContainer;

			View view = inflater.inflate(getLayoutResource(searchResult), parent, false);

			holder = new ViewHolder();
			holder.titleText = (TextView) view.findViewById(R.id.titleText);
			holder.completeButton = (ImageView) view.findViewById(R.id.completeButton);
			holder.historyImage = (ImageView) view.findViewById(R.id.historyImage);
			gridViewItemContainer.setTag(holder);
			// The holder is tagged on the container, which is the view handed back as convertView
			// on reuse, so the inner view carries no tag.
			view.setTag(null);

			if (holder.completeButton != null) {
				// The click listener reads viewHolder.position at click time, so after recycling
				// it reports the row currently bound to the cell.
				final ViewHolder viewHolder = holder;
				holder.completeButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (onCompleteListener != null) {
							onCompleteListener.onCompletePerformed(getItem(viewHolder.position).toString());
						}

					}
				});
			}

			gridViewItemContainer.addView(view);

			changeTypeface(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind so the click listener above sees the current row.
		holder.position = position;

		// For example, name "Civic" with count 3 shows "Civic (3)", while a count of zero or less
		// shows just "Civic".
		String searchQuery = searchResult.getCount() > 0 ? searchResult.getName() + " (" + searchResult.getCount() + ")" : searchResult.getName();
		holder.titleText.setText(searchQuery);

		if (holder.completeButton != null) {
			holder.completeButton.setVisibility(isCompleteEnabled() ? View.VISIBLE : View.GONE);
		}

		if (holder.historyImage != null) {
			// Only results whose type is "his" show the history icon.
			if (searchResult.getType().equals("his")) {
				holder.historyImage.setVisibility(View.VISIBLE);
			} else {
				holder.historyImage.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	private void changeTypeface(ViewHolder holder) {
		FontHelper.changeTypeface(context, holder.titleText,FontHelper.FontName.ROBOTO_LIGHT);
	}

	@Override
	public Filter getFilter() {
		return null;
	}

	public abstract int getLayoutResource(SearchResult searchResult);

	/**
	 * Empties the list object passed to the constructor in place, so the caller's list is cleared
	 * too.
	 */
	@Override
	public void clear() {
		searchResults.clear();
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		// A null or empty list is ignored; an out-of-range position on a non-empty list throws.
		if (searchResults != null && !searchResults.isEmpty()) {
			searchResults.remove(position);
			notifyDataSetChanged();
		}
	}

	public boolean isCompleteEnabled() {
		return completeEnabled;
	}

	/**
	 * Redraws so every visible row shows or hides its complete button.
	 */
	public void setCompleteEnabled(boolean completeEnabled) {
		this.completeEnabled = completeEnabled;
		notifyDataSetChanged();
	}

	public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
		this.onCompleteListener = onCompleteListener;
	}

	private static class ViewHolder {
		TextView titleText;
		ImageView completeButton;
		ImageView historyImage;
		int position;
	}
}
