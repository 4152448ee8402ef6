package br.com.melrevia.androidapp.model.enums;

/**
 * Represents the current states of a field in a View
 */

public enum FieldStatus {
    /**
     * Each constant carries a label equal to its name in title case.
     */
    ERROR("Error"),
    DEFAULT("Default");

    private String status;

    FieldStatus(String status) {
        this.status = status;
    }

}
