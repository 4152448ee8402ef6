/*
 * Shows a list of reason strings in a RecyclerView, one text row each, and getReason gives back
 * the reason at a tapped position.
 */
package br.com.melrevia.androidapp.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;

import java.util.List;

public class DenunciateReasonsAdapter extends RecyclerView.Adapter<DenunciateReasonsAdapter.ViewHolder> {

    private Context context;
    private List<String> reasonsList;

    public DenunciateReasonsAdapter(Context context, List<String> reasonsList) {
        this.context = context;
        // The list is stored by reference, so changes the caller makes to it show up after a
        // refresh notification.
        this.reasonsList = reasonsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_denunciate_reasons, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String reason = reasonsList.get(position);
        holder.bind(reason);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return reasonsList != null ? reasonsList.size() : 0;
    }

    public String getReason(int position) {

        // Returns null when the list is null or empty; otherwise the position must lie inside the
        // list.
        if (reasonsList != null && !reasonsList.isEmpty()) {
            return reasonsList.get(position);
        }

        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView reasonText;

        ViewHolder(View itemView) {
            super(itemView);

            reasonText = (TextView) itemView.findViewById(R.id.reasonText);
        }

        void bind(String reason) {

            reasonText.setText(reason);
        }
    }
}
