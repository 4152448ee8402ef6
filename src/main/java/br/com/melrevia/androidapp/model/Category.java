/*
 * Holds a body category's id, name and an int picture version that stays 0 until set; it has no
 * behaviour beyond its getters and setters.
 */
package br.com.melrevia.androidapp.model;

/**
 * A body category with its picture version.
 */
public class Category {

    private long id;
    private String name;
    private int modelImageVersion;

    public Category() {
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

    public int getModelImageVersion() {
        return modelImageVersion;
    }

    public void setModelImageVersion(int modelImageVersion) {
        this.modelImageVersion = modelImageVersion;
    }
}
