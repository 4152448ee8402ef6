/*
 * Collects a buyer's contact details for one vehicle listing and sends them either as a plain lead
 * or as a financing request, then reports the conversion to several analytics trackers. The host
 * creates it through newInstance, and onViewCreated reads the arguments, fills the deal summary
 * and sets up the listeners, while formatWidgets pre-fills the fields from the stored profile or
 * from encrypted preferences. A tap on the send button runs newValidateForm and then
 * requestSimulationFinance, which picks one of two server flows based on fromFinancing and the
 * deal's financing offer. Both flows save the typed fields back to preferences on success, so the
 * next form opens pre-filled.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.analytics.tracker.firebase.FirebaseEventTracker;
import br.com.melrevia.androidapp.analytics.tracker.firebase.FirebaseSettingsTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Dealership;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.enums.LeadType;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.financing.HomeFinancingSimulationActivity;
import br.com.melrevia.androidapp.ui.financing.model.FinancialSimulationBody;
import br.com.melrevia.androidapp.ui.financing.model.FinancialSimulationResult;
import br.com.melrevia.androidapp.ui.financing.model.PartialFinancingLeadBody;
import br.com.melrevia.androidapp.ui.financing.model.PartialFinancingLeadResult;
import br.com.melrevia.androidapp.ui.home.WebViewDialog;
import br.com.melrevia.androidapp.ui.search.lead.ResultLeadActivity;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.CommonUtils;
import br.com.melrevia.androidapp.util.Encrypt;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.Phone;
import br.com.melrevia.androidapp.util.Validate;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;
import br.com.melrevia.androidapp.util.WidgetUtils;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Form screen hosted by NewLeadActivity; the host cast in onCreateView makes any other host fail
 * with ClassCastException.
 */
public class NewLeadFragment extends BaseFragment {

    /**
     * Set in onAttach; sendEvent reads the application object through it.
     */
    private Activity mActivity;
    /**
     * Fade length in milliseconds for the progress and dimming animations in showProgress and
     * hideProgress.
     */
    private static final long ALPHA_DURATION = 600;

    /**
     * Host activity; makeDecision sets its result and finishes it once a lead is accepted.
     */
    private NewLeadActivity baseActivity;

    private TextView dealNameText, dealInfoText, descriptionText, dealPriceText;

    /**
     * Listing the form is about; read from the arguments by getDeal and dereferenced by almost
     * every method below.
     */
    private Deal deal;
    
    private EditText userNameText, userEmailText, userPhoneText, userCPFText, userMessageText;
    
    private TextInputLayout userNameTextInput, userEmailTextInput, userPhoneTextInput, userCPFTextInput, userMessageTextInput;

    private CheckBox changeCarCheck, receiveOffersCheck, entregaFacilCheck, legalOptinCheck;

    private Button sendLeadButton, seeLegalAgreementButton, seeLgpdLegalAgreementButton;

    private TextView spotPriceText, dataLegalText;

    private ProgressBar progress;

    /**
     * True when opened for a financing simulation; it picks the request flow, the CPF rules, the
     * button label and the analytics names.
     */
    private boolean fromFinancing;

    /**
     * True when opened from the list of listings rather than a listing's detail; only the screen
     * name and tracking payloads use it.
     */
    private boolean fromListDeal;

    private ConstraintLayout fixedBottomContainer, leadContainer;

    private Context mContext;

    /**
     * Dealer picked by the user, possibly null; getLead sends its id only when it is present and
     * not -1.
     */
    private Dealership dealership;
    
    /**
     * Packs the arguments under the keys that onViewCreated and getDeal read back, so a key
     * renamed here must also be renamed there.
     */
    public static NewLeadFragment newInstance(Deal deal, boolean fromFinancing, boolean fromListDeal, Dealership dealership) {
        NewLeadFragment newLeadFragment = new NewLeadFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("deal", deal);
        bundle.putParcelable("key_choosen_dealership", dealership);
        bundle.putBoolean("key_from_financing", fromFinancing);
        bundle.putBoolean("key_from_list_deal", fromListDeal);

        newLeadFragment.setArguments(bundle);

        return newLeadFragment;
    }

