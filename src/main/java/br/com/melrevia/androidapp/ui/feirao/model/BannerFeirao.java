/*
 * Holds the banner data for a feirao screen (a visibility flag, a legal text and banner lines) and
 * carries it between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must keep the same field order.
 */
package br.com.melrevia.androidapp.ui.feirao.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerFeirao implements Parcelable{

    private boolean visible;

    private String legalText;

    private List<String> texts;

    public BannerFeirao(String legalText, boolean visible, List<String> texts) {
        this.legalText = legalText;
        this.visible = visible;
        this.texts = texts;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the flag byte, then the legal text,
     * then the string list.
     */
    protected BannerFeirao(Parcel in) {
        visible = in.readByte() != 0;
        legalText = in.readString();
        texts = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeString(legalText);
        dest.writeStringList(texts);
    }

    public static final Creator<BannerFeirao> CREATOR = new Creator<BannerFeirao>() {
        @Override
        public BannerFeirao createFromParcel(Parcel in) {
            return new BannerFeirao(in);
        }

        @Override
        public BannerFeirao[] newArray(int size) {
            return new BannerFeirao[size];
        }
    };

    public String getLegalText() {
        return legalText;
    }

    public boolean mustShow() {
        return visible;
    }

    public List<String> getTexts() {
        return texts;
    }

    /**
     * Returns a new list, never null, that leaves out null and empty entries; for texts ["A", "",
     * null] it gives ["A"], and a null texts field gives an empty list.
     */
    public List<String> getValidTexts() {
        List<String> validTexts = new ArrayList<>();
        if (texts != null && !texts.isEmpty()) {
            for (String text : texts) {
                if (!TextUtils.isEmpty(text)) {
                    validTexts.add(text);
                }
            }
        }
        return validTexts;
    }
}
