/*
 * Tells a MultiAutoCompleteTextView which stretch of text around the cursor is the token to
 * complete, by scanning back and forward to the nearest separator. It also gives the text that
 * replaces that token once a suggestion is picked.
 */
package br.com.melrevia.androidapp.util;

import android.widget.MultiAutoCompleteTextView;

/**
 * Splits a MultiAutoCompleteTextView's text at a separator character; a chosen suggestion is
 * followed by the given suffix.
 */
public class CharacterTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    private final char separator;
    private final String suffix;

    public CharacterTokenizer(char separator, String suffix) {
        this.separator = separator;
        this.suffix = suffix;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        int start = cursor;
        // Stops when the character before start is the separator, so the token begins just after
        // it: with text "a,bc" and the cursor at 4, start ends at 2.
        while (start > 0 && text.charAt(start - 1) != separator) {
            start--;
        }
        return start;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int end = cursor;
        while (end < text.length() && text.charAt(end) != separator) {
            end++;
        }
        return end;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        String token = text.toString();
        // The suffix is never doubled: with suffix ", " a picked "Onix" becomes "Onix, ", while
        // "Onix, " stays as it is.
        return token.endsWith(suffix) ? token : token + suffix;
    }
}
