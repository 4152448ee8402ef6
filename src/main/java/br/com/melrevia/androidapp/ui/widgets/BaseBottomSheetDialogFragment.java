/*
 * Base for bottom sheet dialogs that leave the screen behind them usable: the dialog window passes
 * outside touches through and does not dim, and once shown the sheet opens fully expanded.
 * Subclasses supply only getLayoutId, which onCreateView inflates with Theme_Base applied.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.ContextThemeWrapper;

import br.com.melrevia.androidapp.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        if(window != null) {
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach windows behind it, and
            // clearing FLAG_DIM_BEHIND removes the dark scrim.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Expanding on show skips the collapsed peek state. Any exception here, such as from
            // getDialog() returning null, is swallowed and the view is still inflated.
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    BottomSheetDialog d = (BottomSheetDialog) dialog;
                    View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheetInternal != null) {
                        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        } catch (Exception ignored) {
        }

        // A themed context makes the layout's theme attributes resolve against Theme_Base whatever
        // the host activity's theme.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.Theme_Base));

        return localInflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();
}