    /**
     * Keeps the context both as an Activity and as a Context; the cast assumes the fragment is
     * attached to an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here, before onViewCreated, because formatWidgets and changeTypeface pass it to
        // preference and font helpers.
        baseActivity = (NewLeadActivity) getActivity();

        return inflater.inflate(R.layout.new_fragment_lead, container, false);
    }

    /**
     * Binds every view first, because setupViews and setupListeners write to them, and loads the
     * deal before setupViews reads it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        descriptionText = view.findViewById(R.id.descriptionText);
        dealPriceText = view.findViewById(R.id.dealPriceText);
        dealNameText = view.findViewById(R.id.dealNameText);
        dealInfoText = view.findViewById(R.id.dealInfoText);
        userNameText = view.findViewById(R.id.userNameText);
        userEmailText = view.findViewById(R.id.userEmailText);
        userPhoneText = view.findViewById(R.id.userPhoneText);
        userCPFText = view.findViewById(R.id.userCPFText);
        spotPriceText = view.findViewById(R.id.spotPriceText);
        dataLegalText = view.findViewById(R.id.dataLegalText);
        userNameTextInput = view.findViewById(R.id.userNameTextInput);
        userEmailTextInput = view.findViewById(R.id.userEmailTextInput);
        userPhoneTextInput = view.findViewById(R.id.userPhoneTextInput);
        userCPFTextInput = view.findViewById(R.id.userCPFTextInput);
        userMessageTextInput = view.findViewById(R.id.userMessageTextInput);
        userMessageText = view.findViewById(R.id.userMessageText);
        changeCarCheck = view.findViewById(R.id.changeCarCheck);
        receiveOffersCheck = view.findViewById(R.id.receiveOffersCheck);
        entregaFacilCheck = view.findViewById(R.id.entregaFacilCheck);
        legalOptinCheck = view.findViewById(R.id.legalOptinCheck);
        progress = view.findViewById(R.id.progress);
        sendLeadButton = view.findViewById(R.id.sendLeadButton);
        seeLegalAgreementButton = view.findViewById(R.id.seeLegalAgreementButton);
        seeLgpdLegalAgreementButton = view.findViewById(R.id.seeLgpdLegalAgreementButton);
        fixedBottomContainer = view.findViewById(R.id.fixedBottomContainer);
        leadContainer = view.findViewById(R.id.leadContainer);

        // getArguments is dereferenced directly here, so the fragment needs to have been built
        // through newInstance.
        dealership = getArguments().getParcelable("key_choosen_dealership");

        fromFinancing = getArguments().getBoolean("key_from_financing");
        fromListDeal = getArguments().getBoolean("key_from_list_deal");

        getDeal();
        setupViews();
        setupListeners();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Picks one of four screen names from the two flags; for example fromListDeal true and
     * fromFinancing false gives the list-of-listings message-form name.
     */
    @Override
    public void onResume() {

        Bundle param = new Bundle();

        if (fromListDeal) {

            if (fromFinancing) {
                param.putString("screen_name", "Busca - Lista de anúncios - Modal formulário de simulação");
            } else {
                param.putString("screen_name", "Busca - Lista de anúncios - Modal formulário de mensagem");
            }


        } else {

            if (fromFinancing) {
                param.putString("screen_name", "Busca - Detalhe do anúncio - Modal formulário de simulação");
            } else {
                param.putString("screen_name", "Busca - Detalhe do anúncio - Modal formulário de mensagem");
            }
        }

        // Sent by hand because hasTrackScreenName below returns false, so no automatic screen name
        // is used.
        MelreViaTracker.sendEventModule(requireContext(), "screen_view", param);

        super.onResume();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Turns off the automatic screen tracking, which onResume replaces with its own screen_view
     * event.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    private void getDeal() {
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
        }
    }

    /**
     * Fills the deal summary, the privacy disclaimer, the field hints and visibility, and the
     * optional opt-in block from the deal's flags.
     */
    private void setupViews() {

        // Dealership and car-rental sellers get the financing-value text; every other seller type
        // gets the send-to-dealer text.
        descriptionText.setText(isAMDealerOrCarRentalType() ? R.string.see_financing_value : R.string.send_lead_to_dealer);
        dealNameText.setText(CommonUtils.getCapitalizedString(deal.getMakeDescription() + " " + deal.getModelDescription()));
        // Removes the model name from the trim text so it is not shown twice; for a trim of "ABC
        // 1.0 Turbo" and model "ABC" the line shows " 1.0 Turbo".
        dealInfoText.setText(!TextUtils.isEmpty(deal.getTrimDescription()) ? deal.getTrimDescription().replace(deal.getModelDescription(), "") : "");

        checkPrice();

        // The disclaimer quotes the label of the button that triggers it, in upper case; seller
        // types other than 1, 2 and 3 leave the disclaimer text unchanged.
        switch (deal.getSellerType()) {
            case 1:
                dataLegalText.setText(getResources().getString(R.string.lgpd_disclaimer_lead, "\"" + getString(R.string.send_lead).toUpperCase() + "\""));
                break;
            case 2:
                // The financing wording is used only when the deal offers financing and the screen
                // was opened for financing; otherwise the plain lead wording applies.
                if (deal.getOfferFinancing() && fromFinancing) {
                    dataLegalText.setText(getResources().getString(R.string.lgpd_disclaimer_lead_financing, "\"" + getString(R.string.financing_simulation).toUpperCase() + "\""));
                } else {
                    dataLegalText.setText(getResources().getString(R.string.lgpd_disclaimer_lead, "\"" + getString(R.string.send_lead).toUpperCase() + "\""));
                }
                break;
            case 3:
                if (deal.getOfferFinancing() && fromFinancing) {
                    dataLegalText.setText(getResources().getString(R.string.lgpd_disclaimer_lead_financing, "\"" + getString(R.string.financing_check).toUpperCase() + "\""));
                } else {
                    dataLegalText.setText(getResources().getString(R.string.lgpd_disclaimer_lead, "\"" + getString(R.string.send_lead).toUpperCase() + "\""));
                }
                break;
        }


        // The full-name hint matches the rule newValidateForm applies through isFullnameRequired.
        userNameTextInput.setHint(getString(deal.getFullNameRequired() ? R.string.user_full_name : R.string.user_name));
        userPhoneTextInput.setHint(getString(R.string.phone));

        // Same condition that decides whether formatWidgets formats the CPF field and
        // newValidateForm checks it.
        userCPFTextInput.setVisibility(canShowCpf() ? View.VISIBLE : View.GONE);

        checkLeadMessage();

        if (deal.getFlagOptin()) {
            legalOptinCheck.setVisibility(View.VISIBLE);
            legalOptinCheck.setText(deal.getFlagOptinTexto() + " " + deal.getFlagOptinTextoLink());
            seeLegalAgreementButton.setVisibility(View.VISIBLE);
            seeLegalAgreementButton.setText(getResources().getString(R.string.see_dealer_privacy_conditions, deal.getMakeDescription()));

            // A mandatory opt-in keeps the send button disabled until the checkbox listener in
            // setupListeners enables it.
            if (deal.getFlagOptinObrigatorio())
                WidgetUtils.setEnable(sendLeadButton, false);

        }
    }

