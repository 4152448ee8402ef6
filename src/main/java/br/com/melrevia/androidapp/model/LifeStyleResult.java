/*
 * Wraps a titled array of LifeStyle items parsed by Gson from the keys titulo and listaItens. It
 * parcels them as id, then title, then the array, and reads them back in that order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LifeStyleResult implements Parcelable {

    private int id;
    @SerializedName( "titulo" )
    private String title;
    @SerializedName( "listaItens" )
    private LifeStyle[] lifeStyles;

    public int getId() {
        return id;
    }

    public void setId( int id ) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public LifeStyle[] getLifeStyles() {
        return lifeStyles;
    }

    public void setLifeStyles( LifeStyle[] lifeStyles ) {
        this.lifeStyles = lifeStyles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeInt( this.id );
        dest.writeString( this.title );
        // writeTypedArray writes a length and then each item through the item's own writeToParcel.
        // A null array is written as a marker that createTypedArray turns back into null.
        dest.writeTypedArray( this.lifeStyles, flags );
    }

    public LifeStyleResult() {
    }

    private LifeStyleResult( Parcel in ) {
        this.id = in.readInt();
        this.title = in.readString();
        // Depends on LifeStyle.CREATOR to rebuild each element in the order written.
        this.lifeStyles = in.createTypedArray( LifeStyle.CREATOR );
    }

    public static final Parcelable.Creator<LifeStyleResult> CREATOR = new Parcelable.Creator<LifeStyleResult>() {
        @Override
        public LifeStyleResult createFromParcel( Parcel source ) {
            return new LifeStyleResult( source );
        }

        @Override
        public LifeStyleResult[] newArray( int size ) {
            return new LifeStyleResult[size];
        }
    };
}
