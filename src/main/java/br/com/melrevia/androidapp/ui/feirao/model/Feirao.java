/*
 * Models one feirao as read from JSON by Gson, whose SerializedName annotations map keys such as
 * feiraoId or cidades onto these fields, and lets it travel between Android components as a
 * Parcelable. The parcel constructor reads every field in exactly the order writeToParcel writes
 * it, so adding, removing or reordering a field means changing both methods together. The rest of
 * the class is plain getters and setters over the same state.
 */
package br.com.melrevia.androidapp.ui.feirao.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.model.SimpleListItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feirao implements Parcelable{

    @SerializedName(value = "feiraoId")
    private long id;

    @SerializedName(value = "feiraoNome")
    private String name;

    @SerializedName(value = "cidades")
    private List<SimpleListItem> cities;

    @SerializedName(value = "cidadeSelecionadaId")
    private int selectedCityId;

    @SerializedName(value = "cidadeSelecionadaNome")
    private String selectedCityName;

    @SerializedName(value = "qtdLojasParticipantes")
    private int quantityDealersFeirao;

    @SerializedName(value = "dataInicial")
    private long startDate;

    @SerializedName(value = "dataFinal")
    private long endDate;

    /**
     * Has no SerializedName, so Gson matches it by its own field name, url.
     */
    private String url;

    @SerializedName(value = "mostrarBanner")
    private boolean showBanner;

    @SerializedName(value = "textoBanner")
    private List<String> bannerTexts;

    @SerializedName(value = "textoLegalBanner")
    private String bannerLegalText;

    @SerializedName(value = "textoLegal")
    private String legalText;

    @SerializedName(value = "habilitarTaxaFinanciamento")
    private boolean enableFinancingTax;

    /**
     * Boxed Float so that a missing value can stay null, unlike the primitive fields, which
     * default to 0 or false.
     */
    @SerializedName(value = "taxaFinanciamento")
    private  Float financingTax;

    /**
     * Public no-argument constructor for use with the setters; fields keep the Java defaults (0,
     * false, null) until they are set.
     */
    public Feirao(){}

    /**
     * Mirror of writeToParcel: each read must match the write at the same position, or every later
     * field is read from the wrong bytes.
     */
    protected Feirao(Parcel in) {
        id = in.readLong();
        name = in.readString();
        // Rebuilds the city list with SimpleListItem.CREATOR, matching writeTypedList in
        // writeToParcel.
        cities = in.createTypedArrayList(SimpleListItem.CREATOR);
        selectedCityId = in.readInt();
        selectedCityName = in.readString();
        quantityDealersFeirao = in.readInt();
        startDate = in.readLong();
        endDate = in.readLong();
        url = in.readString();
        // Booleans are stored as one byte, and any nonzero byte reads back as true.
        showBanner = in.readByte() != 0;
        bannerTexts = in.createStringArrayList();
        bannerLegalText = in.readString();
        legalText = in.readString();
        enableFinancingTax = in.readByte() != 0;
        // readValue returns Object, so the cast restores the Float, and a null written by
        // writeValue comes back as null.
        financingTax = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeTypedList(cities);
        dest.writeInt(selectedCityId);
        dest.writeString(selectedCityName);
        dest.writeInt(quantityDealersFeirao);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeString(url);
        // Writes 1 for true and 0 for false, matching the != 0 test in the parcel constructor.
        dest.writeByte((byte) (showBanner ? 1 : 0));
        dest.writeStringList(bannerTexts);
        dest.writeString(bannerLegalText);
        dest.writeString(legalText);
        dest.writeByte((byte) (enableFinancingTax ? 1 : 0));
        // writeValue stores a type tag along with the value, so a null financingTax can be written
        // and read back as null; writeFloat would need a primitive.
        dest.writeValue(financingTax);
    }

    /**
     * Used by Android to rebuild Feirao objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Feirao> CREATOR = new Creator<Feirao>() {
        @Override
        public Feirao createFromParcel(Parcel in) {
            return new Feirao(in);
        }

        @Override
        public Feirao[] newArray(int size) {
            return new Feirao[size];
        }
    };

    /**
     * May return null, because the field is a boxed Float that is never given a default.
     */
    public Float getFinancingTax() {
        return financingTax;
    }

    public void setFinancingTax(Float financingTax) {
        this.financingTax = financingTax;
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

    /**
     * Returns the stored list itself, so any change the caller makes to it is seen by this object.
     */
    public List<SimpleListItem> getCities() {
        return cities;
    }

    public void setCities(List<SimpleListItem> cities) {
        this.cities = cities;
    }

    public int getSelectedCityId() {
        return selectedCityId;
    }

    public void setSelectedCityId(int selectedCityId) {
        this.selectedCityId = selectedCityId;
    }

    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String selectedCityName) {
        this.selectedCityName = selectedCityName;
    }

    public int getQuantityDealersFeirao() {
        return quantityDealersFeirao;
    }

    public void setQuantityDealersFeirao(int quantityDealersFeirao) {
        this.quantityDealersFeirao = quantityDealersFeirao;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public List<String> getBannerTexts() {
        return bannerTexts;
    }

    public void setBannerTexts(List<String> bannerTexts) {
        this.bannerTexts = bannerTexts;
    }

    public String getBannerLegalText() {
        return bannerLegalText;
    }

    public void setBannerLegalText(String bannerLegalText) {
        this.bannerLegalText = bannerLegalText;
    }

    public String getLegalText() {
        return legalText;
    }

    public void setLegalText(String legalText) {
        this.legalText = legalText;
    }

    public boolean isEnableFinancingTax() {
        return enableFinancingTax;
    }

    public void setEnableFinancingTax(boolean enableFinancingTax) {
        this.enableFinancingTax = enableFinancingTax;
    }
}
