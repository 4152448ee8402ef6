/*
 * Formats numbers, prices, CEP and CPF strings the Brazilian way, with '.' grouping thousands and
 * ',' before decimals. Each getter builds a new format object on every call. The number and price
 * helpers return an empty string for null instead of throwing.
 */
package br.com.melrevia.androidapp.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Brazilian number, price, mileage and document formats ("R$ 12.345,67", "12.345", "123.456.789-09").
 */
public class FormatHelper {

    private static final Locale BRAZIL = new Locale("pt", "BR");

    public static NumberFormat getNumberFormatInstance() {
        // Grouping is on and fraction digits are off, so 12345.6 prints as "12.346", rounded by
        // DecimalFormat's default half-even mode.
        NumberFormat format = NumberFormat.getNumberInstance(BRAZIL);
        format.setGroupingUsed(true);
        format.setMaximumFractionDigits(0);
        return format;
    }

    /**
     * With the currency symbol or without it ("12.345,67").
     */
    public static NumberFormat getPriceFormatInstance(boolean withSymbol) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(BRAZIL);
        // The pt-BR symbols make the pattern's ',' and '.' print as '.' and ',': with the symbol,
        // 12345.678 becomes "R$ 12.345,68".
        return new DecimalFormat(withSymbol ? "R$ #,##0.00" : "#,##0.00", symbols);
    }

    public static NumberFormat getPriceFormatInstanceWithoutFraction() {
        return new DecimalFormat("R$ #,##0", DecimalFormatSymbols.getInstance(BRAZIL));
    }

    /**
     * One decimal at most, for small values such as engine sizes ("1,6").
     */
    public static NumberFormat getSimpleFractionFormatInstance() {
        // The '#' after the point shows the decimal only when it isn't zero: 1.6 prints "1,6" and
        // 2.0 prints "2".
        return new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(BRAZIL));
    }

    public static String formatNumber(Number number) {
        return number == null ? "" : getNumberFormatInstance().format(number);
    }

    public static String formatMileage(Number mileage) {
        return formatNumber(mileage);
    }

    public static String formatPrice(Number price) {
        return formatPrice(price, true);
    }

    public static String formatPrice(Number price, boolean withSymbol) {
        return price == null ? "" : getPriceFormatInstance(withSymbol).format(price);
    }

    public static String formatPriceWithoutFraction(Number price) {
        return price == null ? "" : getPriceFormatInstanceWithoutFraction().format(price);
    }

    /**
     * "12345678" becomes "12345-678"; anything that isn't eight digits is returned as given.
     */
    public static String formatCEP(String cep) {
        String digits = cep == null ? "" : cep.replaceAll("\\D", "");
        // Non-digits are stripped before counting, so "12.345-678" also becomes "12345-678". Any
        // other digit count returns the argument untouched, null included.
        return digits.length() == 8 ? digits.substring(0, 5) + "-" + digits.substring(5) : cep;
    }

    /**
     * Eleven digits become "123.456.789-09"; a shorter number is padded with leading zeros.
     */
    public static String formatCPF(String cpf) {
        String digits = cpf == null ? "" : cpf.replaceAll("\\D", "");
        // With no digits, or more than eleven, the argument comes back unchanged.
        if (digits.isEmpty() || digits.length() > 11) {
            return cpf;
        }
        // %11s right-aligns the digits in eleven places and the spaces turn into zeros:
        // "1234567890" becomes "01234567890", then "012.345.678-90".
        digits = String.format(Locale.US, "%11s", digits).replace(' ', '0');
        return digits.substring(0, 3) + "." + digits.substring(3, 6) + "." + digits.substring(6, 9) + "-" + digits.substring(9);
    }

    public static String getCurrentDateFormatted() {
        return new SimpleDateFormat("dd/MM/yyyy", BRAZIL).format(new Date());
    }

    /**
     * The search knows doors as "2p"/"4p": "gol 4 portas" becomes "gol 4p".
     */
    public static String replaceDoorsStringInSearch(String search) {
        // (?i) ignores case, and \b keeps the match from ending mid-word: "Gol 2 PORTAS" becomes
        // "Gol 2p" and "gol 4porta" becomes "gol 4p".
        return search == null ? null : search.replaceAll("(?i)(\\d)\\s*portas?\\b", "$1p");
    }
}
