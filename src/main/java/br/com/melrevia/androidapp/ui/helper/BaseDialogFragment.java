/*
 * A DialogFragment base that applies a title-less style with the app's dialog theme in onCreate.
 * It paints the content view white before calling the changeTypeface hook, which does nothing
 * unless a subclass overrides it. Each time the dialog fragment starts, it resizes the window. The
 * width is the screen width minus a padding dimension, capped at a maximum dimension, and the
 * height wraps the content.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import br.com.melrevia.androidapp.R;

public class BaseDialogFragment extends DialogFragment {

    public OnResultDialogListener onResultDialogListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        configDialogSize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.setBackgroundColor(getResources().getColor(R.color.white));
        super.onViewCreated(view, savedInstanceState);
        changeTypeface();
    }

    public void changeTypeface() {}

    protected void configDialogSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080 px wide screen with a 64 px padding dimension gives 1016 px, which
            // the next lines lower to the max-width dimension if that is smaller.
            params.width = width - (int) getResources().getDimension(R.dimen.padding_dialog_width);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            int maxWidth = (int) getResources().getDimension(R.dimen.dialog_max_width);
            if (params.width > maxWidth) {
                params.width = maxWidth;
            }
            window.setAttributes(params);
        }
    }

    public void setOnDismissDialogListener(OnResultDialogListener onDismissDialogListener) {
        this.onResultDialogListener = onDismissDialogListener;
    }

    public boolean isAttached() {
        return isVisible() && isResumed();
    }
}
