/*
 * Holds the outcome of a token request, made of a token, a status and an integer code, and lets it
 * travel between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the same three fields in the same order: token, status ordinal, code.
 */
package br.com.melrevia.androidapp.oauth.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenResponse implements Parcelable {
    private Token token;
    private TokenStatus tokenStatus;
    private int code;

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public TokenStatus getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(TokenStatus tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.token, flags);
        // The status is written as its ordinal, with -1 for null, so reordering the TokenStatus
        // constants changes what an already written parcel reads back as.
        dest.writeInt(this.tokenStatus == null ? -1 : this.tokenStatus.ordinal());
        dest.writeInt(this.code);
    }

    public TokenResponse() {
    }

    private TokenResponse(Parcel in) {
        this.token = in.readParcelable(Token.class.getClassLoader());
        int tmpTokenStatus = in.readInt();
        // -1 maps back to null, and any other value indexes values(); for example, 2 gives
        // REFRESH.
        this.tokenStatus = tmpTokenStatus == -1 ? null : TokenStatus.values()[tmpTokenStatus];
        this.code = in.readInt();
    }

    public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel source) {
            return new TokenResponse(source);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };
}
