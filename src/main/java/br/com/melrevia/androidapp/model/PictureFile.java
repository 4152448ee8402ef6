/*
 * Pairs a picture's server id with a local File and passes the pair between Android components as
 * a Parcelable. Equality and hashing both use the two fields, so two instances match only when the
 * ids match and the files match, with null equal to null.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class PictureFile implements Parcelable {

    private Long pictureServerId;
    /**
     * File is Serializable, so it is parceled with writeSerializable rather than as a tagged
     * value.
     */
    private File file;

    public Long getPictureServerId() {
        return pictureServerId;
    }

    public void setPictureServerId(Long pictureServerId) {
        this.pictureServerId = pictureServerId;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id survive the round trip; the constructor reads the id first and
        // then the file, in this same order.
        dest.writeValue(this.pictureServerId);
        dest.writeSerializable(this.file);
    }

    public PictureFile() {
    }

    private PictureFile(Parcel in) {
        this.pictureServerId = (Long) in.readValue(Long.class.getClassLoader());
        this.file = (File) in.readSerializable();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PictureFile)) return false;

        PictureFile that = (PictureFile) o;

        // Null-aware comparison: two null ids count as equal, but a null id and a non-null id do
        // not.
        if (pictureServerId != null ? !pictureServerId.equals(that.pictureServerId) : that.pictureServerId != null)
            return false;
        return file != null ? file.equals(that.file) : that.file == null;

    }

    @Override
    public int hashCode() {
        // Combines both hashes with the factor 31, giving 0 for a null field, so the result stays
        // consistent with equals.
        int result = pictureServerId != null ? pictureServerId.hashCode() : 0;
        result = 31 * result + (file != null ? file.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<PictureFile> CREATOR = new Parcelable.Creator<PictureFile>() {
        public PictureFile createFromParcel(Parcel source) {
            return new PictureFile(source);
        }

        public PictureFile[] newArray(int size) {
            return new PictureFile[size];
        }
    };
}
