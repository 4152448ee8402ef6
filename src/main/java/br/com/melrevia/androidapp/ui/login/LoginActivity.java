package br.com.melrevia.androidapp.ui.login;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.presentation.fragments.OnboardTutorialFragment;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.data.local.PreferencesHelper;

/**
 * Hosts LoginFragment for the callers outside the app's navigation (TokenManager, onboarding,
 * seller module through the action "LoginActivityAction").
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The seller module asks for a logout through this extra; LoginFragment reads the flag from
        // the "local" preferences.
        if (getIntent().getBooleanExtra(PreferencesHelper.KEY_LOGOUT_USER, false)) {
            new PreferencesHelper(this).getPrefs().edit().putBoolean(PreferencesHelper.KEY_LOGOUT_USER, true).apply();
        }

        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            LoginFragment fragment = LoginFragment.Companion.newInstance(null,
                    getIntent().getBooleanExtra(OnboardTutorialFragment.ONBOARD_INTENT, false),
                    false,
                    getIntent().getBooleanExtra("from_seller_navigation", false));
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
