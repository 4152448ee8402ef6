/*
 * Plain holder of a colour's int id, short name and longer description, all set through setters
 * after the no-argument constructor, with no checks on any value.
 */
package br.com.melrevia.androidapp.model;

/**
 * A vehicle colour.
 */
public class Color {

    private int id;
    private String name;
    private String description;

    public Color() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
