/*
 * Lists year strings in rows whose layout each subclass supplies through inflate, which must
 * contain a TextView with the id dealModelYearText. getView fills that TextView from the list, and
 * getPositionByValue maps a year string back to its row index.
 */
package br.com.melrevia.androidapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.List;

public abstract class YearAdapter extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    private List<String> years;

    public YearAdapter(Context context, List<String> years) {
        this.context = context;
        this.years = years;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.years == null ? 0 : this.years.size();
    }

    @Override
    public Object getItem(int position) {
        return years.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the string's hash, so equal years share one id.
        return years.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only new rows are inflated and given a holder; recycled rows reuse the tagged
            // holder.
            convertView = inflate(parent);
            holder = new ViewHolder();
            holder.yearText = (TextView) convertView.findViewById(R.id.dealModelYearText);
            convertView.setTag(holder);
            changeTypeface(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.yearText.setText(this.years.get(position));
        return convertView;
    }

    private void changeTypeface(ViewHolder holder) {
        FontHelper.changeTypeface(context, holder.yearText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    protected abstract View inflate(ViewGroup parent);

    public int getPositionByValue(String value) {
        // Returns the first index whose string equals value, or -1 when the list is null, has no
        // match, or value is null.
        if (years != null) {
            int len = years.size();
            for (int i = 0; i < len; i++) {
                if (years.get(i).equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    class ViewHolder {
        TextView yearText;
    }

}
