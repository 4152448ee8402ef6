/*
 * Keeps a RangeBar and two text fields in step, all showing the same range of a Filter. init
 * builds a RangeBarController from the filter's bounds, picks a number format, fills the fields
 * and attaches listeners. Dragging the bar writes its values into the fields and reports them to
 * the ValueChangeListener. Typing goes through the delayer to setThumbIndicesByText, which parses
 * both fields, moves the thumbs and reports the parsed values. The changeValue flag stops the
 * thumb move that follows typing from rewriting the fields.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.util.Delayer;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;

import com.edmodo.rangebar.RangeBar;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.Callable;

public class RangeBarFilterController {

    private RangeBarController rangeBarController;
    private EditText fromEditText, toEditText;
    private RangeBar rangeBar;
    private Delayer<Void> delayer = new Delayer<Void>();
    private NumberFormat numberFormat;
    private ValueChangeListener valueChangeListener;
    private Filter filter;
    private float minValueSelected;
    private float maxValueSelected;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this controller.
     */
    private Handler handler = new Handler();
    /**
     * setThumbIndicesByText clears this just before moving the thumbs, and the bar listener sets
     * it back on the next index change.
     */
    private boolean changeValue = true;

    public RangeBarFilterController(RangeBar rangeBar, EditText fromEditText, EditText toEditText, Filter filter){
        this.rangeBar = rangeBar;
        this.fromEditText = fromEditText;
        this.toEditText = toEditText;
        this.filter = filter;
        init();
    }

    public RangeBarFilterController(RangeBar rangeBar, EditText fromEditText, EditText toEditText, Filter filter, float minValueSelected, float maxValueSelected){
        this.rangeBar = rangeBar;
        this.fromEditText = fromEditText;
        this.toEditText = toEditText;
        this.filter = filter;
        this.minValueSelected = minValueSelected;
        this.maxValueSelected = maxValueSelected;
        init();
    }

    public interface ValueChangeListener{
        public void onValueChange(float min, float max);
    }

    public void setValueChangeListener(ValueChangeListener valueChangeListener){
        this.valueChangeListener = valueChangeListener;
    }

    private void init(){
        rangeBarController = new RangeBarController(rangeBar, filter.getMinValue(), filter.getMaxValue());

        // cria delayer para evitar que calculos sejam executados enquanto edita a caixa
        delayer.setDelayTime(250);

        // FLOATING_STEP values show exactly one decimal with a dot and no grouping, matching the
        // comma-to-dot parsing in setThumbIndicesByText. Other modes use the device locale, with
        // grouping only when the filter maximum exceeds 9999.
        if (rangeBarController.getStep() == RangeBarController.StepMode.FLOATING_STEP) {
            numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
            numberFormat.setMaximumFractionDigits(1);
            numberFormat.setMinimumFractionDigits(1);
            numberFormat.setGroupingUsed(false);
        } else if (filter.getMaxValue() > 9999) {
            numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setGroupingUsed(true);
        } else {
            numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setGroupingUsed(false);
        }

        // Price filters use price formatting on both fields, whatever the step mode.
        if (filter.getFilterType().getCategory().equals("preco")) {
            WidgetFormatHelper.formatPriceEditText(fromEditText);
            WidgetFormatHelper.formatPriceEditText(toEditText);
        } else if (rangeBarController.getStep() != RangeBarController.StepMode.FLOATING_STEP) {
            WidgetFormatHelper.formatEditTextValueWithoutFraction(fromEditText, numberFormat, "0");
            WidgetFormatHelper.formatEditTextValueWithoutFraction(toEditText, numberFormat, "0");
        } else {
            WidgetFormatHelper.formatEditTextValueWithFraction(fromEditText);
            WidgetFormatHelper.formatEditTextValueWithFraction(toEditText);
        }

        // The fields are filled before the watchers are attached, so this first text does not
        // schedule a parse.
        setValueText(filter.getMinValue(), filter.getMaxValue());

        fromEditText.addTextChangedListener(new FromTextWatcher());
        toEditText.addTextChangedListener(new ToTextWatcher());

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int minIndex, int maxIndex) {
                float min = rangeBarController.getValueByIndex(minIndex);
                float max = rangeBarController.getValueByIndex(maxIndex);

                // setValueText changes both fields, which fires the watchers; after the delay, the
                // same values are parsed back onto the bar.
                if (changeValue) {
                    setValueText(min, max);
                }else {
                    changeValue = true;
                    // The move follows typed text, whose values were already reported.
                    return;
                }
                Log.i("VALORRANGE","valor min: " + min);
                Log.i("VALORRANGE","valor max: " + max);
                updateMinMaxValues(min, max);
            }
        });

        // A preset range is applied only when both ends are non-zero; the four-argument
        // constructor leaves both at 0.
        if (minValueSelected != 0 && maxValueSelected != 0)
            setThumbIndices(minValueSelected, maxValueSelected);

    }

    private void updateMinMaxValues(float min, float max) {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(min, max);
        }
    }

    private void setValueText(float min, float max) {
        String minText = numberFormat.format(min);
        String maxText = numberFormat.format(max);
        fromEditText.setText(minText);
        toEditText.setText(maxText);
    }

    private void setThumbIndicesByText() {
        // Cleared before the thumbs are posted, so the index change that follows is ignored by the
        // bar listener.
        changeValue = false;
        float minValue;
        float maxValue;

        if (numberFormat != null) {
            String left = fromEditText.getText().toString();
            String right = toEditText.getText().toString();

            // Whole-number modes strip spaces, both separators and the characters R and $, e.g.
            // "R$ 1.500" becomes "1500". The decimal mode only removes spaces and turns a comma
            // into a dot, e.g. "2,5" becomes "2.5".
            if (rangeBarController.getStep() != RangeBarController.StepMode.FLOATING_STEP) {

                // valores inteiros
                left = clearText(left);
                right = clearText(right);

            } else {
                // valores com 1 casa decimal
                left = left.replace(" ", "");
                left = left.replace(",", ".");
                left = left.trim();

                right = right.replace(" ", "");
                right = right.replace(",", ".");
                right = right.trim();
            }

            // An empty field counts as 0; text that is still not a number makes Float.parseFloat
            // throw NumberFormatException.
            if (left.isEmpty()) left = "0.0";
            minValue = Float.parseFloat(left);

            if (right.isEmpty()) right = "0.0";
            maxValue = Float.parseFloat(right);

        } else {
            if((fromEditText.getText().toString().length() == 0))
                minValue = 0;
            else
                minValue = Integer.parseInt(fromEditText.getText().toString());

            if((toEditText.getText().toString().length() == 0))
                maxValue = 0;
            else
                maxValue = Integer.parseInt(toEditText.getText().toString());
        }

        Log.i("VALOR","valor min: " + minValue);
        Log.i("VALOR","valor max: " + maxValue);

        setThumbIndices(minValue, maxValue);
        updateMinMaxValues(minValue, maxValue);
    }

    private void setThumbIndices(float minValue, float maxValue) {
        // Indices are computed on the calling thread, and only the bar update is posted to the
        // handler.
        final int minIndex = rangeBarController.getIndexByValue(minValue);
        final int maxIndex = rangeBarController.getIndexByValue(maxValue);

        handler.post(new Runnable(){
            @Override
            public void run() {
                rangeBar.setThumbIndices(minIndex, maxIndex);
            }
        });

    }

    private class FromTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit hands the parse to the delayer, whose delay time init set to 250.
            delayer.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    setThumbIndicesByText();
                    return null;
                }
            });
        }
    }

    private class ToTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Either watcher re-reads both fields, so the result does not depend on which one
            // changed.
            delayer.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    setThumbIndicesByText();
                    return null;
                }
            });
        }
    }

    /**
     * The character class [R$] removes every R and $ anywhere in the text, not only a leading
     * symbol.
     */
    private String clearText(String string) {
        // remove espaços, separadores e símbolo de moeda
        return string.replace(" ", "").replaceAll("[.,]", "").replaceAll("[R$]","").trim();
    }

    public RangeBarController getRangeBarController() {
        return rangeBarController;
    }
}
