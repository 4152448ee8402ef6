/*
 * Holds the full summary of one car model as served in JSON: name and years, make, pictures,
 * overview text in plain and HTML form, user rating, expert opinions, news, market categories,
 * catalog price, category, deals and image version. Gson fills it through the @SerializedName
 * keys. writeToParcel and the private Parcel constructor handle the same 23 values, which must
 * stay in matching order and type. Nested objects go through their own Parcelable code, so Make,
 * Review, News, MarketCategory, CatalogPrice, CarCategory and Deal all have to implement
 * Parcelable for these writes to compile.
 */
package br.com.melrevia.androidapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Armazena o sumário de um modelo de um fabricante de carro.
 */
public class ModelOverview implements Parcelable {

    /**
     * This field has no annotation, so Gson reads it from a JSON key spelled "id".
     */
    private long id;

    @SerializedName("nome")
    private String name;

    @SerializedName("anoModelo")
    private int modelYear;

    /**
     * The length of this array is not fixed or checked anywhere here; writeIntArray stores the
     * length together with the values, and createIntArray rebuilds the array from them.
     */
    @SerializedName("faixasAnoModelo")
    private int[] modelYearRange;

    @SerializedName("marca")
    private Make make;

    @SerializedName("fotos")
    private List<String> pictures;

    @SerializedName("fotoPrincipal")
    private String mainPicture;

    @SerializedName("fotoSecundaria")
    private String secondaryPicture;

    @SerializedName("textoSobreModelo")
    private String modelOverviewText;

    @SerializedName("textoSobreModeloHTML")
    private String modelOverviewTextHTML;

    /**
     * rating and ratingCount are primitives, so they stay 0 (0.0f and 0) when the JSON leaves them
     * out.
     */
    @SerializedName("avaliacaoGeral")
    private float rating;

    @SerializedName("numOpinioesAvaliacaoGeral")
    private int ratingCount;

    @SerializedName("opiniaoPrincipal")
    private Review mainReview;

    @SerializedName("opiniaoEspecialistaNovoItem")
    private String newItemExpertReview;

    @SerializedName("opiniaoEspecialistaGostamos")
    private String expertGoodReview;

    @SerializedName("opiniaoEspecialistaNaoGostamos")
    private String expertBadReview;

    @SerializedName("opiniaoEspecialistaMateria")
    private News expertReviewNews;

    @SerializedName("noticias")
    private List<News> news;

    @SerializedName("classesMercado")
    private List<MarketCategory> marketCategories;

    @SerializedName("cotacaoModelo")
    private CatalogPrice catalogPrice;

    @SerializedName("categoria")
    private CarCategory category;

    @SerializedName("anuncios")
    private List<Deal> deals;

    @SerializedName("imgVersao")
    private String imageVersion;

