/*
 * Holds one car market category (id, display name, picture version, competitor models and trims)
 * that Gson fills from the Portuguese JSON keys named in each @SerializedName. The same object can
 * be passed between Android components through a Parcel. writeToParcel and the private Parcel
 * constructor must handle the same five fields in the same order and with the same kinds of call.
 * equals compares all five fields and hashCode hashes the same five, so objects that are equal
 * always get equal hashes.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Estrutura das informações predominantes de categorias de mercado de carros.
 */
public class MarketCategory implements Parcelable {

    private long id;

    @SerializedName("nome")
    private String name;

    @SerializedName("imagemversao")
    private String pictureVersion;

    @SerializedName("competidores")
    private List<Model> competitors;

    @SerializedName("versoes")
    private List<Trim> trims;

    /**
     * Gson uses this constructor; id stays 0 and every reference field stays null until a setter
     * or the JSON sets it.
     */
    public MarketCategory() {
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

    public String getPictureVersion() {
        return pictureVersion;
    }

    public void setPictureVersion(String pictureVersion) {
        this.pictureVersion = pictureVersion;
    }

    public List<Model> getCompetitors() {
        return competitors;
    }

    public void setCompetitors(List<Model> competitors) {
        this.competitors = competitors;
    }

    public List<Trim> getTrims() {
        return trims;
    }

    public void setTrims(List<Trim> trims) {
        this.trims = trims;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(pictureVersion);
        // writeList records each competitor's class along with its data, while writeTypedList
        // writes only the data of each trim and relies on the reader to pass Trim.CREATOR; the
        // constructor mirrors each of these choices.
        dest.writeList(competitors);
        dest.writeTypedList(trims);
    }

    public static final Parcelable.Creator<MarketCategory> CREATOR = new Parcelable.Creator<MarketCategory>() {
        public MarketCategory createFromParcel(Parcel p) {
            return new MarketCategory(p);
        }

        public MarketCategory[] newArray(int size) {
            return new MarketCategory[size];
        }
    };

    private MarketCategory(Parcel p) {
        id = p.readLong();
        name = p.readString();
        pictureVersion = p.readString();
        // Each list is allocated before it is read because readList and readTypedList fill a list
        // they are given; as a result competitors and trims are never null after unparceling.
        competitors = new ArrayList<>();
        // The Model class loader lets readList resolve the element classes that writeList
        // recorded.
        p.readList(competitors, Model.class.getClassLoader());
        trims = new ArrayList<>();
        p.readTypedList(trims, Trim.CREATOR);
    }

    @Override
    public boolean equals(final Object obj) {

        // Null and class mismatch are checked before identity; the getClass comparison means an
        // instance of a subclass never equals a MarketCategory.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        final MarketCategory other = (MarketCategory) obj;

        if (id != other.id) {
            return false;
        }

        if (!(competitors != null ? competitors.equals(other.competitors) : other.competitors == null)) {
            return false;
        }

        if (!(name != null ? name.equals(other.name) : other.name == null)) {
            return false;
        }

        if (!(pictureVersion != null ? pictureVersion.equals(other.pictureVersion) : other.pictureVersion == null)) {
            return false;
        }

        // The double negation returns true only when both trims lists are null, or both are
        // non-null and equal.
        return !(trims != null ? !trims.equals(other.trims) : other.trims != null);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves; for example, id =
        // 2^32 + 5 gives 1 ^ 5 = 4.
        int result = (int) (id ^ (id >>> 32));
        // Each step multiplies by 31 and adds the next field's hash, with a null field
        // contributing 0.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (pictureVersion != null ? pictureVersion.hashCode() : 0);
        result = 31 * result + (competitors != null ? competitors.hashCode() : 0);
        result = 31 * result + (trims != null ? trims.hashCode() : 0);
        return result;
    }

}
