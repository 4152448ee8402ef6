/*
 * Shows a list of equipment names in a RecyclerView, one plain text row per string. A null list
 * counts as empty.
 */
package br.com.melrevia.androidapp.ui.catalog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;

import java.util.List;

public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.ViewHolder> {

    private List<String> equipments;

    public EquipmentAdapter(List<String> equipments) {
        this.equipments = equipments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_equipment, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each string is shown exactly as it is in the list. A bind only sets the text, because
        // the holder keeps no other state.
        String equipment = equipments.get(position);
        holder.optionalText.setText(equipment);
    }

    @Override
    public int getItemCount() {
        return equipments != null ? equipments.size() : 0;
    }


    /**
     * A static holder caches the text view, so binding skips findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView optionalText;

        public ViewHolder(View itemView) {
            super(itemView);
            optionalText = (TextView) itemView.findViewById(R.id.optionalText);
        }
    }

}
