/*
 * Returns the first CreditCardType, in declaration order, whose pattern matches the whole input,
 * or null when none does.
 */
package br.com.melrevia.androidapp.ui.sale.helper;

public class CreditCardMatcher {

    public static CreditCardType matchCreditCard(String input) {

        for (CreditCardType type : CreditCardType.values()) {
            if (input.matches(type.getRegex())) {
                return type;
            }
        }
        return null;
    }
}
