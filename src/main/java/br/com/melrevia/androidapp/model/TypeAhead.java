package br.com.melrevia.androidapp.model;

/**
 * A type-ahead suggestion of the vehicle search: its text and the search it opens.
 */
public class TypeAhead {

    private String description;
    private String sop;

    public TypeAhead() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSop() {
        return sop;
    }

    public void setSop(String sop) {
        this.sop = sop;
    }
}
