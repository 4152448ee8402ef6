/*
 * Attaches live input masks and validity checks to EditText fields for phone numbers, money
 * amounts, decimal values, e-mail, free text, CPF, CEP, vehicle plates, mileage and full names.
 * Each public method installs one TextWatcher on the given field. Most masks save the previous
 * text in beforeTextChanged, compare it in onTextChanged, and then rewrite the field with setText
 * and move the cursor to the end. The optional OnValueFormattedListener is told whether the
 * current text counts as complete or valid. Parsing, formatting and validation are delegated to
 * CommonUtils, FormatHelper and Validate.
 */
package br.com.melrevia.androidapp.util;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WidgetFormatHelper {

    /**
     * DecimalFormat pattern of ten zeros: the number is padded to ten digits (two area digits plus
     * an eight-digit local number), so formatPhone can split it at fixed positions.
     */
    private static final String PLACEHOLDER_8_DIGITS = "0000000000";
    /**
     * Eleven-zero pattern for the nine-digit local number, split by formatPhone as 2 + 5 + 4.
     */
    private static final String PLACEHOLDER_9_DIGITS = "00000000000";
    /**
     * Length of a fully masked nine-digit phone such as "(11) 92345-6789": 5 for "(11) ", 5
     * digits, the hyphen and 4 digits.
     */
    public static final int CELLPHONE_MAX_LENGTH = 15;
    /**
     * Length of a masked CEP such as "12345-678".
     */
    public static final int CEP_MAX_LENGTH = 9;
    /**
     * Length of a fully masked eight-digit phone such as "(11) 2345-6789".
     */
    public static final int PHONE_MAX_LENGTH = 14;
    /**
     * Maximum field length, installed as a LengthFilter by the money and decimal masks.
     */
    public static final int PRICE_MAX_LENGTH = 12;
    /**
     * Length of a masked CPF such as "123.456.789-01"; when the typed text reaches this length,
     * the CPF mask checks it.
     */
    public static final int CPF_MAX_LENGTH = 14;
    /**
     * Length of a bare eleven-digit CPF; an insertion of exactly this many characters into an
     * empty field is treated as a paste.
     */
    public static final int CPF_MAX_LENGTH_WITHOUT_POINTS = 11;
    public static final int YEAR_MAX_LENGTH = 4;
    public static final int PLATE_MAX_LENGTH = 7;
    private static final int MILEAGE_MAX_LENGTH = 7;
    /**
     * Three letters followed by four digits, e.g. "ABC1234".
     */
    public static final String PLATE_REGEX = "[A-Z]{3}[0-9]{4}";
    /**
     * Three letters, one digit, one letter and two digits, e.g. "ABC1D23".
     */
    public static final String MERCOSUL_PLATE_REGEX = "^[A-Z]{3}[0-9]{1}[A-Z]{1}[0-9]{2}$";
    /**
     * Four capture groups of 3, 3, 3 and 2 digits that maskCpf rejoins with dots and a hyphen.
     */
    private static final String CPF_MASK = "(\\d{3})(\\d{3})(\\d{3})(\\d{2})";
    /**
     * Single-character patterns used by checkDigitPlateRegex to test the last typed plate
     * character.
     */
    public static final String LETTER_PLATE_REGEX = "[A-Z]";
    public static final String NUMBER_PLATE_REGEX = "[0-9]";
    private static final int MINIMUM_WORDS_COUNT = 2;
    private static final int MINIMUM_WORD_LENGTH = 2;

    /**
     * Callback fired from the watchers after a change. isFormatted is true only when the mask
     * considers the value complete or valid.
     */
    public interface OnValueFormattedListener{
        void onValueFormatted(EditText editText, boolean isFormatted);
    }

    public static void formatEditTextPhone(final EditText editText, @Nullable OnValueFormattedListener listener){
        formatEditTextPhone(editText, null, null, listener);
    }

    public static void formatEditTextPhone(final EditText editText) {
        formatEditTextPhone(editText, null, null, null);
    }

    public static void formatEditTextPhone(final EditText editText, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor) {
        formatEditTextPhone(editText, defaultColor, defaultHintColor, null);
    }

    /**
     * Inserts "(" at length 1, ") " at length 3 and "-" at length 9 as digits are typed. At 14 and
     * 15 characters it rebuilds the whole text through formatPhone, so the hyphen moves when a
     * ninth local digit is added. Example: "(11) 2345-6789" plus "0" becomes "(11) 23456-7890".
     */
    public static void formatEditTextPhone(final EditText editText, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor, final OnValueFormattedListener listener) {

        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the edit. onTextChanged compares against it to skip
                // unchanged text and to tell growth from deletion.
                strValue = editText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isFormatted = false;
                // Colors are reset only when both are supplied.
                if (defaultColor != null && defaultHintColor != null) {
                    editText.setHintTextColor(defaultHintColor);
                    editText.setTextColor(defaultColor);
                }
                if (!s.toString().equals(strValue)) {
                    // Growth path: the switch acts only on the exact lengths reached while typing,
                    // so deleting never inserts separators.
                    if (s.length() != 0 && strValue.length() < s.toString().length()) {
                        switch (s.length()) {
                            case 1:
                                editText.setText("(" + s);
                                break;
                            case 3:
                                editText.setText(s + ") ");
                                break;
                            case 9:
                                editText.setText(s + "-");
                                break;
                            case PHONE_MAX_LENGTH:
                                editText.setText(formatPhone(s.toString(), PLACEHOLDER_8_DIGITS));
                                isFormatted = true;
                                break;
                            case CELLPHONE_MAX_LENGTH:
                                editText.setText(formatPhone(s.toString(), PLACEHOLDER_9_DIGITS));
                                isFormatted = true;
                                break;
                        }
                    } else {
                        if (s.toString().length() == PHONE_MAX_LENGTH) {
                            editText.setText(formatPhone(s.toString(), PLACEHOLDER_8_DIGITS));
                            isFormatted = true;
                        }
                    }
                    if(listener != null){
                        listener.onValueFormatted(editText, isFormatted);
                    }
                }
                // Keeps the cursor at the end after any rewrite, since setText would otherwise
                // move it.
                editText.setSelection(editText.getText().toString().length());
            }
        });
    }

    /**
     * Currency mask whose digits fill from the right: the value read from the text is divided by
     * 100 and formatted with the default locale's currency format. Every 'R' and '$' is then
     * removed, because the character class matches those single characters. Example: if the digits
     * read as 12345, 123.45 is formatted as "R$ 123,45" in a Brazilian locale and the symbol is
     * stripped.
     */
    public static void formatEditTextValue(final EditText editText, @Nullable OnValueFormattedListener listener){
        editText.setFilters(new InputFilter[] { new LengthFilter(PRICE_MAX_LENGTH) });
        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strValue = editText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isFormatted = false;
                if (!s.toString().equals(strValue)) {
                    if (s.length() != 0) {
                        Double typedValue = CommonUtils.getValueFromString(s.toString(), Double.class);
                        Locale cLocale = Locale.getDefault();
                        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(cLocale);
                        strValue = numberFormat.format(typedValue / 100);
                        strValue = strValue.replaceAll("[R$]", "");
                        editText.setText(strValue);
                        editText.setSelection(strValue.length());
                        isFormatted = true;
                    } else {
                        strValue = "0,00";
                        editText.setText("0,00");
                        editText.setSelection(strValue.length());
                    }
                    if(listener != null){
                        listener.onValueFormatted(editText, isFormatted);
                    }
                }
            }
        });
    }

    public static void formatPriceEditText(final EditText editText){
        formatPriceEditText(editText, null, null);
    }

    /**
     * Whole-currency mask: all non-digits are stripped and the remaining integer is formatted by
     * FormatHelper.formatPriceWithoutFraction, e.g. "R$ 1.5009" keeps the digits 15009. An empty
     * field shows "R$ 0", drawn in the hint color to look like a placeholder. Any other value uses
     * defaultColor.
     */
    public static void formatPriceEditText(final EditText editText, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor){
        editText.setFilters(new InputFilter[]{new LengthFilter(PRICE_MAX_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strValue = editText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(strValue)) {
                    // Removing every non-digit character, including any currency symbol and
                    // separators the formatter added earlier, means the previous formatted output
                    // can be parsed again after each keystroke.
                    String value = s.toString().replaceAll("[^\\d]", "").trim();
                    if (value.length() != 0) {
                        strValue = FormatHelper.formatPriceWithoutFraction(Integer.parseInt(value.toString()));
                        editText.setText(strValue);
                        editText.setSelection(strValue.length());
                        if(defaultColor != null){
                            editText.setTextColor(defaultColor);
                        }
                    } else {
                        strValue = "R$ 0";
                        editText.setText("R$ 0");
                        editText.setSelection(strValue.length());
                        if(defaultHintColor != null){
                            editText.setTextColor(defaultHintColor);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as the fraction-free price mask, but the caller supplies both the NumberFormat and
     * the text shown when the field is emptied, so the locale and the empty-state text are under
     * the caller's control.
     */
    public static void formatEditTextValueWithoutFraction(final EditText editText, @NonNull final NumberFormat numberFormat, @NonNull final String defaultValue){
        editText.setFilters(new InputFilter[] { new LengthFilter(PRICE_MAX_LENGTH) });
        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strValue = editText.getText().toString();
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(strValue)) {
                    if (s.length() != 0) {
                        Double typedValue = CommonUtils.getValueFromString(s.toString(), Double.class);
                        strValue = numberFormat.format(typedValue);
                        editText.setText(strValue);
                        editText.setSelection(strValue.length());
                    } else {
                        strValue = defaultValue;
                        editText.setText(strValue);
                        editText.setSelection(strValue.length());
                    }
                }
            }
        });
    }

    /**
     * One-decimal mask with English separators: the typed value is divided by 10 and printed with
     * exactly one fraction digit, so 125 shows "12.5" and 12345 shows "1,234.5". An empty field
     * resets to "0.0".
     */
    public static void formatEditTextValueWithFraction(final EditText editText){
        editText.setFilters(new InputFilter[] { new LengthFilter(PRICE_MAX_LENGTH) });
        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strValue = editText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(strValue)) {
                    if (s.length() != 0) {
                        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
                        // Setting both the minimum and the maximum to 1 forces one decimal even
                        // for whole numbers, e.g. 120 / 10 prints "12.0".
                        formatter.setMaximumFractionDigits(1);
                        formatter.setMinimumFractionDigits(1);
                        strValue = formatter.format(CommonUtils.getValueFromString(s.toString(), Double.class) / 10);
                        editText.setText(strValue);
                        editText.setSelection(strValue.length());
                    } else {
                        strValue = "0.0";
                        editText.setText(strValue);
                        editText.setSelection(strValue.length());
                    }
                }
            }
        });
    }

    public static void formatEditTextEmail(EditText editText, @Nullable OnValueFormattedListener listener){
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isFormatted;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isFormatted = Validate.field(s.toString(), "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                if(listener != null){
                    listener.onValueFormatted(editText, isFormatted);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public static void defaultFormat(EditText editText, final int minSize, @Nullable OnValueFormattedListener listener){
        defaultFormat(editText, minSize, listener, null);
    }

    public static void defaultFormat(final EditText editText, @Nullable final Integer defaultColor){
        defaultFormat(editText, 0, null, defaultColor);
    }

    /**
     * Valid once the trimmed text is longer than minSize: with minSize 3, "abcd" passes and "  abc
     * " does not. The overload that takes only a color passes 0 with no listener, so any non-blank
     * text counts. Only the hint color is changed here.
     */
    public static void defaultFormat(final EditText editText, final int minSize, @Nullable OnValueFormattedListener listener, @Nullable final Integer defaultColor){
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isFormatted;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (defaultColor != null) {
                    editText.setHintTextColor(defaultColor);
                }
                isFormatted = s.toString().trim().length() > minSize;
                if (listener != null) {
                    listener.onValueFormatted(editText, isFormatted);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void formatEditTextCPF(final EditText editText, @Nullable OnValueFormattedListener listener){
        formatEditTextCPF(editText, null, null, listener);
    }

    public static void formatEditTextCPF(final EditText editText, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor) {
        formatEditTextCPF(editText, defaultColor, defaultHintColor, null);
    }

    /**
     * Two input paths. A paste of eleven characters into an empty field is masked in one step by
     * maskCpf. Typing appends "." at lengths 3 and 7 and "-" at 11. At 14 characters the
     * separators are removed; if only digits remain, Validate.validateCPF decides validity,
     * otherwise the field is cleared.
     */
    public static void formatEditTextCPF(final EditText editText, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor, final OnValueFormattedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strValue = editText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isFormatted = false;
                if (defaultColor != null && defaultHintColor != null) {
                    editText.setHintTextColor(defaultHintColor);
                    editText.setTextColor(defaultColor);
                }
                // For a paste, setText re-enters this watcher with the 14-character masked text.
                // That nested pass reaches the CPF_MAX_LENGTH case and notifies the listener,
                // while this outer pass skips the listener.
                if (checkIfCPFHasPasted(s.toString(), start, before, count)) {
                    editText.setText(maskCpf(s.toString()));
                } else if (!s.toString().equals(strValue)) {
                    if (s.length() != 0 && strValue.length() < s.toString().length()) {
                        switch (s.length()) {
                            case 3:
                                editText.setText(s + ".");
                                break;
                            case 7:
                                editText.setText(s + ".");
                                break;
                            case 11:
                                editText.setText(s + "-");
                                break;
                            case CPF_MAX_LENGTH:
                                // Guards against letters or symbols typed into the separator
                                // positions before validation, e.g. "123.45a.789-01".
                                if(s.toString().replaceAll("\\.","").replaceAll("-","").matches("[0-9]+")){
                                    isFormatted = Validate.validateCPF(s.toString());
                                }else{
                                    editText.setText("");
                                }
                                break;
                        }
                    }
                    if (listener != null) {
                        listener.onValueFormatted(editText, isFormatted);
                    }
                }
                editText.setSelection(editText.getText().toString().length());
            }

            // True only when the whole current text of eleven characters was inserted at position
            // 0, with nothing replaced, in a single change.
            private boolean checkIfCPFHasPasted(String s, int start, int before, int count) {
                return s != null &&
                        s.length() == CPF_MAX_LENGTH_WITHOUT_POINTS &&
                        start == 0 &&
                        before == 0 &&
                        count == CPF_MAX_LENGTH_WITHOUT_POINTS;
            }
        });
    }

    /**
     * Adds "-" after the fifth typed digit and reports the value as complete only when growth
     * reaches the full nine-character "12345-678". Deleting characters reports false.
     */
    public static void formatEditTextCEP(final EditText editText, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor, final OnValueFormattedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                strValue = editText.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isFormatted = false;
                if (defaultColor != null && defaultHintColor != null) {
                    editText.setHintTextColor(defaultHintColor);
                    editText.setTextColor(defaultColor);
                }
                if (!s.toString().equals(strValue)) {
                    if (s.length() != 0 && strValue.length() < s.toString().length()) {
                        switch (s.length()) {
                            case 5:
                                editText.setText(s + "-");
                                break;
                            case CEP_MAX_LENGTH:
                                isFormatted = true;
                                break;
                        }
                    }
                    if (listener != null) {
                        listener.onValueFormatted(editText, isFormatted);
                    }
                }
                editText.setSelection(editText.getText().toString().length());
            }
        });
    }

    public static void formatEditTextPlate(EditText editText, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor) {
        // Delegates with a null listener; the listener is null-checked before it is called.
        formatEditTextPlate(editText, null, defaultColor, defaultHintColor);
    }

    /**
     * Two jobs per change. Validity is computed immediately and sent to the listener. A delayed
     * task then picks the keyboard type and rejects a wrong character by restoring the previous
     * text. The first three positions must be letters and the fourth a digit; later positions are
     * not checked by this watcher.
     */
    public static void formatEditTextPlate(final EditText editText, final OnValueFormattedListener listener, @Nullable final Integer defaultColor, @Nullable final Integer defaultHintColor) {
        editText.addTextChangedListener(new TextWatcher() {
            // Kept across changes: a valid seven-character plate that was typed instead of
            // inserted whole leaves the previous value unchanged.
            private boolean isFormatted;
            private String beforePlate;

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Previous text, used by checkDigitPlateRegex to undo a character that does not
                // fit its position.
                beforePlate = s.toString();
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, int before, int count) {
                if (defaultColor != null && defaultHintColor != null) {
                    editText.setHintTextColor(defaultHintColor);
                    editText.setTextColor(defaultColor);
                }
                if (s.length() == PLATE_MAX_LENGTH) {
                    if (!Validate.plate(s.toString())) {
                        isFormatted = false;
                    } else if(count == PLATE_MAX_LENGTH && start == 0 && (before == 0 || before== PLATE_MAX_LENGTH)){
                        isFormatted = true;
                    }
                } else {
                    isFormatted = Validate.incompletePlate(s.toString());
                }

                // The check runs 40 ms later on a Handler created on the current thread, so it
                // sees the field's text after this change and any nested rewrite. The listener
                // below is called before it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The last character of s is the one checked. With empty text,
                            // charAt(-1) throws, and the catch below swallows it.
                            String item = String.valueOf(s.toString().charAt(s.length() - 1));
                            final int length = editText.getText().toString().length();
                            switch (length) {
                                case 0:
                                case 1:
                                case 2:
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                                    checkDigitPlateRegex(editText, beforePlate, item, LETTER_PLATE_REGEX);
                                    break;
                                // After the third character the keyboard switches to numeric for
                                // the next position, but the third character itself must still
                                // match the letter pattern.
                                case 3:
                                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                                    checkDigitPlateRegex(editText, beforePlate, item, LETTER_PLATE_REGEX);
                                    break;
                                case 4:
                                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                                    checkDigitPlateRegex(editText, beforePlate, item, NUMBER_PLATE_REGEX);
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                }, 40);
                if (listener != null) {
                    listener.onValueFormatted(editText, isFormatted);
                }
            }
        });
    }


    /**
     * Reformats through FormatHelper.formatMileage once more than three characters are present,
     * after stripping the dots it may have added. The isEditing flag stops the setText inside
     * onTextChanged from being reformatted again when the watcher re-enters.
     */
    public static void formatEditTextMileage(final EditText editText, @Nullable final Integer defaultColor) {
        editText.setFilters(new InputFilter[]{new LengthFilter(MILEAGE_MAX_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            private String strValue;
            private boolean isEditing = true;

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the nested one caused by setText, so the next
                // real keystroke is formatted again.
                isEditing = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While a rewrite is in progress the snapshot is left alone. It still holds the
                // formatted text, so the nested onTextChanged sees equal strings and does nothing.
                if (isEditing) {
                    strValue = editText.getText().toString();
                    isEditing = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (defaultColor != null) {
                    editText.setHintTextColor(defaultColor);
                }
                if (!s.toString().equals(strValue)) {
                    if (s.length() > 3 && isEditing) {
                        isEditing = false;
                        // Only the dots are removed. Any other non-digit left in the text reaches
                        // Integer.parseInt.
                        Integer typed = Integer.parseInt(
                                s.toString()
                                        .replace(".", "")
                                        .trim()
                                        .toString()
                        );
                        strValue = FormatHelper.formatMileage(typed);
                        editText.setText(strValue);
                    }
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        });
    }

    /**
     * Stateless check: each change passes the trimmed text to Validate.isFullnameValid and
     * forwards the result to the listener. The field is not rewritten.
     */
    public static void formatFullname(final EditText editText, final OnValueFormattedListener listener){
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isValid;

            @Override
            public void afterTextChanged(Editable s) {
                //noop
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //noop
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isValid = Validate.isFullnameValid(s.toString().trim());
                if(listener != null){
                    listener.onValueFormatted(editText, isValid);
                }
            }
        });
    }

    /**
     * Zero-pads the number to the placeholder's width, then cuts it at fixed offsets. For example,
     * 1123456789 with ten zeros gives "(11) 2345-6789", and 11923456789 with eleven zeros gives
     * "(11) 92345-6789". Passing strings to MessageFormat keeps the digits free of grouping
     * separators.
     */
    private static String formatPhone(String phone, String placeholder) {
        long value = CommonUtils.getValueFromString(phone, Long.class);
        DecimalFormat formatter = new DecimalFormat(placeholder);
        String amount = formatter.format(value);
        MessageFormat messageFormat = new MessageFormat("({0}) {1}-{2}");
        if (placeholder.equals(PLACEHOLDER_8_DIGITS)) {
            return messageFormat.format(new String[] { amount.substring(0, 2), amount.substring(2, 6), amount.substring(6) });
        } else {
            return messageFormat.format(new String[] { amount.substring(0, 2), amount.substring(2, 7), amount.substring(7) });
        }
    }

    /**
     * Acts only when the text grew, so deletions are never undone. If the new character fails
     * digitRegex, the text from before the edit is restored and the cursor is moved to its end.
     */
    private static void checkDigitPlateRegex(EditText editText, String beforePlate, String item, String digitRegex) {
        if (editText.getText().toString().length() > beforePlate.length()) {
            Pattern p = Pattern.compile(digitRegex);
            Matcher m = p.matcher(item);
            if (!m.matches()) {
                editText.setFreezesText(true);
                editText.setText(beforePlate);
                editText.setSelection(beforePlate.length());
                editText.setFreezesText(false);
            }
        }
    }

    /**
     * Masks only a string of exactly eleven digits, e.g. "12345678901" becomes "123.456.789-01";
     * any other input is returned unchanged.
     */
    private static String maskCpf(String cpf) {
        Pattern pattern = Pattern.compile(CPF_MASK);
        Matcher matcher = pattern.matcher(cpf);
        String formattedCpf = cpf;
        if (matcher.matches()) {
            formattedCpf = matcher.replaceAll("$1.$2.$3-$4");
        }
        return formattedCpf;
    }

}
