/*
 * Supplies grid cells for a list of car models, each showing the model name and a picture fetched
 * by Glide. Each new cell is an inflated layout wrapped in a GridViewItemContainer, and getView
 * returns the wrapper. setModels swaps in a new list and clear empties the current one. Both then
 * call notifyDataSetChanged, so the grid asks getCount and getView again.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.ui.adapter.BaseClearAdapter;
import br.com.melrevia.androidapp.ui.widgets.GridViewItemContainer;
import br.com.melrevia.androidapp.util.FontHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class InLineModelAdapter extends BaseClearAdapter {

    private Context context;
    private List<Model> models;
    private LayoutInflater layoutInflater;

    public InLineModelAdapter(Context context, List<Model> models) {
        init(context, models);
    }

    private void init(Context context, List<Model> models) {
        this.context = context;
        this.models = models;
        // The context and inflater are kept for inflating cells and for starting Glide loads in
        // getView.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return models.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;

        if (convertView == null) {

            GridViewItemContainer container = new GridViewItemContainer(layoutInflater.getContext());
            v = container;

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_catalog_search, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.titleText);
            holder.modelImage = (ImageView) convertView.findViewById(R.id.modelImage);

            // The holder goes on the wrapper because the wrapper is what getView returns, and the
            // grid passes it back later as convertView. The inner view's tag is set to null.
            container.setTag(holder);
            convertView.setTag(null);
            container.addView(convertView);

            changeTypefaceTextView(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        // The model is read after both branches, so new and recycled cells share the same binding
        // code.
        final Model model = models.get(position);
        holder.titleText.setText(model.getName());

        holder.modelImage.setTag(R.id.modelImage, position); // keyed: Glide keeps its request in the plain tag

        // The URL is built from the model id, its picture version and a .png suffix, so a new
        // picture version gives a new URL.
        final String modelImagePath = "https://img1.autocatalog.example/dbimg/imgmodelo/4/"
                + model.getId() + "_" + model.getPictureVersion() + ".png";

        Glide.with(context).load(modelImagePath).asBitmap().imageDecoder(new StreamBitmapDecoder(context, DecodeFormat.PREFER_ARGB_8888))
                .placeholder(R.drawable.no_picture)
                .into(new BitmapImageViewTarget(holder.modelImage));

        return v;
    }

    private void changeTypefaceTextView(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.titleText, FontHelper.FontName.ROBOTO_REGULAR);
    }


    /**
     * Replaces only the list reference. The notification makes the grid read counts and views from
     * the new list.
     */
    public void setModels(List<Model> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object this adapter holds, so any caller holding the same list sees it
     * emptied too. The list must not be null here.
     */
    @Override
    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView titleText;
        ImageView modelImage;
    }

}
