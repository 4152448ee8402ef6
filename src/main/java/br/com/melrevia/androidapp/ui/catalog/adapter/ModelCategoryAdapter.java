/*
 * Supplies list rows for a collection of categories, each showing the category's name and a PNG
 * fetched from a remote path built from the category id and its model-image version. getView
 * recycles rows: it inflates the layout only when no reusable view is passed in, caching both
 * child views in a ViewHolder stored as the view's tag, and otherwise reads the holder back from
 * the tag. Image loading is handed to Glide, which shows a placeholder drawable until the bitmap
 * arrives.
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
import br.com.melrevia.androidapp.model.Category;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class ModelCategoryAdapter extends BaseAdapter {

    static class ViewHolder {
        ImageView categoryImage;
        TextView categoryText;
    }

    /**
     * Kept so every bind can start a Glide request tied to this context.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<Category> categories;

    public ModelCategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Category getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an id follows the slot, not the category, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        ViewHolder viewHolder;
        View view;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing root with false gives the row the parent's layout params without attaching
            // it, since the list attaches rows itself.
            view = inflater.inflate(R.layout.item_model_category, root, false);
            viewHolder.categoryImage = (ImageView) view.findViewById(R.id.firstModelImage);
            viewHolder.categoryText = (TextView) view.findViewById(R.id.firstModelText);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        Category category = getItem(position);

        // Id and version are joined by an underscore, e.g. id 12 with version 3 ends in 12_3.png,
        // so a new image version yields a new address.
        String urlForModelImage = "https://img1.cars.example/dbimg/imgcatmodelo/1/" + category.getId() + "_"
                + category.getModelImageVersion() + ".png";

        viewHolder.categoryText.setText(category.getName());

        // The bitmap is decoded as ARGB_8888 (full colour with alpha), and the placeholder fills
        // the ImageView while the load runs.
        Glide
                .with(context)
                .load(urlForModelImage)
                .asBitmap()
                .imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .into(new BitmapImageViewTarget(viewHolder.categoryImage));

        return view;
    }
}
