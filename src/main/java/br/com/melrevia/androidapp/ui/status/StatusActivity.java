/*
 * Shows the outcome of a login or signup attempt. onCreate reads a StatusResult ordinal from the
 * launching intent, and setupView picks the screen title, headline, button label and icon for it.
 * It hands these to a StatusFragment placed in the content container. An optional title extra
 * overrides the default headline.
 */
package br.com.melrevia.androidapp.ui.status;

import android.os.Bundle;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseActivity;

public class StatusActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra must hold a StatusResult ordinal; the fallback -1 is no valid index, so
        // values()[-1] throws ArrayIndexOutOfBoundsException when the extra is absent.
        setupView(getIntent().getIntExtra("key_status_result", -1));
    }

    private void setupView(int statusResult) {
        // Success icon by default; only the two error cases switch to the warning icon.
        int statusImageResource = R.drawable.ic_status_success;
        String statusTitle;
        String statusButton;
        String titleString;

        switch (StatusResult.values()[statusResult]) {
            case LOGIN_ERROR:
                titleString = getString(R.string.login);
                statusTitle = getStatusTitle(getString(R.string.unexpected_error));
                statusButton = getString(R.string.login_text_button_error);
                statusImageResource = R.drawable.ic_status_warning;
                break;
            case SIGNUP_ERROR:
                titleString = getString(R.string.signup);
                statusTitle = getStatusTitle(getString(R.string.unexpected_error));
                statusButton = getString(R.string.signup_text_button_error);
                statusImageResource = R.drawable.ic_status_warning;
                break;
            case LOGIN_SUCCESS:
                titleString = getString(R.string.login);
                statusTitle = getStatusTitle(getString(R.string.success));
                statusButton = getString(R.string.back);
                break;
            case SIGNUP_SUCCESS:
                titleString = getString(R.string.signup);
                statusTitle = getStatusTitle(getString(R.string.signup_title_success));
                statusButton = getString(R.string.back);
                break;
            default:
                titleString = "";
                statusTitle = getStatusTitle(getString(R.string.success));
                statusButton = getString(R.string.back);
        }

        setTitle(titleString);

        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is kept rather than duplicated. The subtitle is passed as null, which makes the
        // fragment hide its subtitle view.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, StatusFragment.newInstance(statusImageResource, statusTitle, null, statusButton))
                    .commit();
        }
    }

    /**
     * A key_status_title extra, when present, replaces the default text, even if the extra holds
     * null.
     */
    private String getStatusTitle(String baseTitle) {
        return getIntent().hasExtra("key_status_title") ? getIntent().getStringExtra("key_status_title") : baseTitle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    public enum StatusResult {
        LOGIN_SUCCESS,
        LOGIN_ERROR,
        SIGNUP_SUCCESS,
        SIGNUP_ERROR
    }
}
