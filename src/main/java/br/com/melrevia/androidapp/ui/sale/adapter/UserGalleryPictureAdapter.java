/*
 * Shows a grid of picture URLs in which tapping a picture toggles a selection overlay. Selection
 * is kept per position in a SparseBooleanArray. setSelectedItem flips it based on the tapped
 * view's overlay, and getView restores the overlay from it when a view is reused. getCheckedItems
 * returns the selected URLs in list order.
 */
package br.com.melrevia.androidapp.ui.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import br.com.melrevia.androidapp.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UserGalleryPictureAdapter extends BaseAdapter {

	static class ViewHolder {
		ImageView dealImage;
		RelativeLayout checkedView;
	}

	private Context mContext;
	private LayoutInflater mInflater;
	private List<String> mList;
	/**
	 * Keys are list positions, so a selection refers to whatever URL currently sits at that
	 * position.
	 */
	private SparseBooleanArray mSparseBooleanArray;

	public UserGalleryPictureAdapter(Context context, List<String> list) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mSparseBooleanArray = new SparseBooleanArray();
		mList = new ArrayList<>();
		this.mList = list;
	}

	public ArrayList<String> getCheckedItems() {
		ArrayList<String> mTempArray = new ArrayList<String>();

		for (int i = 0; i < mList.size(); i++) {
			// Positions that were never toggled read as false.
			if (mSparseBooleanArray.get(i)) {
				mTempArray.add(mList.get(i));
			}
		}

		return mTempArray;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Reused views carry their ViewHolder in the tag, so findViewById runs only when a row is
		// first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_picture, parent, false);
			holder = new ViewHolder();
			holder.dealImage = (ImageView) convertView.findViewById(R.id.dealImage);
			holder.checkedView = (RelativeLayout) convertView.findViewById(R.id.checkedView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String pictureUrl = mList.get(position);

		if (!TextUtils.isEmpty(pictureUrl)) {
			// Decoding at the cell size makes the loaded bitmap match the grid cell rather than
			// the full picture.
			final int itemSize = (int) mContext.getResources().getDimension(R.dimen.item_picture_size);
			Glide.with(mContext)
					.load(pictureUrl)
					.centerCrop()
					.override(itemSize, itemSize)
					.placeholder(R.drawable.no_picture)
					.dontAnimate()
					.into(holder.dealImage);
		} else {
			// An empty or null URL still goes through Glide, so the placeholder replaces whatever
			// picture the reused view showed before.
			Glide.with(mContext)
					.load((String) null)
					.placeholder(R.drawable.no_picture)
					.into(holder.dealImage);
		}

		if (mSparseBooleanArray.get(position, false)) {
			holder.checkedView.setVisibility(View.VISIBLE);
		} else {
			holder.checkedView.setVisibility(View.GONE);
		}

		return convertView;
	}

	public void setSelectedItem(View view, int position) {
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.checkedView);

		// The overlay's current visibility decides the new state, so the map and the view flip
		// together; the caller must pass the view shown for that position.
		if (layout.getVisibility() == View.VISIBLE) {
			mSparseBooleanArray.put(position, false);
			layout.setVisibility(View.GONE);
		} else {
			mSparseBooleanArray.put(position, true);
			layout.setVisibility(View.VISIBLE);

		}
	}

}
