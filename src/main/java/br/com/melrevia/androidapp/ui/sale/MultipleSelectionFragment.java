package br.com.melrevia.androidapp.ui.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.databinding.LayoutMultipleSelectionBinding;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.ui.adapter.CheckedItem;
import br.com.melrevia.androidapp.ui.adapter.MultipleSelectionAdapter;
import br.com.melrevia.androidapp.ui.adapter.RowType;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing FilterOptions with a check box each; apply reports the checked options.
 */
public class MultipleSelectionFragment extends DialogFragment {

    private OnItemsSelectedListener listener;

    public interface OnItemsSelectedListener {
        void onItemsSelected(List<FilterOption> items);
    }

    public static MultipleSelectionFragment newInstance(ArrayList<FilterOption> options, String title) {
        MultipleSelectionFragment fragment = new MultipleSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("options", options);
        args.putString("title_name", title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnEquipmentSelectedListener(OnItemsSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutMultipleSelectionBinding binding = LayoutMultipleSelectionBinding.inflate(requireActivity().getLayoutInflater());
        binding.progress.setVisibility(View.GONE);

        final List<CheckedItem> items = new ArrayList<>();
        ArrayList<FilterOption> options = requireArguments().getParcelableArrayList("options");
        for (FilterOption option : options) {
            items.add(new CheckedItem<>(RowType.ITEM, option, option.isSelected()));
        }
        binding.multipleSelectionList.setAdapter(new MultipleSelectionAdapter(requireContext(), items));

        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title_name"))
                .setView(binding.getRoot())
                .setPositiveButton(R.string.apply, (dialog, which) -> {
                    List<FilterOption> selected = new ArrayList<>();
                    for (CheckedItem item : items) {
                        if (item.isChecked()) {
                            FilterOption option = (FilterOption) item.getItem();
                            option.setSelected(true);
                            selected.add(option);
                        }
                    }
                    if (listener != null) {
                        listener.onItemsSelected(selected.isEmpty() ? null : selected);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
