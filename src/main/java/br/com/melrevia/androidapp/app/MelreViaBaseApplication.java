/*
 * Application class that initialises libraries at process start and keeps process-wide state:
 * cached analytics trackers and a set of feirao fields that screens read and write through getters
 * and setters. getTracker builds one Tracker per TrackerName on first request and caches it. The
 * wishlist helpers call the interaction service, then fetch the deal and add it to or remove it
 * from the AppSingleton wishlist before refreshing the wishlist module. If that fetch fails, a
 * dialog offers to delete the deal from the last-seen list.
 */
package br.com.melrevia.androidapp.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.database.helper.LastDealsSeenHelper;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.services.SearchServices;
import br.com.melrevia.androidapp.ui.feirao.model.BannerFeirao;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.Module;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.bumptech.glide.request.target.ViewTarget;
import com.orm.SugarContext;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.hilt.android.HiltAndroidApp;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

@HiltAndroidApp
public class MelreViaBaseApplication extends Hilt_MelreViaBaseApplication {
    /**
     * Filled lazily by getTracker and read only under its lock; each TrackerName maps to its own
     * Tracker.
     */
    private HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
    /**
     * The feirao fields below are held only in memory, so they reset to defaults whenever the
     * process is recreated.
     */
    private boolean isFeiraoMelreViaContext;
    private long feiraoId;
    private List<SimpleListItem> citiesFeirao;
    private int selectedCityFeiraoId;
    private String selectedCityName;
    private boolean locationFilterFeiraoSelected;
    private BannerFeirao bannerFeirao;

    static {
        // Glide keeps its request under an id of its own, once a process, so the app's adapters
        // may tag the views it draws into.
        ViewTarget.setTagId(R.id.glide_tag);
    }

    public MelreViaBaseApplication() {
        super();
    }

    /**
     * super.onCreate() comes first so Hilt's setup is done before the local database, Koin, the
     * SDK and the lifecycle callbacks start.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        RestServices.setupServices(this);
        AppKoinKt.startAppKoin(this);
        // Adjust is configured after the REST and Koin setup and before the lifecycle callbacks
        // are registered.
        setupAdjust();
        registerActivityLifecycleCallbacks(new AppLifecycleHandler());
    }

    /**
     * A null dealId does nothing. After the server accepts the addition, the deal is fetched and
     * added to the local wishlist; a failure shows the server's message in a toast.
     */
    private void addWhishlist(final Long dealId, final Context context) {
        if (dealId != null) {
            RestServices.getInteractionServices().addWhishlist(dealId).enqueue(new CustomCallback<Object>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    Toast.makeText(context, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Object item, Response response) {
                    if (context != null)
                        runDealWorkerApplication(dealId, context, true);
                }
            });
        }
    }

    /**
     * addWishList must be non-null, because it is unboxed in the success branch. If
     * getSearchServices returns null, no request is made and the local wishlist is unchanged.
     */
    private void runDealWorkerApplication(final long dealId, final Context context, final Boolean addWishList) {
        SearchServices searchServices = RestServices.getSearchServices();
        if (searchServices != null) {
            searchServices.getDeal(dealId).enqueue(new CustomCallback<Deal>() {

                @Override
                public void onError(ErrorResponse errorResponse) {
                    // The positive button deletes the deal from the last-seen list and confirms
                    // with a toast; any other button only dismisses the dialog.
                    Alert.showModalQuestion(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                LastDealsSeenHelper.remove(dealId);
                                Toast.makeText(context, R.string.last_seen_deal_removed_successful, Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }, R.string.warning, R.string.deal_not_available, R.string.delete_deal);
                }

                @Override
                public void onSuccess(Deal deal, Response response) {
                    if (addWishList) {
                        AppSingleton.getInstance(context).addWishlist(deal);
                    } else {
                        // The freshly fetched Deal is removed through List.remove, so it must
                        // compare equal to the stored one.
                        AppSingleton.getInstance(context).removeWishlist(deal);
                    }
                    // Runs after either branch, so the wishlist module is refreshed with the
                    // updated list.
                    Module.updateWishlistModule(context);
                }
            });
        }
    }

    /**
     * Unlike addWhishlist there is no null check, and dealId is unboxed when it is passed to
     * runDealWorkerApplication, so callers must pass a non-null id.
     */
    private void removeWhishlist(final Long dealId, final Context context) {
        RestServices.getInteractionServices().removeWhishlist(dealId).enqueue(new CustomCallback<Object>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                Toast.makeText(context, errorResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object item, Response response) {
                if(context != null)
                    runDealWorkerApplication(dealId, context, false);
            }
        });
    }

    /**
     * Uses a fixed app token in the production environment and lets the SDK keep sending while the
     * app is in the background.
     */
    private void setupAdjust() {
        final String appToken = "YOUR_ADJUST_APP_TOKEN";
        final String appEnvironment = "production";
        final AdjustConfig config = new AdjustConfig(this, appToken, appEnvironment);

        config.setSendInBackground(true);
        Adjust.onCreate(config);
    }

    /**
     * Synchronized, so concurrent first calls for one name still create a single tracker. Every
     * name loads the same global_tracker configuration but gets its own Tracker instance with
     * advertising id collection on. For example, a first getTracker(APP_TRACKER) creates and
     * caches a tracker, and the second call returns that same object.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.global_tracker);
            }

            t.enableAdvertisingIdCollection(true);
            mTrackers.put(trackerId, t);
        }

        return mTrackers.get(trackerId);
    }

    /**
     * Keys for the tracker cache; each value yields a separate Tracker.
     */
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    public boolean isFeiraoMelreViaContext() {
        return isFeiraoMelreViaContext;
    }

    public void setFeiraoMelreViaContext(boolean feiraoMelreViaContext) {
        isFeiraoMelreViaContext = feiraoMelreViaContext;
    }

    public long getFeiraoId() {
        return feiraoId;
    }

    public void setFeiraoId(long feiraoId) {
        this.feiraoId = feiraoId;
    }

    public List<SimpleListItem> getCitiesFeirao() {
        return citiesFeirao;
    }

    public void setCitiesFeirao(List<SimpleListItem> citiesFeirao) {
        this.citiesFeirao = citiesFeirao;
    }

    public int getSelectedCityFeiraoId() {
        return selectedCityFeiraoId;
    }

    public void setSelectedCityFeiraoId(int selectedCityFeiraoId) {
        this.selectedCityFeiraoId = selectedCityFeiraoId;
    }

    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String selectedCityName) {
        this.selectedCityName = selectedCityName;
    }

    public boolean isLocationFilterFeiraoSelected() {
        return locationFilterFeiraoSelected;
    }

    public void setLocationFilterFeiraoSelected(boolean locationFilterFeiraoSelected) {
        this.locationFilterFeiraoSelected = locationFilterFeiraoSelected;
    }

    public BannerFeirao getBannerFeirao() {
        return bannerFeirao;
    }

    public void setBannerFeirao(BannerFeirao bannerFeirao) {
        this.bannerFeirao = bannerFeirao;
    }

}
