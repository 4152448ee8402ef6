/*
 * Collects TorqueEditText fields through chainable setters and checks them in validate. A failing
 * field gets an error text, and a passing field has its error cleared. Only password, name and
 * email fields are checked; every other field type is skipped and its error state left as it is.
 */
package br.com.melrevia.androidapp.util;

import android.content.Context;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.widgets.RequireEditText;
import br.com.melrevia.androidapp.ui.widgets.TorqueEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormValidator {

	private Context context;
	private List<TorqueEditText> editTexts;
	private String plateRegex;
	private String mercosulPlateRegex;
	private int phoneMinimumLength;
	private int cellPhoneMinimumLength;
	private int cepMinimumLength;
	private OnCustomFipeValidation onCustomFipeValidation;
	private OnCustomCPFValidation onCustomCPFValidation;
	private OnCustomCreditCardValidation onCustomCreditCardValidation;

	public FormValidator(Context context) {
		this.context = context;
	}

	public FormValidator setOnCustomFipeValidation(OnCustomFipeValidation onCustomFipeValidation) {
		this.onCustomFipeValidation = onCustomFipeValidation;
		return this;
	}

	public FormValidator setOnCustomCPFValidation(OnCustomCPFValidation onCustomCPFValidation) {
		this.onCustomCPFValidation = onCustomCPFValidation;
		return this;
	}

	public FormValidator setOnCustomCreditCardValidation(OnCustomCreditCardValidation onCustomCreditCardValidation) {
		this.onCustomCreditCardValidation = onCustomCreditCardValidation;
		return this;
	}

	/**
	 * Replaces any fields added before; addRequireText appends instead, creating the list on first
	 * use.
	 */
	public FormValidator setTorqueTextInputs(TorqueEditText... requireEditTexts) {
		editTexts = new ArrayList<TorqueEditText>(Arrays.asList(requireEditTexts));
		return this;
	}

	public FormValidator setPlateRegex(String regex) {
		this.plateRegex = regex;
		return this;
	}

	public FormValidator setMercosulPlateRegex(String mercosulPlateRegex) {
		this.mercosulPlateRegex = mercosulPlateRegex;
		return this;
	}

	public FormValidator addRequireText(TorqueEditText requireEditText) {
		if (editTexts == null) {
			editTexts = new ArrayList<TorqueEditText>();
		}
		editTexts.add(requireEditText);
		return this;
	}

	public FormValidator setPhoneMinimumLength(int minimumLength) {
		this.phoneMinimumLength = minimumLength;
		return this;
	}

	public FormValidator setCellPhoneMinimumLength(int minimumLength) {
		this.cellPhoneMinimumLength = minimumLength;
		return this;
	}

	public FormValidator setCEPMinimumLength(int minimumLength) {
		this.cepMinimumLength = minimumLength;
		return this;
	}

	/**
	 * The field list must be set through setTorqueTextInputs or addRequireText before this runs.
	 * Every field is checked even after a failure, so all invalid fields show their errors in one
	 * pass, and the result is true only when none failed.
	 */
	public boolean validate() throws IllegalArgumentException {
		boolean valid = true;

		for (TorqueEditText editText : editTexts) {

			FieldType fieldType = editText.getFieldType();

			String error = null;
			switch (fieldType) {
				case PASSWORD: {
					// Null text passes; only an empty password is rejected.
					String pwd = editText.getText();
					if (pwd != null && pwd.isEmpty())
						error = context.getString(R.string.required_fields);
					break;
				}
				case NAME: {
					String name = editText.getText();
					// A full name needs at least one space: "Ana" fails and "Ana Lima" passes,
					// while null text is not checked.
					if (name != null && (name.isEmpty() || !name.contains(" ")))
						error = context.getString(R.string.fullname_required);
					break;
				}
				case EMAIL: {
					String email = editText.getText();
					if (email != null && !Validate
							.field(email, "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"))
						error = context.getString(R.string.invalid_email);
					break;
				}
				default:
					// other field types are left untouched
					continue;
			}

			if (error == null) {
				editText.setError(null);
			} else {
				editText.setError(error);
				valid = false;
			}

		}

		return valid;
	}

	public interface OnCustomFipeValidation {
		RequireEditText.ValidForm onFipeValidation();
	}

	public interface OnCustomCPFValidation {
		RequireEditText.ValidForm onCPFValidation();
	}

	public interface OnCustomCreditCardValidation {
		RequireEditText.ValidForm onCreditCardValidation();
	}
}
