package br.com.melrevia.androidapp.model.enums;

/**
 * Determines what type of input filter the user is requesting
 */

public enum SearchType {
    /**
     * Only city and state inputs exist here. Unlike LocationScope, there is no country option.
     */
    CITY, STATE;
}
