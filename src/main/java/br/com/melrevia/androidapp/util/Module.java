package br.com.melrevia.androidapp.util;

import android.content.Context;
import android.content.Intent;

import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.net.helper.WishlistBroadcastSender;
import br.com.melrevia.searchpfandroid.core.utils.Constants;

/**
 * Hands legacy screens over to the search module: the search (sop) goes where the module reads
 * it, and the main screen opens on the search tab.
 */
public class Module {

    private static final String MAIN_ACTIVITY = "br.com.melrevia.androidapp.ui.home.MainActivity";
    private static final String SEARCH_ROUTE = "search_root";

    public static void goToSearchModule(String sop, Context context) {
        goToSearchModule(sop, null, context);
    }

    /**
     * text is the typed search, stored under "open_search" where the module's list reads it.
     */
    public static void goToSearchModule(String sop, String text, Context context) {
        context.getSharedPreferences("default", Context.MODE_PRIVATE).edit()
                .putString(Constants.KEY_SOP_ARGUMENT, sop == null ? "" : sop)
                .putString(Constants.KEY_OPEN_SEARCH, text == null ? "" : text).apply();
        Intent intent = new Intent().setClassName(context, MAIN_ACTIVITY);
        intent.putExtra("navigateTo", SEARCH_ROUTE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Tells the screens that the wishlist changed.
     */
    public static void updateWishlistModule(Context context) {
        WishlistBroadcastSender.sendBroadcast(context, AppSingleton.getInstance(context).getWishlist(), false);
    }
}
