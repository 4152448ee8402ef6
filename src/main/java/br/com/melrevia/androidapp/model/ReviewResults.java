/*
 * Groups a list of reviews with one extra Review holding averages, as Gson reads them from the
 * opinioes and media keys. Both parts are parcelled by delegating to Review's own Parcelable code.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReviewResults implements Parcelable {
    @SerializedName("opinioes")
    private List<Review> reviews;
    @SerializedName("media")
    private Review averageReview;

    public ReviewResults(){

    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public Review getAverageReview() {
        return averageReview;
    }

    public void setAverageReview(Review averageReview) {
        this.averageReview = averageReview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each Review through its writeToParcel. The single averageReview
        // goes through writeParcelable, which also records its class name and accepts null.
        dest.writeTypedList(this.reviews);
        dest.writeParcelable(this.averageReview, 0);
    }

    private ReviewResults(Parcel in) {
        // The list is created before reading, so after unparceling reviews always refers to a list
        // object, even if the written field was null.
        this.reviews = new ArrayList<Review>();
        in.readTypedList(this.reviews, Review.CREATOR);
        this.averageReview = in.readParcelable(Review.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReviewResults> CREATOR = new Parcelable.Creator<ReviewResults>() {
        public ReviewResults createFromParcel(Parcel source) {
            return new ReviewResults(source);
        }

        public ReviewResults[] newArray(int size) {
            return new ReviewResults[size];
        }
    };
}
