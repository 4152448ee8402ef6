/*
 * Holds one price option: its display text, title, filter value and Sop filter value, which are
 * fixed at construction, plus an initial pair of filter values set afterwards.
 */
package br.com.melrevia.androidapp.ui.feirao.model;

public class Price {
    /**
     * Set only by the constructor and with no setters, so these four values cannot change later.
     */
    private String priceText;
    private String priceFilter;
    private String priceTitle;
    private String priceFilterSop;

    private String priceFilterInitial;
    private String priceFilterSopInitial;

    public Price(String priceText, String priceFilter, String priceTitle, String priceFilterSop) {
        this.priceText = priceText;
        this.priceFilter = priceFilter;
        this.priceTitle = priceTitle;
        this.priceFilterSop = priceFilterSop;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getPriceFilter() {
        return priceFilter;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getPriceFilterSop() {
        return priceFilterSop;
    }

    /**
     * Sets both initial values together; until this is called, both getters below return null.
     */
    public void setPriceFilterInitial(String priceFilterInitial, String priceFilterSopInitial) {
        this.priceFilterInitial = priceFilterInitial;
        this.priceFilterSopInitial = priceFilterSopInitial;
    }

    public String getPriceFilterInitial() {
        return priceFilterInitial;
    }

    public String getPriceFilterSopInitial() {
        return priceFilterSopInitial;
    }
}
