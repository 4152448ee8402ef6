/*
 * Parcelable holder for the financing simulation input: price, entry amount, vehicle year with its
 * spinner index, installment count, contact data, dealer details and two flags. The two public
 * constructors differ only in the dealer name, which the shorter one sets to an empty string.
 * dealerId and fromLeadForm are not set by any constructor and change only through their setters.
 * writeToParcel and the private Parcel constructor must write and read the fields in exactly the
 * same order and with the same types, because a Parcel holds no field names.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancingSimulationForm implements Parcelable {
    /**
     * The Parcelable mechanism uses this CREATOR to rebuild single instances and arrays when the
     * form is passed in an Intent or a Bundle.
     */
    public static final Creator<FinancingSimulationForm> CREATOR = new Creator<FinancingSimulationForm>() {
        @Override
        public FinancingSimulationForm createFromParcel(Parcel in) {
            return new FinancingSimulationForm(in);
        }

        @Override
        public FinancingSimulationForm[] newArray(int size) {
            return new FinancingSimulationForm[size];
        }
    };
    private double price;
    private double entryPrice;
    private int year;
    private int installments;
    private String email;
    private String cpf;
    private String dealerName;
    /**
     * Stays -1 unless setDealerId is called, because no constructor assigns it.
     */
    private long dealerId = -1;
    private boolean newsletter;
    private boolean fromLeadForm;
    /**
     * Position in the year spinner's list, stored alongside the year value;
     * FinancingUtils.getIndexSpinnerYearByYear can work it out from a year.
     */
    private int indexSpinnerYear;

    public FinancingSimulationForm(double price, double entryPrice, int year,
                                   int indexSpinnerYear, int installments, String email,
                                   String cpf, String dealerName, boolean newsletter) {
        this.price = price;
        this.entryPrice = entryPrice;
        this.year = year;
        this.indexSpinnerYear = indexSpinnerYear;
        this.installments = installments;
        this.email = email;
        this.cpf = cpf;
        this.dealerName = dealerName;
        this.newsletter = newsletter;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a new field has to be added at the
     * same position in both methods.
     */
    private FinancingSimulationForm(Parcel in) {
        price = in.readDouble();
        entryPrice = in.readDouble();
        year = in.readInt();
        indexSpinnerYear = in.readInt();
        installments = in.readInt();
        email = in.readString();
        cpf = in.readString();
        dealerName = in.readString();
        // Booleans travel as bytes; only 1 reads back as true, so any other byte is read as false.
        newsletter = in.readByte() == 1;
        fromLeadForm = in.readByte() == 1;
        dealerId = in.readLong();
    }

    public FinancingSimulationForm(double price, double entryPrice, int year, int indexSpinnerYear, int installments, String email, String cpf, boolean newsletter) {
        // Passes an empty dealer name instead of null.
        this(price, entryPrice, year, indexSpinnerYear, installments, email, cpf, "", newsletter);
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getEntryPrice() {
        return entryPrice;
    }

    public void setEntryPrice(double entryPrice) {
        this.entryPrice = entryPrice;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public String getEmail() {
        return email;
    }

    public String getCpf() {
        return cpf;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public int getIndexSpinnerYear() {
        return indexSpinnerYear;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public boolean isFromLeadForm() {
        return fromLeadForm;
    }

    public void setFromLeadForm(boolean fromLeadForm) {
        this.fromLeadForm = fromLeadForm;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(price);
        parcel.writeDouble(entryPrice);
        parcel.writeInt(year);
        parcel.writeInt(indexSpinnerYear);
        parcel.writeInt(installments);
        parcel.writeString(email);
        parcel.writeString(cpf);
        parcel.writeString(dealerName);
        // Written as 1 or 0 to match the readByte() == 1 checks in the Parcel constructor.
        parcel.writeByte((byte) (newsletter ? 1 : 0));
        parcel.writeByte((byte) (fromLeadForm ? 1 : 0));
        parcel.writeLong(dealerId);
    }
}
