/*
 * Holds one request about a listed vehicle as Gson binds it from the JSON keys named in
 * @SerializedName, and passes it between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor handle the ten fields in one shared order, which puts id first
 * instead of following declaration order. They use writeValue/readValue or writeString/readString,
 * so any field may be null.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeadPF implements Parcelable {

    @SerializedName( "titulo" )
    private String title;

    @SerializedName( "precoVeiculo" )
    private Double vehiclePrice;

    @SerializedName( "mensagem" )
    private String message;

    @SerializedName( "versaoId" )
    private Long trimId;

    @SerializedName( "filter_finalplaca" )
    private String plate;

    @SerializedName( "data" )
    private Long date;

    @SerializedName( "statusLead" )
    private Integer status;

    @SerializedName( "anoModelo" )
    private Integer modelYear;

    /**
     * Bound from anuncioId. LeadUniqueUser.hasDeal compares against this value and skips entries
     * where it is null.
     */
    @SerializedName( "anuncioId" )
    private Long dealId;

    /**
     * Bound from the JSON key leadId, so code that needs that value must call getId().
     */
    @SerializedName( "leadId" )
    private Long id;

    public String getTitle() {
        return title;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public Double getVehiclePrice() {
        return vehiclePrice;
    }

    public void setVehiclePrice( Double vehiclePrice ) {
        this.vehiclePrice = vehiclePrice;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage( String message ) {
        this.message = message;
    }

    public Long getTrimId() {
        return trimId;
    }

    public void setTrimId( Long trimId ) {
        this.trimId = trimId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate( String plate ) {
        this.plate = plate;
    }

    public Long getDate() {
        return date;
    }

    public void setDate( Long date ) {
        this.date = date;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus( Integer status ) {
        this.status = status;
    }

    public Integer getModelYear() {
        return modelYear;
    }

    public void setModelYear( Integer modelYear ) {
        this.modelYear = modelYear;
    }

    public Long getDealId() {
        return dealId;
    }

    public void setDealId( Long dealId ) {
        this.dealId = dealId;
    }

    public Long getId() {
        return id;
    }

    public void setId( Long id ) {
        this.id = id;
    }


    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The sequence written here, not the declaration order, is what the Parcel constructor
        // must match. id goes first on both sides.
        dest.writeValue( this.id );
        dest.writeString( this.title );
        dest.writeValue( this.vehiclePrice );
        dest.writeString( this.message );
        dest.writeValue( this.trimId );
        dest.writeString( this.plate );
        dest.writeValue( this.date );
        dest.writeValue( this.status );
        dest.writeValue( this.modelYear );
        dest.writeValue( this.dealId );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field starts null. Gson can build instances through this constructor, and setters or
     * Gson then fill the fields.
     */
    public LeadPF() {
    }

    private LeadPF( Parcel in ) {
        // Mirrors writeToParcel step for step. If one side is reordered without the other, values
        // land in the wrong fields or the casts throw ClassCastException.
        this.id = (Long) in.readValue( Long.class.getClassLoader() );
        this.title = in.readString();
        this.vehiclePrice = (Double) in.readValue( Double.class.getClassLoader() );
        this.message = in.readString();
        this.trimId = (Long) in.readValue( Long.class.getClassLoader() );
        this.plate = in.readString();
        this.date = (Long) in.readValue( Long.class.getClassLoader() );
        this.status = (Integer) in.readValue( Integer.class.getClassLoader() );
        this.modelYear = (Integer) in.readValue( Integer.class.getClassLoader() );
        this.dealId = (Long) in.readValue( Long.class.getClassLoader() );
    }

    /**
     * When LeadUniqueUser reads its list back, each element is stored with its class name. The
     * framework then finds this public field to rebuild each LeadPF.
     */
    public static final Parcelable.Creator<LeadPF> CREATOR = new Parcelable.Creator<LeadPF>() {
        @Override
        public LeadPF createFromParcel( Parcel source ) {
            return new LeadPF( source );
        }

        @Override
        public LeadPF[] newArray( int size ) {
            return new LeadPF[size];
        }
    };
}