    /**
     * Prices above 100 are shown formatted without cents; a price of exactly 100 or less shows the
     * consult-price text and hides the spot-price label.
     */
    private void checkPrice() {
        if (deal.getPrice() > 100.0F) {
            dealPriceText.setText(FormatHelper.formatPriceWithoutFraction(deal.getPrice().floatValue()));
        } else {
            dealPriceText.setText(mContext.getResources().getText(R.string.consult_price));
            spotPriceText.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // Enables the send button only while the box is checked, and only when the deal makes the
        // opt-in mandatory; otherwise the button is left as it is.
        legalOptinCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deal.getFlagOptinObrigatorio())
                    WidgetUtils.setEnable(sendLeadButton, isChecked);
            }
        });

        seeLegalAgreementButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens the dealer's terms in an external app through ACTION_VIEW; a null or empty
                // link shows a toast instead.
                if (deal.getFlagOptinLink() != null && !deal.getFlagOptinLink().isEmpty()) {
                    Intent browserLink = new Intent(Intent.ACTION_VIEW, Uri.parse(deal.getFlagOptinLink()));
                    startActivity(browserLink);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_open_use_terms), Toast.LENGTH_LONG).show();
                }
            }
        });

        seeLgpdLegalAgreementButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens the app-wide privacy policy from the cached configuration and does nothing
                // when the activity or the configuration is missing.
                Activity activity = getActivity();

                if (activity != null) {
                    Configuration configuration = AppSingleton.getInstance(activity.getApplicationContext()).getConfiguration();
                    if (configuration != null) {
                        showWebView(configuration.getPrivacyPolicyUrl());
                    }
                }
            }
        });

        sendLeadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Nothing is sent unless every field passes validation; the failing fields keep
                // their error messages shown.
                if (newValidateForm()) {
                    requestSimulationFinance();
                }
            }
        });
    }

    /**
     * Shows the URL in a dialog fragment tagged "webView"; an empty URL or a detached fragment
     * shows nothing.
     */
    private void showWebView(String url) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!TextUtils.isEmpty(url)) {
                WebViewDialog.newInstance(url)
                        .show(activity.getSupportFragmentManager(), "webView");
            }
        }
    }

    /**
     * CPF is always asked for in the financing flow, and outside it only when the deal requires
     * CPF and the seller is a dealership or a car rental.
     */
    private boolean canShowCpf() {
        return fromFinancing || (deal.getCpfRequired() && isAMDealerOrCarRentalType());
    }

    private boolean isAMDealerOrCarRentalType() {
        return deal.getSellerType() == SellerType.DEALERSHIP.getSellerType() ||
                deal.getSellerType() == SellerType.CAR_RENTAL.getSellerType();
    }

    /**
     * Installs input masks and pre-fills the fields; the phone mask must be in place for
     * newValidateForm's "(dd) dddd-dddd" pattern to match.
     */
    @Override
    public void formatWidgets() {
        WidgetFormatHelper.formatEditTextEmail(userEmailText, null);
        WidgetFormatHelper.defaultFormat(userNameText, 2);

        if (canShowCpf()) {
            WidgetFormatHelper.formatEditTextCPF(userCPFText, null);
        }

        WidgetFormatHelper.formatEditTextPhone(userPhoneText, null);

        // Reads the same preference keys that storeInfo writes after a successful send.
        SharedPreferences encryptedPrefs = new PreferencesHelper(baseActivity).getEncryptedPrefs();

        String phoneSaved = encryptedPrefs.getString("phone_saved", "");
        String userName;
        String userEmail;
        String userCpf;
        UserInfo userInfo = AppSingleton.getInstance(getActivity().getApplicationContext()).getUserInfo();
        // A non-empty CPF on the profile wins over the one saved on the device.
        boolean haveCpfOnProfile = userInfo.getCpfString() != null && !userInfo.getCpfString().isEmpty();

        userCpf = haveCpfOnProfile ? userInfo.getCpfString() : encryptedPrefs.getString("cpf_saved", "");

        // A profile with an id counts as logged in and supplies name and email; otherwise the
        // values last typed on this device are used.
        if (userInfo.getId() != null) {
            userName = userInfo.getName();
            userEmail = userInfo.getEmail();
        } else {
            userName = encryptedPrefs.getString("user_name_saved", "");
            userEmail = encryptedPrefs.getString("user_email_saved", "");
        }

        userNameText.setText(userName);
        userEmailText.setText(userEmail);
        // The phone always comes from preferences, even for a logged-in user.
        userPhoneText.setText(phoneSaved);
        userCPFText.setText(userCpf);

        // Both checks can apply, and the second runs last, so a dealership deal that offers
        // financing ends up labelled with the financing-check text.
        if (fromFinancing) {
            if (deal.getHasDealSimulationEnabled()) {
                sendLeadButton.setText(R.string.financing_simulation);
            }

            if (deal.getOfferFinancing() && deal.getSellerType() == SellerType.DEALERSHIP.getSellerType()) {
                sendLeadButton.setText(R.string.financing_check);
            }
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so several fields can show errors
     * at once; the last field that requests focus keeps it.
     */
    private boolean newValidateForm() {
        boolean isValid = true;
        
        // An empty phone fails here; otherwise the result of validateUserPhonePatterns becomes the
        // starting value that the later checks can only turn to false.
        if (userPhoneText.getText().toString().isEmpty()) {
            userPhoneTextInput.setError("Telefone obrigatório");
            userPhoneTextInput.requestFocus();
            isValid = false;
        } else {
            isValid = validateUserPhonePatterns();
        }
        
        if (canShowCpf()) {
            // Expects the masked form, for example 123.456.789-09; bare digits such as 12345678909
            // fail.
            if (!Validate.field(userCPFText.getText().toString(), "^\\d{3}\\.\\d{3}\\.\\d{3}-\\d{2}$")) {
                userCPFTextInput.setError("CPF inválido");
                userCPFTextInput.requestFocus();
                isValid = false;
            } else {
                userCPFTextInput.setError(null);
            }
        }
        
        // Requires a local part of letters, digits, underscore, hyphen or plus with optional
        // dot-separated segments, an @, a domain, and a final dot-suffix of two or more letters.
        if (!Validate.field(userEmailText.getText().toString(), "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
            userEmailTextInput.setError("Email inválido");
            userEmailTextInput.requestFocus();
            isValid = false;
        } else {
            userEmailTextInput.setError(null);
        }
        
        String userName = userNameText.getText().toString();
        boolean isFullnameRequired = isFullnameRequired();
        
        // When a full name is not required, any text of three or more characters passes, so "Jo"
        // fails and "Ana" passes.
        if (isFullnameRequired && !Validate.isFullnameValid(userName) ||
                !isFullnameRequired && userName.length() < 3) {
            userNameTextInput.setError("Nome inválido");
            userNameTextInput.requestFocus();
            isValid = false;
        } else {
            userNameTextInput.setError(null);
        }
        
        // A required message needs at least three characters, so "ok" fails; this is the only
        // check that does not move the focus.
        if (leadMessageRequired() && userMessageText.getText().toString().length() <= 2) {
            userMessageTextInput.setError("Mensagem obrigatória");
            isValid = false;
        }
        else {
            userMessageTextInput.setError(null);
        }
        
        
        return isValid;
    }
    
    
    /**
     * Checks the masked phone in stages and stops at the first failure; the error is cleared only
     * when every stage passes.
     */
    private boolean validateUserPhonePatterns() {
        
        if (!userPhoneText.getText().toString().isEmpty()) {
            // Accepts a two-digit area code in parentheses, then four or five digits, a hyphen and
            // four digits, for example "(11) 98765-4321".
            if (!Validate.field(userPhoneText.getText().toString(), "^\\(\\d{2}\\) \\d{4,5}-\\d{4}$")) {
                userPhoneTextInput.setError("Telefone inválido");
                userPhoneTextInput.requestFocus();
                return false;
            } else {
                Phone phone = Phone.getPhoneFromText(userPhoneText.getText().toString());
                
                // The area code is checked against the configured list only when the fragment is
                // still attached.
                if (getActivity() != null) {
                    Configuration configuration = AppSingleton.getInstance(
                            getActivity()).getConfiguration();
                    
                    if (!Validate.validateDDD(phone.getDdd(), configuration.getValidDDDList())) {
                        userPhoneTextInput.setError("DDD inválido");
                        userPhoneTextInput.requestFocus();
                        return false;
                    }
                }
                
                // Rejects a number whose digits start with 0 or 1 and are followed by at least
                // seven more digits.
                if (Validate.field(phone.getPhone(), "^[0,1]+\\d{7,}$")) {
                    userPhoneTextInput.setError("Telefone inválido");
                    userPhoneTextInput.requestFocus();
                    return false;
                }
                
                // Rejects numbers that the pattern matches as long runs of one repeated digit.
                if (Validate.field(phone.getPhone(), "^0{7,}|1{7,}|2{7,}|3{7,}|4{7,}|5{7,}|6{7,}|7{7,}|8{7,}|9{7,}$")) {
                    userPhoneTextInput.setError("Telefone inválido");
                    userPhoneTextInput.requestFocus();
                    return false;
                }
                
                // Together with the next check, this leaves eight-digit numbers not starting with
                // 9 and nine-digit numbers starting with 9; for example, nine digits beginning
                // with 9 pass both checks.
                if (Validate.field(phone.getPhone(), "^9\\d{7}$")) {
                    userPhoneTextInput.setError("Telefone inválido");
                    userPhoneTextInput.requestFocus();
                    return false;
                }
                
                if (Validate.field(phone.getPhone(), "^[^9]\\d{8}$")) {
                    userPhoneTextInput.setError("Telefone inválido");
                    userPhoneTextInput.requestFocus();
                    return false;
                }
            }
        }
        
        
        userPhoneTextInput.setError(null);
        return true;
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(baseActivity, descriptionText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, dealPriceText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, dealInfoText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, dealNameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, userNameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, userEmailText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, userPhoneText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, userCPFText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, changeCarCheck, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, receiveOffersCheck, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, sendLeadButton, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, spotPriceText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    /**
     * A null body from the server counts as failure: the form comes back and a toast appears;
     * otherwise the typed data is saved and the result screen opens.
     */
    private void checkLead(Lead lead, LeadType leadType) {
        if (lead != null) {
            storeInfo();
            makeDecision(lead, leadType);
        } else {
            hideProgress();
            Toast.makeText(baseActivity, R.string.server_instability_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the buttons hidden by showProgress; the dealer-terms link returns only when the
     * deal has an opt-in.
     */
    private void hideProgress() {
        sendLeadButton.setVisibility(View.VISIBLE);
        seeLgpdLegalAgreementButton.setVisibility(View.VISIBLE);
        if (deal.getFlagOptin())
            seeLegalAgreementButton.setVisibility(View.VISIBLE);

        progress.animate().alpha(0).setDuration(ALPHA_DURATION);
        fixedBottomContainer.animate().alpha(1f).setDuration(ALPHA_DURATION);
        leadContainer.animate().alpha(1f).setDuration(ALPHA_DURATION);
    }

    /**
     * apply writes asynchronously, so the values may not be on disk at the moment the result
     * screen starts.
     */
    private void storeInfo() {

        new PreferencesHelper(requireContext())
                .getEncryptedEditPrefs()
                .putString("phone_saved", userPhoneText.getText().toString())
                .putString("user_name_saved", userNameText.getText().toString())
                .putString("user_email_saved", userEmailText.getText().toString())
                .putString("cpf_saved", userCPFText.getText().toString())
                .apply();
    }

    /**
     * Starts the result screen before finishing the host, then sets the fade transition for the
     * host's exit.
     */
    private void makeDecision(final Lead lead, final LeadType leadType) {
        showResultLead(lead, leadType);
        baseActivity.setResult(Activity.RESULT_OK);
        baseActivity.finish();
        baseActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Any exception here, for example a missing configuration, just leaves the message field
     * without a hint.
     */
    private void checkLeadMessage() {
        try {
            Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
            userMessageText.setHint(configuration.getLeadMessageHint());
        } catch (Exception e) {
            // Ignore
        }
    }
    
    private boolean leadMessageRequired() {
        return deal.getSellerLeadMessageRequired();
    }
    
    private boolean isFullnameRequired() {
        return deal.getFullNameRequired();
    }

    /**
     * The success text depends on the same financing condition as the request flow; exceptions are
     * swallowed, so the host still finishes even if this screen fails to open.
     */
    private void showResultLead(Lead lead, LeadType leadType) {
        try {
            Intent intent = new Intent(baseActivity, ResultLeadActivity.class);
            intent.putExtra("deal", deal);
            intent.putExtra("key_lead", lead);
            if (fromFinancing && deal.getOfferFinancing()) {
                intent.putExtra("lead_message", getString(R.string.success_financing_message));
            } else {
                intent.putExtra("lead_message", getString(R.string.success_lead_message));
            }
            intent.putExtra("key_from_financing", fromFinancing);
            intent.putExtra("key_from_list_deal", fromListDeal);
            intent.putExtra("lead_type", leadType.name());
            baseActivity.startActivity(intent);
        } catch (Exception e) {
            // Ignore
        }

    }

    /**
     * Hides the buttons so no second request can start, and dims the form to 25 percent while the
     * call runs.
     */
    private void showProgress() {
        sendLeadButton.setVisibility(View.GONE);
        seeLegalAgreementButton.setVisibility(View.GONE);
        seeLgpdLegalAgreementButton.setVisibility(View.GONE);

        progress.animate().alpha(1).setDuration(ALPHA_DURATION);
        fixedBottomContainer.animate().alpha(0.25f).setDuration(ALPHA_DURATION);
        leadContainer.animate().alpha(0.25f).setDuration(ALPHA_DURATION);
    }

    /**
     * Builds a new Lead from the current field values on each call; the phone text is split into
     * area code and number by Phone.
     */
    private Lead getLead() {
        Lead lead = new Lead();

        Phone phone = Phone.getPhoneFromText(userPhoneText.getText().toString());

        lead.setDealId(deal.getDealId());
        lead.setSenderName(userNameText.getText().toString());
        lead.setSenderPhoneAreaCode(phone.getDdd());
        lead.setSenderPhone(phone.getPhone());
        lead.setSenderEmail(userEmailText.getText().toString());
        lead.setMessage(userMessageText.getText().toString());
        lead.setWantsFinance(fromFinancing);
        lead.setTradeIn(changeCarCheck.isChecked());
        lead.setNewsletter(receiveOffersCheck.isChecked());
        lead.setFlagOptin(legalOptinCheck.isChecked());
        lead.setEasyDelivery(entregaFacilCheck.isChecked());

        // CPF goes into the lead only in the financing flow for deals that require it; the dots
        // and hyphen are removed, so "123.456.789-09" becomes 12345678909, and parse errors leave
        // it unset.
        if (deal.getCpfRequired() && deal.getOfferFinancing() && fromFinancing) {
            try {
                String cpf = userCPFText.getText().toString().replaceAll("\\.", "").replaceAll("-", "");
                if (!TextUtils.isEmpty(cpf)) {
                    lead.setCpf(Long.parseLong(cpf));
                }
            } catch (Exception e) {

            }
        }

        if (dealership != null && dealership.getId() != -1L) {
            lead.setDealerId(dealership.getId());
        }
        
        // Financing leads get a 48-month term, the price as the amount and 30 percent as down
        // payment; a price of 50000 gives 15000.
        if (fromFinancing && deal.getOfferFinancing()) {
            lead.setFinancingMonths(48);
            lead.setFinancingValue(deal.getPrice().intValue());
            lead.setFinancingEntrance((int) (deal.getPrice().floatValue() * 0.3));
        }

        lead.setRegionalGroup(deal.getRegionalGroupId());

        // A null or zero list position is left off the lead.
        if (deal.getListPosition() != null && deal.getListPosition() != 0) {
            lead.setListPosition(deal.getListPosition());
        }

        return lead;
    }

    /**
     * Each lead type hashes the email, sends the conversion events, updates the profile properties
     * and fires campaign tracking; any exception is only logged to Crashlytics, so tracking never
     * breaks the send flow.
     */
    private void checkToSendEvent(Lead lead, LeadType leadType) {
        try {
            switch (leadType) {
                case LEAD:
                    setEmailHashDefaultEventParameter(lead);
                    sendEvent(lead, deal, false, MelreViaTracker.Category.CONVERSION_LEAD);
                    setLeadProfileProperties(deal);
                    sendCampaignTracking("CONVERSION_ID", "CONVERSION_LABEL_LEAD", "1.00", true);
                    
                    break;
                case FINACING:
                    setEmailHashDefaultEventParameter(lead);
                    sendEvent(lead, deal, true, MelreViaTracker.Category.CONVERSION_FINANCING);
                    setFinancingProfileProperties(getActivity(), deal);
                    sendCampaignTracking("CONVERSION_ID", "CONVERSION_LABEL_FINANCING", "1.00", true);
                    break;
            }
        
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(e.getMessage() != null ? e.getMessage() : "");
        }
    }

    /**
     * Sends nothing unless both the lead and the deal carry ids, which means the lead was saved on
     * the server.
     */
    private void sendEvent(Lead lead, Deal deal, boolean isFromFinancing, MelreViaTracker.Category category) {
        if (lead == null || lead.getLeadId() == null || deal == null || deal.getDealId() == null) {
            return;
        }
        MelreViaBaseApplication application = ((MelreViaBaseApplication) mActivity.getApplicationContext());

        // Maps the seller type to a short channel code; an unmatched type leaves it empty.
        String canal = "";

        if (deal.getSellerType() == SellerType.PF.getSellerType()) {
            canal = "PF";
        } else if (deal.getSellerType() == SellerType.PJ.getSellerType()) {
            canal = "PJ";
        } else if (deal.getSellerType() == SellerType.DEALERSHIP.getSellerType()) {
            canal = "MO";
        } else if (deal.getSellerType() == SellerType.CAR_RENTAL.getSellerType()) {
            canal = "LC";
        }

        String vehicleName = deal.getMakeDescription() + "|" + deal.getModelDescription() + "|" + deal.getModelYear();
        // Joins channel, dealer id, deal id, state, city, the feirão flag and mileage with "|"
        // into one label string.
        String label = canal + "|" + deal.getDealerId() + "|" + deal.getDealId() + "|" + deal.getSellerUf() + "|" + deal.getSellerCityDescription() + "|" + CommonUtils.getCapitalizedString(String.valueOf(deal.getHasDealFeiraoEnabled())) + "|" + deal.getKm();
        // longValue drops any cents, so a price of 45990.90 is reported as 45990.
        long value = deal.getPrice().longValue();

        MelreViaTracker.sendGAEventWithPrice(
                application,
                category.getName(),
                vehicleName, value, label
        );

        Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();


        FirebaseEventTracker.sendPurchaseEvent(
                getActivity(),
                deal,
                lead,
                isFromFinancing,
                fromListDeal,
                configuration.isShowNewFlowSearch()
        );

        // Only the financing flow sends the extra navigation-click event.
        if (isFromFinancing) {
            sendFirebaseBundle();
        }

        sendAdjustEvent(lead, deal, isFromFinancing);

    }

    /**
     * Describes the financing modal's click; the title parameter carries the text of the message
     * field.
     */
    private void sendFirebaseBundle() {
        Bundle param = new Bundle();
        param.putString("flow", "search");
        param.putString("location", "step 2 - modal simular financiamento");
        param.putString("text", "simular");
        param.putString("title", userMessageText.getText().toString());
        param.putString("section", "modal simular financiamento");

        MelreViaTracker.sendFirebaseEvent(requireContext(), "navigation_click", param);
    }

    /**
     * Picks the event token name by flow and always sends a general conversion event after it; the
     * lead id is also passed as a separate argument.
     */
    private void sendAdjustEvent(Lead lead, Deal deal, boolean isFromFinancing) {
        String simpleEvent = "ADJUST_LEAD_EVENT_TOKEN";
        String financingEvent = "ADJUST_FINANCING_EVENT_TOKEN";
        String eventToken = isFromFinancing ? financingEvent : simpleEvent;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("dealId", deal.getDealId().toString());
        params.put("leadId", lead.getLeadId().toString());
        params.put("currency", "BRL");
        params.put("value", deal.getPrice().toString());

        MelreViaTracker.sendAdjustEvent(eventToken, params, lead.getLeadId().toString());
        MelreViaTracker.sendAdjustEvent("ADJUST_CONVERSION_EVENT_TOKEN");

    }

    /**
     * Stores the make, model and current time of the lead on the user's tracking profile.
     */
    private void setLeadProfileProperties(Deal deal) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("deal_lead_make", deal.getMakeDescription());
        attributes.put("deal_lead_model", deal.getModelDescription());
        attributes.put("deal_lead_date", new Date());
        MelreViaTracker.setProfileProperties(getActivity(), attributes);
    }

    private void setFinancingProfileProperties(Context context, Deal deal) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("deal_financing_make", deal.getMakeDescription());
        attributes.put("deal_financing_model", deal.getModelDescription());
        attributes.put("deal_financing_date", new Date());
        MelreViaTracker.setProfileProperties(context, attributes);
    }

    private void setEmailHashDefaultEventParameter(Lead lead) {
        // The email is sent only as its SHA-256 hash from Encrypt.toSHA256.
        FirebaseSettingsTracker.setEmailHashDefaultEventParameter(getActivity(), Encrypt.toSHA256(lead.getSenderEmail()));
    }

    private void sendCampaignTracking(String conversionId, String conversionLabel, String value, boolean isSuccessful) {
        MelreViaTracker.sendCampaignTracking(getActivity(), conversionId, conversionLabel, value, isSuccessful);
    }

    /**
     * Shows the progress first; then financing deals opened for financing go through the
     * partial-financing and simulation calls, and everything else goes to the lead endpoint.
     */
    private void requestSimulationFinance() {

        showProgress();

        if (fromFinancing && deal.getOfferFinancing()) {

            final PartialFinancingLeadBody body = getPartialFinancingLeadBody();

            RestServices.getFinancingServices().savePartialFinancingLead(body).enqueue(new FragmentCustomCallback<PartialFinancingLeadResult>(this) {

                @Override
                public void onSuccess(PartialFinancingLeadResult result, Response response) {
                    // The simulation is saved with data from both the partial result and the
                    // request body; saveFinancing then restores the form and opens the simulation
                    // screen.
                    final FinancialSimulationBody simulationBody = getFinancialSimulationBody(result, body);
                    saveFinancing(simulationBody);

                    Lead lead = getLead();
                    // The partial-financing id serves as the lead id, so sendEvent's id check
                    // passes.
                    lead.setLeadId((long) result.getId());

                    // A 202 response skips all conversion tracking, in both flows.
                    if (response.code() != 202) {
                        checkToSendEvent(lead, LeadType.FINACING);
                    }

                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    // The form comes back before the warning, and the warning is shown only while
                    // attached, falling back to the generic instability text.
                    hideProgress();

                    if (getActivity() != null) {
                        String errorMessage = errorResponse.getMessage();

                        if (errorMessage == null || errorMessage.isEmpty()) {
                            errorMessage = getString(R.string.server_instability_error);
                        }
                        Alert.showWarning(requireContext(), "Aviso", errorMessage, "Ok");
                    }
                }

                @Override
                public void switchVisibility() {
                }

            });
        } else {

            // In this flow the lead endpoint returns the saved lead, and checkLead both saves the
            // typed data and closes the screen before the tracking runs.
            RestServices.getInteractionServices().sendLead(getLead()).enqueue(new FragmentCustomCallback<Lead>(this) {

                @Override
                public void onSuccess(Lead lead, Response response) {
                    checkLead(lead, LeadType.LEAD);

                    if (response.code() != 202) {
                        checkToSendEvent(lead, LeadType.LEAD);
                    }
                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    // This flow shows the short error message, while the financing calls use the
                    // full one.
                    String errorMessage = errorResponse.getShortMessage();
                    if (errorMessage == null || errorMessage.isEmpty()) {
                        errorMessage = getString(R.string.server_instability_error);
                    }

                    Alert.showWarning(requireContext(), "Aviso", errorMessage, "Ok");
                    hideProgress();
                }
            });
        }
    }

    /**
     * On success hides the progress, saves the typed data and opens the simulation web view; the
     * URL gets "&env=mobile" appended to its query.
     */
    private void saveFinancing(final FinancialSimulationBody body) {
        RestServices.getFinancingServices().saveFinancialSimulation(body).enqueue(new FragmentCustomCallback<FinancialSimulationResult>(this) {

            @Override
            public void onSuccess(FinancialSimulationResult data, Response response) {

                hideProgress();
                storeInfo();

                Intent intent = new Intent(getActivity(), HomeFinancingSimulationActivity.class);
                intent.putExtra("key_financing_url_web_view", data.getUrl() + "&env=mobile");
                startActivity(intent);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                hideProgress();

                if (getActivity() != null) {
                    String erroMessage = errorResponse.getMessage();

                    if (erroMessage == null || erroMessage.isEmpty()) {
                        erroMessage = getString(R.string.server_instability_error);
                    }

                    Alert.showWarning(requireContext(), "Error", erroMessage, "Ok");
                }
            }

            @Override
            public void switchVisibility() {
            }

        });
    }

    /**
     * Integer.parseInt throws NumberFormatException when the area code or phone is not purely
     * numeric; a nine-digit phone such as 987654321 still fits in an int.
     */
    private FinancialSimulationBody getFinancialSimulationBody(PartialFinancingLeadResult partialFinancingLeadResult, PartialFinancingLeadBody partialFinancingLeadBody) {
        final FinancialSimulationBody body = new FinancialSimulationBody();
        body.setDdd(Integer.parseInt(partialFinancingLeadBody.getSenderPhoneAreaCode()));
        body.setDealID(partialFinancingLeadBody.getDealId());
        body.setDealerId(deal.getDealerId());
        // Uses the same seller-type-to-code mapping as sendEvent, with an empty string for
        // unmatched types.
        body.setDealerType(deal.getSellerType() == SellerType.PF.getSellerType() ? "PF" : deal.getSellerType() == SellerType.PJ.getSellerType() ? "PJ" : deal.getSellerType() == SellerType.DEALERSHIP.getSellerType() ? "MO" : deal.getSellerType() == SellerType.CAR_RENTAL.getSellerType() ? "LC" : "");
        // Sends the CPF as bare digits, read from the field again instead of from the partial
        // body.
        body.setDocumentNumber(userCPFText.getText().toString().replaceAll("\\.", "").replaceAll("-", ""));
        body.setEmail(partialFinancingLeadBody.getSenderEmail());
        body.setName(partialFinancingLeadBody.getSenderName());
        body.setPhoneNumber(Integer.parseInt(partialFinancingLeadBody.getSenderPhone()));
        body.setText(partialFinancingLeadBody.getMessage());
        body.setIcConversionId(partialFinancingLeadResult.id);
        body.setUserScore(partialFinancingLeadResult.score);
        body.setConversionType("financiamento");
        body.setFeirao(deal.getHasDealFeiraoEnabled());
        body.setParceiroId(partialFinancingLeadBody.getParceiroId());
        return body;
    }

    /**
     * Each getLead call here builds a new Lead from the current fields; the term is 36 months, and
     * list position, trade-in and pre-analysis are fixed values.
     */
    private PartialFinancingLeadBody getPartialFinancingLeadBody() {
        final PartialFinancingLeadBody partialFinancingLeadBody = new PartialFinancingLeadBody();
        partialFinancingLeadBody.setWantsFinance(deal.getFinancingAvailable());
        partialFinancingLeadBody.setFinancingMonths(36);
        partialFinancingLeadBody.setSenderPhoneAreaCode(getLead().getSenderPhoneAreaCode());
        partialFinancingLeadBody.setSenderPhone(getLead().getSenderPhone());
        partialFinancingLeadBody.setPreAnalysis(false);
        partialFinancingLeadBody.setSenderName(getLead().getSenderName());
        partialFinancingLeadBody.setEasyDelivery(deal.getHasDealEntregaFacilEnabled());
        partialFinancingLeadBody.setListPosition(0);
        partialFinancingLeadBody.setNewsletter(getLead().getNewsletter());
        partialFinancingLeadBody.setMessage(getLead().getMessage());
        partialFinancingLeadBody.setSenderEmail(getLead().getSenderEmail());
        partialFinancingLeadBody.setTradeIn(false);
        partialFinancingLeadBody.setCpf(getLead().getCpf());
        partialFinancingLeadBody.setDealId(deal.getDealId());
        return partialFinancingLeadBody;
    }
}
