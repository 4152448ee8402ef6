/*
 * Fills list rows with a lifestyle entry's description and an image loaded by Glide. Row views are
 * reused through a ViewHolder kept in the view's tag. Every getView call starts a new image load
 * into the row's image view.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.LifeStyle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class LifestyleAdapter extends BaseAdapter {

    private Context context;
    private List<LifeStyle> lifeStyles;
    private LayoutInflater inflater;

    public LifestyleAdapter(Context context, List<LifeStyle> lifeStyles){
        this.context = context;
        this.lifeStyles = lifeStyles;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lifeStyles == null ? 0 : lifeStyles.size();
    }

    @Override
    public Object getItem(int position) {
        return lifeStyles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's own id, not its position.
        return  lifeStyles.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LifeStyle lifeStyle = lifeStyles.get(position);
        ViewHolder holder;
        // With no recycled view, this inflates the row and caches its two children in a holder
        // stored as the tag. The recycled branch only reads it back.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_lifestyle, parent, false);
            holder.lifestyleImage = (ImageView) convertView.findViewById(R.id.lifestyleImage);
            holder.lifestyleText = (TextView) convertView.findViewById(R.id.lifestyleText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lifestyleText.setText(lifeStyle.getDescription());

        final int itemId = lifeStyle.getId();
        // The file part joins the id and the image version, so id 7 with version 3 gives 7_3.png.
        final String fileNameImage = lifeStyle.getVersionImage() + ".png";

        final String imagePath = "https://img0.autocatalog.example/dbimg/imagemlistaitem/4/"
                + itemId + "_" + fileNameImage;

        // Decodes as an ARGB_8888 bitmap. The placeholder is shown until the bitmap arrives.
        Glide.with(context).load(imagePath).asBitmap().imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .into(new BitmapImageViewTarget(holder.lifestyleImage));

        return convertView;
    }

    static class ViewHolder {
        ImageView lifestyleImage;
        TextView lifestyleText;
    }
}
