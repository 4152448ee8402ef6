package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import br.com.melrevia.androidapp.R;

/**
 * Helper class for creating a styled strings
 */
public class StringUtils {

    /**
     * Get a styled text, highlighting the given part
     *
     * @param context         The context in which it will be used
     * @param text            The text which encloses highlighted text
     * @param highlightedText The text to be highlighted
     * @return A text formed by text with highlighted text appended to it
     */
    public static CharSequence highlightString(Context context, String text, String highlightedText) {
        // Builds text + " " + highlightedText; for example, "Seen" and "today" give "Seen today",
        // with only "today" coloured.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(highlightedText);
        // The span is set on the standalone string, and append carries it over at its new offset.
        // EXCLUSIVE_EXCLUSIVE keeps later text inserted at either edge uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ids_secondary_color)), 0, highlightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text).append(" ").append(spannableString);
        return builder;
    }

    /**
     * Get a styled text, highlighting the given part
     *
     * @param context         The context in which it will be used
     * @param text            The text which encloses highlighted text
     * @param additionalText  Additional text to append at the end
     * @param highlightedText The text to be highlighted
     * @return A text formed by text with highlighted text appended to it
     */
    public static CharSequence highlightString(Context context, String text, String additionalText, String highlightedText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(highlightedText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.ids_secondary_color)), 0, highlightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The order is text, highlighted part, then additionalText, separated by single spaces;
        // only the middle part is coloured.
        builder.append(text).append(" ").append(spannableString).append(" ").append(additionalText);
        return builder;
    }

    /**
     * Get a styled text, bolding the given text and appending it to the text
     *
     * @param boldedText The text to be in bold
     * @param text      The base text
     * @return A text formed by text with bolded text appended to it
     */
    public static CharSequence bold(String boldedText, String text) {
        // The bold part comes first in the arguments but last in the output: bold("10 km",
        // "Distance") gives "Distance 10 km".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(boldedText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(text).append(" ").append(spannableString);
        return builder;
    }

    /**
     * Get a styled text, bolding the given text and appending it to the text
     *
     * @param boldedText The text to be in bold
     * @param text      The base text
     * @param additionalText Additional text to append at the end
     * @return A text formed by text with bolded text and additional text appended to it
     */
    public static CharSequence bold(String boldedText, String text, String additionalText) {
        // The output is text, then the bold part, then additionalText, separated by single spaces.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(boldedText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(text).append(" ").append(spannableString).append(" ").append(additionalText);
        return builder;
    }

    /**
     * The highlighted part is always coloured black and bolded, with both spans covering its full
     * length.
     */
    public static CharSequence highlightLastUpdateString(Context context, String text, String highlightedText, boolean isBlack) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(highlightedText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), 0, highlightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, highlightedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text).append(" ").append(spannableString);
        return builder;
    }
}
