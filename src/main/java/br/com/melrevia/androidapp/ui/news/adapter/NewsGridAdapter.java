/*
 * Shows a list of news items as rows inside a ListView or GridView, each with a title and an image
 * loaded through Glide. The constructor fixes one target image size from resources and the host
 * view. getView then inflates or reuses a row, binds the News at that position, and asks Glide to
 * load the picture at that size. Clicks come from each row's ripple view and are passed back to
 * the host view with performItemClick, so the host's item-click listener receives the row, its
 * position and the News id.
 */
package br.com.melrevia.androidapp.ui.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.News;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class NewsGridAdapter extends BaseAdapter {


	private Context context;
	private LayoutInflater inflater;
	private List<News> newsList;
	/**
	 * Target bitmap size for Glide's override. It is computed once in the constructor, so later
	 * changes to the host view's size are not picked up.
	 */
	private int width;
	private final int height;
	/**
	 * The host view. Row clicks are sent back to it so its own item-click listener fires.
	 */
	private AbsListView listView;

	public NewsGridAdapter(Context context, List<News> newsList, AbsListView listView) {
		this.context = context;
		this.newsList = newsList;
		this.listView = listView;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The height always comes from the image_size dimension, whatever kind of host view is
		// used.
		height = (int) context.getResources().getDimension(R.dimen.image_size);
		// A ListView row is as wide as the list minus one default_gap on each side. If the list
		// has not been laid out yet, getWidth() is 0, width ends up at or below zero, and the
		// override below is skipped. Any host that is not a ListView is cast to GridView.
		if(listView instanceof ListView) {
			width = (int) (listView.getWidth() - 2 * context.getResources().getDimension(R.dimen.default_gap));
		} else {
			GridView gridView = (GridView) listView;
			// getColumnWidth() only exists after API 15, so older devices use the fixed
			// deals_column_width dimension instead.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				width = gridView.getColumnWidth();
			} else {
				width = (int) context.getResources().getDimension(R.dimen.deals_column_width);
			}
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getItem and getView are never called on it.
		return this.newsList == null ? 0 : this.newsList.size();
	}

	@Override
	public News getItem(int position) {
		return this.newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the News ids, not positions, so the host's click listener receives the real item
		// id.
		return getItem(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		// A new row is inflated only when there is nothing to recycle. Recycled rows carry their
		// ViewHolder in the view tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_news, parent, false);
			viewHolder.newsImage = (ImageView) convertView.findViewById(R.id.newsImage);
			viewHolder.newsTitleText = (TextView) convertView.findViewById(R.id.newsTitleText);
			viewHolder.rippleView = convertView.findViewById(R.id.rippleView);
			// The typeface is set only once, at inflation, because recycled rows keep it.
			changeTypeface(viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		News news = this.newsList.get(position);

        // Cria a requisição para carregar a imagem e exibe o placeholder durante o carregamento.
        BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = Glide.with(context)
                .load("https://img1.cdn.example/dbimg/imgnoticia/7/" + news.getMainPicture() + "_" + news.getPictureVersion()
                )
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888));
        // Ajuste de dimensão das imagens.
        if (width > 0 && height > 0) {
			bitmapRequestBuilder.override(width, height);
		}
        bitmapRequestBuilder.placeholder(R.drawable.no_picture).error(R.drawable.logo)
                .into(new BitmapImageViewTarget(viewHolder.newsImage));
		viewHolder.newsTitleText.setText(news.getTitle());

		// Returning true consumes any touch event that reaches this listener, so the row's own
		// touch handling does not run. Clicks are raised from rippleView instead.
		convertView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		// The anonymous listener needs a final reference to the row, since convertView is
		// reassigned above.
		final View finalConvertView = convertView;
		viewHolder.rippleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calling performItemClick makes a click on the ripple behave like a normal item
				// click on the host view.
				listView.performItemClick(finalConvertView, position, getItemId(position));
			}
		});

		return convertView;
	}

	private void changeTypeface(ViewHolder viewHolder) {
		FontHelper.changeTypeface(context, viewHolder.newsTitleText, FontHelper.FontName.ROBOTO_REGULAR);
	}

	static class ViewHolder {
		ImageView newsImage;
		TextView newsTitleText;
		View rippleView;
	}
}
