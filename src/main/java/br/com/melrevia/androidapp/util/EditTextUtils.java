/*
 * Builds an InputFilter that keeps an inserted chunk only if all its characters are letters,
 * listed accented letters or spaces; pasting "ab1" inserts nothing.
 */
package br.com.melrevia.androidapp.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EditTextUtils {
	public static InputFilter acceptOnlyText() {
		return (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
			if (source.equals("")) {
				return source;
			}
			if (source.toString().matches("[a-zA-Z áàâãéèêíïóôõöúûçñÁÀÂÃÉÈÍÏÓÔÕÖÚÛÇÑ]+")) {
				return source;
			}
			return "";
		};
	}
}
