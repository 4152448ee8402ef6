/*
 * Edit text that carries a field type, text colors, a price check flag and a minimum value read
 * from its layout attributes, plus a static validator for a list of such fields. Validation runs
 * each field through the rule for its type, paints failing fields with their error color, sets
 * their status to ERROR and returns a ValidForm with one error message. The builder gathers
 * fields, regexes, lengths and custom callbacks and hands them to validateFields. Editing a field
 * brings back its normal colors.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.enums.FieldStatus;
import br.com.melrevia.androidapp.util.CommonUtils;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.Validate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class RequireEditText extends AppCompatEditText {
    /**
     * Stays null, as do the colors, when the view is created without attributes; validateFields
     * switches on this type and needs it set.
     */
    private FieldType fieldType;
    private Integer inputTextColor;
    private Integer hintTextColor;
    private Integer errorTextColor;
    private boolean checkFipePrice;
    private float minimumValue;
    /**
     * Within this class, set to ERROR by validation and back to DEFAULT only by setDefault.
     */
    private FieldStatus fieldStatus;

    public FieldStatus getFieldStatus() {
        return fieldStatus;
    }

    public void setFieldStatus(FieldStatus fieldStatus) {
        this.fieldStatus = fieldStatus;
    }

    public RequireEditText(Context context) {
        super(context);

        init(context, null, 0);
    }

    public RequireEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public RequireEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Lookups fall back to the given defaults when an attribute is absent: type id 0,
            // which maps to DEFAULT, black input text, card title hint, red error, no price check
            // and minimum 0.
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.RequireEditTextFields, defStyle, 0);
            fieldType = FieldType.fromId(a.getInt(R.styleable.RequireEditTextFields_fieldType, 0));
            inputTextColor = a.getColor(R.styleable.RequireEditTextFields_inputTextColor,
                    context.getResources().getColor(R.color.black));
            hintTextColor = a.getColor(R.styleable.RequireEditTextFields_hintTextColor,
                    context.getResources().getColor(R.color.card_title_text));
            errorTextColor = a.getColor(R.styleable.RequireEditTextFields_errorTextColor,
                    context.getResources().getColor(R.color.red));
            checkFipePrice = a.getBoolean(R.styleable.RequireEditTextFields_checkFipePrice, false);
            // A minimum of 0 means the PRICE minimum check is skipped.
            minimumValue = a.getFloat(R.styleable.RequireEditTextFields_minimumValue, 0f);
            // Recycling hands the TypedArray back to the framework, so it must not be read after
            // this.
            a.recycle();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Reapplies the normal colors on every text change, which undoes the error colors
        // validation painted once the user edits; the null checks skip this for a view built
        // without attributes.
        if (inputTextColor != null)
            RequireEditText.this.setTextColor(inputTextColor);
        if (hintTextColor != null)
            this.setHintTextColor(hintTextColor);
    }

    public Integer getErrorTextColor() {
        return errorTextColor;
    }

    public Integer getHintTextColor() {
        return hintTextColor;
    }

    public boolean hasCheckFipePrice() {
        return checkFipePrice;
    }

    public float getMinimumValue() {
        return minimumValue;
    }

    public static ValidForm validateFields(Context context, String plateRegex, String mercosulPlateRegex, int phoneMinimumLength,
                                           boolean isPhoneCellPhoneMandatory, int cellPhoneMinimumLength, int cepMinimumLength,
                                           ValidationBuilder.OnCustomFipeValidation onCustomFipeValidation,
                                           ValidationBuilder.OnCustomCPFValidation onCustomCPFValidation,
                                           ValidationBuilder.OnCustomCreditCardValidation onCustomCreditCardValidation,
                                           List<RequireEditText> listRequire)
            throws IllegalArgumentException {
        // Starts valid and only setErrorTextColor turns it invalid; the default message covers
        // plain empty or malformed fields.
        ValidForm validForm = new ValidForm();
        validForm.setIsValid(true);
        String errorMessage = context.getString(R.string.required_fields);

        // Every field is checked even after one fails, so all bad fields get painted; each
        // specific message overwrites errorMessage, so the last one set wins. Passing fields are
        // not reset here.
        for (RequireEditText requireEditText : listRequire) {
            switch (requireEditText.fieldType) {
                case PLATE:
                    String plate = requireEditText.getText().toString();
                    // Both patterns are compiled again for every plate field; a plate passes if it
                    // is non-empty and fully matches either one.
                    Pattern plateFormat = Pattern.compile(plateRegex);
                    Pattern plateMercosul = Pattern.compile(mercosulPlateRegex);
                    if (plate.isEmpty() || (!plateFormat.matcher(plate).matches() && !plateMercosul.matcher(plate).matches())) {
                        setErrorTextColor(validForm, requireEditText);
                    }
                    break;
                case PRICE:
                    String value = requireEditText.getText().toString();
                    // With the price check flag the custom callback alone decides validity and the
                    // text is not read for it; without a callback this throws
                    // IllegalArgumentException.
                    if (requireEditText.hasCheckFipePrice()) {
                        if (onCustomFipeValidation != null) {
                            ValidForm fipeValidForm = onCustomFipeValidation.onFipeValidation();
                            if (!fipeValidForm.isValid()) {
                                setErrorTextColor(validForm, requireEditText);
                                errorMessage = fipeValidForm.getErrorMessage();
                            }
                        } else
                            throw new IllegalArgumentException("If RequireEditText:checkFipePrice is true, you must implement"
                                    + " ValidationBuilder.OnCustomFipeValidation interface");
                    } else if (value.equals("R$ 0") || value.isEmpty())
                        setErrorTextColor(validForm, requireEditText);

                    // The minimum check runs in both branches; a minimum of 0 turns it off, and
                    // values already failing as empty or zero skip parsing.
                    if (requireEditText.getMinimumValue() != 0f && !value.equals("R$ 0") && !value.isEmpty()) {
                        if (CommonUtils.getValueFromString(value, Float.class).floatValue() < requireEditText.getMinimumValue()) {
                            // Example: a minimum of 1500.75 is shown as the formatted price of
                            // 1500, since the cast to int drops the fraction.
                            errorMessage = context.getString(
                                    R.string.minimum_value_error, FormatHelper.formatPriceWithoutFraction((int) requireEditText.getMinimumValue()));
                            setErrorTextColor(validForm, requireEditText);
                        }
                    }
                    break;
                case CPF:
                    // The callback gets no field reference and runs once per CPF field; the text
                    // is not read here. A missing callback throws IllegalArgumentException.
                    if (onCustomCPFValidation != null) {
                        ValidForm cpfValidForm = onCustomCPFValidation.onCPFValidation();
                        if (!cpfValidForm.isValid()) {
                            setErrorTextColor(validForm, requireEditText);
                            errorMessage = cpfValidForm.getErrorMessage();
                        }
                    } else
                        throw new IllegalArgumentException("If RequireEditText:fieldType is 'cpf', you must implement"
                                + " ValidationBuilder.OnCustomCPFValidation interface");
                    break;
                case CREDIT_CARD:
                    // Works like the CPF case, with its own callback and message.
                    if (onCustomCreditCardValidation != null) {
                        ValidForm creditCartValidForm = onCustomCreditCardValidation.onCreditCardValidation();
                        if (!creditCartValidForm.isValid()) {
                            setErrorTextColor(validForm, requireEditText);
                            errorMessage = creditCartValidForm.getErrorMessage();
                        }
                    } else
                        throw new IllegalArgumentException("If RequireEditText:fieldType is 'credit_card', you must implement"
                                + " ValidationBuilder.OnCustomCreditCardValidation interface");
                    break;
                case PHONE:
                    // A minimum length of 0, the builder default, skips phone checks entirely.
                    if (phoneMinimumLength > 0) {
                        String phone = requireEditText.getText().toString();
                        if (phone.isEmpty() || requireEditText.getText().toString().length() < phoneMinimumLength)
                            setErrorTextColor(validForm, requireEditText);
                    }
                    break;
                case CELLPHONE:
                    // Mandatory: empty or shorter than the minimum fails with the default message,
                    // and a minimum of 0 skips it. Optional: empty passes, but with minimum 11 the
                    // text "12345" fails with the invalid cellphone message.
                    if (isPhoneCellPhoneMandatory) {
                        if (cellPhoneMinimumLength > 0) {
                            String cellphone = requireEditText.getText().toString();
                            if (cellphone.isEmpty() || cellphone.length() < cellPhoneMinimumLength) {
                                setErrorTextColor(validForm, requireEditText);
                            }
                        }
                    } else {
                        String cellphone = requireEditText.getText().toString();
                        if (cellphone.length() > 0 && cellphone.length() < cellPhoneMinimumLength) {
                            errorMessage = context.getString(R.string.invalid_cellphone);
                            setErrorTextColor(validForm, requireEditText);
                        }
                    }
                    break;
                case CEP:
                    // Same rule as PHONE, using the CEP minimum length.
                    if (cepMinimumLength > 0) {
                        String cep = requireEditText.getText().toString();
                        if (cep.isEmpty() || cep.length() < cepMinimumLength) {
                            setErrorTextColor(validForm, requireEditText);
                        }
                    }
                    break;
                case EMAIL:
                    // Validate.field decides the match against this address pattern; a failure
                    // sets the invalid email message.
                    if (!Validate.field(requireEditText.getText().toString(), "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        setErrorTextColor(validForm, requireEditText);
                        errorMessage = context.getString(R.string.invalid_email);
                    }
                    break;
                case DEFAULT:
                    // Any non-empty text passes, including whitespace only.
                    if (requireEditText.getText().toString().isEmpty()) {
                        setErrorTextColor(validForm, requireEditText);
                    }
                    break;
            }
        }

        // The message is only set on failure, so a valid result keeps a null message.
        if (!validForm.isValid())
            validForm.setErrorMessage(errorMessage);

        return validForm;
    }

    /**
     * Paints both text and hint so an empty failing field also shows the error color, and marks
     * the whole form invalid.
     */
    private static void setErrorTextColor(ValidForm validForm, RequireEditText requireEditText) {
        requireEditText.setTextColor(requireEditText.getErrorTextColor());
        requireEditText.setHintTextColor(requireEditText.getErrorTextColor());
        requireEditText.setFieldStatus(FieldStatus.ERROR);
        validForm.setIsValid(false);
    }

    /**
     * Only the hint color and status are reset; the text color returns to normal through
     * onTextChanged when the text next changes.
     */
    public static void setDefault(RequireEditText field) {
        field.setHintTextColor(field.getHintTextColor());
        field.setFieldStatus(FieldStatus.DEFAULT);
    }

    public enum FieldType {
        DEFAULT(0),
        PRICE(1),
        PLATE(2),
        PHONE(3),
        CPF(4),
        CEP(5),
        CREDIT_CARD(6),
        EMAIL(7),
        CELLPHONE(8);

        /**
         * Numeric id matched against the fieldType attribute value.
         */
        private int id;

        FieldType(int value) {
            this.id = value;
        }

        /**
         * Linear search over the values; an unknown id falls back to DEFAULT instead of failing.
         */
        static FieldType fromId(int id) {
            for (FieldType type : FieldType.values()) {
                if (type.id == id)
                    return type;
            }

            return DEFAULT;
        }
    }

    /**
     * Collects validation inputs; unset lengths stay 0, which disables the PHONE and CEP checks
     * and the optional cellphone check, and unset callbacks make the matching field types throw.
     */
    public static class ValidationBuilder {
        private Context context;
        private List<RequireEditText> requireEditTexts;
        private OnCustomFipeValidation onCustomFipeValidation;
        private OnCustomCPFValidation onCustomCPFValidation;
        private OnCustomCreditCardValidation onCustomCreditCardValidation;
        private String plateRegex;
        private String mercosulPlateRegex;
        private int phoneMinimumLength;
        private int cellPhoneMinimumLength;
        private int cepMinimumLength;

        public ValidationBuilder(Context context) {
            this.context = context;
        }

        public ValidationBuilder setOnCustomFipeValidation(OnCustomFipeValidation onCustomFipeValidation) {
            this.onCustomFipeValidation = onCustomFipeValidation;
            return this;
        }

        public ValidationBuilder setOnCustomCPFValidation(OnCustomCPFValidation onCustomCPFValidation) {
            this.onCustomCPFValidation = onCustomCPFValidation;
            return this;
        }

        public ValidationBuilder setOnCustomCreditCardValidation(OnCustomCreditCardValidation onCustomCreditCardValidation) {
            this.onCustomCreditCardValidation = onCustomCreditCardValidation;
            return this;
        }

        public ValidationBuilder setRequireEditTexts(RequireEditText... requireEditTexts) {
            // Copied into an ArrayList because Arrays.asList has a fixed size and addRequireText
            // must still append; this replaces any fields added before.
            this.requireEditTexts = new ArrayList<>(Arrays.asList(requireEditTexts));
            return this;
        }

        public ValidationBuilder setPlateRegex(String plateRegex) {
            this.plateRegex = plateRegex;
            return this;
        }

        public ValidationBuilder setMercosulPlateRegex(String mercosulPlateRegex) {
            this.mercosulPlateRegex = mercosulPlateRegex;
            return this;
        }

        public ValidationBuilder addRequireText(RequireEditText requireEditText) {
            // Lazily creates the list, so add and set can be mixed, but a later set discards
            // earlier adds.
            if (requireEditTexts == null)
                requireEditTexts = new ArrayList<>();

            requireEditTexts.add(requireEditText);
            return this;
        }

        public ValidationBuilder setPhoneMinimumLength(int minimumLength) {
            this.phoneMinimumLength = minimumLength;
            return this;
        }

        public ValidationBuilder setCellPhoneMinimumLength(int minimumLength) {
            this.cellPhoneMinimumLength = minimumLength;
            return this;
        }

        public ValidationBuilder setCEPMinimumLength(int minimumLength) {
            this.cepMinimumLength = minimumLength;
            return this;
        }

        /**
         * The field list must be given by setRequireEditTexts or addRequireText first, since
         * validateFields iterates it without a null check. The mandatory flag only affects
         * CELLPHONE fields.
         */
        public ValidForm validate(boolean isPhoneCellPhoneMandatory) throws IllegalArgumentException {
            return validateFields(
                    context,
                    plateRegex,
                    mercosulPlateRegex,
                    phoneMinimumLength,
                    isPhoneCellPhoneMandatory,
                    cellPhoneMinimumLength,
                    cepMinimumLength,
                    onCustomFipeValidation,
                    onCustomCPFValidation,
                    onCustomCreditCardValidation,
                    requireEditTexts
            );
        }

        public interface OnCustomFipeValidation {
            ValidForm onFipeValidation();
        }

        public interface OnCustomCPFValidation {
            ValidForm onCPFValidation();
        }

        public interface OnCustomCreditCardValidation {
            ValidForm onCreditCardValidation();
        }
    }

    /**
     * Result of validation; the flag defaults to false, so validateFields sets it true before
     * checking.
     */
    public static class ValidForm {
        private boolean isValid;
        private String errorMessage;

        public boolean isValid() {
            return isValid;
        }

        public void setIsValid(boolean isValid) {
            this.isValid = isValid;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
