/*
 * Holds a programme's id, name and logo URL plus two independent boolean flags, all set through
 * setters after the no-argument constructor.
 */
package br.com.melrevia.androidapp.model;

/**
 * A certified pre-owned programme.
 */
public class CpoItem {

    private int id;
    private String name;
    private String logoImageUrl;
    /**
     * Both flags default to false until set, and nothing here links them, so an item can be in the
     * spotlight while inactive.
     */
    private boolean active;
    private boolean spotlight;

    public CpoItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSpotlight() {
        return spotlight;
    }

    public void setSpotlight(boolean spotlight) {
        this.spotlight = spotlight;
    }
}
