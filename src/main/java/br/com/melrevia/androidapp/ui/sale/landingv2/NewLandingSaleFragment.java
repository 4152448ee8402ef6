/*
 * Shows the sell landing screen and, when its button is tapped, obtains an OAuth token so that a
 * RedirectToWebBottomSheet can be shown. A user with no id and no stored social token is sent to
 * LoginActivity. Otherwise the fragment tries the saved email and password first and falls back to
 * a stored Google or Facebook token through OAuthSocialUtil. Both token requests show the progress
 * bar and disable the button until their callback runs, and both store the refresh token before
 * opening the sheet. While the view exists, the fragment also listens to AppSingleton user-info
 * changes and reruns the credential path on each one.
 */
package br.com.melrevia.androidapp.ui.sale.landingv2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.UserInfoListener;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.TokenServices;
import br.com.melrevia.androidapp.oauth.model.Token;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.sellerpfandroid.core.data.models.UserCredentials;
import br.com.melrevia.androidapp.oauth.util.OAuthSocialUtil;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.home.RedirectToWebBottomSheet;
import br.com.melrevia.androidapp.ui.login.LoginActivity;
import br.com.melrevia.androidapp.util.StringUtils;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Implements UserInfoListener so that a change of user info restarts the credential token request.
 */
public class NewLandingSaleFragment extends BaseFragment implements UserInfoListener {

    /**
     * These view references are filled by setupViews. The token callbacks later toggle progressBar
     * and the button, so they rely on the view still existing when a response arrives.
     */
    private Button landingAnnounceButton;
    private TextView landingTitleText;
    private TextView landingBodyTextPlans;
    private TextView landingBodyTextEye;
    private ProgressBar progressBar;

    public static NewLandingSaleFragment newInstance() {
        return new NewLandingSaleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_landing_sale, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Views must be bound before setupListeners runs, because it attaches a click listener to
        // landingAnnounceButton.
        setupViews(view);
        setupListeners();

        // The listener is registered here and removed in onDestroyView, so the registration spans
        // the view lifetime, which matches the view fields that onUserInfoChanged ends up
        // touching.
        AppSingleton.getInstance(requireContext()).addUserInfoListener(this);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // This must pair with the add in onViewCreated; otherwise the singleton keeps a reference
        // to this fragment after its views are gone.
        AppSingleton.getInstance(requireContext()).removeUserInfoListener(this);
        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Screen-name tracking is switched off here, and the landing view is reported through
     * sendAdjustEvent instead.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    private void setupViews(View view) {

        // The cast on the next line requires the host to be an AppCompatActivity with a support
        // action bar set.
        getBaseActivity().getToolbar().setBackgroundResource(R.drawable.toolbar_background);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.sell));

        landingTitleText = view.findViewById(R.id.landingTitleText);
        landingBodyTextPlans = view.findViewById(R.id.landingBodyTextPlans);
        landingBodyTextEye = view.findViewById(R.id.landingBodyTextEye);
        landingAnnounceButton = view.findViewById(R.id.newLandingAnnounceButton);
        progressBar = view.findViewById(R.id.progress_new_lp);

        // This runs on every view creation, so the LANDING_SALE event is sent again when the view
        // is rebuilt, for example after returning from the back stack.
        sendAdjustEvent();

        CharSequence titleSpan = StringUtils.highlightString(requireContext(),
                getString(R.string.new_lp_vender_first_title),
                getString(R.string.new_lp_vender_third_title),
                getString(R.string.new_lp_vender_second_title));

