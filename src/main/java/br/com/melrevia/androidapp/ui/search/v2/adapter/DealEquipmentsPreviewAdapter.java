/*
 * Shows a short preview of option names in a RecyclerView, one capitalized text item each. The
 * preview is limited to the first five entries of the list.
 */
package br.com.melrevia.androidapp.ui.search.v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.util.CommonUtils;

import java.util.List;

public class DealEquipmentsPreviewAdapter extends RecyclerView.Adapter<DealEquipmentsPreviewAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; its size and contents are read at each count and bind.
     */
    private List<String> optionalsList;

    public DealEquipmentsPreviewAdapter(List<String> optionalsList) {
        this.optionalsList = optionalsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.new_item_deal_equipment, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.dealOptionalText.setText(CommonUtils.getCapitalizedString(optionalsList.get(position)));
    }

    @Override
    public int getItemCount() {
        // Caps the count at five: a list of 8 shows positions 0 to 4 and a list of 3 shows all 3,
        // so binding never asks for an index past the list.
        return optionalsList.size() <= 5 ? optionalsList.size() : 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dealOptionalText;

        public ViewHolder(View v) {
            super(v);
            // Uses the same item layout and text id as the rows inside the full equipment adapter.
            dealOptionalText = (TextView) v.findViewById(R.id.dealEquipmentText);
        }
    }
}
