/*
 * Base class for the app's screens. onCreate inflates the layout the subclass names in
 * getLayoutResource, installs its toolbar as the support action bar and passes the launch intent's
 * URI to Adjust. onPostCreate wires up a navigation drawer when the layout contains one, and the
 * drawerEnabled flag then gates every later drawer call. Back presses go to IBaseFragment
 * fragments first, then to the drawer, then to the default handling. The home button either
 * toggles the drawer or navigates up.
 */
package br.com.melrevia.androidapp.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.app.fcm.FcmRegistrationIdUtil;
import br.com.melrevia.androidapp.util.AppUtils;

import com.adjust.sdk.Adjust;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

/**
 * Class abstrata que deve servir oferecer uma estrutura padrao para as Actions do sistema
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {
    /**
     * Keys
     */
    private static final String KEY_SAVED_DRAWER_STATE = "saved_drawer_state";

    static {
        // Runs once when the class loads, before any instance exists, so every subclass can use
        // vector drawables from resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Atributos
     */
    private DrawerLayout mDrawerLayout;
    /**
     * The view with id menuLayout that the drawer opens and closes. It is set only in
     * enableDrawer.
     */
    private FrameLayout mDrawerFragment;
    
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Stays null until enableDrawer runs. DrawerListener depends on it being set.
     */
    private ActionBarHelper mActionBar;

    private Toolbar toolbar;

    /**
     * Set to true only by enableDrawer. It keeps syncState, onConfigurationChanged and
     * isDrawerShowing from touching mDrawerToggle or mDrawerLayout while they are still null.
     */
    private boolean drawerEnabled;
    /**
     * Written to the saved-state bundle under KEY_SAVED_DRAWER_STATE in onSaveInstanceState.
     */
    private boolean drawerWasEnabled = false;

    /**
     * Flag de controle de inicialização/reinicialização do app
     */
    public static boolean appInitted = false;
    
    /**
     * Construtores
     */
    public BaseActivity() { }


    /**
     * Ciclos de Vida
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        // The layout must be set before the toolbar can be looked up. Calling the abstract
        // getLayoutResource here means subclasses must not depend on their own fields being
        // initialised yet.
        setContentView(getLayoutResource());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        // A layout without R.id.toolbar leaves toolbar null and installs no action bar from it.
        // getToolbar then returns null, which the context colouring methods below do not allow
        // for.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        // Hands the launch URI, which may be null, to Adjust for reattribution. onNewIntent does
        // the same for intents delivered to an already running instance.
        adjustReattribution(getIntent());

    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setSubtitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Assumes the application class is MelreViaBaseApplication. The returned tracker is not
        // kept.
        MelreViaBaseApplication application = ((MelreViaBaseApplication) getApplication());
        application.getTracker(MelreViaBaseApplication.TrackerName.APP_TRACKER);

        final View drawerView = findViewById(R.id.drawer_layout);

        // The drawer is set up only when the layout has drawer_layout, and that view must be a
        // DrawerLayout.
        if (drawerView != null) {
            enableDrawer((DrawerLayout) drawerView, savedInstanceState);
        }

        // Runs after enableDrawer so the toggle icon matches the drawer's restored open or closed
        // state.
        if (drawerEnabled) {
            mDrawerToggle.syncState();
        }

        // Any screen with an action bar shows the up affordance.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SAVED_DRAWER_STATE, drawerWasEnabled);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with reportActivityStop in onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        // These hooks run on every start, so they run again when the user returns to the screen.
        changeTypeface();
        formatWidgets();
    }

    @Override
    protected void onStop() {
        super.onStop();
        
        // A failure while reporting the stop is logged to Crashlytics, with an empty string when
        // there is no message, and does not crash the app.
        try {
        	GoogleAnalytics.getInstance(this).reportActivityStop(this);
        } catch (Exception e) {
        	FirebaseCrashlytics.getInstance().log(e.getMessage() != null ? e.getMessage() : "");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        adjustReattribution(intent);
    }

    @Override
    public void onBackPressed() {
        // Fragments are asked in the manager's order. The first IBaseFragment that returns false
        // consumes the press. Returning true passes the press on to the next fragment, then to the
        // drawer, then to the default handling.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof IBaseFragment) {
                    IBaseFragment baseFragment = (IBaseFragment) fragment;
                    if (!baseFragment.onBackPressed()) {
                        return;
                    }
                }
            }
        }

        // An open drawer is closed first, and the screen stays.
        if (isDrawerShowing()) {
            toggleDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home toggles the drawer when isDrawerEnabled is true and otherwise navigates up. In both
        // cases the event counts as handled.
        if (item.getItemId() == android.R.id.home) {
            if (isDrawerEnabled()) {
                toggleDrawer();
            } else {
                upNavigation();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Métodos
     */
    private void adjustReattribution(Intent intent) {
        Uri uri = intent.getData();
        Adjust.appWillOpenUrl(uri, getApplicationContext());

    }

    protected boolean isDrawerShowing() {
        // Returns false when no drawer has been set up.
        if (drawerEnabled && mDrawerLayout != null) {
            return mDrawerLayout.isDrawerOpen(mDrawerFragment);
        }
        return false;
    }

    public void toggleDrawer() {
        // There is no drawerEnabled guard here, so enableDrawer must have run first. The callers
        // above check that through isDrawerShowing or isDrawerEnabled.
        if (mDrawerLayout.isDrawerOpen(mDrawerFragment)) {
            mDrawerLayout.closeDrawer(mDrawerFragment);
        } else {
            mDrawerLayout.openDrawer(mDrawerFragment);
        }
    }

    /**
     * Define se o app pertence ao contexto do Feirão MelreVia
     * true para feirao melrevia e false para contexto padrao do MelreVia
     *
     * @return boolean
     */
    public boolean isMelreViaFeiraoContext() {
        MelreViaBaseApplication application = ((MelreViaBaseApplication) getApplication());
        return application.isFeiraoMelreViaContext();
    }

    public void enableMelreViaFeiraoContext(boolean enableFeiraoMelreviaContext) {
        MelreViaBaseApplication application = ((MelreViaBaseApplication) getApplication());
        application.setFeiraoMelreViaContext(enableFeiraoMelreviaContext);
        // Turning the context off also clears the location filter flag. Turning it on leaves that
        // flag unchanged.
        if (!enableFeiraoMelreviaContext) {
            application.setLocationFilterFeiraoSelected(false);
        }
    }

    protected void configMelreViaFeiraoContext() {
        configMelreViaFeiraoContext(null);
    }

    public void configDefaultMelreViaContext(View widgetBackground) {

        // Needs a toolbar in the layout.
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getToolbar().setBackgroundColor(getResources().getColor(R.color.ids_secondary_color));

        if (widgetBackground != null) {
            widgetBackground.setBackgroundColor(getResources().getColor(R.color.ids_primary_color));
        }
    }

    /**
     * Define o contexto indicado pelo Intent, efetua a mudança de cor e titulo do header
     *
     * @param widgetBackground widget que tera a cor de fundo alterada
     */
    public void configMelreViaFeiraoContext(View widgetBackground) {
        Intent intent = getIntent();
        // The context value comes from the application. The intent is only checked for null, and a
        // null intent gives false.
        boolean enableFeiraoMelreviaContext = intent != null ? ((MelreViaBaseApplication) getApplication()).isFeiraoMelreViaContext() : false;

        if (enableFeiraoMelreviaContext) {
            // The status bar colour is changed only on Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AppUtils.changeStatusBarColor(
                        getWindow(),
                        getResources().getColor(R.color.white));
            }
            getToolbar().setBackgroundColor(getResources().getColor(R.color.white));
            getSupportActionBar().setTitle(R.string.feirao_melrevia);

            if (widgetBackground != null) {
                widgetBackground.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
    /**
     * Classes Internas
     */
    private class ActionBarHelper {
        /**
         * Captured once, in enableDrawer, after the support action bar has been set from the
         * toolbar.
         */
        private final ActionBar mActionBar;

        ActionBarHelper() {
            mActionBar = getSupportActionBar();
        }

        public void init() {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            // The home icon is shown only when the subclass's showDrawerMenu returns true.
            setDisplayShowHomeEnabled(showDrawerMenu());
        }

        public void onDrawerClosed() {
        }

        public void onDrawerOpened() {
        }

        public void setDisplayShowHomeEnabled(boolean showDrawerMenu) {
            mActionBar.setDisplayShowHomeEnabled(showDrawerMenu);
        }
    }

    protected void upNavigation() {
        // The parent comes from the manifest. When there is none, the screen just finishes.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            // When the parent is not in this task, for example when the screen was opened from
            // outside the app, the parent chain is rebuilt as a new back stack.
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                try {
                    PackageManager manager = getPackageManager();
                    // Reads a fragment tag from this activity's manifest meta-data and forwards it
                    // to the parent as an extra. If the bundle or the key is missing, no extra is
                    // added.
                    Bundle bundle = manager.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
                    String fragmentTag = bundle != null ? bundle.getString("br.com.melrevia.androidapp.CURRENT_FRAGMENT_TAG") : null;
                    if (fragmentTag != null) {
                        upIntent.putExtra("br.com.melrevia.androidapp.CURRENT_FRAGMENT_TAG", fragmentTag);
                    }
                    NavUtils.navigateUpTo(this, upIntent);

                } catch (PackageManager.NameNotFoundException e) {
                    // When this happens, no navigation takes place and the screen stays open.
                    e.printStackTrace();
                }
            }
        } else {
            finish();
        }

    }

    /**
     * Getters e Setters
     */
    public abstract int getLayoutResource();

    public abstract boolean showDrawerMenu();

    /**
     * Listerners
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the user orientation after every configuration change.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        if (drawerEnabled) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Forwards every drawer event to the toggle so the icon animates. Open and close events also
     * go to the helper.
     */
    private class DrawerListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerOpened(View drawerView) {
            mDrawerToggle.onDrawerOpened(drawerView);
            mActionBar.onDrawerOpened();
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            mDrawerToggle.onDrawerClosed(drawerView);
            mActionBar.onDrawerClosed();
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            mDrawerToggle.onDrawerSlide(drawerView, slideOffset);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            mDrawerToggle.onDrawerStateChanged(newState);
        }
    }

    private void enableDrawer(DrawerLayout drawerLayout, Bundle savedInstanceState) {
        drawerEnabled = true;

        getSupportActionBar().setHomeButtonEnabled(showDrawerMenu());

        mDrawerLayout = drawerLayout;

        // menuLayout must be a FrameLayout, or this cast fails.
        mDrawerFragment = (FrameLayout) findViewById(R.id.menuLayout);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        mActionBar = createActionBarHelper();
        mActionBar.init();
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                R.string.drawer_open,
                R.string.drawer_close
        );

        if (showDrawerMenu()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the drawable is resolved with the current theme. Older
                // versions use the overload without a theme.
                mDrawerToggle.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_button_vector, getTheme()));
            } else {
                mDrawerToggle.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_button_vector));
            }
        } else {
            // With the indicator off, isDrawerEnabled is true only while the drawer is showing. In
            // that case home navigates up instead of toggling.
            mDrawerToggle.setDrawerIndicatorEnabled(false);
        }

        // Replaces any listener set earlier.
        mDrawerLayout.setDrawerListener(new DrawerListener());

        drawerWasEnabled = true;
    }

    public boolean isDrawerEnabled() {
        // Example: when showDrawerMenu returns false and the drawer is closed, the indicator is
        // disabled and this returns false, so home runs upNavigation.
        return (mDrawerToggle != null && mDrawerToggle.isDrawerIndicatorEnabled()) || (isDrawerShowing());
    }

    private ActionBarHelper createActionBarHelper() {
        return new ActionBarHelper();
    }


    /**
     * Fetches the FCM token and saves it, passing forceLogin through. Subclasses can override it.
     */
    public void getGcmRegistrationId(boolean forceLogin) {
        FcmRegistrationIdUtil.getAndSaveFcmToken(BaseActivity.this, forceLogin); 
    }



    /**
     * Empty hooks that onStart calls. Subclasses override them to style their views.
     */
    public void changeTypeface() {
    }

    public void formatWidgets() {
    }
}
