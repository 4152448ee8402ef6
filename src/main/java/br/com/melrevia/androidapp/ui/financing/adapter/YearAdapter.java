/*
 * Lists year strings as tappable rows, inflated with the context passed to the constructor. Each
 * bind sets the row text and a click listener that passes the row's position and year to the
 * YearAdapterCallback.
 */
package br.com.melrevia.androidapp.ui.financing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;

import java.util.List;

public class YearAdapter extends RecyclerView.Adapter {

    private List<String> mList;
    private Context mContext;
    private YearAdapterCallback mYearAdapterCallback;


    /**
     * callback receives row taps. It must not be null by the time a row is clicked.
     */
    public YearAdapter(Context context, List<String> list, YearAdapterCallback callback){
        this.mList = list;
        this.mContext = context;
        this.mYearAdapterCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the stored context rather than the parent's, though the parent is still
        // used for layout params.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_years_list_financing_simulation, parent, false);
        return new YearAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.bind(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, because size is called without a check.
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they change whenever rows shift.
        return position;
    }



    class ViewHolder extends RecyclerView.ViewHolder{

        private ConstraintLayout container;
        private TextView yearText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            yearText = (TextView) itemView.findViewById(R.id.modelYearText);
            container = (ConstraintLayout) itemView.findViewById(R.id.itemYearContainer);
        }

        /**
         * Replaces the click listener on every bind, capturing this bind's position and year, so a
         * recycled row reports the values it was last bound with.
         */
        public void bind(int position, String year) {

            yearText.setText(year);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mYearAdapterCallback.onYearListItemClick(position, year);
                }
            });
        }
    }
}
