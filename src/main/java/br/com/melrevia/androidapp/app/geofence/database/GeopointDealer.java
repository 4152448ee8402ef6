package br.com.melrevia.androidapp.app.geofence.database;

/**
 * A dealer's position, for distance sorting.
 */
public class GeopointDealer {

    private long id;
    private String name;
    private double latitude;
    private double longitude;

    public GeopointDealer() {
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
}
