/*
 * Holds a toggle's boolean value with a message and a status string, filled through setters; value
 * reads false until set, and nothing ties it to the status text.
 */
package br.com.melrevia.androidapp.model;

/**
 * The omnichannel feature toggle of the seller journey.
 */
public class FeatureToggleOmnichannel {

    private boolean value;
    private String message;
    private String status;

    public FeatureToggleOmnichannel() {
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
