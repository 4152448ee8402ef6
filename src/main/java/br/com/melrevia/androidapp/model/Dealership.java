/*
 * Holds a shop's id, contact text, map coordinates and picture version, and carries all eight
 * values through a Parcel: writeToParcel writes them in a fixed order and the protected
 * constructor, reached via CREATOR, reads them back in that same order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer shop with its address and position.
 */
public class Dealership implements Parcelable {

    private long id;
    private String name;
    private String address;
    private String city;
    private String phone;
    /**
     * Plain doubles, so a shop with no known position reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private int imageVersion;

    public Dealership() {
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(int imageVersion) {
        this.imageVersion = imageVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each primitive is boxed by writeValue, id to Long, coordinates to Double and
        // imageVersion to Integer; the casts in the constructor depend on these exact types and on
        // this order, so a new field must be added at the same position on both sides.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(address);
        dest.writeValue(city);
        dest.writeValue(phone);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(imageVersion);
    }

    protected Dealership(Parcel in) {
        // Reads by position: if the read order drifted from the writes, a String would be cast to
        // Double or similar and throw ClassCastException.
        id = (Long) in.readValue(Dealership.class.getClassLoader());
        name = (String) in.readValue(Dealership.class.getClassLoader());
        address = (String) in.readValue(Dealership.class.getClassLoader());
        city = (String) in.readValue(Dealership.class.getClassLoader());
        phone = (String) in.readValue(Dealership.class.getClassLoader());
        latitude = (Double) in.readValue(Dealership.class.getClassLoader());
        longitude = (Double) in.readValue(Dealership.class.getClassLoader());
        imageVersion = (Integer) in.readValue(Dealership.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a Dealership and newArray to allocate typed
     * arrays.
     */
    public static final Creator<Dealership> CREATOR = new Creator<Dealership>() {
        @Override
        public Dealership createFromParcel(Parcel source) {
            return new Dealership(source);
        }

        @Override
        public Dealership[] newArray(int size) {
            return new Dealership[size];
        }
    };
}
