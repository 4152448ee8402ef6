/*
 * Collects email, full name and password, validates them, and posts a registration request whose
 * success yields a Token. The click listener runs the validator, then signup builds the form map
 * and enqueues the call; building the map also stores the email and password in fields the
 * callback reads later. On success the email and a JSON credentials record go to encrypted
 * preferences, the host activity finishes with RESULT_OK carrying the token, and a success status
 * screen opens. Failures either mark the email field or open an error status screen.
 */
package br.com.melrevia.androidapp.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.StatusCodeUtils;
import br.com.melrevia.androidapp.oauth.TokenServices;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.home.WebViewDialog;
import br.com.melrevia.androidapp.ui.status.StatusActivity;
import br.com.melrevia.androidapp.ui.widgets.TorqueButton;
import br.com.melrevia.androidapp.ui.widgets.TorqueEditText;
import br.com.melrevia.androidapp.util.StringUtils;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SignupFragment extends BaseFragment {

    private TorqueEditText emailEditText;
    private TorqueEditText fullNameEditText;
    private TorqueEditText passwordEditText;
    private CheckBox receiveOffersCheck;
    private TorqueButton signUpButton;
    private TextView lgpdTermsDisclaimerText;
    private String mEmail;
    private String mPassword;
    private Activity mActivity;

    public static SignupFragment newInstance() {
        return new SignupFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used by the disclaimer listener to reach AppSingleton; the cast fails if the fragment is
        // attached to a context that is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        emailEditText = view.findViewById(R.id.emailEditText);
        fullNameEditText = view.findViewById(R.id.fullNameEditText);
        passwordEditText = view.findViewById(R.id.passwordEditText);
        receiveOffersCheck = view.findViewById(R.id.receiveOffersCheck);
        signUpButton = view.findViewById(R.id.signUpButton);
        lgpdTermsDisclaimerText = view.findViewById(R.id.lgpdTermsDisclaimerText);

        setupViews();
        setupListeners();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews() {
        final CharSequence text = StringUtils.highlightString(
                requireContext(),
                getString(R.string.lgpd_disclaimer_sign_up),
                getString(R.string.lgpd_disclaimer_sign_up_highlight)
        );
        lgpdTermsDisclaimerText.setText(text);
        emailEditText.addClearErrorWhenTyping();
        fullNameEditText.addClearErrorWhenTyping();
        passwordEditText.addClearErrorWhenTyping();
    }

    private void setupListeners() {

        signUpButton.setOnClickListener(v -> {
            // Signup is attempted only when the validator returns true for the three fields.
            if (TorqueEditTextFormValidator.isFormValid(requireContext(), emailEditText, fullNameEditText, passwordEditText)) {
                signup();
            }
        });

        lgpdTermsDisclaimerText.setOnClickListener(v -> {
            if (mActivity != null) {
                final AppSingleton instance = AppSingleton.getInstance(mActivity.getApplicationContext());
                Configuration configuration = instance.getConfiguration();
                if (configuration != null) {
                    showWebView(configuration.getPrivacyPolicyUrl());
                }
            }
        });

        // The three calls are symmetric: each field is registered with the other two and the
        // button's setIsEnabled, so a change in any field feeds the same setter.
        emailEditText.enableViewWhenTyping(signUpButton::setIsEnabled, fullNameEditText, passwordEditText);
        fullNameEditText.enableViewWhenTyping(signUpButton::setIsEnabled, emailEditText, passwordEditText);
        passwordEditText.enableViewWhenTyping(signUpButton::setIsEnabled, emailEditText, fullNameEditText);
    }

    private void showWebView(String webViewUrl) {
        final FragmentActivity activity = getActivity();
        if (activity != null && !TextUtils.isEmpty(webViewUrl)) {
            final WebViewDialog webViewDialog = WebViewDialog.newInstance(webViewUrl);
            webViewDialog.show(activity.getSupportFragmentManager(), "webView");
        }
    }

    private void signup() {
        TokenServices service = RestServices.getTokenServices();
        // The button stays in its loading state until switchVisibility in the callback clears it.
        signUpButton.isLoading(true);

        if (service != null) {
            // createSignupParameters runs here, before enqueue, so mEmail and mPassword are set by
            // the time onSuccess reads them.
            final Call<Token> accessCall = RestServices.getTokenServices().registrationAccess(createSignupParameters());

            accessCall.enqueue(new FragmentCustomCallback<Token>(this) {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    // The response may arrive after the user leaves, so views are touched only
                    // while the fragment is attached.
                    if (getActivity() != null && isAdded()) {

                        // Statuses matched by StatusCodeUtils show the server message on the email
                        // field; any other failure opens StatusActivity with that message as its
                        // title.
                        if (StatusCodeUtils.isBadRequestOrForbiddenOrConflictError(errorResponse.getStatus())) {
                            emailEditText.setError(errorResponse.getMessage());
                        } else {
                            showErrorStatusResult(errorResponse.getMessage());
                        }

                        signUpButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(Token token, Response response) {
                    final FragmentActivity activity = getActivity();
                    // A successful response without a token is handled as an error, reported only
                    // if an activity is still attached.
                    if (token != null) {

                        final SharedPreferences.Editor encryptedEditPrefs = new PreferencesHelper(getContext()).getEncryptedEditPrefs();
                        encryptedEditPrefs.putString("key_mail", mEmail).apply();

                        saveUserCredentials(token, mEmail, mPassword);
                        finishActivityAndShowStatusResult(token);
                    } else if (activity != null) {
                        showErrorStatusResult(getString(R.string.unexpected_error));
                    }
                }

                @Override
                public void switchVisibility() {
                    signUpButton.isLoading(false);
                }
            });
        }
    }

    private void saveUserCredentials(final Token token, final String email, final String password) {
        final Date currentDate = new Date();
        final Gson gson = new GsonBuilder().create();
        // The save moment is stored in epoch milliseconds next to the token lifetimes, and the
        // whole record is serialised by Gson into one JSON string.
        final UserCredentials newUserCredentials = new UserCredentials(email, password, token.getAccessToken(), token.getExpiresIn(), token.getRefreshToken(), token.getRefreshExpiresIn(), currentDate.getTime());

        final SharedPreferences.Editor encryptedEditPrefs = new PreferencesHelper(requireContext()).getEncryptedEditPrefs();
        encryptedEditPrefs.putString("key_user_credentials", gson.toJson(newUserCredentials)).apply();
        // The access token is also kept on its own as a plain string beside the JSON record.
        encryptedEditPrefs.putString("key_user_token", newUserCredentials.getAccessToken()).apply();
    }

    private Map<String, String> createSignupParameters() {
        // Splitting on single spaces: "Ana Maria Souza" gives first name "Ana" and last name
        // "Maria Souza"; a one-word name gives an empty last name; a leading space makes the first
        // name empty.
        final String[] fullName = fullNameEditText.getText().toString().split(" ");
        final String firstName = fullName[0];
        final String lastName = getLastName(fullName);

        mEmail = emailEditText.getText();
        mPassword = passwordEditText.getText().toString();

        final Map<String, String> signupParameters = new HashMap<>();
        signupParameters.put("username", emailEditText.getText().toString());
        signupParameters.put("email", emailEditText.getText().toString());
        signupParameters.put("firstName", firstName);
        signupParameters.put("lastName", lastName);
        signupParameters.put("password", passwordEditText.getText().toString());
        // The same value fills password and password-confirm, since the form has one password
        // field.
        signupParameters.put("password-confirm", passwordEditText.getText().toString());
        signupParameters.put("client_id", "YOUR_CLIENT_ID");
        signupParameters.put("client_secret", "YOUR_CLIENT_SECRET");

        // An unchecked box omits the newsletter key entirely rather than sending false.
        if (receiveOffersCheck.isChecked()) {
            signupParameters.put("user.attributes.newsletter", String.valueOf(true));
        }

        return signupParameters;
    }

    private String getLastName(final String[] fullName) {
        StringBuilder lastNameSTB = new StringBuilder();

        // Index 0 is the first name and is skipped. Tokens are joined with a space and the final
        // trim drops the trailing one, but empty tokens from doubled spaces still add a separator,
        // so "Maria  Souza" keeps its double space.
        for (int i = 1; i < fullName.length; i++) {
            lastNameSTB.append(fullName[i].trim()).append(" ");
        }

        return lastNameSTB.toString().trim();
    }

    private void finishActivityAndShowStatusResult(final Token token) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("token", token);
            activity.setResult(Activity.RESULT_OK, returnIntent);
            activity.finish();
            // finish only schedules destruction, so the activity can still start the status screen
            // here.
            showSuccessStatusResult();
        }
    }

    private void showSuccessStatusResult() {
        Intent statusIntent = new Intent(getActivity(), StatusActivity.class);
        // The result type travels as the enum ordinal, so StatusActivity must map it back with the
        // same constant order.
        statusIntent.putExtra("key_status_result", StatusActivity.StatusResult.SIGNUP_SUCCESS.ordinal());
        startActivity(statusIntent);
    }

    private void showErrorStatusResult(final String errorMessage) {
        final Intent statusIntent = new Intent(getActivity(), StatusActivity.class);
        statusIntent.putExtra("key_status_result", StatusActivity.StatusResult.SIGNUP_ERROR.ordinal());
        statusIntent.putExtra("key_status_title", errorMessage);
        startActivity(statusIntent);
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
