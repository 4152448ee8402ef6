/*
 * Represents one equipment item with id, name, category and a catalog flag, filled by Gson or
 * rebuilt from a Parcel. Static helpers resolve numeric ids against the equipment array held by
 * AppSingleton. Lookups scan that array linearly, silently skip unknown ids, and group names by
 * category in a TreeMap, so categories come out in EquipmentCategory's declaration order while
 * names keep the input order. buildEquipmentText then joins a list of names into one string.
 */
package br.com.melrevia.androidapp.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.enums.EquipmentCategory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Equipment implements Parcelable {

    public static final int ARMORED_ID = 10;

    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel in) {
            return new Equipment(in);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };

    private Integer id;

    @SerializedName("nome")
    private String name;

    @SerializedName("categoria")
    private EquipmentCategory equipmentCategory;

    @SerializedName("disponivelCatalogo")
    private boolean catalogAvailable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EquipmentCategory getEquipmentCategory() {
        return equipmentCategory;
    }

    public void setEquipmentCategory(EquipmentCategory equipmentCategory) {
        this.equipmentCategory = equipmentCategory;
    }

    public boolean isCatalogAvailable() {
        return catalogAvailable;
    }

    public void setCatalogAvailable(boolean catalogAvailable) {
        this.catalogAvailable = catalogAvailable;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Scans the AppSingleton array and returns the first item whose id equals the argument;
     * returns null when the array is not loaded or no id matches.
     */
    public static Equipment getEquipment(Context context, Integer id) {

        Equipment[] equipments =
                AppSingleton.getInstance(context.getApplicationContext()).getEquipments();

        if (equipments != null) {
            for (Equipment equipment : equipments) {
                // Integer.equals compares values, so matching works for any id size, not only for
                // values the Integer cache happens to share.
                if (equipment.getId().equals(id)) {
                    return equipment;
                }
            }
        }
        return null;
    }

    /**
     * Example: ids [3, 7, 99], with 3 and 7 in one category and 99 unknown, gives {thatCategory:
     * [name3, name7]}. equipmentIds must not be null, because the loop iterates it directly.
     */
    public static Map<EquipmentCategory, List<String>> buildEquipmentMap(Context context, List<Integer> equipmentIds) {

        // A TreeMap keyed by the enum orders categories by ordinal, so the map order follows
        // EquipmentCategory's declaration and not insertion.
        Map<EquipmentCategory, List<String>> equipmentMap = new TreeMap<EquipmentCategory, List<String>>();
        for (Integer id : equipmentIds) {
            Equipment equipment = getEquipment(context.getApplicationContext(), id);
            if (equipment != null) {
                List<String> equipmentList = equipmentMap.get(equipment.getEquipmentCategory());
                if (equipmentList == null) {
                    equipmentList = new ArrayList<String>();
                    equipmentMap.put(equipment.getEquipmentCategory(), equipmentList);
                }
                equipmentList.add(equipment.getName());
            }
        }
        return equipmentMap;
    }

    /**
     * Builds the same category-to-names map as buildEquipmentMap, by the same steps.
     */
    public static Map<EquipmentCategory, List<String>> newBuildEquipmentMap(Context context, List<Integer> equipmentIds) {

        Map<EquipmentCategory, List<String>> equipmentMap = new TreeMap<EquipmentCategory, List<String>>();
        for (Integer id : equipmentIds) {
            Equipment equipment = getEquipment(context.getApplicationContext(), id);
            if (equipment != null) {
                List<String> equipmentList = equipmentMap.get(equipment.getEquipmentCategory());
                if (equipmentList == null) {
                    equipmentList = new ArrayList<String>();
                    equipmentMap.put(equipment.getEquipmentCategory(), equipmentList);
                }
                equipmentList.add(equipment.getName());
            }
        }
        return equipmentMap;
    }

    /**
     * Returns names in the order of the input ids, drops unknown ids, and gives an empty list for
     * a null input.
     */
    public static List<String> buildEquipmentPreviewList(Context context, List<Integer> equipmentIds) {

        List<String> results = new ArrayList<String>();
        if (equipmentIds == null) {
            return results;
        }
        for (Integer id : equipmentIds) {
            Equipment equipment = getEquipment(context.getApplicationContext(), id);
            if (equipment != null) {
                results.add(equipment.getName());
            }
        }
        return results;
    }

    /**
     * Groups whole Equipment objects by category, keeping only those with catalogAvailable set;
     * items keep their array order within each category.
     */
    public static Map<EquipmentCategory, List<Equipment>> buildCategoryLayoutMap(Equipment[] equipments) {

        Map<EquipmentCategory, List<Equipment>> result = new TreeMap<EquipmentCategory, List<Equipment>>();

        for (Equipment equipment : equipments) {
            if (equipment.isCatalogAvailable()) {
                List<Equipment> equipmentList = result.get(equipment.getEquipmentCategory());
                if (equipmentList == null) {
                    equipmentList = new ArrayList<Equipment>();
                    result.put(equipment.getEquipmentCategory(), equipmentList);
                }
                equipmentList.add(equipment);
            }
        }
        return result;
    }

    /**
     * Adds the separator before every item except the first, detecting "first" by an empty
     * builder. Example: [" ABS", "Airbag "] with ", " gives "ABS, Airbag". An item that trims to
     * empty at the start leaves the builder empty, so the next item also gets no separator.
     */
    public static String buildEquipmentText(List<String> equipmentList, String separator) {

        StringBuilder equipmentText = new StringBuilder();

        for (String equipment : equipmentList) {

            if (equipmentText.length() != 0) {
                equipmentText.append(separator);
            }
            equipmentText.append(equipment.trim());
        }
        return equipmentText.toString();
    }

    /**
     * Keeps only map entries whose value equals "DISPONIVEL", looks up each key as a numeric id,
     * and collects the names found. The output order follows the map's key iteration. The result
     * is empty when AppSingleton has no equipment array.
     */
    public static List<String> getEquipmentStringsFromMap(Context context, Map<String, String> equipmentsMap) {

        List<String> resultEquipmentsString = new ArrayList<String>();

        Equipment[] equipments = AppSingleton.getInstance(context).getEquipments();
        if (equipments == null) {
            return resultEquipmentsString;
        }
        for (String equipmentId : equipmentsMap.keySet()) {
            if (equipmentsMap.get(equipmentId).equals("DISPONIVEL")) {
                Equipment equipment = getEquipmentById(equipments, equipmentId);
                if (equipment != null) {
                    resultEquipmentsString.add(equipment.getName());
                }
            }
        }
        return resultEquipmentsString;
    }

    /**
     * Parses the string once before the scan; a non-numeric id throws NumberFormatException. The
     * comparison unboxes each item's Integer id to int.
     */
    private static Equipment getEquipmentById(Equipment[] equipments, String id) {
        int count = equipments.length;
        int numericId = Integer.parseInt(id);
        for (int i = 0; i < count; i++) {
            Equipment equipment = equipments[i];
            if (equipment.getId() == numericId) {
                return equipment;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The category is written as its ordinal, with -1 standing for null. The boolean is written as
     * a single byte. The constructor reads these back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.equipmentCategory == null ? -1 : this.equipmentCategory.ordinal());
        dest.writeByte(this.catalogAvailable ? (byte) 1 : (byte) 0);
    }

    public Equipment() {
    }

    /**
     * Maps -1 back to a null category and any other int to the constant at that ordinal; any
     * non-zero byte reads as true.
     */
    private Equipment(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        int tmpEquipmentCategory = in.readInt();
        this.equipmentCategory = tmpEquipmentCategory == -1 ? null : EquipmentCategory.values()[tmpEquipmentCategory];
        this.catalogAvailable = in.readByte() != 0;
    }

    /**
     * Compares all four fields, and hashCode combines the same four, so equal items always hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Equipment)) return false;

        Equipment equipment = (Equipment) o;

        if (catalogAvailable != equipment.catalogAvailable) return false;
        if (equipmentCategory != equipment.equipmentCategory) return false;
        if (id != null ? !id.equals(equipment.id) : equipment.id != null) return false;
        return !(name != null ? !name.equals(equipment.name) : equipment.name != null);

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (equipmentCategory != null ? equipmentCategory.hashCode() : 0);
        result = 31 * result + (catalogAvailable ? 1 : 0);
        return result;
    }
}
