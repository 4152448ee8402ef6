/*
 * Holds app-wide state in one shared instance and mirrors parts of it to SharedPreferences through
 * PreferencesHelper as Gson JSON. Configuration and user info are read from preferences the first
 * time they are asked for. saveInstance writes equipments, filter types, campaign, location, token
 * and user info and raises a restore flag; the constructor runs restoreInstance, which reads them
 * back once and then clears the plain keys and the flag. User info listeners live in a static
 * list, and setUserInfo notifies them only while the "key_already_saved" preference is unset.
 * Wishlist changes edit the in-memory SearchResults and send a broadcast.
 */
package br.com.melrevia.androidapp.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import br.com.melrevia.androidapp.model.Campaign;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.model.FilterType;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.net.helper.WishlistBroadcastSender;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AppSingleton {

    /**
     * setDeduplication compares the deep link's referer with this value ignoring case, and its
     * partner id with CRITEO_PARTNER_ID exactly.
     */
    private static final String CRITEO_REFERER = "criteo";
    private static final String CRITEO_PARTNER_ID = "220";
    /**
     * Assigned by the first getInstance call and returned by every later one.
     */
    private static AppSingleton instance;
    private Configuration configuration;
    private Equipment[] equipments;
    private FilterType[] filterTypes;
    private Token token;
    private List<Deal> deals;
    private Deal currentDeal;
    private LatLng currentLocation;
    private SearchResults wishlist;
    private List<DealPF> myDeals;
    /**
     * Starts false and can only become true, through setDeduplication; nothing in this class sets
     * it back.
     */
    private boolean deduplication;
    /**
     * Static, so every instance shares it and it outlives them; a listener stays registered until
     * removeUserInfoListener is called with the same object.
     */
    private static List<UserInfoListener> userInfoListeners = new ArrayList<>();
    private UserInfo userInfo;
    private Context applicationContext;
    private FilterType[] catalogFilterTypes;
    private Campaign checkCampaigns;

    public void addUserInfoListener(UserInfoListener userInfoListener) {
        userInfoListeners.add(userInfoListener);
    }

    public void removeUserInfoListener(UserInfoListener userInfoListener) {
        userInfoListeners.remove(userInfoListener);
    }

    /**
     * Calls the listeners in the order they were added, on the calling thread. A listener must not
     * add or remove listeners during the call, because the ArrayList iterator would throw
     * ConcurrentModificationException.
     */
    public static void notifyUserInfoListeners(UserInfo userInfo) {
        for (UserInfoListener userInfoListener : userInfoListeners) {
            userInfoListener.onUserInfoChanged(userInfo);
        }
    }

    /**
     * restoreInstance runs here, so saved state is back before the object is used. Because it goes
     * through setUserInfo, it can also rewrite preferences and notify listeners before getInstance
     * has stored the instance.
     */
    public AppSingleton(Context applicationContext) {
        this.applicationContext = applicationContext;
        restoreInstance();
    }

    /**
     * Only the first call's context is used; later arguments are ignored and the same object is
     * returned.
     */
    public static AppSingleton getInstance(Context applicationContext) {
        if (instance == null)
            instance = new AppSingleton(applicationContext);

        return instance;
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * Loads once from the plain "configuration_saved" key and stays null if there is no context or
     * nothing saved. After a value is loaded, later calls return the cached object and do not read
     * preferences again.
     */
    public Configuration getConfiguration() {
        if (configuration == null && applicationContext != null) {
            SharedPreferences sharedPref = new PreferencesHelper(applicationContext).getPrefs();
            String configurationStr = sharedPref.getString("configuration_saved", null);
            Gson gson = new Gson();
            if (configurationStr != null) {
                configuration = gson.fromJson(configurationStr, Configuration.class);
            }
        }
        return configuration;
    }

    /**
     * Replaces the cached configuration and writes its JSON with apply(), so the disk write
     * completes asynchronously. The method is synchronized on this instance.
     */
    public synchronized void setConfiguration(Configuration configuration) {
        SharedPreferences sharedPrefs = new PreferencesHelper(applicationContext).getPrefs();
        Gson gson = new Gson();
        String configurationSaved = sharedPrefs.getString("configuration_saved", null);
        Configuration configurationSavedOld = gson.fromJson(configurationSaved, Configuration.class);
        this.configuration = configuration;
        String configurationNew = gson.toJson(configuration);
        sharedPrefs.edit().putString("configuration_saved", configurationNew).apply();
    }

    public FilterType[] getFilterTypes() {
        return filterTypes;
    }

    public void setFilterTypes(FilterType[] filterTypes) {
        this.filterTypes = filterTypes;
    }

    /**
     * Returns the first filter whose category equals the argument, or null. filterTypes must
     * already be set by setFilterTypes or restoreInstance, since a null array makes the loop throw
     * NullPointerException.
     */
    public FilterType getFilterType(String category) {
        for (FilterType filter : filterTypes)
            if (filter.getCategory().equals(category))
                return filter;
        return null;
    }

    public FilterType[] getCatalogFilterTypes() {
        return catalogFilterTypes;
    }

    public void setCatalogFilterTypes(FilterType[] filterTypes) {
        this.catalogFilterTypes = filterTypes;
    }

    /**
     * Same lookup as getFilterType, but a null catalog array returns null instead of throwing.
     */
    public FilterType getCatalogFilterType(String category) {
        if (catalogFilterTypes != null) {
            for (FilterType filter : catalogFilterTypes) {
                if (filter.getCategory().equals(category))
                    return filter;
            }
        }

        return null;
    }

    public Campaign getCheckCampaigns() {
        return checkCampaigns;
    }

    public void setCheckCampaigns(Campaign checkCampaigns) {
        this.checkCampaigns = checkCampaigns;
    }

    public Equipment[] getEquipments() {
        return equipments;
    }

    public void setEquipments(Equipment[] equipments) {
        this.equipments = equipments;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    public Deal getCurrentDeal() {
        return currentDeal;
    }

    public void setCurrentDeal(Deal currentDeal) {
        this.currentDeal = currentDeal;
    }

    /**
     * When no user info is cached, it is loaded from the encrypted "user_info_saved" key; it stays
     * null if that key is absent.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            SharedPreferences sharedPref = new PreferencesHelper(applicationContext).getEncryptedPrefs();
            String userStr = sharedPref.getString("user_info_saved", null);
            if (userStr != null)
                userInfo = new Gson().fromJson(userStr, UserInfo.class);
        }

        return userInfo;
    }

    /**
     * userInfo must be non-null, since getName() is called on it. The JSON and the shortened name
     * go to encrypted preferences with synchronous commits before listeners are considered.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;

        PreferencesHelper preferencesHelper = new PreferencesHelper(applicationContext);
        SharedPreferences sharedPrefs = preferencesHelper.getPrefs();
        SharedPreferences.Editor editor = preferencesHelper.getEncryptedEditPrefs();
        editor.putString("user_info_saved", new Gson().toJson(userInfo)).commit();
        editor.putString("logged_user_name_saved", getFirstAndLastName(userInfo.getName())).commit();

        // The flag is set to true right after this check, so listeners are notified only by the
        // first save while the flag is unset. For example, a first login notifies listeners, and a
        // later profile update does not.
        if (!sharedPrefs.getBoolean("key_already_saved", false)) {
            notifyUserInfoListeners(userInfo);
        }

        sharedPrefs.edit().putBoolean("key_already_saved", true).commit();
        editor.putString("user_info_saved", new Gson().toJson(userInfo)).commit();
    }

    public SearchResults getWishlist() {
        return wishlist;
    }

    /**
     * Keeps the first and last space-separated words. For example, "Ana Maria Souza" gives "Ana
     * Souza", "Ana" gives "Ana", "" gives "", and null gives null. A leading space yields an empty
     * first word, so " Ana" returns " Ana".
     */
    public static String getFirstAndLastName(String name) {
        if (name != null) {
            String[] names = name.split(" ");
            if (names.length > 1) {
                return names[0] + " " + names[names.length - 1];
            }

            return names[0];
        }

        return name;
    }

    public void setWishlist(SearchResults wishlist) {
        this.wishlist = wishlist;
    }

    /**
     * Linear scan that compares the unboxed deal ids. It returns false when there is no wishlist,
     * and the wishlist's deal list must be non-null.
     */
    public boolean dealIsFavorite(long dealId) {
        if (wishlist != null) {
            List<Deal> deals = wishlist.getDeals();
            for (Deal deal : deals) {
                if (deal.getDealId().longValue() == dealId) {
                    return true;
                }
            }
        }

        return false;
    }

    public List<DealPF> getMyDeals() {
        return myDeals;
    }

    public void setMyDeals(List<DealPF> myDeals) {
        this.myDeals = myDeals;
    }

    /**
     * Nothing is written unless both equipments and filter types are set, and that includes the
     * token and user info. Plain keys are batched and committed once at the end, while each
     * encrypted put is applied separately. The restore flag makes the next construction call
     * restoreInstance.
     */
    public void saveInstance() {
        if (getEquipments() != null && getFilterTypes() != null) {
            Gson gson = new Gson();
            String equipmentsStr = gson.toJson(getEquipments());
            String filtersTypeStr = gson.toJson(getFilterTypes());
            String checkCampaignsStr = gson.toJson(getCheckCampaigns());

            SharedPreferences.Editor sharedPrefsEncrypted = new PreferencesHelper(applicationContext).getEncryptedEditPrefs();
            SharedPreferences.Editor sharedPrefsEdit = new PreferencesHelper(applicationContext).getEditPrefs();
            sharedPrefsEdit.putString("equipments_saved", equipmentsStr).
                    putString("filter_types_saved", filtersTypeStr).
                    putString("check_campaign", checkCampaignsStr).
                    putBoolean("restore_saved_instance", true);

            if (getCurrentLocation() != null) {
                String locationStr = gson.toJson(getCurrentLocation());
                sharedPrefsEdit.putString("location_saved", locationStr);
            }
            // The same token JSON is stored under two keys; restoreInstance reads back only
            // "token".
            if (getToken() != null) {
                String tokenStr = gson.toJson(getToken());
                sharedPrefsEncrypted.putString("token", tokenStr).apply();
                sharedPrefsEncrypted.putString("key_user_token", tokenStr).apply();
            }

            // getUserInfo may load the value from preferences here if it is not yet cached.
            if (getUserInfo() != null) {
                sharedPrefsEncrypted.putString("user_info_saved", gson.toJson(getUserInfo())).apply();
                sharedPrefsEncrypted.putString("logged_user_name_saved", getFirstAndLastName(getUserInfo().getName())).apply();
            }

            sharedPrefsEdit.commit();
        }
    }

    /**
     * Runs only when saveInstance has raised the flag. Afterwards the plain keys are removed and
     * the flag is cleared, so one save is restored at most once. Token and user info stay in
     * encrypted preferences.
     */
    public void restoreInstance() {
        SharedPreferences sharedPrefs = new PreferencesHelper(applicationContext).getPrefs();
        SharedPreferences sharedPrefsEncrypted = new PreferencesHelper(applicationContext).getEncryptedPrefs();
        boolean restore = sharedPrefs.getBoolean("restore_saved_instance", false);
        if (restore) {
            String tokenStr = sharedPrefsEncrypted.getString("token", null);
            String userInfoStr = sharedPrefsEncrypted.getString("user_info_saved", null);
            String locationStr = sharedPrefs.getString("location_saved", null);
            String equipmentsStr = sharedPrefs.getString("equipments_saved", null);
            String filterTypesStr = sharedPrefs.getString("filter_types_saved", null);
            String checkCampaignSaved = sharedPrefs.getString("check_campaign", null);

            Gson gson = new Gson();
            if (locationStr != null) {
                LatLng location = gson.fromJson(locationStr, LatLng.class);
                setCurrentLocation(location);
            }
            if (tokenStr != null) {
                Token token = gson.fromJson(tokenStr, Token.class);
                setToken(token);
            }
            // Going through setUserInfo writes the user info back to encrypted preferences and may
            // notify listeners.
            if (userInfoStr != null) {
                UserInfo userInfo = gson.fromJson(userInfoStr, UserInfo.class);
                setUserInfo(userInfo);
            }
            if (checkCampaignSaved != null) {
                Campaign checkCampaignInfo = gson.fromJson(checkCampaignSaved, Campaign.class);
                setCheckCampaigns(checkCampaignInfo);
            }

            // Gson returns null for a null string, so a missing key leaves equipments or filter
            // types null, and getFilterType would then throw.
            Equipment[] equipments = gson.fromJson(equipmentsStr, Equipment[].class);
            setEquipments(equipments);
            FilterType[] filters = gson.fromJson(filterTypesStr, FilterType[].class);
            setFilterTypes(filters);
            sharedPrefs.edit()
                    .remove("equipments_saved")
                    .remove("location_saved")
                    .remove("filter_types_saved")
                    .remove("check_campaign")
                    .putBoolean("restore_saved_instance", false).apply();
        }
    }

    /**
     * Saves a new UserInfo whose only field set here is status NOT_CREATED, going through the same
     * persistence and notification path as setUserInfo.
     */
    public void setUserInfoNotCreated() {
        UserInfo userInfo = new UserInfo();
        userInfo.setStatus(UserInfo.Status.NOT_CREATED);
        setUserInfo(userInfo);
    }

    /**
     * getUserInfo must return non-null. The existing object is cleared in place (personal fields
     * null, cityId 0, status CREATED) and then persisted. The stored short name becomes
     * getFirstAndLastName(null), which is null.
     */
    public void setUserInfoRecreated() {
        UserInfo userInfo = getUserInfo();
        userInfo.setId(null);
        userInfo.setCpf(null);
        userInfo.setCpfString(null);
        userInfo.setEmail(null);
        userInfo.setName(null);
        userInfo.setPhone(null);
        userInfo.setDddPhone(null);
        userInfo.setCellphone(null);
        userInfo.setDddCellphone(null);
        userInfo.setAddress(null);
        userInfo.setCep(null);
        userInfo.setCity(null);
        userInfo.setCityId(0);
        userInfo.setComplement(null);
        userInfo.setAddressNumber(null);
        userInfo.setUf(null);
        userInfo.setStatus(UserInfo.Status.CREATED);

        setUserInfo(userInfo);
    }

    /**
     * When there is no wishlist, it creates an empty one with numResults 1 and then appends the
     * deal.
     */
    public void addWishlist(Deal deal) {
        wishlist = getWishlist();
        if (wishlist == null) {
            wishlist = new SearchResults();
            wishlist.setDeals(new ArrayList<Deal>());
            wishlist.setNumResults(1);
        }

        wishlist.getDeals().add(deal);
        // The list is stored on the shared instance, then a broadcast is sent with true to signal
        // an addition.
        AppSingleton.getInstance(applicationContext).setWishlist(wishlist);
        WishlistBroadcastSender.sendBroadcast(applicationContext, wishlist, true);
    }

    /**
     * Removal relies on List.remove and Deal's equals; when there is no wishlist, nothing happens
     * and no broadcast is sent.
     */
    public void removeWishlist(Deal deal) {
        wishlist = getWishlist();
        if (wishlist != null) {
            wishlist.getDeals().remove(deal);
            AppSingleton.getInstance(applicationContext).setWishlist(wishlist);
            WishlistBroadcastSender.sendBroadcast(applicationContext, wishlist, false);
        }
    }

    public boolean isDeduplication() {
        return deduplication;
    }

    /**
     * For example, ?parceiro_id=220&referer=Criteo sets the flag to true. parceiro_id=221, a
     * missing parameter or a null Uri leave the current value unchanged.
     */
    public void setDeduplication(Uri deeplinkUri) {
        if(deeplinkUri != null) {
            String partnerId = deeplinkUri.getQueryParameter("parceiro_id");
            String referer = deeplinkUri.getQueryParameter("referer");
            if (partnerId != null && referer != null && partnerId.equals(CRITEO_PARTNER_ID) && referer.toLowerCase().equals(CRITEO_REFERER))
                this.deduplication = true;
        }
    }
}
