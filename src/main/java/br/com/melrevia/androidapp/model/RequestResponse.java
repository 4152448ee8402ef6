/*
 * Carries a server reply's message, object id and error code, and lets it travel inside an Android
 * Parcel by writing the two strings and then the enum as an int.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.model.enums.ErrorCode;

public class RequestResponse implements Parcelable {
    private String      message;
    private String      objectId;
    private ErrorCode errorCode;

    public RequestResponse() {

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(objectId);
        // The enum is stored as its ordinal, with -1 standing for null. For example, a constant
        // with ordinal 2 is written as 2 and read back as ErrorCode.values()[2].
        dest.writeInt(this.errorCode == null ? -1 : this.errorCode.ordinal());
    }

    private RequestResponse(Parcel in) {
        message = in.readString();
        objectId = in.readString();
        int tmpErrorCode = in.readInt();
        // Both sides need the same constant order for the ordinal lookup in ErrorCode.values() to
        // work, and a value outside that range throws ArrayIndexOutOfBoundsException.
        this.errorCode = tmpErrorCode == -1 ? null : ErrorCode.values()[tmpErrorCode];
    }

    public static final Parcelable.Creator<RequestResponse> CREATOR = new Parcelable.Creator<RequestResponse>() {
        public RequestResponse createFromParcel(Parcel in) {
            return new RequestResponse(in);
        }

        public RequestResponse[] newArray(int size) {
            return new RequestResponse[size];
        }
    };
}
