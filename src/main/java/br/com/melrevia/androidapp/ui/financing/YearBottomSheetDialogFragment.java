/*
 * Shows a list of year strings in a bottom sheet and hands the tapped year back to whoever set a
 * BottomSheetCallback. The list arrives through the constructor and goes into a YearAdapter in
 * onViewCreated. The adapter reports row taps through onYearListItemClick, which forwards them and
 * closes the sheet. When the system recreates the fragment through the no-arg constructor, the
 * year list is restored from saved state in onCreate. The callback is not saved, so it must be set
 * again after recreation.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.financing.adapter.YearAdapter;
import br.com.melrevia.androidapp.ui.financing.adapter.YearAdapterCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class YearBottomSheetDialogFragment extends BottomSheetDialogFragment implements YearAdapterCallback {

    private Context mContext;
    private List<String> mYearsList;
    private RecyclerView yearRecycler;
    private YearAdapter adapter;
    private BottomSheetCallback bottomSheetCallback;

    private static final String STATE_YEARS = "years";

    /**
     * Leaves mYearsList null, so the list has to come from saved state in onCreate.
     */
    public YearBottomSheetDialogFragment(){
    }

    public YearBottomSheetDialogFragment(List<String> yearList){
        this.mYearsList = yearList;
    }

    public void setBottomSheetCallback(BottomSheetCallback bottomSheetCallback){
        this.bottomSheetCallback = bottomSheetCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when the constructor supplied no list and saved state exists. A first
        // creation through this constructor with no saved state keeps the list null.
        if (mYearsList == null && savedInstanceState != null) {
            mYearsList = savedInstanceState.getStringArrayList(STATE_YEARS);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mYearsList != null) {
            // Copies into a new ArrayList because putStringArrayList accepts only ArrayList, while
            // the field is typed as any List.
            outState.putStringArrayList(STATE_YEARS, new ArrayList<>(mYearsList));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context for building the adapter in onViewCreated, which runs after onAttach.
        mContext = context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.bottom_sheet_years_list_financing_simulation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        yearRecycler = (RecyclerView) view.findViewById(R.id.yearRecycler);
        // mYearsList must be non-null here, because YearAdapter.getItemCount calls size on it
        // without a check.
        adapter = new YearAdapter(mContext, mYearsList, this);

        yearRecycler.setAdapter(adapter);
    }

    @Override
    public void onYearListItemClick(int position, String year) {
        // setBottomSheetCallback must have been called before any row is tapped. Otherwise the
        // choice is not delivered.
        if (bottomSheetCallback != null) {
            bottomSheetCallback.getValueFromBottomSheet(position, year);
        }
        // Dismisses after every tap, whether or not a callback received the choice.
        dismiss();
    }
}
