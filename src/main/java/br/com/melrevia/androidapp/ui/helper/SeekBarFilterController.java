/*
 * Keeps a SeekBar and a formatted EditText showing the same whole-number filter value and reports
 * chosen values to a listener. Dragging updates the text on every step but notifies the listener
 * only when the touch ends; typing is passed through the Delayer and then moves the bar and
 * notifies. The changeValue flag stops a bar move caused by typing from rewriting the text being
 * typed. The bar's maximum comes from the filter's max value, truncated to int.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.util.Delayer;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;

import java.text.NumberFormat;
import java.util.concurrent.Callable;

public class SeekBarFilterController {

    private SeekBar seekBar;
    private EditText editText;
    private NumberFormat numberFormat;
    private Filter filter;
    /**
     * Each text edit is handed to this Delayer, whose delay time is set to 250 in init.
     */
    private Delayer<Void> delayer = new Delayer<>();
    private float valueSelected;
    private Handler handler = new Handler();
    /**
     * Cleared just before a text-driven setProgress so the resulting onProgressChanged skips
     * setValueText once, then restores itself.
     */
    private boolean changeValue = true;
    private ValueChangeListener valueChangeListener;

    public interface ValueChangeListener {
        void onValueChange(float value);
    }

    public SeekBarFilterController(SeekBar seekBar, EditText editText, Filter filter) {
        this.seekBar = seekBar;
        this.editText = editText;
        this.filter = filter;

        init();
    }

    public SeekBarFilterController(SeekBar seekBar, EditText editText, Filter filter, float valueSelected) {
        this.seekBar = seekBar;
        this.editText = editText;
        this.filter = filter;
        this.valueSelected = valueSelected;

        init();
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    private void init() {
        delayer.setDelayTime(250);

        // Grouping on and no fraction digits, so the field shows whole numbers with the locale's
        // thousands separator.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setGroupingUsed(true);
        numberFormat.setMaximumFractionDigits(0);

        WidgetFormatHelper.formatEditTextValueWithoutFraction(editText, numberFormat, "0");

        float value = filter.getMaxValue();
        seekBar.setMax((int) value);
        seekBar.setProgress((int) valueSelected);
        setValueText(valueSelected);

        editText.addTextChangedListener(new ToTextWatcher());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division rounds the progress down to a multiple of 1000, e.g. 12345
                // becomes 12000, before being formatted into the text.
                float progressValue = progress / 1000 * 1000;

                // The text set here also reaches the text watcher, so a drag still ends up calling
                // setProgressByText after the delay.
                if (changeValue)
                    setValueText(progressValue);
                else
                    changeValue = true;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                float progress = seekBar.getProgress() / 1000 * 1000;
                updateFilterValue(progress);
            }
        });
        // With the three-argument constructor valueSelected stays 0, so this is skipped and the
        // listener is not notified at start.
        if (valueSelected != 0.0f) {
            setProgress(valueSelected);
        }
    }

    private void updateFilterValue(float progress) {
        if (valueChangeListener != null)
            valueChangeListener.onValueChange(progress);
    }

    private void setValueText(float value) {
        String stringValue = numberFormat.format(value);
        editText.setText(stringValue);
    }

    private void setProgressByText() {
        // If the bar already sits at the target index, setProgress will not fire
        // onProgressChanged, so the flag is reset by hand in the else branch below.
        changeValue = false;

        float progress;
        if (numberFormat != null) {
            // Commas are turned into dots and then every dot is dropped, so the locale separator
            // is stripped either way, e.g. "12.000" and "12,000" both become "12000".
            String inputText = editText.getText().toString().replace(" ","").replace(",",".").replace(".","").trim();
            progress = Float.parseFloat(inputText);
        } else {
            if (editText.getText().toString().length() == 0) {
                progress = 0;
            } else {
                progress = Integer.parseInt(editText.getText().toString());
            }
        }

        // Clamped to 0 through the bar's max, but the listener still gets the unclamped typed
        // value.
        int index = Math.max(0, Math.min((int) progress, seekBar.getMax()));
        if (seekBar.getProgress() != index)
            seekBar.setProgress(index);
        else
            changeValue = true;

        updateFilterValue(progress);
    }

    private void setProgress(final float value) {
        // The bar position is the value itself, matching the value the listener gets.
        final int index = (int) value;

        // Posted to the handler so the bar update and listener call happen on a later pass, after
        // the constructor has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(index);
                updateFilterValue(value);
            }
        });
    }

    private class ToTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            delayer.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    setProgressByText();
                    return null;
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
