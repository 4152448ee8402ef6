/*
 * Holds the price figures tied to one versaoId, ufId and anoModelo and passes them between Android
 * components as a Parcelable. Values that can be absent use wrapper types and travel through
 * writeValue and readValue, which keep null, while totalAnuncios and hasMassaCritica are
 * primitives written directly. writeToParcel and the private Parcel constructor must keep the same
 * field order.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Price implements Parcelable {

    private long versaoId;
    private String ufId;
    /**
     * anoModelo and the four price fields are wrappers, so absent values remain null and their
     * getters may return null.
     */
    private Integer anoModelo;
    private Float precoFipe;
    private int totalAnuncios;
    private Float precoMinimo;
    private Float precoMaximo;
    private Float precoMedio;
    private boolean hasMassaCritica;

    public long getVersaoId() {
        return versaoId;
    }

    public void setVersaoId(long versaoId) {
        this.versaoId = versaoId;
    }

    public String getUfId() {
        return ufId;
    }

    public void setUfId(String ufId) {
        this.ufId = ufId;
    }

    public Integer getAnoModelo() {
        return anoModelo;
    }

    public void setAnoModelo(Integer anoModelo) {
        this.anoModelo = anoModelo;
    }

    public Float getPrecoFipe() {
        return precoFipe;
    }

    public void setPrecoFipe(Float precoFipe) {
        this.precoFipe = precoFipe;
    }

    public int getTotalAnuncios() {
        return totalAnuncios;
    }

    public void setTotalAnuncios(int totalAnuncios) {
        this.totalAnuncios = totalAnuncios;
    }

    public Float getPrecoMinimo() {
        return precoMinimo;
    }

    public void setPrecoMinimo(Float precoMinimo) {
        this.precoMinimo = precoMinimo;
    }

    public Float getPrecoMaximo() {
        return precoMaximo;
    }

    public void setPrecoMaximo(Float precoMaximo) {
        this.precoMaximo = precoMaximo;
    }

    public Float getPrecoMedio() {
        return precoMedio;
    }

    public void setPrecoMedio(Float precoMedio) {
        this.precoMedio = precoMedio;
    }

    public boolean isHasMassaCritica() {
        return hasMassaCritica;
    }

    public void setHasMassaCritica(boolean hasMassaCritica) {
        this.hasMassaCritica = hasMassaCritica;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.versaoId);
        dest.writeString(this.ufId);
        dest.writeValue(this.anoModelo);
        dest.writeValue(this.precoFipe);
        // totalAnuncios is a primitive int written with writeInt, so it always carries a value,
        // and that value is 0 if it was never set.
        dest.writeInt(this.totalAnuncios);
        dest.writeValue(this.precoMinimo);
        dest.writeValue(this.precoMaximo);
        dest.writeValue(this.precoMedio);
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.hasMassaCritica ? (byte) 1 : (byte) 0);
    }

    public Price() {
    }

    /**
     * Mirrors writeToParcel field by field; each cast after readValue matches the wrapper type
     * that was written, so changing a field's type means editing both sides.
     */
    private Price(Parcel in) {
        this.versaoId = in.readLong();
        this.ufId = in.readString();
        this.anoModelo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.precoFipe = (Float) in.readValue(Float.class.getClassLoader());
        this.totalAnuncios = in.readInt();
        this.precoMinimo = (Float) in.readValue(Float.class.getClassLoader());
        this.precoMaximo = (Float) in.readValue(Float.class.getClassLoader());
        this.precoMedio = (Float) in.readValue(Float.class.getClassLoader());
        this.hasMassaCritica = in.readByte() != 0;
    }

    /**
     * createFromParcel delegates to the private constructor, and newArray sizes arrays for
     * typed-array reads.
     */
    public static final Parcelable.Creator<Price> CREATOR = new Parcelable.Creator<Price>() {
        public Price createFromParcel(Parcel source) {
            return new Price(source);
        }

        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
