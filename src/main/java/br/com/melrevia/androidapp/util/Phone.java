/*
 * Holds a phone number as an area code and a digit string. It parses the number from "(dd)
 * nnnnn-nnnn" style text and formats it back with a hyphen.
 */
package br.com.melrevia.androidapp.util;

/**
 * Class that represent a phone number.
 */
public class Phone {
    private static final String EMPTY_STRING = "";
    private static final int NUMBER_OF_DIGITS_CELL_PHONE = 9;
    private static final int NUMBER_OF_DIGITS_LANDLINE_PHONE = 8;
    private static final int INDEX_CELL_PHONE = 5;
    private static final int INDEX_LANDLINE_PHONE = 4;

    private String ddd;
    private String phone;

    public Phone() {
        this.ddd = EMPTY_STRING;
        this.phone = EMPTY_STRING;
    }

    public Phone(String ddd, String phone) {
        this.ddd = ddd;
        this.phone = phone;
    }

    public String getDdd() {
        return ddd;
    }

    public void setDdd(String ddd) {
        this.ddd = ddd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * "(11) 98765-4321" yields ddd "11" and phone "987654321". Without ')' the substring throws,
     * and both fields stay empty. Without '(', everything before ')' becomes the ddd. A null text
     * is not caught.
     */
    public static Phone getPhoneFromText(String text) {
        Phone phone = new Phone();
        try {
            String finalDdd = text.substring(text.indexOf('(') + 1, text.indexOf(')'));
            String finalPhone = text.substring(text.indexOf(')') + 1).replace("-", "").trim();

            phone.setDdd(finalDdd);
            phone.setPhone(finalPhone);
        } catch (StringIndexOutOfBoundsException ex) {
        }
        return phone;
    }

    /**
     * Nine-digit numbers split after five digits and eight-digit ones after four, e.g. "987654321"
     * gives "(11) 98765-4321"; other lengths get no hyphen.
     */
    public String getFormattedPhone() {
        int index = -1;
        switch (phone.length()) {
            case NUMBER_OF_DIGITS_CELL_PHONE:
                index = INDEX_CELL_PHONE;
                break;
            case NUMBER_OF_DIGITS_LANDLINE_PHONE:
                index = INDEX_LANDLINE_PHONE;
                break;
            default:
        }

        if (index == -1) {
            return "(" + ddd + ") " + phone;
        } else {
            return "(" + ddd + ") " + phone.substring(0, index) + "-" + phone.substring(index);
        }
    }
}
