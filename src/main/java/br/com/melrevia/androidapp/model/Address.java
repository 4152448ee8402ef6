/*
 * Holds one address as plain mutable fields set one by one after the no-argument constructor;
 * nothing is validated, so each String stays null until its setter runs.
 */
package br.com.melrevia.androidapp.model;

/**
 * An address found by its ZIP code.
 */
public class Address {

    private String zipCode;
    private String streetAddress;
    private String district;
    private String cityDescription;
    private String uf;
    /**
     * Starts at 0 because an int cannot be null, so an address whose city id was never set cannot
     * be told apart from one with a city id of 0.
     */
    private int cityId;

    public Address() {
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityDescription() {
        return cityDescription;
    }

    public void setCityDescription(String cityDescription) {
        this.cityDescription = cityDescription;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
