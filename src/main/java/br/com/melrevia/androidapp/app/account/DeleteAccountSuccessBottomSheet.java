/*
 * Sheet shown after a successful account deletion. Its close icon and its button both only dismiss
 * it, and onDismiss calls the listener, so any way of closing the sheet triggers it.
 */
package br.com.melrevia.androidapp.app.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import br.com.melrevia.androidapp.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DeleteAccountSuccessBottomSheet extends BottomSheetDialogFragment {
    private ImageView closeDialog;
    private Button buttonOk;
    /**
     * Must be set before the sheet closes, since onDismiss calls it with no null check.
     */
    private OnDeleteAccountSuccessListener listener;

    public static DeleteAccountSuccessBottomSheet newInstance() {
        return new DeleteAccountSuccessBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_account_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        setupListener();
    }

    public void setDeleteAccountSuccess(OnDeleteAccountSuccessListener listener) {
        this.listener = listener;
    }

    private void setupViews(View view) {
        closeDialog = view.findViewById(R.id.image_view_close_success);
        buttonOk = view.findViewById(R.id.button_dialog_custom_delete_account_success);
    }

    private void setupListener() {
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Runs on every dismissal, including a back press or a touch outside, so the listener fires
     * however the user leaves the sheet.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDeleteAccountSuccess();
    }

}
