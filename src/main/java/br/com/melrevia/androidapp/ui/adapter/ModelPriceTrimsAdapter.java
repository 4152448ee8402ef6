/*
 * Adapts a list of Trim objects for a StickyListHeaders list. Each row shows a trim's name and
 * formatted brand-new price under a header with its market category's name. Rows whose category
 * ids match share one header, so the list must already be grouped by category for each category to
 * appear once. A null list is treated as empty.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Trim;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ModelPriceTrimsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    static class ViewHolder {
        TextView trimNameText;
        TextView trimPriceText;
    }

    private List<Trim> trims;
    private LayoutInflater inflater;
    private Context context;

    public ModelPriceTrimsAdapter(Context context, List<Trim> trims) {
        this.trims = trims;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A passed-in header view is reused as a TextView. The typeface is reapplied on every
        // call, including for recycled headers.
        TextView headerText = (TextView) convertView;
        if (headerText == null) {
            headerText = (TextView) inflater.inflate(R.layout.list_header, parent, false);
        }
        headerText.setText(getItem(position).getMarketCategory().getName());
        // The typeface is set here every time, unlike row views, which get theirs only when first
        // inflated.
        FontHelper.changeTypeface(context, headerText, FontHelper.FontName.ROBOTO_BOLD);
        return headerText;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_model_price_trim, parent, false);
            holder.trimNameText = convertView.findViewById(R.id.trimNameText);
            holder.trimPriceText = convertView.findViewById(R.id.trimPriceText);
            // The typeface is set once per newly inflated row. Recycled rows already carry it.
            changeTypefaceTextView(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Trim trim = getItem(position);
        holder.trimNameText.setText(trim.getName());
        // The price comes from the trim's brand-new price, formatted by FormatHelper.formatPrice.
        holder.trimPriceText.setText(FormatHelper.formatPrice(trim.getBrandNewPrice()));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with the same id share a header. Category ids 3, 3, 5 produce two
        // headers, while 3, 5, 3 produce three.
        return getItem(position).getMarketCategory().getId();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing.
        return trims == null ? 0 : trims.size();
    }

    @Override
    public Trim getItem(int position) {
        return trims.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The trim's own id is used, so ids follow the data rather than its position.
        return getItem(position).getId();
    }

    private void changeTypefaceTextView(ModelPriceTrimsAdapter.ViewHolder viewHolder) {
        FontHelper.changeTypeface(context, viewHolder.trimNameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, viewHolder.trimPriceText, FontHelper.FontName.ROBOTO_REGULAR);
    }
}
