package br.com.melrevia.androidapp.app.geofence.database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer and its position, for dealer searches sorted by distance.
 */
public class GeopointDealer implements Parcelable {

    private long dealerId;
    private String name;
    private String address;
    private String cityName;
    private String phone;
    private int imageVersion;
    private double latitude;
    private double longitude;

    public GeopointDealer() {
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(int imageVersion) {
        this.imageVersion = imageVersion;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dealerId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(cityName);
        dest.writeString(phone);
        dest.writeInt(imageVersion);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    protected GeopointDealer(Parcel in) {
        dealerId = in.readLong();
        name = in.readString();
        address = in.readString();
        cityName = in.readString();
        phone = in.readString();
        imageVersion = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<GeopointDealer> CREATOR = new Creator<GeopointDealer>() {
        @Override
        public GeopointDealer createFromParcel(Parcel source) {
            return new GeopointDealer(source);
        }

        @Override
        public GeopointDealer[] newArray(int size) {
            return new GeopointDealer[size];
        }
    };
}
