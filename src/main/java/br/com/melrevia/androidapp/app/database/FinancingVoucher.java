/*
 * Holds one financing voucher: the vehicle, dealer, user and loan figures that Gson fills from
 * JSON through the annotated keys, that Sugar ORM stores as a table row, and that Android can pass
 * between components as a Parcel. The Gson keys and the Parcel layout are independent. JSON
 * decoding goes by key, while the Parcel is a fixed sequence in which writeToParcel and the Parcel
 * constructor must list the same fields, in the same order, with the same types. Fields hold
 * whatever is set or decoded, with no checks.
 */
package br.com.melrevia.androidapp.app.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * Extends SugarRecord for persistence, so each non-static field here becomes a column; Parcelable
 * adds the writeToParcel and CREATOR pair at the end.
 */
public class FinancingVoucher extends SugarRecord implements Parcelable {

    /**
     * Gson reads the key named in the annotation, not the field name; renaming the field keeps
     * JSON decoding intact but changes the column Sugar ORM derives from the field name.
     */
    @SerializedName("voucherId")
    private long voucherId;

    @SerializedName("usuarioId")
    private long userId;

    @SerializedName("usuarioGrupoPrioridade")
    private int userPriorityGroup;

    @SerializedName("anuncianteId")
    private long dealerId;

    @SerializedName("versaoId")
    private long versionId;

    /**
     * Gson throws while decoding if this key holds text that is not a number; a missing key simply
     * leaves 0.
     */
    @SerializedName("anoModelo")
    private int modelYear;

    @SerializedName("numeroParcelas")
    private int installments;

    /**
     * Booleans travel through the Parcel as a single byte rather than with a boolean writer.
     */
    @SerializedName("perfilItau")
    private boolean itauProfile;

    @SerializedName("usuarioCpf")
    private long cpf;

    @SerializedName("valorVeiculo")
    private float vehicleValue;

    @SerializedName("valorEntrada")
    private float entryValue;

    @SerializedName("valorFinanciado")
    private float financingValue;

    @SerializedName("valorParcela")
    private float installmentValue;

    @SerializedName("valorParcelaPA")
    private float installmentValuePA;

    /**
     * With no annotation, Gson takes the JSON key from the field name itself, iof, so renaming
     * this field changes the key it reads.
     */
    private float iof;

    @SerializedName("iofAnual")
    private float anualIof;

    @SerializedName("iofAdicional")
    private float additionalIof;

    @SerializedName("cetAnual")
    private float anualCet;

    @SerializedName("cetMensal")
    private float monthlyCet;

    /**
     * Like iof, both tac and tav are matched by field name, so renaming either one stops JSON
     * decoding of that value.
     */
    private float tac;

    private float tav;

    /**
     * A missing or null JSON key leaves this string null, and the Parcel round trip keeps it null.
     */
    @SerializedName("usuarioNome")
    private String userName;

    @SerializedName("usuarioEmail")
    private String userEmail;

    @SerializedName("anuncianteNome")
    private String dealerName;

    @SerializedName("enderecoAnunciante")
    private String dealerAddress;

    /**
     * Kept apart from expirationDateInMillis: the JSON supplies both, and no code here derives one
     * from the other, so a setter call changes only its own field.
     */
    @SerializedName("dataInteracao")
    private String expirationDate;

    @SerializedName("dataInteracaoMiliSegundo")
    private long expirationDateInMillis;

    @SerializedName("taxaMensal")
    private float monthlyTax;

    @SerializedName("taxaAnual")
    private float anualTax;

    @SerializedName("valorPAInferior")
    private boolean minorValuePA;

    @SerializedName("marcaImagemVersao")
    private int makeImageVersion;

    @SerializedName("marcaNome")
    private String makeName;

    @SerializedName("modeloNome")
    private String modelName;

    @SerializedName("versaoNome")
    private String versionName;

    @SerializedName("marcaId")
    private int makeId;

    @SerializedName("modeloId")
    private int modelId;

    /**
     * Accessors read and write fields directly, with no validation. A change stays in memory until
     * SugarRecord's save is called and does not alter any Parcel already written.
     */
    public long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserPriorityGroup() {
        return userPriorityGroup;
    }

