/*
 * An immutable value that names one model by its id, model name and make name. Equality and
 * hashing cover all three fields, so instances can be compared for duplicates or used as set and
 * map keys.
 */
package br.com.melrevia.androidapp.model;

import java.util.Objects;

public class MostSeenModel {

    private final long id;
    private final String modelName;
    private final String makeName;

    public MostSeenModel(long id, String modelName, String makeName) {
        this.id = id;
        this.modelName = modelName;
        this.makeName = makeName;
    }

    public long getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getMakeName() {
        return makeName;
    }

    /**
     * Joins the two names with one space, make first: make "A" and model "B" give "A B", and a
     * null name prints as "null".
     */
    public String getMakeAndModelName() {
        return getMakeName() + " " + getModelName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MostSeenModel that = (MostSeenModel) o;
        // The id is compared by value and the names through Objects.equals, so two null names
        // count as equal.
        return id == that.id &&
                Objects.equals(modelName, that.modelName) &&
                Objects.equals(makeName, that.makeName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, modelName, makeName);
    }
}
