/*
 * Holds the logged user's profile fields with getters and setters, plus a nested two-value Status
 * enum, and flattens all twenty-one fields into an Android Parcel so the user can be passed
 * between components. writeToParcel writes every field with writeValue in declaration order and
 * the Parcel constructor reads them back in the same order, casting each to the type written. The
 * two must stay in step, because a missing or moved field shifts every later read and makes a cast
 * fail.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged user as the user service returns it (GET /rest/userservice/me) and takes it back
 * (POST updateuserdata).
 */
public class UserInfo implements Parcelable {

    /**
     * Boxed, so an unknown id stays null through the Parcel as well.
     */
    private Long id;
    /**
     * cpf and cpfString are separate fields with their own accessors; nothing here keeps them in
     * agreement.
     */
    private String cpf;
    private String cpfString;
    private String email;
    private String name;
    private String phone;
    private String dddPhone;
    private String cellphone;
    private String dddCellphone;
    private String address;
    private String addressNumber;
    private String complement;
    private String disctrict;
    private String cep;
    private String city;
    /**
     * A primitive int, so it defaults to 0 when never set and cannot be null, unlike the String
     * city.
     */
    private int cityId;
    private String uf;
    /**
     * Boxed Long; a missing birth date stays null rather than becoming 0.
     */
    private Long birthDate;
    /**
     * Both flags default to false until set.
     */
    private boolean receiveSMS;
    private boolean showPhoneNumber;
    /**
     * Null until set; the Parcel keeps a null status as null.
     */
    private Status status;

    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCpfString() {
        return cpfString;
    }

    public void setCpfString(String cpfString) {
        this.cpfString = cpfString;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDddPhone() {
        return dddPhone;
    }

    public void setDddPhone(String dddPhone) {
        this.dddPhone = dddPhone;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getDddCellphone() {
        return dddCellphone;
    }

    public void setDddCellphone(String dddCellphone) {
        this.dddCellphone = dddCellphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getDisctrict() {
        return disctrict;
    }

    public void setDisctrict(String disctrict) {
        this.disctrict = disctrict;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public Long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Long birthDate) {
        this.birthDate = birthDate;
    }

    public boolean isReceiveSMS() {
        return receiveSMS;
    }

    public void setReceiveSMS(boolean receiveSMS) {
        this.receiveSMS = receiveSMS;
    }

    public boolean isShowPhoneNumber() {
        return showPhoneNumber;
    }

    public void setShowPhoneNumber(boolean showPhoneNumber) {
        this.showPhoneNumber = showPhoneNumber;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * writeValue stores a constant of this enum as a Serializable, which Java writes by constant
     * name, so reading it back needs the same constant names on both ends.
     */
    public enum Status {
        NOT_CREATED, CREATED
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout: id first, status last, 21 values in all.
        dest.writeValue(id);
        dest.writeValue(cpf);
        dest.writeValue(cpfString);
        dest.writeValue(email);
        dest.writeValue(name);
        dest.writeValue(phone);
        dest.writeValue(dddPhone);
        dest.writeValue(cellphone);
        dest.writeValue(dddCellphone);
        dest.writeValue(address);
        dest.writeValue(addressNumber);
        dest.writeValue(complement);
        dest.writeValue(disctrict);
        dest.writeValue(cep);
        dest.writeValue(city);
        // cityId, receiveSMS and showPhoneNumber are boxed by writeValue as Integer and Boolean,
        // never null.
        dest.writeValue(cityId);
        dest.writeValue(uf);
        dest.writeValue(birthDate);
        dest.writeValue(receiveSMS);
        dest.writeValue(showPhoneNumber);
        dest.writeValue(status);
    }

    protected UserInfo(Parcel in) {
        // Each read takes the next value in the order written above, so the sequence must match
        // writeToParcel line for line.
        id = (Long) in.readValue(UserInfo.class.getClassLoader());
        cpf = (String) in.readValue(UserInfo.class.getClassLoader());
        cpfString = (String) in.readValue(UserInfo.class.getClassLoader());
        email = (String) in.readValue(UserInfo.class.getClassLoader());
        name = (String) in.readValue(UserInfo.class.getClassLoader());
        phone = (String) in.readValue(UserInfo.class.getClassLoader());
        dddPhone = (String) in.readValue(UserInfo.class.getClassLoader());
        cellphone = (String) in.readValue(UserInfo.class.getClassLoader());
        dddCellphone = (String) in.readValue(UserInfo.class.getClassLoader());
        address = (String) in.readValue(UserInfo.class.getClassLoader());
        addressNumber = (String) in.readValue(UserInfo.class.getClassLoader());
        complement = (String) in.readValue(UserInfo.class.getClassLoader());
        disctrict = (String) in.readValue(UserInfo.class.getClassLoader());
        cep = (String) in.readValue(UserInfo.class.getClassLoader());
        city = (String) in.readValue(UserInfo.class.getClassLoader());
        // Unboxed from the Integer written above; a reorder would make this cast meet a String or
        // null and throw.
        cityId = (Integer) in.readValue(UserInfo.class.getClassLoader());
        uf = (String) in.readValue(UserInfo.class.getClassLoader());
        birthDate = (Long) in.readValue(UserInfo.class.getClassLoader());
        // Unboxing the two Boolean values cannot meet null, because writeToParcel always writes
        // them from primitive fields.
        receiveSMS = (Boolean) in.readValue(UserInfo.class.getClassLoader());
        showPhoneNumber = (Boolean) in.readValue(UserInfo.class.getClassLoader());
        // readValue deserializes the enum constant, or returns null if null was written.
        status = (Status) in.readValue(UserInfo.class.getClassLoader());
    }

    /**
     * Parcel's entry point for rebuilding UserInfo instances and arrays.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
