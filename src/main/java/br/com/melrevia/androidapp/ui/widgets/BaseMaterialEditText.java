/*
 * Text input field with static helpers for TextInputLayout validation. checkEmptyFields marks
 * every empty field with an error message and reports whether all fields held text, and
 * clearErrorListener attaches watchers that remove a field's error once it holds non-blank text,
 * so errors set by the first are cleared by the second as the user types.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class BaseMaterialEditText extends TextInputEditText {

    public BaseMaterialEditText(Context context) {
        super(context);
    }

    public BaseMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every field is checked without stopping at the first empty one, so each blank field shows
     * the message; text is trimmed, so whitespace-only counts as empty. The list only ever holds
     * false, so the result is true only when no field was empty, including when no layouts are
     * passed.
     */
    public static boolean checkEmptyFields(String message, TextInputLayout... textInputLayouts) {
        ArrayList<Boolean> listReturns = new ArrayList<>();
        for (TextInputLayout textInputLayout : textInputLayouts) {

            String fieldValue = textInputLayout.getEditText().getText().toString().trim();

            if (fieldValue.isEmpty()) {
                textInputLayout.setError(message);
                listReturns.add(false);
            }
        }

        for (Boolean bReturn : listReturns) {
            if (!bReturn)
                return false;
        }

        return true;
    }

    /**
     * Each call adds new watchers, so calling it twice on a field registers two. The error is
     * cleared both during and after a change, while blank or whitespace-only text leaves it in
     * place.
     */
    public static void clearErrorListener(final TextInputLayout... textInputLayouts) {
        for (final TextInputLayout textInputLayout : textInputLayouts) {
            textInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String fieldValue = s.toString().trim();

                    if (!fieldValue.isEmpty()) {
                        textInputLayout.setError(null);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String fieldValue = editable.toString().trim();

                    if (!fieldValue.isEmpty()) {
                        textInputLayout.setError(null);
                    }

                }

            });
        }
    }
}
