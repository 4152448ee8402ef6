/*
 * Dialog with month and year pickers for a card's expiry date. The OK button stores the chosen
 * values in an Intent, and onDismiss passes that Intent, or null, to the listener from the base
 * class. The pickers start from the arguments given to newInstance, or from the current month and
 * year when there are none.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.databinding.DialogExpiresDateBinding;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;

import java.util.Calendar;

/**
 * Picks a card's expiry month and year. The listener gets the extras "month" and "year", or null
 * when the dialog is cancelled.
 */
public class CreditCardExpiresDialog extends BaseDialogFragment {

    /**
     * The year picker spans the current year up to the current year plus 20.
     */
    private static final int YEARS_AHEAD = 20;
    /**
     * Stays null unless OK was pressed, so cancelling or dismissing in any other way reports null.
     */
    private Intent result;

    public static CreditCardExpiresDialog newInstance() {
        return new CreditCardExpiresDialog();
    }

    public static CreditCardExpiresDialog newInstance(int month, int year) {
        CreditCardExpiresDialog dialog = new CreditCardExpiresDialog();
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DialogExpiresDateBinding binding = DialogExpiresDateBinding.inflate(requireActivity().getLayoutInflater());
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        Bundle args = getArguments();

        binding.monthPicker.setMinValue(1);
        binding.monthPicker.setMaxValue(12);
        // Calendar months run from 0 to 11, hence the +1; arguments without a month key give 1.
        binding.monthPicker.setValue(args != null ? args.getInt("month", 1) : now.get(Calendar.MONTH) + 1);
        binding.yearPicker.setMinValue(currentYear);
        binding.yearPicker.setMaxValue(currentYear + YEARS_AHEAD);
        // Arguments without a year key give the current year.
        binding.yearPicker.setValue(args != null ? args.getInt("year", currentYear) : currentYear);

        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.expires_date)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    result = new Intent();
                    result.putExtra("month", binding.monthPicker.getValue());
                    result.putExtra("year", binding.yearPicker.getValue());
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal; after OK, result is already filled because the positive button
        // handler runs before the dialog dismisses.
        if (onResultDialogListener != null) {
            onResultDialogListener.onResult(result);
        }
    }
}
