/*
 * Describes one person who contacted a dealer, as parsed by Gson, together with the LeadPF
 * requests that person made. It moves between components as a Parcelable. It mixes primitive
 * fields, written with writeLong/writeByte and defaulting to 0 or false, with boxed fields written
 * through writeValue that may be null. writeToParcel and the private Parcel constructor share one
 * field order that differs from declaration order. Reading the nested list back relies on
 * LeadPF.CREATOR. hasDeal searches that list for a given deal id.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeadUniqueUser implements Parcelable {

    private long id;

    @SerializedName( "hasFichaCompleta" )
    private boolean hasCompleteRecord;

    @SerializedName( "ddd" )
    private String ddd;

    @SerializedName( "inconsistencias" )
    private String inconsistencies;

    @SerializedName( "hasFinanciamentoReprovado" )
    private boolean hasRejectedFinancing;

    @SerializedName( "email" )
    private String email;

    @SerializedName( "dataUltimaInteracao" )
    private Long lastUpdateDate;

    @SerializedName( "hasFinanciamentoAprovado" )
    private boolean hasApprovedFinancing;

    @SerializedName( "parcelaPreAnalisada" )
    private Integer parcelProspection;

    @SerializedName( "cpf" )
    private Long cpf;

    @SerializedName( "nome" )
    private String name;

    @SerializedName( "cidadeId" )
    private Integer cityId;

    @SerializedName( "leadsAnuncio" )
    private List<LeadPF> leads;

    @SerializedName( "telefones" )
    private List<String> phones;

    /**
     * A primitive long, so an absent anuncianteId key yields 0, never null.
     */
    @SerializedName( "anuncianteId" )
    private long dealerId;

    public long getId() {
        return id;
    }

    public void setId( long id ) {
        this.id = id;
    }

    public boolean isHasCompleteRecord() {
        return hasCompleteRecord;
    }

    public void setHasCompleteRecord( boolean hasCompleteRecord ) {
        this.hasCompleteRecord = hasCompleteRecord;
    }

    public String getDdd() {
        return ddd;
    }

    public void setDdd( String ddd ) {
        this.ddd = ddd;
    }

    public String getInconsistencies() {
        return inconsistencies;
    }

    public void setInconsistencies( String inconsistencies ) {
        this.inconsistencies = inconsistencies;
    }

    public boolean isHasRejectedFinancing() {
        return hasRejectedFinancing;
    }

    public void setHasRejectedFinancing( boolean hasRejectedFinancing ) {
        this.hasRejectedFinancing = hasRejectedFinancing;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail( String email ) {
        this.email = email;
    }

    public Long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate( Long lastUpdateDate ) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public boolean isHasApprovedFinancing() {
        return hasApprovedFinancing;
    }

    public void setHasApprovedFinancing( boolean hasApprovedFinancing ) {
        this.hasApprovedFinancing = hasApprovedFinancing;
    }

    public Integer getParcelProspection() {
        return parcelProspection;
    }

    public void setParcelProspection( Integer parcelProspection ) {
        this.parcelProspection = parcelProspection;
    }

    public Long getCpf() {
        return cpf;
    }

    public void setCpf( Long cpf ) {
        this.cpf = cpf;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId( Integer cityId ) {
        this.cityId = cityId;
    }

    public List<LeadPF> getLeads() {
        return leads;
    }

    public void setLeads( List<LeadPF> leads ) {
        this.leads = leads;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones( List<String> phones ) {
        this.phones = phones;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId( long dealerId ) {
        this.dealerId = dealerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The sequence starts with id, email, dealerId, which is out of declaration order. The
        // Parcel constructor reads in exactly this order, and both must change together.
        dest.writeLong( this.id );
        dest.writeString( this.email );
        dest.writeLong( this.dealerId );
        // Each boolean becomes one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte( this.hasCompleteRecord ? (byte) 1 : (byte) 0 );
        dest.writeString( this.ddd );
        dest.writeString( this.inconsistencies );
        dest.writeByte( this.hasRejectedFinancing ? (byte) 1 : (byte) 0 );
        // The boxed fields go through writeValue, which keeps null, unlike the primitive fields
        // written directly.
        dest.writeValue( this.lastUpdateDate );
        dest.writeByte( this.hasApprovedFinancing ? (byte) 1 : (byte) 0 );
        dest.writeValue( this.parcelProspection );
        dest.writeValue( this.cpf );
        dest.writeString( this.name );
        dest.writeValue( this.cityId );
        // writeList records each element with its type. The LeadPF entries therefore carry their
        // class name and are rebuilt through LeadPF.CREATOR on the receiving side.
        dest.writeList( this.phones );
        dest.writeList( this.leads );
    }

    public LeadUniqueUser() {

    }

    private LeadUniqueUser( Parcel in ) {
        this.id = in.readLong();
        this.email = in.readString();
        this.dealerId = in.readLong();
        this.hasCompleteRecord = in.readByte() != 0;
        this.ddd = in.readString();
        this.inconsistencies = in.readString();
        this.hasRejectedFinancing = in.readByte() != 0;
        this.lastUpdateDate = (Long) in.readValue( Long.class.getClassLoader() );
        this.hasApprovedFinancing = in.readByte() != 0;
        this.parcelProspection = (Integer) in.readValue( Integer.class.getClassLoader() );
        this.cpf = (Long) in.readValue( Long.class.getClassLoader() );
        this.name = in.readString();
        this.cityId = (Integer) in.readValue( Integer.class.getClassLoader() );
        // readList fills an existing list instead of returning one, so a fresh ArrayList is
        // created first. The rebuilt object therefore never shares list instances with the sender.
        this.phones = new ArrayList<>();
        in.readList( this.phones, String.class.getClassLoader() );
        this.leads = new ArrayList<>();
        // The LeadPF class loader lets the framework resolve the class name stored with each
        // element.
        in.readList( this.leads, LeadPF.class.getClassLoader() );
    }

    public static final Parcelable.Creator<LeadUniqueUser> CREATOR = new Parcelable.Creator<LeadUniqueUser>() {
        @Override
        public LeadUniqueUser createFromParcel( Parcel source ) {
            return new LeadUniqueUser( source );
        }

        @Override
        public LeadUniqueUser[] newArray( int size ) {
            return new LeadUniqueUser[size];
        }
    };


    /**
     * Walks getLeads() and returns true at the first entry whose dealId equals the argument. A
     * null or empty list gives false, and entries with a null dealId are skipped. The comparison
     * unboxes the Long, so it compares numbers, not references. For example, an entry with dealId
     * 5000L matches hasDeal(5000) even though 5000 lies outside Long's cached small values.
     */
    public boolean hasDeal( long dealId ) {
        List<LeadPF> leads = getLeads();
        if ( leads != null ) {
            for ( LeadPF lead : leads ) {
                if ( lead.getDealId() != null && lead.getDealId() == dealId ) {
                    return true;
                }
            }
        }
        return false;
    }
}
