/*
 * Plain holder of a plan's id, name and description with getters and setters; unlike Model or News
 * it is not Parcelable, so it cannot be put into a Parcel or Bundle as a Parcelable.
 */
package br.com.melrevia.androidapp.model;

/**
 * A plan's name and description.
 */
public class PlanDescription {

    private long id;
    private String name;
    private String description;

    public PlanDescription() {
    }

    public PlanDescription(long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
