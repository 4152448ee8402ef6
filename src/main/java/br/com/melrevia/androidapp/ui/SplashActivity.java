/*
 * Launch screen that hides its debug view, tints the status bar, then routes the user on. It opens
 * an update screen when the configured version code exceeds a fixed number, and otherwise the
 * tutorial or the home screen. Each route finishes this activity without a transition animation.
 * configSplashTimeout blocks its calling thread for one second before taking that route.
 */
package br.com.melrevia.androidapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.ui.tutorial.TutorialActivity3;
import br.com.melrevia.androidapp.util.AppUtils;
import br.com.melrevia.androidapp.util.IntentUtils;
import br.com.melrevia.androidapp.util.PreferenceHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SPLASHACT";

    @Override
    public int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, as a theme has to be set before any views are created.
        setTheme(R.style.Theme_Androidapp);
        super.onCreate(savedInstanceState);
        // Turns off HTTP keep-alive for the whole process, so HttpURLConnection opens a new
        // connection for each request.
        System.setProperty("http.keepAlive", "false");
        View splashDebugView = findViewById(R.id.inDebugView);
        splashDebugView.setVisibility(View.GONE);

        changeStatusBarColor();
    }

    protected Boolean checkUpdate() {
        // True only when the configured version code is greater than 369. An equal or lower code
        // goes on to the normal flow.
        boolean isToUpdate = 369 < AppSingleton.getInstance(this).getConfiguration().getVersionCode();
        return isToUpdate;
    }

    protected void afterBootstrap() {
        if (checkUpdate()) {
            Intent intent = new Intent(this, UpdateAppActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            Intent intent;
            SharedPreferences preferences = PreferenceHelper.getPrefs(this);
            // Defaults to true, so the tutorial shows until something stores false under this key.
            if (preferences.getBoolean("show_tutorial", true)) {
                intent = new Intent(this, TutorialActivity3.class);
            } else {
                intent = new Intent(this, MainActivity.class);
            }

            IntentUtils.setExtras(getIntent(), intent);
            startActivity(intent);
            // Finishing removes the splash from the back stack, and the zero-animation override
            // drops the transition.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    protected void configSplashTimeout() {
        try {
            Thread.sleep(1000);
            navigateToMain();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Restores the interrupt flag after a failed sleep, and navigation still happens, so a
            // failed wait only shortens the delay.
            Thread.currentThread().interrupt();
            navigateToMain();
        }
    }

    protected void cancelSplashTimeout() {
        // No timeout configured
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    private void changeStatusBarColor() {
        try {
            // Any failure is swallowed and the status bar keeps its default color.
            AppUtils.changeStatusBarColor(getWindow(), getResources().getColor(R.color.ids_primary_color));
        } catch(Exception ex) {
        }
    }

    /**
     * Start the home screen.
     */
    private void navigateToMain() {
        afterBootstrap();
    }

    /*
        Just a debug helper to print the HASH KEY
    */

    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Logs one Base64 SHA-1 digest for each signing certificate. Base64.DEFAULT ends
                // each digest with a newline.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }
}