    /**
     * Gson uses this constructor; every field keeps its default until it is set from JSON or by a
     * setter.
     */
    public ModelOverview() {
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

    public int getModelYear() {
        return modelYear;
    }

    public void setModelYear(int modelYear) {
        this.modelYear = modelYear;
    }

    public int[] getModelYearRange() {
        return modelYearRange;
    }

    public void setModelYearRange(int[] modelYearRange) {
        this.modelYearRange = modelYearRange;
    }

    public Make getMake() {
        return make;
    }

    public void setMake(Make make) {
        this.make = make;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getSecondaryPicture() {
        return secondaryPicture;
    }

    public void setSecondaryPicture(String secondaryPicture) {
        this.secondaryPicture = secondaryPicture;
    }

    public String getModelOverviewText() {
        return modelOverviewText;
    }

    public void setModelOverviewText(String modelOverviewText) {
        this.modelOverviewText = modelOverviewText;
    }

    public String getModelOverviewTextHTML() {
        return modelOverviewTextHTML;
    }

    public void setModelOverviewTextHTML(String modelOverviewTextHTML) {
        this.modelOverviewTextHTML = modelOverviewTextHTML;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Review getMainReview() {
        return mainReview;
    }

    public void setMainReview(Review mainReview) {
        this.mainReview = mainReview;
    }

    public String getNewItemExpertReview() {
        return newItemExpertReview;
    }

    public void setNewItemExpertReview(String newItemExpertReview) {
        this.newItemExpertReview = newItemExpertReview;
    }

    public String getExpertGoodReview() {
        return expertGoodReview;
    }

    public void setExpertGoodReview(String expertGoodReview) {
        this.expertGoodReview = expertGoodReview;
    }

    public String getExpertBadReview() {
        return expertBadReview;
    }

    public void setExpertBadReview(String expertBadReview) {
        this.expertBadReview = expertBadReview;
    }

    public News getExpertReviewNews() {
        return expertReviewNews;
    }

    public void setExpertReviewNews(News expertReviewNews) {
        this.expertReviewNews = expertReviewNews;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public List<MarketCategory> getMarketCategories() {
        return marketCategories;
    }

    public void setMarketCategories(List<MarketCategory> marketCategories) {
        this.marketCategories = marketCategories;
    }

    public CatalogPrice getCatalogPrice() {
        return catalogPrice;
    }

    public void setCatalogPrice(CatalogPrice catalogPrice) {
        this.catalogPrice = catalogPrice;
    }

    public CarCategory getCategory() {
        return category;
    }

    public void setCategory(CarCategory category) {
        this.category = category;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    public String getImageVersion() {
        return imageVersion;
    }

    public void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(modelYear);
        dest.writeIntArray(modelYearRange);
        // writeParcelable stores the concrete class name before the object's data, so the matching
        // readParcelable needs a class loader that can find that class; passing flags on forwards
        // the caller's write flags to the nested object.
        dest.writeParcelable(make, flags);
        dest.writeList(pictures);
        dest.writeString(mainPicture);
        dest.writeString(secondaryPicture);
        dest.writeString(modelOverviewText);
        dest.writeString(modelOverviewTextHTML);
        dest.writeFloat(rating);
        dest.writeInt(ratingCount);
        dest.writeParcelable(mainReview, flags);
        dest.writeString(newItemExpertReview);
        dest.writeString(expertGoodReview);
        dest.writeString(expertBadReview);
        dest.writeParcelable(expertReviewNews, 0);
        // The three typed lists do not record their element classes, so the reader has to pass the
        // matching CREATOR for each one, in the same order.
        dest.writeTypedList(news);
        dest.writeTypedList(marketCategories);
        dest.writeParcelable(catalogPrice, flags);
        dest.writeParcelable(category, flags);
        dest.writeTypedList(deals);
        dest.writeString(imageVersion);
    }

    public static final Parcelable.Creator<ModelOverview> CREATOR = new Parcelable.Creator<ModelOverview>() {
        public ModelOverview createFromParcel(Parcel p) {
            return new ModelOverview(p);
        }

        public ModelOverview[] newArray(int size) {
            return new ModelOverview[size];
        }
    };

    /**
     * Mirrors writeToParcel one step at a time; if one read has the wrong order or type, every
     * value read after it shifts.
     */
    private ModelOverview(Parcel p) {
        id = p.readLong();
        name = p.readString();
        modelYear = p.readInt();
        // createIntArray allocates a new array sized by the length that writeIntArray stored.
        modelYearRange = p.createIntArray();
        make = p.readParcelable(Make.class.getClassLoader());
        // The list is allocated first because readList fills a list it is given; pictures, news,
        // marketCategories and deals are therefore never null after unparceling.
        pictures = new ArrayList<>();
        p.readList(pictures, String.class.getClassLoader());
        mainPicture = p.readString();
        secondaryPicture = p.readString();
        modelOverviewText = p.readString();
        modelOverviewTextHTML = p.readString();
        rating = p.readFloat();
        ratingCount = p.readInt();
        mainReview = p.readParcelable(Review.class.getClassLoader());
        newItemExpertReview = p.readString();
        expertGoodReview = p.readString();
        expertBadReview = p.readString();
        expertReviewNews = p.readParcelable(News.class.getClassLoader());
        news = new ArrayList<>();
        p.readTypedList(news, News.CREATOR);
        marketCategories = new ArrayList<>();
        p.readTypedList(marketCategories, MarketCategory.CREATOR);
        catalogPrice = p.readParcelable(CatalogPrice.class.getClassLoader());
        category = p.readParcelable(CarCategory.class.getClassLoader());
        deals = new ArrayList<>();
        p.readTypedList(deals, Deal.CREATOR);
        imageVersion = p.readString();
    }

}
