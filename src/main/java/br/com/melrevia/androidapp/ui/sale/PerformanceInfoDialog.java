/*
 * Shows a dialog built from dialog_performance_info, with a fixed title and an OK button that
 * dismisses it. The two section titles get Roboto Bold and their texts Roboto Regular, applied
 * before the AlertDialog is created.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.util.FontHelper;

public class PerformanceInfoDialog extends BaseDialogFragment {

    private TextView detailsTitleText;
    private TextView detailsText;
    private TextView contactsTitleText;
    private TextView contactsText;

    public static PerformanceInfoDialog newInstance() {
        return new PerformanceInfoDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is inflated with no parent because the AlertDialog builder attaches it through
        // setView.
        View view = inflater.inflate(R.layout.dialog_performance_info, null);

        detailsTitleText = (TextView) view.findViewById(R.id.detailsTitleText);
        detailsText = (TextView) view.findViewById(R.id.detailsText);
        contactsTitleText = (TextView) view.findViewById(R.id.contactsTitleText);
        contactsText = (TextView) view.findViewById(R.id.contactsText);

        // The fonts are applied right after the TextViews are found, so they are in place before
        // the dialog is first drawn.
        changeTypeface(getActivity());

        return new AlertDialog.Builder(getActivity()).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        }).setTitle(R.string.performance_info_title).setView(view).create();
    }

    private void changeTypeface(Context context) {
        FontHelper.changeTypeface(context, detailsTitleText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(context, detailsText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(context, contactsTitleText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(context, contactsText, FontHelper.FontName.ROBOTO_REGULAR);
    }
}
