/*
 * Fills a ranked list of Picture entries, where each row shows a numbered title, a description and
 * an image. getView reuses rows through a ViewHolder kept in the view tag, and sets the typeface
 * only when a row is first inflated. The image is loaded with Glide from a path built from the
 * picture id, with animation turned off.
 */
package br.com.melrevia.androidapp.ui.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Picture;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class Top10Adapter extends BaseAdapter {

	private Context context;
	private List<Picture> pictures;
	private LayoutInflater inflater;

	public Top10Adapter(Context context, List<Picture> pictures) {
		this.context = context;
		this.pictures = pictures;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return this.pictures == null ? 0 : this.pictures.size();
	}

	@Override
	public Picture getItem(int position) {
		return this.pictures.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not picture ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View root = convertView;
		// Only new rows are inflated and styled. Recycled rows bring their holder in the tag.
		if (root == null) {
			holder = new ViewHolder();
			root = inflater.inflate(R.layout.item_top_10, parent, false);
			holder.newsImage = (ImageView) root.findViewById(R.id.newsImage);
			holder.newsText = (TextView) root.findViewById(R.id.newsText);
			holder.titleNewsText = (TextView) root.findViewById(R.id.titleNewsText);
			changeTypeface(holder);
			root.setTag(holder);
		} else {
			holder = (ViewHolder) root.getTag();
		}

		Picture picture = this.getItem(position);
		holder.newsText.setText(picture.getDescription());
		// The rank is the position plus one, so position 0 reads "1 - " followed by the title.
		holder.titleNewsText.setText((position + 1) + " - " + picture.getTitle());
        // The path depends only on the picture id. dontAnimate shows the bitmap without a
        // transition, which keeps recycled rows from fading between images.
        Glide.with(context)
                .load("https://img1.cdn.example/dbimg/imgadicionalnoticia/4/" + picture.getId())
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .dontAnimate()
                .into(new BitmapImageViewTarget(holder.newsImage));
		return root;
	}

    private void changeTypeface(ViewHolder viewHolder) {
		FontHelper.changeTypeface(context, viewHolder.newsText, FontHelper.FontName.ROBOTO_REGULAR);
		FontHelper.changeTypeface(context, viewHolder.titleNewsText, FontHelper.FontName.ROBOTO_REGULAR);
	}

	static class ViewHolder {
		ImageView newsImage;
		TextView newsText;
		TextView titleNewsText;
	}
}
