package br.com.melrevia.androidapp.model.enums;

/**
 * Determines what is the last error occurred
 */

public enum ErrorCode {
    /**
     * OK is a member too, so a state with no error is OK rather than null.
     */
    OK,
    NOT_FOUND,
    NOT_PERMITTED,
    ERROR
}
