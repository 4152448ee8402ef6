/*
 * Plain holder of a reason's id and description with getters and setters; the id is a boxed Long,
 * so it can be null, and the class is not Parcelable.
 */
package br.com.melrevia.androidapp.model;

/**
 * A reason offered when a deal is removed.
 */
public class Question {

    private Long id;
    private String description;

    public Question() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
