/*
 * Holds the token pair parsed from the accounts server's JSON and passes it between components as
 * a Parcelable. setExpiresDate turns the relative expires_in into an absolute epoch-millisecond
 * deadline, which isValid compares with the clock. It must be called after parsing, since a new
 * token has expiresDate 0 and so reads as expired.
 */
package br.com.melrevia.androidapp.oauth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token pair of the accounts server. Lifetimes are in seconds; setExpiresDate stamps
 * when the access token runs out, and isValid checks that moment.
 */
public class Token implements Parcelable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("refresh_expires_in")
    private long refreshExpiresIn;

    /**
     * Epoch milliseconds with no SerializedName; here only setExpiresDate or the parcel fills it.
     */
    private long expiresDate;

    public Token() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    /**
     * The access token runs out expiresIn seconds from now.
     */
    public void setExpiresDate() {
        // For example, expiresIn 3600 gives a deadline 3,600,000 ms after the call.
        this.expiresDate = System.currentTimeMillis() + expiresIn * 1000L;
    }

    public boolean isValid() {
        // The deadline itself already counts as expired, and a null or empty access token is never
        // valid.
        return accessToken != null && !accessToken.isEmpty() && System.currentTimeMillis() < expiresDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and the private constructor reads them in the same
        // order, so change both together.
        dest.writeString(accessToken);
        dest.writeLong(expiresIn);
        dest.writeString(refreshToken);
        dest.writeLong(refreshExpiresIn);
        dest.writeLong(expiresDate);
    }

    private Token(Parcel in) {
        accessToken = in.readString();
        expiresIn = in.readLong();
        refreshToken = in.readString();
        refreshExpiresIn = in.readLong();
        expiresDate = in.readLong();
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            return new Token(source);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
