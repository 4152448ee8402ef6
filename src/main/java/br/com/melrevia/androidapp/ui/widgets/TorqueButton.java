/*
 * A compound button that inflates R.layout.torque_button into itself and switches between a text
 * label and a progress bar. Construction reads the styled attributes, applies the loading state
 * and then picks a background. Afterwards, isLoading and setIsEnabled drive the same steps at
 * runtime. The isLoading and isEnabled flags are shared state: the loading helpers and
 * setIsEnabled write them, handleBackgroundState reads both, and each change ends with a
 * background refresh.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import br.com.melrevia.androidapp.R;

public class TorqueButton extends ConstraintLayout {

    private TextView text;
    private String title;

    // Flags
    private boolean isLoading;
    private boolean isEnabled;

    // Loading | Progress Bar
    private ProgressBar progressBar;
    /**
     * Kept so handleBackgroundState can resolve drawables.
     */
    private Context context;

    public TorqueButton(Context context) {
        super(context);
        this.context = context;
        init(context, null);
    }

    public TorqueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public TorqueButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Views must exist before handleLoadingState, since showLoading and hideLoading touch text and
     * progressBar. When not loading, hideLoading calls setIsEnabled(true), so the button leaves
     * init enabled.
     */
    private void init(Context context, AttributeSet attrs) {
        setupViews(context, attrs);
        handleLoadingState();
        handleBackgroundState();
    }

    private void setupViews(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TorqueButton,
                0, 0);
        isLoading = a.getBoolean(1, false);
        isEnabled = a.getBoolean(1, false);
        title = a.getString(2);
        a.recycle();
        setEnabled(isEnabled);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        View view = inflater.inflate(R.layout.torque_button, this, true);

        text = view.findViewById(R.id.text);
        progressBar = view.findViewById(R.id.progressBar);
        text.setText(title);
    }

    /**
     * The flag is set first because handleLoadingState reads it. showLoading or hideLoading
     * already set enabled to !loading, and the setIsEnabled call after it repeats that value.
     */
    public void isLoading(boolean loading) {
        this.isLoading = loading;
        handleLoadingState();
        setIsEnabled(!loading);
        handleBackgroundState();
    }

    private void handleLoadingState() {
        if (this.isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showLoading() {
        setIsEnabled(false);
        text.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        setIsEnabled(true);
        progressBar.setVisibility(INVISIBLE);
        text.setVisibility(VISIBLE);
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.setEnabled(isEnabled);
        handleBackgroundState();
    }

    /**
     * Loading wins: with isLoading true the loading drawable shows whatever isEnabled holds, and
     * otherwise isEnabled picks the normal or the disabled drawable.
     */
    private void handleBackgroundState() {
        int backgroundResId;
        if (isLoading) {
            backgroundResId = R.drawable.action_form_button_loading;
        } else if (isEnabled) {
            backgroundResId = R.drawable.action_form_button;
        } else {
            backgroundResId = R.drawable.action_form_button_disable;
        }
        setBackground(ContextCompat.getDrawable(context, backgroundResId));
    }
}
