/*
 * Confirmation sheet for deleting the account. Views are looked up after inflation and wired in
 * onViewCreated. The confirm button sends an analytics event, dismisses the sheet and calls the
 * listener; the reject text sends a different event and dismisses; the close icon only dismisses.
 * The listener must be set through setDeleteAccount before the confirm button is tapped.
 */
package br.com.melrevia.androidapp.app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DeleteAccountBottomSheet extends BottomSheetDialogFragment {

    /**
     * Labels sent with the SERVICE_ORDER event: LABEL_DELETE on confirm, LABEL_NOT_DELETE on
     * reject.
     */
    private static final String LABEL_DELETE = "Cancelar";
    private static final String LABEL_NOT_DELETE = "Manter";
    private ImageView closeDialog;
    private TextView textReject;
    private Button buttonOk;
    private OnDeleteAccountListener listener;


    public static DeleteAccountBottomSheet newInstance() {
        return new DeleteAccountBottomSheet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_account_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        setupListener();

    }

    public void setDeleteAccount(OnDeleteAccountListener listener) {
        this.listener = listener;
    }

    private void setupViews(View view) {
        closeDialog = view.findViewById(R.id.image_view_close);
        buttonOk = view.findViewById(R.id.button_dialog_custom_delete_account);
        textReject = view.findViewById(R.id.text_view_not_now);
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
                // getActivity is null once the sheet is detached; the event is then skipped, but
                // the sheet still closes and the listener still fires.
                if (getActivity() != null) {
                    MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.SERVICE_ORDER, LABEL_DELETE);
                }
                // The sheet is dismissed before the listener runs, so it is gone before the order
                // request and its progress overlay start.
                dismiss();
                listener.onDeleteAccount();
            }
        });

        textReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.SERVICE_ORDER, LABEL_NOT_DELETE);
                }
                dismiss();
            }
        });
    }
}
