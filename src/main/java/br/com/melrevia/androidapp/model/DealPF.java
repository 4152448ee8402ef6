/*
 * Holds one vehicle listing as a mutable bean and passes it between Android components through
 * Parcel. writeToParcel and the private Parcel constructor must handle the same fields in the same
 * order, because a Parcel stores no field names and CREATOR is how Android reaches that
 * constructor. Status ties each listing state to a string resource id for display. equals and
 * hashCode cover only the identifying and vehicle fields, so two copies that differ only in
 * status, statistics, plan or payment data count as equal and hash alike.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.R;

import java.util.ArrayList;
import java.util.List;

public class DealPF implements Parcelable {

    /**
     * Android looks up this public static field by name to rebuild instances; createFromParcel
     * delegates to the private constructor, and newArray only allocates an empty array of the
     * requested length.
     */
    public static final Creator<DealPF> CREATOR = new Creator<DealPF>() {
        @Override
        public DealPF createFromParcel(Parcel in) {
            return new DealPF(in);
        }

        @Override
        public DealPF[] newArray(int size) {
            return new DealPF[size];
        }
    };

    // Fields
    private long id;
    private long trimId;
    private int productionYear;
    private int modelYear;
    private int doors;
    private int colorId;
    private int km;
    private int price;
    private int fuelId;
    private String plate;
    /**
     * Holds ids only, with no names; the equipment list has the List<Integer> shape that
     * Equipment.buildEquipmentMap and buildEquipmentPreviewList take to resolve names.
     */
    private List<Long> photosIds;
    private List<Integer> equipmentsIds;
    private String text;
    private long dealerId;
    private long lastUpdate;
    private long creationDate;
    private String trimDescription;
    private String makeDescription;
    /**
     * Goes into the parcel as its ordinal, so the value depends on its position in the Status
     * declaration.
     */
    private Status status;
    private String statusMessage;

    private int statDetails;
    private int statEmails;
    private int statViewPhone;
    private int statViews;

    private Plan plan;

    /**
     * These three fields are boxed so they can hold null; writeValue and readValue carry that null
     * through the parcel, which writeLong and writeFloat could not.
     */
    private Long validUntil;

    private Long nextPaymentDate;

    private Float nextPaymentValue;

    /**
     * Stored in the parcel as an int, 1 for true and 0 for false.
     */
    private boolean renewable;

    private String colorDescription;

    private String fuelDescription;

    // Constantes
    public enum Status {

        /**
         * Each constant keeps a string resource id. Parcels store the ordinal, so inserting or
         * reordering constants shifts later ordinals and changes what an already written parcel
         * decodes to.
         */
        WAITING_PAYMENT(R.string.waiting_payment),
        PUBLISHED(R.string.published),
        PROCESSING_PAYMENT(R.string.processing_payment),
        PAYMENT_ERROR(R.string.payment_error),
        EXPIRED_OR_EXPIRING(R.string.expired_or_expiring),
        REMOVED(R.string.removed);

        private int resourceIdString;

        Status(int resourceIdString) {
            this.resourceIdString = resourceIdString;
        }

        /**
         * Returns the resource id, not the text; a Context or Resources is needed to turn it into
         * a displayable string.
         */
        public int getDescription() {
            return this.resourceIdString;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTrimId() {
        return trimId;
    }

    public void setTrimId(long trimId) {
        this.trimId = trimId;
    }

    public int getProductionYear() {
        return productionYear;
    }

    public void setProductionYear(int productionYear) {
        this.productionYear = productionYear;
    }

    public int getModelYear() {
        return modelYear;
    }

    public void setModelYear(int modelYear) {
        this.modelYear = modelYear;
    }

    public int getDoors() {
        return doors;
    }

    public void setDoors(int doors) {
        this.doors = doors;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getFuelId() {
        return fuelId;
    }

    public void setFuelId(int fuelId) {
        this.fuelId = fuelId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public List<Long> getPhotosIds() {
        return photosIds;
    }

    public void setPhotosIds(List<Long> photosIds) {
        this.photosIds = photosIds;
    }

    public List<Integer> getEquipmentsIds() {
        return equipmentsIds;
    }

    public void setEquipmentsIds(List<Integer> equipmentsIds) {
        this.equipmentsIds = equipmentsIds;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDealerId() {
        return dealerId;
    }

    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public String getTrimDescription() {
        return trimDescription;
    }

    public void setTrimDescription(String trimDescription) {
        this.trimDescription = trimDescription;
    }

    public String getMakeDescription() {
        return makeDescription;
    }

    public void setMakeDescription(String makeDescription) {
        this.makeDescription = makeDescription;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public int getStatViews() {
        return statViews;
    }

    public void setStatViews(int statViews) {
        this.statViews = statViews;
    }

    public int getStatDetails() {
        return statDetails;
    }

    public void setStatDetails(int statDetails) {
        this.statDetails = statDetails;
    }

    public int getStatEmails() {
        return statEmails;
    }

    public void setStatEmails(int statEmails) {
        this.statEmails = statEmails;
    }

    public int getStatViewPhone() {
        return statViewPhone;
    }

    public void setStatViewPhone(int statViewPhone) {
        this.statViewPhone = statViewPhone;
    }

    public Long getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(Long validUntil) {
        this.validUntil = validUntil;
    }

    public Long getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(Long nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public Float getNextPaymentValue() {
        return nextPaymentValue;
    }

    public void setNextPaymentValue(Float nextPaymentValue) {
        this.nextPaymentValue = nextPaymentValue;
    }

    public boolean isRenewable() {
        return renewable;
    }

    public void setRenewable(boolean renewable) {
        this.renewable = renewable;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    public String getColorDescription() {
        return colorDescription;
    }

    public void setColorDescription(String colorDescription) {
        this.colorDescription = colorDescription;
    }

    public String getFuelDescription() {
        return fuelDescription;
    }

    public void setFuelDescription(String fuelDescription) {
        this.fuelDescription = fuelDescription;
    }

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the constructor reads the parcel back in exactly this
     * sequence, so any field added or moved must change both places the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.trimId);
        dest.writeInt(this.productionYear);
        dest.writeInt(this.modelYear);
        dest.writeInt(this.doors);
        dest.writeInt(this.colorId);
        dest.writeInt(this.km);
        dest.writeInt(this.price);
        dest.writeInt(this.fuelId);
        dest.writeString(this.plate);
        // writeList tags each element with its type, so the boxed values are rebuilt on read
        // without a per-element Creator.
        dest.writeList(this.photosIds);
        dest.writeList(this.equipmentsIds);
        dest.writeString(this.text);
        dest.writeLong(this.dealerId);
        dest.writeLong(this.lastUpdate);
        dest.writeLong(this.creationDate);
        dest.writeString(this.trimDescription);
        dest.writeString(this.makeDescription);
        dest.writeInt(this.status.ordinal());
        dest.writeString(this.statusMessage);

        dest.writeInt(this.statDetails);
        dest.writeInt(this.statEmails);
        dest.writeInt(this.statViewPhone);
        dest.writeInt(this.statViews);

        // writeParcelable writes Plan's class name before its data, which is why the read side
        // needs a class loader that can find Plan.
        dest.writeParcelable(this.plan, flags);

        // writeValue writes a type tag before each value, so a null Long or Float comes back as
        // null rather than zero.
        dest.writeValue(this.validUntil);
        dest.writeValue(this.nextPaymentDate);
        dest.writeValue(this.nextPaymentValue);

        dest.writeInt(this.renewable ? 1 : 0);

        dest.writeString(this.colorDescription);
        dest.writeString(this.fuelDescription);
    }

    public DealPF() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch shifts every later read onto
     * the wrong bytes.
     */
    private DealPF(Parcel in) {
        this.id = in.readLong();
        this.trimId = in.readLong();
        this.productionYear = in.readInt();
        this.modelYear = in.readInt();
        this.doors = in.readInt();
        this.colorId = in.readInt();
        this.km = in.readInt();
        this.price = in.readInt();
        this.fuelId = in.readInt();
        this.plate = in.readString();

        // readList appends into the list it is given, so a fresh empty list is created first.
        photosIds = new ArrayList<Long>();
        in.readList(photosIds, Integer.class.getClassLoader());

        equipmentsIds = new ArrayList<Integer>();
        in.readList(equipmentsIds, Integer.class.getClassLoader());

        this.text = in.readString();
        this.dealerId = in.readLong();
        this.lastUpdate = in.readLong();
        this.creationDate = in.readLong();
        this.trimDescription = in.readString();
        this.makeDescription = in.readString();
        // Turns the stored ordinal back into a constant by indexing values(); an int outside the
        // constant range throws ArrayIndexOutOfBoundsException.
        this.status = Status.values()[in.readInt()];
        this.statusMessage = in.readString();

        this.statDetails = in.readInt();
        this.statEmails = in.readInt();
        this.statViewPhone = in.readInt();
        this.statViews = in.readInt();

        this.plan = in.readParcelable(Plan.class.getClassLoader());

        this.validUntil = (Long) in.readValue(Long.class.getClassLoader());

        this.nextPaymentDate = (Long) in.readValue(Long.class.getClassLoader());

        this.nextPaymentValue = (Float) in.readValue(Float.class.getClassLoader());

        // Any stored int other than 1 reads back as false.
        this.renewable = in.readInt() == 1;

        this.colorDescription = in.readString();

        this.fuelDescription = in.readString();
    }

    /**
     * Compares the numeric fields first, then plate, both id lists and text, with null-safe
     * checks; status, statistics, plan, payment fields and the description strings take no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DealPF)) return false;

        DealPF dealPF = (DealPF) o;

        if (id != dealPF.id) return false;
        if (trimId != dealPF.trimId) return false;
        if (productionYear != dealPF.productionYear) return false;
        if (modelYear != dealPF.modelYear) return false;
        if (doors != dealPF.doors) return false;
        if (colorId != dealPF.colorId) return false;
        if (km != dealPF.km) return false;
        if (price != dealPF.price) return false;
        if (fuelId != dealPF.fuelId) return false;
        if (dealerId != dealPF.dealerId) return false;
        // Null-safe pattern: two null plates are equal, while a null and a non-null plate are not.
        if (plate != null ? !plate.equals(dealPF.plate) : dealPF.plate != null) return false;
        if (photosIds != null ? !photosIds.equals(dealPF.photosIds) : dealPF.photosIds != null)
            return false;
        if (equipmentsIds != null ? !equipmentsIds.equals(dealPF.equipmentsIds) : dealPF.equipmentsIds != null)
            return false;
        // The double negation returns true when both texts are null or when they are equal
        // strings.
        return !(text != null ? !text.equals(dealPF.text) : dealPF.text != null);

    }

    /**
     * Combines exactly the fields that equals checks, so equal objects always produce the same
     * hash.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves; for example id
        // 4294967298 (2^32 + 2) gives 1 xor 2, so the int is 3.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (trimId ^ (trimId >>> 32));
        // Each step multiplies the running value by 31 before adding the next field, so the same
        // values in a different field order hash differently.
        result = 31 * result + productionYear;
        result = 31 * result + modelYear;
        result = 31 * result + doors;
        result = 31 * result + colorId;
        result = 31 * result + km;
        result = 31 * result + price;
        result = 31 * result + fuelId;
        result = 31 * result + (plate != null ? plate.hashCode() : 0);
        result = 31 * result + (photosIds != null ? photosIds.hashCode() : 0);
        result = 31 * result + (equipmentsIds != null ? equipmentsIds.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (int) (dealerId ^ (dealerId >>> 32));
        return result;
    }
}
