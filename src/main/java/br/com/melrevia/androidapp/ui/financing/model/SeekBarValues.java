package br.com.melrevia.androidapp.ui.financing.model;

/**
 * The installment range of the simulation's seek bar.
 */
public class SeekBarValues {

    private final double maxValue;
    private final double minValue;

    public SeekBarValues(double maxValue, double minValue) {
        this.maxValue = maxValue;
        this.minValue = minValue;
    }
}
