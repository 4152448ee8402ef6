package br.com.melrevia.androidapp.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppHelper;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.fcm.FcmRegistrationIdUtil;
import br.com.melrevia.androidapp.app.location.UserLocationIntentService;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.UpdateAppActivity;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.util.AppUtils;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.GooglePlayServicesHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.data.local.PreferencesHelper;
import br.com.melrevia.data.local.PreferencesHelperInterface;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Activity que carrega a SplashScreen
 *
 */
public class SplashActivity extends BaseActivity {

    /**
     * Flag de controle de inicialização/reinicialização do app
     */
    public static boolean appInitted = false;
    
    private ConfigWorker configWorker;
    
    private PreferencesHelperInterface preferencesHelper;
    
    public void setPreferencesHelper(PreferencesHelperInterface preferencesHelper) {
    	this.preferencesHelper = preferencesHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied to the application context, not to this activity.
        getApplicationContext().setTheme(R.style.Theme_Androidapp);
        // Turns off HTTP keep-alive for HttpURLConnection across the whole process. It is set
        // again in onResume.
        System.setProperty("http.keepAlive", "false");
        setPreferencesHelper(new PreferencesHelper(getApplicationContext()));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Bootstrap starts after BaseActivity.onPostCreate has set up the toolbar and drawer.
        bootstrapApp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.setProperty("http.keepAlive", "false");
        setPreferencesHelper(new PreferencesHelper(getApplicationContext()));
        changeStatusBarColor();
        // A worker cancelled in onStop is started again when the splash returns.
        if (configWorker != null && configWorker.isCancelled()) {
            bootstrapApp();
        }
    }

    /**
     * Verifica se versao atual do app é menor que versao da configuracao
     *
     * @return boolean
     */
    public Boolean checkUpdate() {
        // The update screen opens only when the configured version code is above 378. A value of
        // 379 goes to UpdateAppActivity, and 378 or lower continues to the normal flow. With no
        // configuration ever saved there is nothing to compare, and the normal flow continues.
        int current = 378;
        Configuration configuration = AppSingleton.getInstance(this.getApplicationContext()).getConfiguration();
        return configuration != null && current < configuration.getVersionCode();
    }

    public Boolean isFromDeeplink() {
        return isDeeplinkOpenedByUser() || isDeeplinkFromNotification();
    }

    public Boolean isDeeplinkFromNotification() {
        String notificationUri = getIntent().getStringExtra("uri");
        return notificationUri != null && !notificationUri.isEmpty();
    }

    public Boolean isDeeplinkOpenedByUser() {
        return getIntent().getData() != null;
    }

    /**
     * Redirect para main ou update
     * Depois do bootstrap ser executado
     */
    public void afterBootstrap() {
        if (checkUpdate()) {
            Intent intent = new Intent(this, UpdateAppActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            if (isFromDeeplink()) {
                // The flag is written to preferences, so a deeplink launch also turns onboarding
                // off for later launches.
                preferencesHelper.getEditPrefs().putBoolean("show_tutorial", false).apply();

                Intent deeplinkIntent = new Intent(this, MainActivity.class);
                // isFromDeeplink ensures that at least one source is set. The intent data wins,
                // and the "uri" extra is parsed only when there is no data.
                deeplinkIntent.setData(getIntent().getData() != null ? getIntent().getData() : Uri.parse(getIntent().getStringExtra("uri")));
                deeplinkIntent.setAction(getIntent().getAction());
                deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                deeplinkIntent.addCategory(Intent.CATEGORY_APP_BROWSER);
                startActivity(deeplinkIntent);
            } else {
                // show_tutorial defaults to true, so a first launch without a deeplink opens
                // OnboardActivity.
                Class<?> classActivity = preferencesHelper.getPrefs().getBoolean("show_tutorial", true)
                        ? OnboardActivity.class : MainActivity.class;
                startActivity(new Intent(this, classActivity));
            }
            finish();
        }

    }

    /**
     * aguarda 1 segundo; a navegação segue em onPostExecute
     */
    private void configSplashTimeout() {
        try {
            Thread.sleep(1000L);
        } catch (Exception e) {
            e.printStackTrace();
            // InterruptedException is caught here as well. The interrupt flag is restored.
            Thread.currentThread().interrupt();
        }
    }


    private void changeStatusBarColor() {
        try {
            AppUtils.changeStatusBarColor(
                    getWindow(),
                    getResources().getColor(R.color.ids_primary_color));
        } catch (Exception ignored) {
        }
    }

    private void cancelSplashTimeout() {
        return;
    }

    private void navigateToMain() {
        finishBootstrap();
    }

    /**
     * print hash key
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(
                    pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Logs each signing certificate's SHA digest in Base64. Base64.DEFAULT ends the
                // string with a newline.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i("SPLASHACT", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("SPLASHACT", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("SPLASHACT", "printHashKey()", e);
        }
    }

    /**
     * Bootstrap da app
     * Inicia o worker que carrega as configuracoes
     */
    public void bootstrapApp() {
        // esperar resposta e terminar a inicialização
        AppHelper.init(this);
        // A worker from an earlier call is cancelled with interruption before a new one starts. A
        // cancelled AsyncTask does not run onPostExecute.
        if (configWorker != null) {
            configWorker.cancel(true);
        }
        configWorker = new ConfigWorker();
        // THREAD_POOL_EXECUTOR runs the worker in parallel with other AsyncTasks rather than
        // queueing it on the default serial executor.
        configWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * inicia o command para envio da posicao do usuario para o back
     */
    private void runUserLocationService() {
        try {
            startService(new Intent(this, UserLocationIntentService.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * obtem e salva o token FCM
     */
    @Override
    public void getGcmRegistrationId(boolean forceLogin) {
        FcmRegistrationIdUtil.getAndSaveFcmToken(SplashActivity.this, forceLogin); 
    }

    @Override
    protected void onStop() {
        super.onStop();
        
        try {
        	// Cancelling when the splash stops keeps onPostExecute, and its finishBootstrap call,
        	// from running.
        	if (configWorker != null) {
                configWorker.cancel(true);
            }
        	GoogleAnalytics.getInstance(this).reportActivityStop(this);
        } catch (Exception e) {
        	FirebaseCrashlytics.getInstance().log(e.getMessage() != null ? e.getMessage() : "");
        }
    }


    protected void finishBootstrap() {
        // appInitted here is SplashActivity's own static field, which hides
        // BaseActivity.appInitted. The FCM token request and the location service run once per
        // process, but afterBootstrap runs on every call.
        if (!appInitted) {
            getGcmRegistrationId(true);
            
            // mandar posicao do usuario para a API
            runUserLocationService();
            
            appInitted = true;
        }

        afterBootstrap();
    }

    /**
     * Instancia um worker
     */
    private class ConfigWorker extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // chamar a API pra recuperar as configuracoes da app
                RestServices.getConfigurationServices(SplashActivity.this);

                // This runs on the worker thread and sleeps one second. If the configuration call
                // throws, this step is skipped. onPostExecute calls finishBootstrap unless the
                // task was cancelled.
                SplashActivity.this.configSplashTimeout();

            } catch (Exception e) {
                // A failure of the configuration call is only logged and never leaves the worker.
                LogUtil.logError(SplashActivity.this, ErrorUtil.getMessage(SplashActivity.this, e).getMsg());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            cancelSplashTimeout();
            GooglePlayServicesHelper.checkPlayServices(SplashActivity.this);
            finishBootstrap();
        }
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_splash;
    }
}
