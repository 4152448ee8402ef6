package br.com.melrevia.androidapp.model;

public class MobilePushRegistration {
    private String mobilePlatform;

    private String mobileApp;

    private String registration;

    private String device;

    private String email;

    /**
     * Platform and app are always "FIREBASE" and "MELREVIA". Only the registration, device and
     * email come from the caller, and nothing can change them afterwards.
     */
    public MobilePushRegistration(String reg, String device, String email) {
        mobilePlatform = "FIREBASE";
        mobileApp = "MELREVIA";
        registration = reg;
        this.device = device;
        this.email = email;

    }

    public String getRegistration() {
        return registration;
    }

    public String getMobilePlatform() {
        return mobilePlatform;
    }

    public String getMobileApp() {
        return mobileApp;
    }

    public String getDevice() {
        return device;
    }

    public String getEmail() {
        return email;
    }
}
