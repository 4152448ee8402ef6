/*
 * Builds the navigation-drawer menu: a list of main sections, a user header, wishlist and "my
 * deals" shortcuts, and contact and terms buttons. onViewCreated binds the views and wires every
 * click handler. onResume refreshes the header and shortcuts from data cached in AppSingleton, and
 * asks the server for user information when the wishlist or deals are not cached. Choosing a
 * section either tells MainActivity to swap its main fragment or, in any other host, finishes that
 * host with a result naming the section. Campaign data and the selected index are cached so later
 * instances and recreations reuse them.
 */
package br.com.melrevia.androidapp.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.SettingsActivity;
import br.com.melrevia.androidapp.model.Campaign;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.SearchResults;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.enums.MainMenuItem;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.MenuAdapter;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.login.LoginActivity;
import br.com.melrevia.androidapp.ui.sale.UserFormActivity;
import br.com.melrevia.androidapp.ui.search.v2.WishlistActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.PreferenceHelper;
import br.com.melrevia.androidapp.util.SellerModuleNavigation;
import br.com.melrevia.androidapp.util.WidgetUtils;

import java.util.List;

import retrofit2.Response;

public class MenuFragment extends BaseFragment {

    /**
     * Bundle key for the highlighted menu index, written in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private static final String SELECTION = "selection";
    private TextView favoritesDealsText, myDealsText, userText, userEmailText, favoriteDealsCountText;
    private Button contactButton, useTermsButton;
    private ScrollView scrollContainer;
    private RelativeLayout userInfo;
    private LinearLayout favoriteDealsLayout, myDealsLayout;
    private ListView menuList;
    private MenuAdapter menuAdapter;
    /**
     * Host activity, captured in onCreateView and used by the item click handler and closeDrawer.
     */
    private BaseActivity baseActivity;
    /**
     * Read once in onViewCreated and may be null, in which case the contact and terms buttons do
     * nothing.
     */
    private Configuration configuration;
    /**
     * Wishlist last read from AppSingleton on resume; showUser sets it to null when no user id is
     * present.
     */
    private SearchResults wishlist;
    private List<DealPF> myDeals;
    private SharedPreferences mSharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by an activity that is not
        // a BaseActivity.
        baseActivity = (BaseActivity) getActivity();
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView settingsImage = view.findViewById(R.id.settingsImage);
        favoritesDealsText = view.findViewById(R.id.favoritesDealsText);
        myDealsText = view.findViewById(R.id.myDealsText);
        contactButton = view.findViewById(R.id.contactButton);
        useTermsButton = view.findViewById(R.id.useTermsButton);
        userText = view.findViewById(R.id.userText);
        userEmailText = view.findViewById(R.id.userEmailText);
        favoriteDealsCountText = view.findViewById(R.id.favoriteDealsCountText);
        favoriteDealsLayout = view.findViewById(R.id.favoriteDealsLayout);
        myDealsLayout = view.findViewById(R.id.myDealsLayout);
        userInfo = view.findViewById(R.id.userInfo);
        menuList = view.findViewById(R.id.menuList);
        scrollContainer = view.findViewById(R.id.scrollContainer);

        // The click handler below maps list positions 0 to 5 to fixed items instead of reading
        // them from this adapter, so adapter order and that switch must agree.
        menuAdapter = new MenuAdapter(getActivity(), MainMenuItem.values());
        menuList.setAdapter(menuAdapter);

