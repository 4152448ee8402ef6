/*
 * Shows ResetPasswordFragment in the content container under the reset password title, without the
 * drawer menu.
 */
package br.com.melrevia.androidapp.ui.login;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

/**
 * Hosts ResetPasswordFragment.
 */
public class ResetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.reset_password));
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is not duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, ResetPasswordFragment.newInstance()).commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
