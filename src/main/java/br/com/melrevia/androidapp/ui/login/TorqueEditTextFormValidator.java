/*
 * Runs FormValidator over the given TorqueEditText fields, returning false when the varargs array
 * itself is null.
 */
package br.com.melrevia.androidapp.ui.login;

import android.content.Context;

import br.com.melrevia.androidapp.ui.widgets.TorqueEditText;
import br.com.melrevia.androidapp.util.FormValidator;

public class TorqueEditTextFormValidator {

    /**
     * Package-private, so only classes in the login package can call it.
     */
    static boolean isFormValid(Context context, TorqueEditText... inputs) {
        if (inputs != null) {
            return new FormValidator(context)
                    .setTorqueTextInputs(inputs)
                    .validate();
        }
        return false;
    }
}
