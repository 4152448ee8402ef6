/*
 * Holds app settings as a plain bean: feature flags, texts, URLs, geofencing and refresh
 * parameters, financing limits and price percentages. Most members are direct getters and setters,
 * but a few derive a value: isNewDealFlow compares an integer code, and showListCategories matches
 * a style name. Sort options and categories arrive as JSON strings and are parsed with Gson. They
 * fall back to defaults from OptionsSort and Categories when parsing fails or yields null. The
 * static isGeofenceEnabled reads the instance held by AppSingleton, and equals and hashCode look
 * only at a subset of the fields.
 */
package br.com.melrevia.androidapp.model;

import android.content.Context;

import br.com.melrevia.androidapp.app.AppSingleton;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Configuration {

    /**
     * Field initializers set the starting state before any setter runs, so the warning starts
     * hidden and geofencing starts enabled until configured otherwise.
     */
    private boolean personalDataProtectionWarningVisible = false;
    private String personalDataProtectionWarning;
    private String geofencingMessageNotification;
    private boolean geofencingEnabled = true;

    private String leadMessageText;
    private String leadMessageHint;
    private String contactUsUrl;
    private String useTermsUrl;
    private String privacyPolicyUrl;
    private String denunciateDealReasons;

    private String validDDDList;

    private int minKilometerAllowed;

    //MINUTES, HOURS or DAYS
    public enum FrequencyUnit {MINUTES, HOURS, DAYS}
    /**
     * Both start at -1, not 0, and keep that value until their setters run, so a caller can tell
     * an unset delay or radius from a configured zero.
     */
    private int geofencingDelay = -1;
    private int geofencingRadius = -1;

    /**
     * Together these give the refresh interval as a count plus a FrequencyUnit; the unit stays
     * null until set, and equals and hashCode both handle that null.
     */
    private int configFrequency;
    private FrequencyUnit configFrequencyUnit;

    private int maxPictureLength;
    private int maxYearsForFinancing;
    private int defaultLocationRadius;
    private String versionName;
    private int versionCode;

    //Search related
    private List<OptionsSort> optionSort;

    //Categories array
    private List<Categories> categories;

    /**
     * In this group only the home financing banner and the new search flow start on; every other
     * flag starts off.
     */
    private boolean showHomeFinancingBanner = true;
    private boolean showFinancingButton = false;
    private boolean showEntregaFacil = false;
    private boolean showNewFlowSearch = true; //Por padrão será o novo fluxo.
    private boolean showFinancingPF = false;
    private boolean newEncryptPf = false;
    private boolean showCallTrackingButton = false;
    private boolean feiraoMelreViaEnable = false;
    private boolean feiraoMelreViaAndroidEnable = false;

    private float percentagePriceHigh;
    private float percentagePriceDown;

    /**
     * Stored as a raw integer code that only isNewDealFlow reads; it starts at 0, which does not
     * count as the new flow.
     */
    private int newDealFlow;
    private static final int NEW_DEAL_FLOW = 2;

    /**
     * Has no default and no getter; only showListCategories reads it.
     */
    private String categoryStyle;

    /**
     * Returns true when AppSingleton holds no configuration yet, so geofencing counts as enabled
     * until one is loaded; otherwise it returns the loaded flag.
     */
    public static boolean isGeofenceEnabled(Context context) {
        //Verifica nas confs da api se o geofence está habilitado
        Configuration config = AppSingleton.getInstance(context).getConfiguration();
        return config != null ? config.isGeofencingEnabled() : true;
    }

    public int getMinKilometerAllowed() {
        return minKilometerAllowed;
    }

    public void setMinKilometerAllowed(int minKilometerAllowed) {
        this.minKilometerAllowed = minKilometerAllowed;
    }

    public String getContactUsUrl() {
        return contactUsUrl;
    }

    public void setContactUsUrl(String contactUsUrl) {
        this.contactUsUrl = contactUsUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getUseTermsUrl() {
        return useTermsUrl;
    }

    public void setUseTermsUrl(String useTermsUrl) {
        this.useTermsUrl = useTermsUrl;
    }

    public String getGeofencingMessageNotification() {
        return geofencingMessageNotification;
    }

    public void setGeofencingMessageNotification(String geofencingMessageNotification) {
        this.geofencingMessageNotification = geofencingMessageNotification;
    }

    public String getLeadMessageText() {
        return leadMessageText;
    }

    public void setLeadMessageText(String leadMessageText) {
        this.leadMessageText = leadMessageText;
    }

    public String getLeadMessageHint() {
        return leadMessageHint;
    }

    public void setLeadMessageHint(String leadMessageHint) {
        this.leadMessageHint = leadMessageHint;
    }

    public String getPersonalDataProtectionWarning() {
        return personalDataProtectionWarning;
    }

    public void setPersonalDataProtectionWarning(String personalDataProtectionWarning) {
        this.personalDataProtectionWarning = personalDataProtectionWarning;
    }

    public int getGeofencingDelay() {
        return geofencingDelay;
    }

    public void setGeofencingDelay(int geofencingDelay) {
        this.geofencingDelay = geofencingDelay;
    }

    public int getGeofencingRadius() {
        return geofencingRadius;
    }

    public void setGeofencingRadius(int geofencingRadius) {
        this.geofencingRadius = geofencingRadius;
    }

    public boolean isGeofencingEnabled() {
        return geofencingEnabled;
    }

    public void setGeofencingEnabled(boolean geofencingEnabled) {
        this.geofencingEnabled = geofencingEnabled;
    }

    public float getPercentagePriceHigh() {
        return percentagePriceHigh;
    }

    public void setPercentagePriceHigh(float percentagePriceHigh) {
        this.percentagePriceHigh = percentagePriceHigh;
    }

    public float getPercentagePriceDown() {
        return percentagePriceDown;
    }

    public void setPercentagePriceDown(float percentagePriceDown) {
        this.percentagePriceDown = percentagePriceDown;
    }

    public boolean isFeiraoMelreViaEnable() {
        return feiraoMelreViaEnable;
    }

    public void setFeiraoMelreViaEnable(boolean feiraoMelreViaEnable) {
        this.feiraoMelreViaEnable = feiraoMelreViaEnable;
    }

    public boolean isFeiraoMelreViaAndroidEnable() {
        return feiraoMelreViaAndroidEnable;
    }

    public void setFeiraoMelreViaAndroidEnable(boolean feiraoMelreViaAndroidEnable) {
        this.feiraoMelreViaAndroidEnable = feiraoMelreViaAndroidEnable;
    }

    public boolean isPersonalDataProtectionWarningVisible() {
        return personalDataProtectionWarningVisible;
    }

    public void setPersonalDataProtectionWarningVisible(boolean personalDataProtectionWarningVisible) {
        this.personalDataProtectionWarningVisible = personalDataProtectionWarningVisible;
    }

    public int getConfigFrequency() {
        return configFrequency;
    }

    public void setConfigFrequency(int configFrequency) {
        this.configFrequency = configFrequency;
    }

    public FrequencyUnit getConfigFrequencyUnit() {
        return configFrequencyUnit;
    }

    public void setConfigFrequencyUnit(FrequencyUnit configFrequencyUnit) {
        this.configFrequencyUnit = configFrequencyUnit;
    }

    public int getMaxPictureLength() {
        return maxPictureLength;
    }

    public void setMaxPictureLength(int maxPictureLength) {
        this.maxPictureLength = maxPictureLength;
    }

    public int getMaxYearsForFinancing() {
        return maxYearsForFinancing;
    }

    public void setMaxYearsForFinancing(int maxYearsForFinancing) {
        this.maxYearsForFinancing = maxYearsForFinancing;
    }

    public int getDefaultLocationRadius() {
        return defaultLocationRadius;
    }

    public void setDefaultLocationRadius(int defaultLocationRadius) {
        this.defaultLocationRadius = defaultLocationRadius;
    }

    public String getDenunciateDealReasons() {
        return denunciateDealReasons;
    }

    public void setDenunciateDealReasons(String denunciateDealReasons) {
        this.denunciateDealReasons = denunciateDealReasons;
    }

    public boolean isShowHomeFinancingBanner() {
        return showHomeFinancingBanner;
    }

    public void setShowHomeFinancingBanner(boolean showHomeFinancingBanner) {
        this.showHomeFinancingBanner = showHomeFinancingBanner;
    }

    public boolean isShowEntregaFacil() {
        return showEntregaFacil;
    }

    /**
     * Writes the same field as setShowEntregaFacil, so either setter changes what
     * isShowEntregaFacil returns.
     */
    public void setSearchPfShowEntregaFacil(boolean showEntregaFacil) {
        this.showEntregaFacil = showEntregaFacil;
    }

    public void setShowEntregaFacil(boolean showEntregaFacil) {
        this.showEntregaFacil = showEntregaFacil;
    }

    public boolean isShowFinancingButton() {
        return showFinancingButton;
    }

    public void setShowFinancingButton(boolean showFinancingButton) {
        this.showFinancingButton = showFinancingButton;
    }

    public boolean isShowNewFlowSearch() {
        return showNewFlowSearch;
    }

    public void setShowNewFlowSearch(boolean showNewFlowSearch) {
        this.showNewFlowSearch = showNewFlowSearch;
    }

    public boolean isShowCallTrackingButton() {
        return showCallTrackingButton;
    }

    public void setShowCallTrackingButton(boolean showCallTrackingButton) {
        this.showCallTrackingButton = showCallTrackingButton;
    }

    /**
     * Only the exact code NEW_DEAL_FLOW gives true; for example, 2 gives true, while 0 (the unset
     * value) or 1 gives false.
     */
    public boolean isNewDealFlow() {
        return newDealFlow == NEW_DEAL_FLOW;
    }

    public void setNewDealFlow(int newDealFlow) {
        this.newDealFlow = newDealFlow;
    }

    public void setCategoryStyle(String style){
        this.categoryStyle = style;
    }

    /**
     * Compares the stored text with the name of Categories.CategoryStyle.VARIANT, so it must match
     * that constant's name exactly, including case. setCategoryStyle must have stored a non-null
     * value first, because equals is called on the field.
     */
    public boolean showListCategories(){
        return categoryStyle.equals(Categories.CategoryStyle.VARIANT.name());
    }

    public void setVersionName(String versionName){
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getValidDDDList() {
        return validDDDList;
    }

    public void setValidDDDList(String validDDDList) {
        this.validDDDList = validDDDList;
    }

    /**
     * Returns the list parsed by setListOptionsSort; the field has no initializer, so it is null
     * until that setter runs.
     */
    public List<OptionsSort> getListOptionsSort() {
        return optionSort;
    }

    public List<Categories> getListCategories() {
        return categories;
    }

    public boolean isShowFinancingPF() {
        return showFinancingPF;
    }

    public void setShowFinancingPF(boolean showFinancingPF) {
        this.showFinancingPF = showFinancingPF;
    }

    public boolean isNewEncryptPf() {
        return newEncryptPf;
    }

    public void setNewEncryptPf(boolean newEncryptPf) {
        this.newEncryptPf = newEncryptPf;
    }

    /**
     * Parses a JSON array into OptionsSort objects, using a TypeToken so Gson keeps the generic
     * element type. A null input or JSON null makes Gson return null, and any parse exception is
     * caught. Both cases put OptionsSort.getOptionsSortDefault() in the field instead, so after
     * this call it holds parsed or default data.
     */
    public void setListOptionsSort(String jsonOptionsSort) {
        try {
            Type collectionType = new TypeToken<List<OptionsSort>>() {}.getType();
            this.optionSort = new GsonBuilder().create().fromJson(jsonOptionsSort, collectionType);
            if(this.optionSort == null)
                this.optionSort = OptionsSort.getOptionsSortDefault();
        }
        catch (Exception e) {
            this.optionSort = OptionsSort.getOptionsSortDefault();
        }
    }

    /**
     * Follows the same parse-or-default path as setListOptionsSort, but for Categories, using
     * Categories.getCategoriesListDefault() as the fallback.
     */
    public void setListCollectionCategories(String jsonCat) {
        try {
            Type collectionType = new TypeToken<List<Categories>>(){}.getType();
            this.categories = new GsonBuilder().create().fromJson(jsonCat, collectionType);
            if(this.categories == null)
                this.categories = Categories.getCategoriesListDefault();
        }
        catch (Exception e) {
            this.categories = Categories.getCategoriesListDefault();
        }
    }

    /**
     * Checks identity, then exact class, then the geofencing, frequency, picture-length,
     * financing-years and display fields below. Lead texts, URLs, lists, price percentages,
     * version data, the deal-flow code, the category style and flags such as showFinancingPF are
     * not compared, so instances differing only there are equal.
     */
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Configuration that = (Configuration) o;

        if (geofencingEnabled != that.geofencingEnabled) return false;
        if (showHomeFinancingBanner != that.showHomeFinancingBanner) return false;
        if (showFinancingButton != that.showFinancingButton) return false;
        if (showEntregaFacil != that.showEntregaFacil) return false;
        if (showNewFlowSearch != that.showNewFlowSearch) return false;
        if (showCallTrackingButton != that.showCallTrackingButton) return false;
        if (geofencingDelay != that.geofencingDelay) return false;
        if (geofencingRadius != that.geofencingRadius) return false;
        if (configFrequency != that.configFrequency) return false;
        if (maxPictureLength != that.maxPictureLength) return false;
        if (maxYearsForFinancing != that.maxYearsForFinancing) return false;
        if (personalDataProtectionWarningVisible != that.personalDataProtectionWarningVisible)
            return false;
        // Null-safe string comparison: two nulls are equal, and a null against a non-null is not.
        if (geofencingMessageNotification != null ?
                !geofencingMessageNotification.equals(that.geofencingMessageNotification) :
                that.geofencingMessageNotification != null) return false;
        if (personalDataProtectionWarning != null ?
                !personalDataProtectionWarning.equals(that.personalDataProtectionWarning) :
                that.personalDataProtectionWarning != null) return false;
        // Enum constants are singletons, so == suffices and also treats two null units as equal.
        return configFrequencyUnit == that.configFrequencyUnit;

    }

    /**
     * Hashes only fields that equals also compares, so equal objects get equal hashes; each step
     * multiplies by 31 and adds the next value, with int overflow wrapping. A fresh instance (null
     * message, geofencing on, delay and radius -1, other ints 0, null unit) goes 0, 1, 30, 929,
     * 28799, 892769, 27675839 to 857951009.
     */
    @Override
    public int hashCode() {
        int result = geofencingMessageNotification != null ?
                geofencingMessageNotification.hashCode() : 0;
        result = 31 * result + (geofencingEnabled ? 1 : 0);
        result = 31 * result + geofencingDelay;
        result = 31 * result + geofencingRadius;
        result = 31 * result + configFrequency;
        result = 31 * result + maxPictureLength;
        result = 31 * result + maxYearsForFinancing;
        result = 31 * result +
                (configFrequencyUnit != null ? configFrequencyUnit.hashCode() : 0);
        return result;
    }

}
