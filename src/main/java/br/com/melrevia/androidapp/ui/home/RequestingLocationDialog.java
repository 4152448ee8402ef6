package br.com.melrevia.androidapp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;

/**
 * Modal that asks the user to enable location, with a retry button and a "not now" link. Tapping
 * outside does not close it, so the user must choose one of the two. The retry button sends
 * MODAL_LOCATION_TRUE and calls the callback registered through setRequestingLocationDialog. The
 * link sends MODAL_LOCATION_FALSE. Both always dismiss the dialog.
 */
public class RequestingLocationDialog extends BaseDialogFragment {

    private OnRequestingLocationInterface interfaceRequestingLocation;

    public static RequestingLocationDialog newInstance() {
        return new RequestingLocationDialog();
    }

    public RequestingLocationDialog() {
    }

    /**
     * Must be called before the user taps retry; without a callback, retry only dismisses and
     * sends no event.
     */
    public void setRequestingLocationDialog(OnRequestingLocationInterface interfaceRequestingLocation) {
        this.interfaceRequestingLocation = interfaceRequestingLocation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // getDialog() can be null when the fragment is shown without a dialog, so the
            // touch-outside rule is applied only when a dialog exists.
            getDialog().setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(R.layout.layout_custom_dialog_requesting_location, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAlertSelectLocation(view);
    }

    private void initAlertSelectLocation(@NonNull View view) {
        TextView textViewNotNow = view.findViewById(R.id.text_view_enable_biometric_not_now);
        Button btTryAgain = view.findViewById(R.id.button_dialog_custom_localization);

        btTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event and the callback both depend on a registered callback, but
                // dismiss runs either way.
                if (interfaceRequestingLocation != null) {
                    MelreViaTracker.sendEvent(requireActivity(), MelreViaTracker.Event.MODAL_LOCATION_TRUE);
                    interfaceRequestingLocation.onClickRequestingLocation();
                }
                dismiss();
            }
        });

        textViewNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MelreViaTracker.sendEvent(requireActivity(), MelreViaTracker.Event.MODAL_LOCATION_FALSE);
                dismiss();
            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.MaterialAlertDialogRounded;
    }
}