        mSharedPreferences = PreferenceHelper.getPrefs(requireContext());

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // BUY is the fallback, so a position above 5 still navigates to BUY, but with a
                // null event that sendEvent skips.
                MainMenuItem mainMenuItem = MainMenuItem.BUY;
                MelreViaTracker.Event event;
                switch (position) {
                    case 0:
                        mainMenuItem = MainMenuItem.BUY;
                        event = MelreViaTracker.Event.MENU_BUY_BUTTON;
                        break;
                    case 1:
                        mainMenuItem = MainMenuItem.SELL_CAR;
                        event = MelreViaTracker.Event.MENU_SALE_BUTTON;
                        break;
                    case 2:
                        mainMenuItem = MainMenuItem.CATALOG;
                        event = MelreViaTracker.Event.MENU_CATALOG_BUTTON;
                        break;
                    case 3:
                        mainMenuItem = MainMenuItem.FIPE_TABLE;
                        event = MelreViaTracker.Event.MENU_FIPE_BUTTON;
                        break;
                    case 4:
                        mainMenuItem = MainMenuItem.FINANCING_SIMULATION;
                        event = MelreViaTracker.Event.MENU_FINANCING_SIMULATION_BUTTON;
                        break;
                    case 5:
                        mainMenuItem = MainMenuItem.NEWS;
                        event = MelreViaTracker.Event.MENU_NEWS_BUTTON;
                        break;
                    default:
                        event = null;
                        break;
                }
                // Runs for every item before navigating, whichever host branch follows.
                baseActivity.enableMelreViaFeiraoContext(false);
                // Inside MainActivity the section is switched in place and the menu scrolls back
                // to its top; isAdded guards against a click arriving after detach.
                if (getActivity() instanceof MainActivity && isAdded()) {
                    ((MainActivity) getActivity()).setMainFragment(mainMenuItem);
                    scrollContainer.smoothScrollTo(0, 0);
                } else {
                    // Any other host is closed, and the caller decides which section to open from
                    // the returned extra.
                    Intent result = new Intent();
                    // The caller gets BACK_TO_MAIN_RESULT, with the enum name under "menu_button".
                    result.putExtra("menu_button", mainMenuItem.name());
                    baseActivity.setResult(ReqCode.BACK_TO_MAIN_RESULT, result);
                    baseActivity.finish();
                    // Zero animations make the host close without a transition.
                    baseActivity.overridePendingTransition(0, 0);
                }
                // Analytics and the drawer close run after navigation in both branches.
                sendEvent(event);
                closeDrawer();
            }
        });

        // A restored index wins over the default 0; setSelection ignores both when the host does
        // not show the drawer menu.
        if (savedInstanceState != null) {
            setSelection(savedInstanceState.getInt(SELECTION));
        } else {
            setSelection(0);
        }

        // Cached configuration used only by the contact and terms buttons below.
        configuration = AppSingleton.getInstance(getActivity().getApplicationContext()).getConfiguration();

        // The list is sized to its children once, on its first pre-draw, when child views can be
        // measured; removing the listener first keeps it from running every frame, and returning
        // true lets that frame draw.
        menuList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                menuList.getViewTreeObserver().removeOnPreDrawListener(this);
                WidgetUtils.setListViewHeightBasedOnChildren(menuList);
                return true;
            }
        });

        // Must follow adapter creation, since both the cached and network paths write the campaign
        // into menuAdapter.
        checkCampaigns();

        settingsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settingsIntent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(settingsIntent);
                closeDrawer();
            }
        });

        favoriteDealsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, WishlistActivity.class);
                    activity.startActivity(intent);
                }
                closeDrawer();
            }
        });

        myDealsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellerModuleNavigation.navigateToMyDeals(getContext());
                closeDrawer();
            }
        });

        // The email line is visible only when showUser found a user id, so its visibility decides
        // between editing the profile and starting login.
        userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userEmailText.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(getActivity(), UserFormActivity.class);
                    intent.putExtra("edit_user_from_settings", true);
                    startActivity(intent);
                } else {
                    login();
                }
                closeDrawer();
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a configuration no URL is known, so nothing is tracked or shown.
                if (configuration != null) {
                    MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.CONTACT_US_MENU);
                    showWebView(configuration.getContactUsUrl());
                }
            }
        });

        useTermsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (configuration != null) {
                    showWebView(configuration.getPrivacyPolicyUrl());
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cached wishlist and deals are checked before the header is redrawn from the cached
        // UserInfo.
        checkUserDataInMemory();
        getUser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the adapter's current selection so onViewCreated can restore it after recreation.
        outState.putInt(SELECTION, menuAdapter.getSelection());
    }

    @Override
    public void changeTypeface() {
        // Null once detached; no typeface is changed then.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, favoritesDealsText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, favoriteDealsCountText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, userText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, userEmailText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, contactButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, useTermsButton, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    /**
     * Toggles only when the drawer is enabled, but always invalidates the options menu so the host
     * rebuilds its action bar after any menu action.
     */
    private void closeDrawer(){
        if(baseActivity.isDrawerEnabled()) {
            baseActivity.toggleDrawer();
        }
        baseActivity.invalidateOptionsMenu();
    }

    private void showWebView(String url) {
        FragmentActivity activity = getActivity();
        // Skips when detached or when the URL is null or empty, so a configuration without a link
        // opens nothing.
        if (activity != null && !TextUtils.isEmpty(url)) {
            WebViewDialog dialog = WebViewDialog.newInstance(url);
            dialog.show(activity.getSupportFragmentManager(), "webView");
        }
    }

    @Override
    public String getScreenName() {
        // No screen name is reported; hasTrackScreenName returning false goes with this.
        return null;
    }

    @Override
    protected boolean hasTrackScreenName(){
        return false;
    }

    /**
     * Reads the cached UserInfo and hands it to showUser; does nothing when detached.
     */
    private void getUser() {
        Activity activity = getActivity();
        if (activity != null) {
            AppSingleton appSingleton = AppSingleton.getInstance(activity.getApplicationContext());
            UserInfo userInfo = appSingleton.getUserInfo();
            showUser(userInfo);
        }
    }

    /**
     * Null comes from the default branch of the item switch, for positions without an event.
     */
    private void sendEvent(MelreViaTracker.Event event) {
        if (event != null) {
            MelreViaTracker.sendEvent(getActivity(), event);
        }
    }

    /**
     * The login result is delivered to this fragment's onActivityResult under TOKEN_REQ.
     */
    private void login() {
        Intent loginActivity = new Intent(getActivity(), LoginActivity.class);
        // TOKEN_REQ identifies the login result.
        startActivityForResult(loginActivity, ReqCode.TOKEN_REQ);
    }

    /**
     * Cache first: a campaign stored in AppSingleton is applied at once; otherwise getCampaigns
     * fetches it.
     */
    private void checkCampaigns() {
        Activity activity = getActivity();
        if (activity != null) {
            Campaign checkCampaigns = AppSingleton.getInstance(activity.getApplicationContext()).getCheckCampaigns();

            if (checkCampaigns != null) {
                menuAdapter.setCampaign(checkCampaigns);
                menuAdapter.notifyDataSetChanged();
            } else {
                getCampaigns();
            }
        }
    }

    private void getCampaigns() {
        // The callback is built with this fragment; errors are only logged, leaving the adapter
        // without a campaign.
        RestServices.getSearchServices().checkCampaign().enqueue(new FragmentCustomCallback<Campaign>(this) {
            @Override
            public void onError(ErrorResponse error) {
                Log.e("MenuFragment", "[checkCampaigns]" + error.getMessage());
            }

            @Override
            public void onSuccess(Campaign campaign, Response response) {
                Activity activity = getActivity();
                if (activity != null) {
                    AppSingleton singleton = AppSingleton.getInstance(activity.getApplicationContext());
                    // Caching here lets the next checkCampaigns skip the network request.
                    singleton.setCheckCampaigns(campaign);
                }
                // The adapter is updated even when the activity is gone, because it holds its own
                // reference.
                menuAdapter.setCampaign(campaign);
                menuAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A user counts as logged in when getId is non-null: for example, id 42 shows name and email
     * and makes the email visible; a null id shows the sign-up prompt and hides the email.
     */
    public void showUser(UserInfo userInfo) {
        if (isAdded()) {
            // userText is null until onViewCreated has bound the views, in which case neither
            // branch runs.
            if (userText != null && userInfo.getId() != null) {
                userText.setText(userInfo.getName());
                userEmailText.setText(userInfo.getEmail());
                userEmailText.setVisibility(View.VISIBLE);
            } else if (userText != null) {
                userText.setText(R.string.signup_or_login);
                userEmailText.setVisibility(View.GONE);
                // Logging out drops the local wishlist reference; the AppSingleton copy is not
                // touched here.
                if (wishlist != null)
                    wishlist = null;
            }
        }
    }

    /**
     * Both the wishlist and the deals must be cached to refresh from memory; if either is null the
     * server is asked instead and the shortcuts are not updated in this call.
     */
    private void checkUserDataInMemory() {
        Activity activity = getActivity();
        if (isAdded() && activity != null) {
            AppSingleton appSingleton = AppSingleton.getInstance(activity.getApplicationContext());
            wishlist = appSingleton.getWishlist();
            myDeals = AppSingleton.getInstance(activity).getMyDeals();

            if (wishlist != null && myDeals != null) {
                getWishlistInMemory();
                getMyDealsInMemory();
            } else {
                getUserDataOnServer();
            }
        }
    }

    public void getWishlistInMemory() {
        Activity activity = getActivity();
        if (isAdded() && activity != null) {
            AppSingleton appSingleton = AppSingleton.getInstance(activity.getApplicationContext());
            wishlist = appSingleton.getWishlist();
            // The shortcut shows only for a non-empty wishlist, and the count is the deal total: 3
            // deals show "3", 0 deals hide the layout.
            if (wishlist != null && wishlist.getDeals().size() > 0) {
                favoriteDealsLayout.setVisibility(View.VISIBLE);
                favoritesDealsText.setText(getString(R.string.wishlist_count_menu));
                favoriteDealsCountText.setText(String.valueOf(wishlist.getDeals().size()));
            } else {
                favoriteDealsLayout.setVisibility(View.GONE);
            }
        }
    }

    public void getMyDealsInMemory() {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            AppSingleton appSingleton = AppSingleton.getInstance(activity);
            myDeals = appSingleton.getMyDeals();
            // A null or empty deal list hides the shortcut; any deal at all shows it, with no
            // count.
            if (myDeals != null && myDeals.size() > 0) {
                myDealsLayout.setVisibility(View.VISIBLE);
                myDealsText.setText(getString(R.string.my_deals));
            } else {
                myDealsLayout.setVisibility(View.GONE);
            }
        }
    }

    private void getUserDataOnServer() {
        // Once a valid token is confirmed, user information is requested if the fragment is still
        // attached; token errors and cancelled logins leave the menu unchanged.
        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    RestServices.getUserInformation(activity);
                }
            }

            @Override
            public void onServiceError(TokenResponse error) {
                // Ignore errors.
            }

            @Override
            public void onLoginCanceled() {
                // Ignore cancelled actions.
            }
        });
    }

    /**
     * Applies only after the adapter exists, while attached, and when the host shows the drawer
     * menu; otherwise the call is ignored.
     */
    public void setSelection(int selection) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (menuAdapter != null && activity != null && activity.showDrawerMenu()) {
            menuAdapter.setSelection(selection);
        }
    }
}
