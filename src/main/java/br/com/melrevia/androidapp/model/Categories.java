/*
 * Describes one home category shortcut as a Serializable value and offers two static helpers: one
 * builds the fallback list of four categories, the other filters any list down to its enabled
 * entries while keeping their order.
 */
package br.com.melrevia.androidapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A home category shortcut: its title, picture and the search it opens (an empty sop means
 * the category is not available yet). The configuration lists them.
 */
public class Categories implements Serializable {

    private String name;
    private String title;
    private String imageURL;
    private String sop;
    /**
     * Position in which the shortcut is shown; nothing in this class sorts by it, so list order is
     * whatever the caller supplies.
     */
    private int order;
    private boolean enabled;

    public Categories() {
    }

    public Categories(String name, String title, String imageURL, String sop, int order, boolean enabled) {
        this.name = name;
        this.title = title;
        this.imageURL = imageURL;
        this.sop = sop;
        this.order = order;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getSop() {
        return sop;
    }

    public void setSop(String sop) {
        this.sop = sop;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public enum CategoryStyle {
        DEFAULT, VARIANT
    }

    /**
     * The categories shown when the configuration brings none.
     */
    public static List<Categories> getCategoriesListDefault() {
        // Builds a new list on each call, so callers may change it freely; the four entries are
        // ordered 1 to 4, all enabled, with empty imageURL and sop.
        List<Categories> categories = new ArrayList<>();
        categories.add(new Categories("suv", "SUV", "", "", 1, true));
        categories.add(new Categories("sedan", "Sedã", "", "", 2, true));
        categories.add(new Categories("hatch", "Hatch", "", "", 3, true));
        categories.add(new Categories("picape", "Picape", "", "", 4, true));
        return categories;
    }

    /**
     * Returns a new list holding the same Categories objects whose enabled flag is true, in input
     * order; for example SUV (enabled) and Hatch (disabled) yields just SUV. A null list gives an
     * empty list, while a null element inside it throws NullPointerException at isEnabled.
     */
    public static List<Categories> getCategoriesListEnabled(List<Categories> categories) {
        List<Categories> enabled = new ArrayList<>();
        if (categories != null) {
            for (Categories category : categories) {
                if (category.isEnabled()) {
                    enabled.add(category);
                }
            }
        }
        return enabled;
    }
}
