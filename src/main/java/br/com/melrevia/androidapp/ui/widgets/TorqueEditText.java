/*
 * A Material text field that builds its own TextInputEditText child and styles it from a
 * field-type attribute. Construction reads the type, creates and adds the inner editor, applies
 * the appearance plus type-specific input types and icons, then installs a focus listener. Any
 * touch, click or context click clears the error. Callers can add watchers that clear the error on
 * typing, or that report through EnableViewWhenTypingListener whether this field and a set of
 * other fields all hold text. getText, setText and the watcher methods use the inner editor
 * created during construction.
 */
package br.com.melrevia.androidapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.util.FieldType;
import br.com.melrevia.androidapp.util.WidgetUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TorqueEditText extends TextInputLayout {

    private TextInputEditText textInputEditText;
    private FieldType fieldType;
    private Context context;

    public TorqueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public TorqueEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    @Override
    public boolean performClick() {
        setError(null);
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, not only a completed tap, goes through performClick, so pressing the
        // field clears its error; the event still reaches the superclass afterwards.
        performClick();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean callOnClick() {
        setError(null);
        return super.callOnClick();
    }

    @Override
    public boolean performContextClick() {
        setError(null);
        return super.performContextClick();
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public String getText() {
        // Returns an empty string instead of null when the editor has no Editable.
        return textInputEditText.getText() != null ? textInputEditText.getText().toString() : "";
    }

    public void setText(String text) {
        textInputEditText.setText(text);
    }

    public TextInputEditText getTextInputEditText() {
        return this.textInputEditText;
    }

    /**
     * Only edits in this field run the check; the other fields are read at that moment, but their
     * own edits do not notify the listener. Each call adds another watcher, so repeated calls
     * report more than once per change.
     */
    public void enableViewWhenTyping(final EnableViewWhenTypingListener listener, final TorqueEditText... editTexts) {
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: this field holds text and one of two other fields is empty, so the
                // listener gets false. With no extra fields the varargs array is empty and this
                // field alone decides.
                boolean canEnable = textInputEditText.getText() != null &&
                        !textInputEditText.getText().toString().isEmpty() &&
                        checkEditTextsIsNotEmpty(editTexts);

                listener.canEnable(canEnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not used
            }
        });
    }

    public void addClearErrorWhenTyping() {
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not used
            }
        });
    }

    /**
     * A field counts as empty only when its Editable is non-null with length zero; a null or empty
     * array yields true.
     */
    private boolean checkEditTextsIsNotEmpty(TorqueEditText... torqueEditTexts) {
        if (torqueEditTexts == null) return true;

        for (TorqueEditText torqueEditText : torqueEditTexts) {
            if (torqueEditText.textInputEditText.getText() != null &&
                    torqueEditText.textInputEditText.getText().toString().isEmpty()) {
                return false;
            }
        }

        return true;
    }

    private void init(AttributeSet attrs) {
        setupViews(attrs);
        setupListeners();
    }

    /**
     * Index 2 of TorqueTextInputLayout holds the type id, defaulting to 0. The editor must exist
     * before setTextInputStyle changes its input type, so the three calls below keep this order.
     */
    private void setupViews(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TorqueTextInputLayout,
                0, 0);
        int type = a.getInt(2, 0);
        a.recycle();
        this.fieldType = FieldType.fromId(type);

        setupTextInputEditText();
        setTextInputStyle();
        setTextInputLayoutStyle();
    }

    private void setTextInputLayoutStyle() {
        setHintTextAppearance(R.style.TorqueInputLayout_TextFloatLabelAppearance);
        setErrorTextAppearance(R.style.TorqueInputLayout_TextErrorAppearance);
        setDefaultHintTextColor(context.getColorStateList(R.color.torque_edittext_colors));
    }

    private void setupTextInputEditText() {
        textInputEditText = new TextInputEditText(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        textInputEditText.setLayoutParams(layoutParams);
        Typeface torqueFont = ResourcesCompat.getFont(context, R.font.torque_font);
        textInputEditText.setTypeface(torqueFont, Typeface.BOLD);
        addView(textInputEditText);
    }

    private void setTextInputStyle() {
        textInputEditText.setTextAppearance(context, R.style.TorqueInputEditText);
        // Field types other than these three keep only the base appearance, with no icons and no
        // input-type change.
        switch (fieldType) {
            case EMAIL:
                setEmailInputStyle();
                break;
            case PASSWORD:
                setPasswordInputStyle();
                break;
            case NAME:
                setNameInputStyle();
                break;
        }
    }


    private void setPasswordInputStyle() {
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // Password
        // The mode installs its own end icon, so the eye drawable is set after it to replace that
        // default.
        setEndIconMode(END_ICON_PASSWORD_TOGGLE);
        setEndIconDrawable(getDrawableFromResource(R.drawable.ic_eye));
        setEndIconTintList(ContextCompat.getColorStateList(context, R.color.drawable_colors));
        setStartIconDrawable(R.drawable.ic_password_lock);
    }

    private void setEmailInputStyle() {
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS); // Email
        setStartIconDrawable(R.drawable.ic_email);
        addClearButton();
    }

    private void setNameInputStyle() {
        textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME); // Name
        setStartIconDrawable(R.drawable.ic_user_name);
        addClearButton();
    }

    private void setupListeners() {
        // Runs on both gaining and losing focus: the font turns bold when focused and normal
        // otherwise, and WidgetUtils.showKeyboard is called either way.
        textInputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            textInputEditText.setTypeface(ResourcesCompat.getFont(context, R.font.torque_font), hasFocus ? Typeface.BOLD : Typeface.NORMAL);
            WidgetUtils.showKeyboard(textInputEditText, context);
        });
    }

    private void addClearButton() {
        // As with the password toggle, the mode comes first so the custom clear icon set next
        // replaces its default.
        setEndIconMode(END_ICON_CLEAR_TEXT);
        setEndIconDrawable(getDrawableFromResource(R.drawable.ic_clear_text));
    }

    private Drawable getDrawableFromResource(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public interface EnableViewWhenTypingListener {
        void canEnable(boolean can);
    }

}
