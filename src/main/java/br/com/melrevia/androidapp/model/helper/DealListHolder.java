/*
 * Wraps a Deal with the display state that one list row needs: whether it is favorited, which
 * image page is showing, and whether the pager and the favorite control are visible. The holder is
 * Parcelable so this state survives being passed through a Parcel. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them: deal, then three boolean bytes,
 * then the page int.
 */
package br.com.melrevia.androidapp.model.helper;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.melrevia.androidapp.model.Deal;

/**
 * Essa classe é uma wrapper que agrega os valores de um {@link Deal} para que a mesma possa ser renderizada
 * em uma lista (lista de resultados da pesquisa de ofertas, por exemplo) tornando possível guardar alguns
 * metadados sobre a oferta como por exemplo se ela é favorita, qual é a imagem atual do ViewPager, etc
 */
public class DealListHolder implements Parcelable {

    private Deal deal;
    private boolean favorite;
    private int currentImagePage;
    /**
     * Both visibility flags start as true, so constructors that don't set them show the pager and
     * the favorite control, while currentImagePage starts at 0.
     */
    private boolean viewPagerVisible = true;
    private boolean favoriteVisible = true;


    /**
     * The reads here mirror writeToParcel step for step; swapping two readByte calls would
     * silently swap, for example, favorite and viewPagerVisible.
     */
    private DealListHolder(final Parcel in) {
        deal = in.readParcelable(Deal.class.getClassLoader());
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        favorite = in.readByte() != 0;
        viewPagerVisible = in.readByte() != 0;
        favoriteVisible = in.readByte() != 0;
        currentImagePage = in.readInt();
    }

    public DealListHolder(final Deal deal) {
        this.deal = deal;
    }

    public DealListHolder(final Deal deal, final boolean favorite) {
        this.deal = deal;
        this.favorite = favorite;
    }

    public DealListHolder(final Deal deal, final boolean favorite, final boolean favoriteVisible) {
        this.deal = deal;
        this.favorite = favorite;
        this.favoriteVisible = favoriteVisible;
    }

    public Deal getDeal() {
        return deal;
    }

    public void setDeal(final Deal deal) {
        this.deal = deal;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    public int getCurrentImagePage() {
        return currentImagePage;
    }

    public void setCurrentImagePage(final int currentImagePage) {
        this.currentImagePage = currentImagePage;
    }

    public boolean isViewPagerVisible() {
        return viewPagerVisible;
    }

    public void setViewPagerVisible(final boolean viewPagerVisible) {
        this.viewPagerVisible = viewPagerVisible;
    }

    public boolean isFavoriteVisible() {
        return favoriteVisible;
    }

    public void setFavoriteVisible(final boolean favoriteVisible) {
        this.favoriteVisible = favoriteVisible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(deal, 0);
        // Writes 1 or 0, which the constructor turns back into a boolean by comparing against 0.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (viewPagerVisible ? 1 : 0));
        dest.writeByte((byte) (favoriteVisible ? 1 : 0));
        // The page index goes last, matching the constructor's final readInt.
        dest.writeInt(currentImagePage);
    }

    public static final Parcelable.Creator<DealListHolder> CREATOR = new Parcelable.Creator<DealListHolder>() {
        @Override
        public DealListHolder createFromParcel(final Parcel in) {
            return new DealListHolder(in);
        }

        @Override
        public DealListHolder[] newArray(final int size) {
            return new DealListHolder[size];
        }
    };
}
