/*
 * Shows a dialog whose text view holds the legal text of the fair banner read from the Application
 * object, or a fixed fallback string when there is none.
 */
package br.com.melrevia.androidapp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.ui.feirao.model.BannerFeirao;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;

/**
 * Dialog with the Feirão conditions: the legal text of the fair's banner kept on the Application.
 */
public class ConditionsDialog extends BaseDialogFragment {

    public static ConditionsDialog newInstance() {
        return new ConditionsDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_conditions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the application to be a MelreViaBaseApplication, or it throws
        // ClassCastException; the banner itself may be null.
        BannerFeirao banner = ((MelreViaBaseApplication) requireActivity().getApplication()).getBannerFeirao();
        TextView conditionsText = view.findViewById(R.id.conditionsText);
        // A null banner and a null legal text both show feirao_conditions_unavailable; an empty
        // legal text is shown as it is.
        conditionsText.setText(banner != null && banner.getLegalText() != null ? banner.getLegalText() : getString(R.string.feirao_conditions_unavailable));
    }
}
