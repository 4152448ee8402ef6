/*
 * Holds one price history entry: a month string with its meanPrice and fipePrice. It is parceled
 * as a string followed by two floats in that order, and getFormatMonth reformats the month for
 * display.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PriceHistory implements Parcelable {

    private String month;
    private float meanPrice;
    private float fipePrice;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public float getMeanPrice() {
        return meanPrice;
    }

    public void setMeanPrice(float meanPrice) {
        this.meanPrice = meanPrice;
    }

    public float getFipePrice() {
        return fipePrice;
    }

    public void setFipePrice(float fipePrice) {
        this.fipePrice = fipePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.month);
        dest.writeFloat(this.meanPrice);
        dest.writeFloat(this.fipePrice);
    }

    public PriceHistory() {
    }

    private PriceHistory(Parcel in) {
        this.month = in.readString();
        this.meanPrice = in.readFloat();
        this.fipePrice = in.readFloat();
    }

    public static final Parcelable.Creator<PriceHistory> CREATOR = new Parcelable.Creator<PriceHistory>() {
        public PriceHistory createFromParcel(Parcel source) {
            return new PriceHistory(source);
        }

        public PriceHistory[] newArray(int size) {
            return new PriceHistory[size];
        }
    };

    /**
     * Parses month with the pattern yyyy-MM-dd and reformats it as an abbreviated month name, a
     * slash and a four-digit year, taking the month name from the default locale. If the start of
     * the string cannot be parsed, the stack trace is printed and the raw month string is returned
     * unchanged, so the caller still gets text back. Two new formatters are built on every call.
     */
    public String getFormatMonth() {
        SimpleDateFormat originalDataFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat brDataFormat = new SimpleDateFormat("MMM/yyyy");
        try {
            return brDataFormat.format(originalDataFormat.parse(month));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return month;
    }
}
