/*
 * Collects price, model year, email and CPF for a financing simulation and validates them. On a
 * valid submit it saves the simulation through the REST financing service and, on success, opens
 * ResultFinancingSimulationActivity with the form. Email and CPF are prefilled from the signed-in
 * user or from encrypted preferences that each valid submit overwrites. The year is picked in a
 * YearBottomSheetDialogFragment, which reports back through getValueFromBottomSheet. Views are
 * bound in onViewCreated before initComponents fills them and attaches the year picker.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.tracker.firebase.FirebaseEventTracker;
import br.com.melrevia.androidapp.analytics.tracker.firebase.FirebaseSettingsTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.financing.model.SaveSimulation;
import br.com.melrevia.androidapp.ui.financing.model.SaveSimulationResult;
import br.com.melrevia.androidapp.ui.home.WebViewDialog;
import br.com.melrevia.androidapp.ui.widgets.BaseMaterialEditText;
import br.com.melrevia.androidapp.util.CommonUtils;
import br.com.melrevia.androidapp.util.Encrypt;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.Validate;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements BottomSheetCallback so that the year sheet, including one restored with the activity,
 * can hand its selection back to this fragment.
 */
public class HomeFinancingSimulationFragment extends BaseFragment implements BottomSheetCallback {

    private BaseMaterialEditText priceText;
    private TextInputLayout priceInput;

    private BaseMaterialEditText emailText;
    private TextInputLayout emailInput;

    private BaseMaterialEditText cpfText;
    private TextInputLayout cpfInput;

    private BaseMaterialEditText yearText;
    private TextInputLayout yearInput;
    /**
     * Row index last reported by the year sheet, or 0 if nothing was picked; it goes into the form
     * next to the year value itself.
     */
    private int yearBottomSheetPosition;

    private CheckBox receiveOffersCheck;
    /**
     * Holds the most recently enqueued save request; each submit replaces it.
     */
    private Call<SaveSimulationResult> saveSimulationResultCall;
    private ProgressBar progressBar;
    private Button privacyTerms;

    private View buttonLayout;
    /**
     * Kept from onAttach and used to build the list of financing years when the year field is
     * tapped.
     */
    private Context mContext;

    public static HomeFinancingSimulationFragment newInstance() {
        return new HomeFinancingSimulationFragment();
    }

