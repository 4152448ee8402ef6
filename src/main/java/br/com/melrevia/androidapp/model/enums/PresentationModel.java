/*
 * Display modes for lists of API objects, each with a 1-based int code; getPresentationModel maps
 * a code back.
 */
package br.com.melrevia.androidapp.model.enums;

/**
 * Generalize in global class the modes for show list the objects from api
 */
public enum PresentationModel {

    SIMPLE_LIST_SELECTION(1),
    MULTIPLE_SELECTION(2),
    SIMPLE_SPINNER_SELECTION(3),
    MULTIPLE_RANGE_BAR(4),
    SIMPLE_RANGE_BAR(5),
    LOCATION(6),
    VEHICLE(7);

    private int value;

    PresentationModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches the code, not the ordinal: 1 gives SIMPLE_LIST_SELECTION, while 0 or 8 give null.
     */
    public static PresentationModel getPresentationModel(int position) {

        for (PresentationModel types : PresentationModel.values()) {
            if (types.getValue() == position) {
                return types;
            }
        }
        return null;
    }
}
