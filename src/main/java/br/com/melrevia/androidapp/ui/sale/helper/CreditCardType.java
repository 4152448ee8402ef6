/*
 * Lists the recognised card brands, each with a prefix pattern, its allowed card-number lengths
 * and an icon resource. Every pattern needs at least seven digits, so a brand is found before the
 * number is complete.
 */
package br.com.melrevia.androidapp.ui.sale.helper;

import br.com.melrevia.androidapp.R;

public enum CreditCardType {

    /**
     * Example: "4111111" matches VISA, a 4 then six digits, while "411111" is one digit short and
     * matches nothing.
     */
    VISA("^4[0-9]{6,}$", new int[]{16, 13}, R.drawable.ic_credit_card_visa),
    MASTERCARD("^5[1-5][0-9]{5,}$", new int[]{16}, R.drawable.ic_credit_card_mastercard),
    AMERICAN_EXPRESS("^3[47][0-9]{5,}$", new int[]{15}, R.drawable.ic_amex);

    private final String regex;
    private final int[] maxLengths;
    private final int drawableRes;

    CreditCardType(String regex, int[] maxLengths, int drawableRes) {
        this.regex = regex;
        this.maxLengths = maxLengths;
        this.drawableRes = drawableRes;
    }

    public String getRegex() {
        return regex;
    }

    public int[] getMaxLengths() {
        return maxLengths;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