    /**
     * Prefills year and price; initComponents applies the price only when the year is above 0, so
     * newInstance(0, 50000) leaves both fields empty.
     */
    public static HomeFinancingSimulationFragment newInstance(int year, double price) {
        HomeFinancingSimulationFragment homeFinancingSimulationFragment = new HomeFinancingSimulationFragment();

        Bundle args = new Bundle();
        args.putInt("model_year", year);
        args.putDouble("key_model_price", price);
        homeFinancingSimulationFragment.setArguments(args);

        return homeFinancingSimulationFragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_fragment_home_financing_simulation, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        View sendButton = view.findViewById(R.id.sendFinancingSimulatingButton);

        priceText = view.findViewById(R.id.dealPriceText);
        priceInput = view.findViewById(R.id.priceInput);

        emailText = view.findViewById(R.id.emailText);
        emailInput = view.findViewById(R.id.emailInput);

        cpfText = view.findViewById(R.id.cpfText);
        cpfInput = view.findViewById(R.id.cpfInput);

        yearText = view.findViewById(R.id.yearTextSimulation);
        yearInput = view.findViewById(R.id.yearInput);

        receiveOffersCheck = view.findViewById(R.id.receiveOffersCheck);

        progressBar = view.findViewById(R.id.progressBar);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        privacyTerms = view.findViewById(R.id.privacyTerms);

        // Registers the four input layouts with BaseMaterialEditText so their error states can be
        // cleared as the user edits.
        addInputClearErrorlistener();

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored or sent unless every field passes validateForm. Email and CPF
                // are saved to preferences before the request, so they survive even if the request
                // fails.
                if (validateForm()) {
                    storeInfo();
                    // The price field holds formatted currency text, so CommonUtils parses it back
                    // to a number instead of Double.parseDouble.
                    double price = CommonUtils.getValueFromString(priceText.getText().toString(), Double.class);
                    String year = yearText.getText().toString();
                    // "0km" (new car) is sent as year 0
                    int yearResolved = Integer.parseInt("0km".equals(year) ? "0" : year);
                    String email = emailText.getText().toString();
                    String cpf = cpfText.getText().toString();

                    // The form is built once here and is later both sent to the service and passed
                    // to the result screen, so both use the same values.
                    FinancingSimulationForm financingSimulationForm = new FinancingSimulationForm(price, 0, yearResolved, yearBottomSheetPosition, 0, email, cpf, receiveOffersCheck.isChecked());
                    saveSimulation(financingSimulationForm);
                }
            }
        });

        // Opens the configured privacy policy in a WebViewDialog. It does nothing if the fragment
        // is detached, the configuration is missing or the URL is empty (checked in showWebView).
        privacyTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    Configuration configuration = AppSingleton.getInstance(activity.getApplicationContext()).getConfiguration();

                    if (configuration != null) {
                        String privacyPolicyUrl = configuration.getPrivacyPolicyUrl();
                        showWebView(privacyPolicyUrl);
                    }
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);

        // Runs after every field above is bound, because initComponents writes into emailText,
        // cpfText, yearText and priceText.
        initComponents();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void formatWidgets() {
        WidgetFormatHelper.formatPriceEditText(priceText);
        WidgetFormatHelper.formatEditTextCPF(cpfText, null);
    }

    /**
     * Returns false when hosted by HomeFinancingSimulationActivity, so this fragment tracks its
     * screen name only when embedded in another activity.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return !(getActivity() instanceof HomeFinancingSimulationActivity);
    }

    /**
     * Prefill rule: if the stored UserInfo has an id, email and CPF come from it; otherwise they
     * come from the encrypted preferences written by storeInfo, defaulting to empty.
     */
    private void initComponents() {
        PreferencesHelper prefsHelper = new PreferencesHelper(requireContext());
        SharedPreferences prefs = prefsHelper.getEncryptedPrefs();

        UserInfo userInfo = AppSingleton.getInstance(getActivity().getApplicationContext()).getUserInfo();

        String emailSaved = userInfo.getId() != null ? userInfo.getEmail() : prefs.getString("user_email_saved", "");
        String cpfSaved = userInfo.getId() != null ? userInfo.getCpfString() : prefs.getString("cpf_saved", "");

        emailText.setText(emailSaved);
        cpfText.setText(cpfSaved);

        // The price argument is only read once a positive year has been applied, and it is shown
        // without a fractional part.
        if (getArguments() != null) {
            int modelYear = getArguments().getInt("model_year", 0);

            if(modelYear > 0) {
                yearText.setText(String.valueOf(modelYear));

                double modelPrice = getArguments().getDouble("key_model_price", 0);

                if (modelPrice > 0) {
                    priceText.setText(FormatHelper.formatPriceWithoutFraction(modelPrice));
                }
            }
        }

        yearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new sheet is built on every tap, with the years from FinancingUtils, and the
                // sheet is only shown when a fragment manager is available.
                YearBottomSheetDialogFragment yearBottomSheet =
                        new YearBottomSheetDialogFragment(FinancingUtils.getFinancingYears(mContext));

                yearBottomSheet.setBottomSheetCallback(HomeFinancingSimulationFragment.this);

                if (getFragmentManager() != null) {
                    yearBottomSheet.show(getFragmentManager(), "yearBottomSheet");
                }
            }
        });

        // A year sheet restored with the activity reports its pick to this fragment again.
        Fragment yearSheet = getFragmentManager().findFragmentByTag("yearBottomSheet");
        if (yearSheet instanceof YearBottomSheetDialogFragment) {
            ((YearBottomSheetDialogFragment) yearSheet).setBottomSheetCallback(this);
        }
    }


    /**
     * Writes under the same keys that initComponents reads. apply() saves asynchronously, so the
     * submit is not blocked.
     */
    private void storeInfo() {
        PreferencesHelper prefsHelper = new PreferencesHelper(requireContext());
        prefsHelper.getEncryptedEditPrefs()
                .putString("cpf_saved", cpfText.getText().toString())
                .putString("user_email_saved", emailText.getText().toString()).apply();

    }

    private void addInputClearErrorlistener() {
        BaseMaterialEditText.clearErrorListener(priceInput,
                yearInput, emailInput, cpfInput);
    }

    private boolean validateForm() {
        String requiredMessage = getResources().getString(R.string.required_field);
        boolean result = BaseMaterialEditText.checkEmptyFields(requiredMessage,
                priceInput, yearInput, emailInput, cpfInput);


        if (result) {
            String emailVal = emailText.getText().toString();

            String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

            boolean isEmailValid = Validate.field(emailVal, emailRegex);
            if (!isEmailValid) {
                emailInput.setError(getString(R.string.invalid_email));
                result = false;
            }

            String cpfToValidate = cpfText.getText().toString();
            boolean isCPFValid = Validate.validateCPF(cpfToValidate);

            if (!isCPFValid) {
                cpfInput.setError(getString(R.string.invalid_cpf));
                result = false;
            }
        }

        return result;
    }

    /**
     * Hides the send button and shows progress while the request runs; the callback's
     * switchVisibility brings the button back.
     */
    private void saveSimulation(final FinancingSimulationForm financingSimulationForm) {

        progressBar.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);


        SaveSimulation saveSimulation = new SaveSimulation();
        saveSimulation.setYear(financingSimulationForm.getYear());
        saveSimulation.setNewsletter(financingSimulationForm.isNewsletter());
        saveSimulation.setInstallments(financingSimulationForm.getInstallments());
        saveSimulation.setEntryPrice(financingSimulationForm.getEntryPrice());
        saveSimulation.setPrice(financingSimulationForm.getPrice());
        saveSimulation.setMaxInstallmentValue(-1);
        saveSimulation.setMinInstallmentValue(-1);
        saveSimulation.setEmail(financingSimulationForm.getEmail());
        // The CPF text may contain mask characters, so CommonUtils converts it to a Long rather
        // than using Long.parseLong.
        saveSimulation.setCpf(CommonUtils.getValueFromString(financingSimulationForm.getCpf(), Long.class));

        saveSimulationResultCall = RestServices.getFinancingServices().saveFinancingSimulation(saveSimulation);
        saveSimulationResultCall.enqueue(new FragmentCustomCallback<SaveSimulationResult>(this) {
            @Override
            public void onError(ErrorResponse errorResponse) {

                if (getActivity() != null) {
                    String msg = errorResponse.getMessage() != null ? errorResponse.getMessage() : getString(R.string.server_instability_error);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onSuccess(SaveSimulationResult result, Response response) {

                navigateToResultSimulation(financingSimulationForm);
                sendEvent(financingSimulationForm);
            }

            @Override
            public void switchVisibility() {
                progressBar.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Passes the form as the Parcelable extra "key_financing_simulating";
     * ResultFinancingSimulationActivity finishes immediately if that extra is absent.
     */
    private void navigateToResultSimulation(FinancingSimulationForm financingSimulationForm) {
        try {

            Intent it = new Intent(getActivity(), ResultFinancingSimulationActivity.class);
            it.putExtra("key_financing_simulating", financingSimulationForm);
            startActivity(it);

        } catch (Exception e) {

        }
    }

    private void showWebView(String webViewUrl) {
        FragmentActivity activity = getActivity();

        if (activity != null && !TextUtils.isEmpty(webViewUrl)) {

            WebViewDialog dialog = WebViewDialog.newInstance(webViewUrl);
            dialog.show(activity.getSupportFragmentManager(), "webView");
        }
    }

    @Override
    public void getValueFromBottomSheet(int pos, String value) {

        if (!value.isEmpty()) {
            yearText.setText(value);
            yearInput.setError(null);
        }
        yearBottomSheetPosition = pos;
    }

    /**
     * Logs a Firebase "financing_start" event with price and year. Beforehand it sets a SHA-256
     * hash of the email, not the email itself, as a default event parameter.
     */
    private void sendEvent(FinancingSimulationForm financingSimulationForm) {
        Bundle financingEvent = new Bundle();
        financingEvent.putString("flow", "financing");
        financingEvent.putString("location", "step 1");
        financingEvent.putString("text", "simular");
        financingEvent.putDouble("value", financingSimulationForm.getPrice());
        financingEvent.putInt("year", financingSimulationForm.getYear());

        FirebaseSettingsTracker.setEmailHashDefaultEventParameter(getContext(), Encrypt.toSHA256(financingSimulationForm.getEmail()));
        FirebaseEventTracker.sendCustomEvent(getContext(), "financing_start", financingEvent);
    }

    @Override
    public String getScreenName() {
        return "Financiamento";
    }
}
