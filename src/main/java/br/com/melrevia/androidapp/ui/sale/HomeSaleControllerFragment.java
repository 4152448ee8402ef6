/*
 * Gates the sell-vehicle flow on a series of checks before opening the sale form. Once the view is
 * created, a progress bar shows and a session token check runs. On success it asks a feature
 * toggle whether email validation applies, and if so verifies the user's email. Most outcomes end
 * in goToHomeSale, which swaps this screen for HomeSaleFragment. A 401 from the email check
 * instead shows a warning with a back-to-home button, and token failures pop the screen with a
 * toast. Two flags let onPause cancel an unfinished token check and onResume restart it.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.FeatureToggleDefaultResponse;
import br.com.melrevia.androidapp.model.VerifyUserEmail;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.home.HomeFragment;
import br.com.melrevia.androidapp.util.EncryptedPreferenceHelper;
import br.com.melrevia.androidapp.util.PreferenceHelper;

import retrofit2.Response;

/**
 * Transient controller screen: it only decides where to go, and replaces itself with either the
 * sale form or the home screen.
 */
public class HomeSaleControllerFragment extends BaseFragment {

    /**
     * Returned by getScreenName for screen tracking, which hasTrackScreenName turns on.
     */
    private static final String SCREEN_NAME = "Anunciar Veículo";
    /**
     * Feature-toggle key sent together with JORNADA to isEmailValidatorActive.
     */
    private static final String VALIDAR_EMAIL_NO_PROVEDOR = "validarEmailNoProvedor";
    private static final String INVALID_EMAIL_LABEL = "EMAIL INVALIDO";
    private static final String JORNADA = "jornada";