        landingTitleText.setText(titleSpan);
        landingBodyTextPlans.setText(StringUtils.bold(getString(R.string.new_lp_vender_second_text_plan),
                getString(R.string.new_lp_vender_first_text_plan)));
        landingBodyTextEye.setText(StringUtils.bold(getString(R.string.new_lp_vender_second_text_eye),
                getString(R.string.new_lp_vender_first_text_eye),
                getString(R.string.new_lp_vender_third_text_eye)));
    }

    private void setupListeners() {

        // The tap is tracked before the fragment chooses between login and a token request.
        landingAnnounceButton.setOnClickListener(v -> {
            sendEvent(MelreViaTracker.Event.WANT_TO_ANNOUNCE_LANDING_SALE);
            showRedirectActionSheetOrLogin(requireActivity());
        });
    }

    private void showRedirectActionSheetOrLogin(Activity activity) {

        if (activity != null) {
            UserInfo userInfo = AppSingleton.getInstance(activity.getApplicationContext()).getUserInfo();
            SharedPreferences sharedPreferences = new PreferencesHelper(requireContext()).getEncryptedPrefs();

            // Login is needed only when there is no user id and neither social token is saved. The
            // "" default makes a missing key count as absent.
            if (userInfo.getId() == null && sharedPreferences.getString("key_facebook_social_token", "").isEmpty()
                    && sharedPreferences.getString("key_google_social_token", "").isEmpty()) {
                // Started from the activity, so the result with ReqCode.TOKEN_REQ reaches the
                // activity's onActivityResult, not this fragment.
                activity.startActivityForResult(new Intent(activity, LoginActivity.class), ReqCode.TOKEN_REQ);
            } else {
                // Any known identity goes to the credential path first, and that path hands over
                // to the social tokens by itself when no credentials are saved.
                getTokenForRedirectFromCredentials(requireContext());
            }
        }
    }

    private void sendEvent(MelreViaTracker.Event event) {
        // Adds a position label built from R.string.intro_position, with 1 as its format argument.
        MelreViaTracker.sendEvent(getActivity(), event, getString(R.string.intro_position, 1));
    }

    private void sendAdjustEvent() {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.LANDING_SALE);
    }

    private void getWichProviderIs(final Context context) {

        // A social token request starts only from onTokenResult. onTokenNotSaved does nothing, so
        // the button and progress bar stay as they were.
        OAuthSocialUtil.verifySocialToken(context, new TokenManager.OnResultSocialTokenListener() {
            @Override
            public void onTokenResult() {
                getTokenForRedirectFromSocialLogin(context);
            }

            @Override
            public void onTokenNotSaved() {
            }
        });
    }

    /**
     * Tries the saved email and password first. Missing credentials, or credentials without an
     * email, go to getWichProviderIs, which can lead to the social path.
     */
    private void getTokenForRedirectFromCredentials(final Context context) {

        final Gson gson = new GsonBuilder().create();
        // Credentials are stored as UserCredentials JSON under key_user_credentials in the "local"
        // preferences. A missing key yields "", and Gson returns null for empty input, which sends
        // the flow to the else branch.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
        String userCredentialsJson = sharedPreferences.getString("key_user_credentials", "");
        UserCredentials userCredentials = gson.fromJson(userCredentialsJson, UserCredentials.class);

        TokenServices tokenServices;

        if (userCredentials != null && userCredentials.getEmail() != null) {
            Map<String, String> map = buildRequestBody(userCredentials);
            tokenServices = RestServices.getTokenServices();
            // If RestServices returns no service, nothing is shown and the button stays enabled.
            if (tokenServices != null) {

                // Disabling the button stops a second tap from queuing another request while this
                // one is pending. Both callbacks enable it again.
                progressBar.setVisibility(View.VISIBLE);
                landingAnnounceButton.setEnabled(false);

                tokenServices.getTokenFromCredentials(map).enqueue(new FragmentCustomCallback<Token>(this) {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (context != null) {
                            Toast.makeText(context,
                                    "Ops! Algo deu errado. Tente novamente!", Toast.LENGTH_SHORT).show();
                        }

                        progressBar.setVisibility(View.GONE);
                        landingAnnounceButton.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Token token, Response response) {

                        RedirectToWebBottomSheet redirectToWebActionSheet = RedirectToWebBottomSheet.newInstance();
                        // The refresh token is written to the same preferences the credentials
                        // were read from, and only then is the sheet shown.
                        sharedPreferences.edit().putString("key_reditect_refresh_token", token.getRefreshToken()).apply();
                        // The fragment must still be attached when the response arrives, because
                        // requireFragmentManager throws IllegalStateException otherwise.
                        redirectToWebActionSheet.show(requireFragmentManager(), "redirect_action_sheet");

                        progressBar.setVisibility(View.GONE);
                        landingAnnounceButton.setEnabled(true);
                    }
                });
            }
        } else {
            getWichProviderIs(context);
        }
    }

    /**
     * Sends whichever social token is stored to getTokenFromSocial. Its callbacks update the UI
     * and store the refresh token in the same way as the credential path, but the refresh token
     * goes to the encrypted preferences.
     */
    private void getTokenForRedirectFromSocialLogin(final Context context) {

        TokenServices tokenServices;

        final SharedPreferences sharedPreferences = new PreferencesHelper(requireContext()).getEncryptedPrefs();

        String google_token = sharedPreferences.getString("key_google_social_token", "");
        String facebook_token = sharedPreferences.getString("key_facebook_social_token", "");
        String social_provider = sharedPreferences.getString("key_social_provider", "");
        Map<String, String> map = new HashMap<>();

        // With neither token stored, the method returns without any request or change to the UI.
        if (!facebook_token.isEmpty() || !google_token.isEmpty()) {
            // Google takes precedence when both tokens are stored. For example, google "g1" and
            // facebook "f1" send access_token "g1".
            if (!google_token.isEmpty()) {
                map = buildRequestBodySocial(social_provider, google_token);
            } else if (!facebook_token.isEmpty()) {
                map = buildRequestBodySocial(social_provider, facebook_token);
            }

            tokenServices = RestServices.getTokenServices();

            if (tokenServices != null) {

                progressBar.setVisibility(View.VISIBLE);
                landingAnnounceButton.setEnabled(false);

                tokenServices.getTokenFromSocial(map).enqueue(new FragmentCustomCallback<Token>(this) {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (context != null) {
                            Toast.makeText(context,
                                    "Ops! Algo deu errado. Tente novamente!", Toast.LENGTH_SHORT).show();
                        }

                        progressBar.setVisibility(View.GONE);
                        landingAnnounceButton.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Token token, Response response) {

                        RedirectToWebBottomSheet redirectToWebActionSheet = RedirectToWebBottomSheet.newInstance();
                        sharedPreferences.edit().putString("key_reditect_refresh_token", token.getRefreshToken()).apply();
                        redirectToWebActionSheet.show(requireFragmentManager(), "redirect_action_sheet");

                        progressBar.setVisibility(View.GONE);
                        landingAnnounceButton.setEnabled(true);
                    }
                });
            }
        }
    }

    /**
     * Builds the social grant body from the stored provider name and its access token, together
     * with the client id and secret.
     */
    private static Map<String, String> buildRequestBodySocial(String social_provider, String social_token) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("social_provider", social_provider);
        map.put("access_token", social_token);

        return map;
    }

    /**
     * Builds a password-grant body in which the saved email is the username, with grant_type
     * "password" and response_type "token".
     */
    private static Map<String, String> buildRequestBody(UserCredentials userCredentials) {
        Map<String, String> map = new HashMap<>();
        map.put("username", userCredentials.getEmail());
        map.put("password", userCredentials.getPassword());
        map.put("client_id", "YOUR_CLIENT_ID");
        map.put("client_secret", "YOUR_CLIENT_SECRET");
        map.put("response_type", "token");
        map.put("grant_type", "password");

        return map;
    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo) {
        // Each notification goes straight to the credential path, skipping the login check in
        // showRedirectActionSheetOrLogin. isStateSaved stops it once the fragment state has been
        // saved, when showing the bottom sheet is no longer allowed.
        if (!isStateSaved()) {
            getTokenForRedirectFromCredentials(requireContext());
        }
    }
}
