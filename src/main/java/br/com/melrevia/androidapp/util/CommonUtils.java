package br.com.melrevia.androidapp.util;

import java.text.Normalizer;
import java.util.Calendar;
import java.util.Locale;

/**
 * Text and number helpers shared by the forms and lists.
 */
public class CommonUtils {

    /**
     * The mileage a vehicle of that model year is expected to have: 12,000 km a year of age.
     */
    public static int getFipeKM(int modelYear) {
        int age = Calendar.getInstance().get(Calendar.YEAR) - modelYear;
        return Math.max(age, 0) * 12000;
    }

    /**
     * "FIAT UNO" and "fiat uno" become "Fiat Uno".
     */
    public static String getCapitalizedString(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        boolean startOfWord = true;
        for (char c : text.toLowerCase(new Locale("pt", "BR")).toCharArray()) {
            builder.append(startOfWord ? Character.toUpperCase(c) : c);
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * Without accents: "Fácil" becomes "Facil".
     */
    public static String getNormalizedString(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Reads a number typed in a masked field ("R$ 12.345,67", "123.456.789-09") as the given type;
     * an empty text is 0.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValueFromString(String text, Class<T> type) {
        String value = text == null ? "" : text.trim().replaceAll("(?!^-)[^\\d,]", "").replace(',', '.');
        if (type == Long.class || type == Integer.class) {
            value = value.replaceAll("\\..*", "");
        }
        if (value.isEmpty() || value.equals("-")) {
            value = "0";
        }
        if (type == Double.class) {
            return (T) Double.valueOf(value);
        } else if (type == Float.class) {
            return (T) Float.valueOf(value);
        } else if (type == Long.class) {
            return (T) Long.valueOf(value);
        } else if (type == Integer.class) {
            return (T) Integer.valueOf(value);
        }
        return (T) value;
    }
}