    public void setUserPriorityGroup(int userPriorityGroup) {
        this.userPriorityGroup = userPriorityGroup;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public long getVersionId() {
        return versionId;
    }

    public void setVersionId(long versionId) {
        this.versionId = versionId;
    }

    public int getModelYear() {
        return modelYear;
    }

    public void setModelYear(int modelYear) {
        this.modelYear = modelYear;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public boolean isItauProfile() {
        return itauProfile;
    }

    public void setItauProfile(boolean itauProfile) {
        this.itauProfile = itauProfile;
    }

    public long getCpf() {
        return cpf;
    }

    public void setCpf(long cpf) {
        this.cpf = cpf;
    }

    public float getVehicleValue() {
        return vehicleValue;
    }

    public void setVehicleValue(float vehicleValue) {
        this.vehicleValue = vehicleValue;
    }

    public float getEntryValue() {
        return entryValue;
    }

    public void setEntryValue(float entryValue) {
        this.entryValue = entryValue;
    }

    public float getFinancingValue() {
        return financingValue;
    }

    public void setFinancingValue(float financingValue) {
        this.financingValue = financingValue;
    }

    public float getInstallmentValue() {
        return installmentValue;
    }

    public void setInstallmentValue(float installmentValue) {
        this.installmentValue = installmentValue;
    }

    public float getInstallmentValuePA() {
        return installmentValuePA;
    }

    public void setInstallmentValuePA(float installmentValuePA) {
        this.installmentValuePA = installmentValuePA;
    }

    public float getIof() {
        return iof;
    }

    public void setIof(float iof) {
        this.iof = iof;
    }

    public float getAnualIof() {
        return anualIof;
    }

    public void setAnualIof(float anualIof) {
        this.anualIof = anualIof;
    }

    public float getAdditionalIof() {
        return additionalIof;
    }

    public void setAdditionalIof(float additionalIof) {
        this.additionalIof = additionalIof;
    }

    public float getAnualCet() {
        return anualCet;
    }

    public void setAnualCet(float anualCet) {
        this.anualCet = anualCet;
    }

    public float getMonthlyCet() {
        return monthlyCet;
    }

    public void setMonthlyCet(float monthlyCet) {
        this.monthlyCet = monthlyCet;
    }

    public float getTac() {
        return tac;
    }

    public void setTac(float tac) {
        this.tac = tac;
    }

    public float getTav() {
        return tav;
    }

    public void setTav(float tav) {
        this.tav = tav;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Only the string changes; expirationDateInMillis keeps its old value unless it is set too.
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public long getExpirationDateInMillis() {
        return expirationDateInMillis;
    }

    public void setExpirationDateInMillis(long expirationDateInMillis) {
        this.expirationDateInMillis = expirationDateInMillis;
    }

    public float getMonthlyTax() {
        return monthlyTax;
    }

    public void setMonthlyTax(float monthlyTax) {
        this.monthlyTax = monthlyTax;
    }

    public float getAnualTax() {
        return anualTax;
    }

    public void setAnualTax(float anualTax) {
        this.anualTax = anualTax;
    }

    public boolean isMinorValuePA() {
        return minorValuePA;
    }

    public void setMinorValuePA(boolean minorValuePA) {
        this.minorValuePA = minorValuePA;
    }

    public int getMakeImageVersion() {
        return makeImageVersion;
    }

    public void setMakeImageVersion(int makeImageVersion) {
        this.makeImageVersion = makeImageVersion;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getMakeId() {
        return makeId;
    }

    public void setMakeId(int makeId) {
        this.makeId = makeId;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so the constructor reads them back purely by
        // position. For example, if a new int were written after modelYear but not read there, the
        // constructor would take it as installments, and every later value would come from the
        // wrong slot.
        dest.writeLong(this.voucherId);
        dest.writeLong(this.userId);
        dest.writeInt(this.userPriorityGroup);
        dest.writeLong(this.dealerId);
        dest.writeLong(this.versionId);
        dest.writeInt(this.modelYear);
        dest.writeInt(this.installments);
        // true is written as 1 and false as 0; the constructor treats any non-zero byte as true.
        dest.writeByte(this.itauProfile ? (byte) 1 : (byte) 0);
        dest.writeLong(this.cpf);
        dest.writeFloat(this.vehicleValue);
        dest.writeFloat(this.entryValue);
        dest.writeFloat(this.financingValue);
        dest.writeFloat(this.installmentValue);
        dest.writeFloat(this.installmentValuePA);
        dest.writeFloat(this.iof);
        dest.writeFloat(this.anualIof);
        dest.writeFloat(this.additionalIof);
        dest.writeFloat(this.anualCet);
        dest.writeFloat(this.monthlyCet);
        dest.writeFloat(this.tac);
        dest.writeFloat(this.tav);
        // writeString accepts null and readString returns null for it, so unset text fields
        // round-trip as null rather than as empty strings.
        dest.writeString(this.userName);
        dest.writeString(this.userEmail);
        dest.writeString(this.dealerName);
        dest.writeString(this.dealerAddress);
        dest.writeString(this.expirationDate);
        dest.writeLong(this.expirationDateInMillis);
        dest.writeFloat(this.monthlyTax);
        dest.writeFloat(this.anualTax);
        dest.writeByte(this.minorValuePA ? (byte) 1 : (byte) 0);
        dest.writeInt(this.makeImageVersion);
        dest.writeString(this.makeName);
        dest.writeString(this.modelName);
        dest.writeString(this.versionName);
        dest.writeInt(this.makeId);
        // modelId closes the sequence. New fields belong after it here and after the modelId read
        // in the constructor, which keeps the earlier positions unchanged.
        dest.writeInt(this.modelId);
    }

    /**
     * Sugar ORM creates rows through this no-argument constructor. Declaring the Parcel
     * constructor means Java no longer supplies one automatically.
     */
    public FinancingVoucher() {
    }

    /**
     * Mirrors writeToParcel read for read across all 36 fields, so any field added, removed or
     * reordered there must change here in the same place. It is protected, so outside code
     * rebuilds instances through CREATOR.
     */
    protected FinancingVoucher(Parcel in) {
        this.voucherId = in.readLong();
        this.userId = in.readLong();
        this.userPriorityGroup = in.readInt();
        this.dealerId = in.readLong();
        this.versionId = in.readLong();
        this.modelYear = in.readInt();
        this.installments = in.readInt();
        // Any non-zero byte becomes true, matching the 1 or 0 written for itauProfile.
        this.itauProfile = in.readByte() != 0;
        this.cpf = in.readLong();
        this.vehicleValue = in.readFloat();
        this.entryValue = in.readFloat();
        this.financingValue = in.readFloat();
        this.installmentValue = in.readFloat();
        this.installmentValuePA = in.readFloat();
        this.iof = in.readFloat();
        this.anualIof = in.readFloat();
        this.additionalIof = in.readFloat();
        this.anualCet = in.readFloat();
        this.monthlyCet = in.readFloat();
        this.tac = in.readFloat();
        this.tav = in.readFloat();
        this.userName = in.readString();
        this.userEmail = in.readString();
        this.dealerName = in.readString();
        this.dealerAddress = in.readString();
        this.expirationDate = in.readString();
        this.expirationDateInMillis = in.readLong();
        this.monthlyTax = in.readFloat();
        this.anualTax = in.readFloat();
        this.minorValuePA = in.readByte() != 0;
        this.makeImageVersion = in.readInt();
        this.makeName = in.readString();
        this.modelName = in.readString();
        this.versionName = in.readString();
        this.makeId = in.readInt();
        this.modelId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unmarshalling; without it,
     * reading a FinancingVoucher from a Parcel or Bundle fails at runtime.
     */
    public static final Creator<FinancingVoucher> CREATOR = new Creator<FinancingVoucher>() {
        @Override
        public FinancingVoucher createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the values
            // writeToParcel wrote.
            return new FinancingVoucher(source);
        }

        @Override
        public FinancingVoucher[] newArray(int size) {
            // Only allocates the array; its slots start as null and are filled by the caller.
            return new FinancingVoucher[size];
        }
    };
}