    private Button mButtonBackHome;
    private ProgressBar mProgress;
    private RelativeLayout mRelativeWarning;
    private SharedPreferences mSharedPreferences;
    /**
     * True from the moment verifyToken starts until any token listener callback or
     * onActivityResult clears it.
     */
    private boolean mTokenCheckPending;
    /**
     * Set in onPause only when a check was still pending; onResume reads it to decide whether to
     * start verifyToken again.
     */
    private boolean mTokenCheckCancelled;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_sale_controller, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBaseActivity().getToolbar().setBackgroundResource(R.drawable.toolbar_background);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.sell));
        mProgress = view.findViewById(R.id.progress_home_sale_controller);
        mRelativeWarning = view.findViewById(R.id.relative_invalid_email);
        mButtonBackHome = view.findViewById(R.id.btn_back_to_home);
        mSharedPreferences = PreferenceHelper.getPrefs(requireContext());

        // Stays visible while the token, toggle and email checks run, and is hidden on each toggle
        // or email outcome.
        mProgress.setVisibility(View.VISIBLE);

        setListeners();
        verifyToken();
    }

    private void setListeners() {
        // The button sits with the invalid-email warning and is the way out after a 401 from the
        // email check.
        mButtonBackHome.setOnClickListener(view -> goToHomePage());
    }

    /**
     * Replaces the content with a new HomeFragment using the same pop-then-replace pattern as
     * goToHomeSale, under a different back stack name.
     */
    private void goToHomePage() {
        HomeFragment homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contentLayout, homeFragment, "sale_fragment");
        // popBackStack is queued before the commit, so this controller's entry is popped first and
        // the new fragment takes its place instead of stacking on top.
        fragmentManager.popBackStack();
        transaction.addToBackStack("fragment_home_content").commit();
    }

    @Override
    public void onPause() {
        // Cancels a pending token check while paused. onResume starts it again.
        mTokenCheckCancelled = mTokenCheckPending;
        TokenManager.cancelVerifyToken();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags must be true. If a listener callback or onActivityResult arrived in between,
        // pending is false and no second check starts.
        if (mTokenCheckCancelled && mTokenCheckPending) {
            mTokenCheckCancelled = false;
            verifyToken();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result ends the pending token check, so a later onResume will not repeat
        // it.
        mTokenCheckPending = false;
        switch (resultCode) {
            // A cancelled result leaves the sell flow by popping this screen. RESULT_OK continues
            // to the sale form, and other codes do nothing.
            case Activity.RESULT_CANCELED:
                closeHomeSaleFragmentController();
                break;
            case Activity.RESULT_OK:
                goToHomeSale();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the check as pending before the asynchronous call so that an onPause arriving before
     * the answer can record the cancellation.
     */
    private void verifyToken() {
        mTokenCheckPending = true;
        TokenManager.verifyToken(this, true, new TokenManager.OnResultTokenResponseListener() {

            @Override
            public void onResultToken() {
                mTokenCheckPending = false;
                // The getActivity guards skip UI work when the answer arrives after the fragment
                // has left its activity.
                if (getActivity() != null) {
                    getFeatureToggleEmailValidation();
                }
            }

            @Override
            public void onServiceError(TokenResponse response) {
                mTokenCheckPending = false;
                if (getActivity() != null) {
                    closeHomeSaleFragmentController();
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoginCanceled() {
                mTokenCheckPending = false;
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    closeHomeSaleFragmentController();
                }
            }
        });
    }

    /**
     * An error from the toggle request is only logged, and the flow proceeds to the sale form as
     * if validation were off.
     */
    private void getFeatureToggleEmailValidation(){
        RestServices.getInteractionServices().isEmailValidatorActive(JORNADA, VALIDAR_EMAIL_NO_PROVEDOR).enqueue(new CustomCallback<FeatureToggleDefaultResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() != null) {
                    if (response.getMessage() != null) {
                        Log.e("error_feature_toggle_email_validation", response.getMessage());
                    }
                    mProgress.setVisibility(View.GONE);
                    goToHomeSale();
                }

            }

            @Override
            public void onSuccess(FeatureToggleDefaultResponse responseBody, Response httpResponse) {
                if (getActivity() == null) {
                    return;
                }
                // Only a true value triggers the email check. False hides the progress bar and
                // opens the sale form directly.
                if (responseBody.getValue()){
                   verifyUserEmail();
                } else {
                    mProgress.setVisibility(View.GONE);
                    goToHomeSale();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showActionBar();
    }

    /**
     * Takes the email from the in-memory user info, and reads the encrypted preference "key_mail"
     * only when that email is null.
     */
    private void verifyUserEmail() {
        String email = AppSingleton.getInstance(getActivity().getApplicationContext()).getUserInfo().getEmail();

        if (email == null) {
            email = EncryptedPreferenceHelper.getPrefs(getContext()).getString("key_mail", null);
        }

        RestServices.getInteractionServices().verifyUserEmail(email).enqueue(new CustomCallback<VerifyUserEmail>() {
            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() != null) {
                    if (response != null) {
                        // Only status 401 keeps the user here with the warning visible. Any other
                        // error status continues to the sale form. The progress bar is hidden in
                        // both cases.
                        if(response.getStatus() == 401) {
                            changeWarningVisibility();
                        } else {
                            goToHomeSale();
                        }
                        mProgress.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onSuccess(VerifyUserEmail responseBody, Response httpResponse) {
                if (getActivity() == null) {
                    return;
                }
                mProgress.setVisibility(View.GONE);
                goToHomeSale();
            }

        });
    }

    /**
     * Records an INVALID_EMAIL analytics event before revealing the warning layout.
     */
    private void changeWarningVisibility() {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.INVALID_EMAIL, INVALID_EMAIL_LABEL);
        mRelativeWarning.setVisibility(View.VISIBLE);
    }

    /**
     * Opens HomeSaleFragment in place of this controller. HomeSaleFragment can later send the user
     * back here through the same replace pattern.
     */
    private void goToHomeSale() {
        HomeSaleFragment saleFragment = new HomeSaleFragment();
        FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contentLayout, saleFragment, "sale_fragment");
        // Pop the current entry from the back stack
        fragmentManager.popBackStack();
        // The new entry goes on the back stack as "menu_back_stack", so back navigation leaves the
        // sale form rather than returning to this controller.
        transaction.addToBackStack("menu_back_stack").commit();

        // Show main activity actionbar
        showActionBar();
    }

    /**
     * Guards against a missing action bar. It also runs from onDestroyView, so the bar is shown
     * however this screen is left.
     */
    private void showActionBar() {
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().show();
        }
    }

    /**
     * Pops the top back stack entry. The activity check keeps late callbacks from touching a
     * detached fragment.
     */
    private void closeHomeSaleFragmentController() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected boolean hasTrackScreenName() {
        return true;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

}
