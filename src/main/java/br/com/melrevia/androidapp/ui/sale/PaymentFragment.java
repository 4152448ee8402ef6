/*
 * Collects credit-card payment details for a deal and submits them through the interaction REST
 * service. As the user types, the inner CreditCardTextWatcher inserts spaces into the card number
 * and reports the matched card type back through onGetType, which sets the maximum length and the
 * brand icon. The expiry date comes from CreditCardExpiresDialog, from a card.io scan, or from
 * saved state, and each of these sets isExpiresDateValid. Continue starts disabled and is enabled
 * by tapping the terms row. Tapping it runs validateForm, then publish; a successful response
 * finishes the host activity with RESULT_OK, and for a new deal it first sends an analytics event
 * and, when the omnichannel flag is on, updates the journey stage.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.graphics.HideViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.JourneyPf;
import br.com.melrevia.androidapp.model.PublishPFInfo;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.model.UpdateJourneyPf;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.enums.ErrorCode;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.helper.OnResultDialogListener;
import br.com.melrevia.androidapp.ui.home.WebViewDialog;
import br.com.melrevia.androidapp.ui.sale.helper.CreditCardMatcher;
import br.com.melrevia.androidapp.ui.sale.helper.CreditCardType;
import br.com.melrevia.androidapp.ui.sale.helper.OnCreditCardListener;
import br.com.melrevia.androidapp.ui.widgets.RequireEditText;
import br.com.melrevia.androidapp.util.AppUtils;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.Validate;
import br.com.melrevia.androidapp.util.WidgetUtils;
import br.com.melrevia.data.local.PreferencesHelper;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Implements OnCreditCardListener so the card-number watcher can push each newly matched card type
 * back into onGetType.
 */
public class PaymentFragment extends BaseFragment implements OnCreditCardListener {

    /**
     * Bundle keys used by onSaveInstanceState to keep the expiry text and its validity flag;
     * onViewCreated reads them back.
     */
    private static final String SAVED_EXPIRES_DATE = "expires_date";
    private static final String SAVED_EXPIRES_DATE_VALID = "expires_date_valid";

    /**
     * Maximum card-number length, spaces included, restored by onGetType when no card type
     * matches.
     */
    private static final int CREDIT_CARD_LENGTH = 19;

    private ViewSwitcher continueSwitcher;
    private RequireEditText nameText;
    private RequireEditText cardNumberText;
    private RequireEditText safeCodeText;
    private Spinner installmentsSpinner;
    private ImageView creditCardTypeImage;
    private ImageView scanCreditCardImage;
    private TextView useTermsLabel;
    private Button expireDateButton;
    private View useTermsLayout;
    private CheckBox useTermsCheck;
    private Button useTermsButton;
    private Button continueButton;

    /**
     * Holds the open expiry dialog. It is cleared in the dismiss callback, so a later tap on the
     * expiry button can open a new one.
     */
    private CreditCardExpiresDialog creditCardExpiresDialog;
    /**
     * Set true only by a dialog result, a scan with a valid expiry, or restored state; while
     * false, validateForm rejects the form.
     */
    private boolean isExpiresDateValid = false;

    /**
     * Resolved in onCreateView. Red marks a missing expiry in validateForm, and black restores it
     * once a date is picked.
     */
    private Integer redColor;
    private Integer blackColor;

    // Shared Preferences from Omnichannel
    private SharedPreferences mSharedPreferences;
    /**
     * Read once in onViewCreated; updateAnnounceJourney does nothing unless it is true.
     */
    private boolean mIsOmnichannelActive = false;

    /**
     * Packs the sale parameters into arguments that are read later by getPublishPFInfo,
     * configInstallmentsSpinner, finishSaleProcess and sendEvent; planId is stored as a long but
     * sent as an int.
     */
    public static PaymentFragment newInstance(long dealId, long planId, String planName, String coupon, float planPrice, int maxInstallments, boolean isNewDeal) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putLong("deal_id", dealId);
        args.putLong("plan_id", planId);
        args.putInt("key_max_installments", maxInstallments);
        args.putString("coupon", coupon);
        args.putString("key_plan_name", planName);
        args.putFloat("key_plan_price", planPrice);
        args.putBoolean("is_new_deal", isNewDeal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colours are resolved here, before the view exists, so the click and dialog callbacks can
        // use them later without another lookup.
        redColor = getResources().getColor(R.color.red);
        blackColor = getResources().getColor(R.color.black);

        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        continueSwitcher = (ViewSwitcher) view.findViewById(R.id.continueSwitcher);
        cardNumberText = (RequireEditText) view.findViewById(R.id.cardNumberText);
        nameText = (RequireEditText) view.findViewById(R.id.nameText);
        safeCodeText = (RequireEditText) view.findViewById(R.id.safeCodeText);
        installmentsSpinner = (Spinner) view.findViewById(R.id.installmentsSpinner);
        creditCardTypeImage = (ImageView) view.findViewById(R.id.creditCardTypeImage);
        useTermsLabel = (TextView) view.findViewById(R.id.useTermsLabel);
        expireDateButton = (Button) view.findViewById(R.id.expireDateButton);
        useTermsButton = (Button) view.findViewById(R.id.useTermsButton);
        continueButton = (Button) view.findViewById(R.id.continueButton);
        useTermsLayout = view.findViewById(R.id.useTermsLayout);
        useTermsCheck = (CheckBox) view.findViewById(R.id.useTermsCheck);
        scanCreditCardImage = (ImageView) view.findViewById(R.id.scanCreditCardImage);

        mSharedPreferences = new PreferencesHelper(requireContext()).getPrefs();
        // The omnichannel flag defaults to false when the preference was never written.
        mIsOmnichannelActive = mSharedPreferences.getBoolean("key_feature_flag_omnichannel", false);

        // The watcher holds the card field weakly and calls this fragment's onGetType whenever the
        // matched card type changes.
        CreditCardTextWatcher textWatcher = new CreditCardTextWatcher(cardNumberText, this);
        cardNumberText.addTextChangedListener(textWatcher);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateForm shows its own toast on failure, so nothing else happens here when
                // it returns false.
                if (validateForm()) {
                    publish(getArguments().getLong("deal_id"), getPublishPFInfo());
                }
            }
        });

        useTermsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row toggles the checkbox, and Continue's enabled state follows it;
                // this is the only place Continue is re-enabled after onViewCreated disables it.
                useTermsCheck.toggle();
                WidgetUtils.setEnable(continueButton, useTermsCheck.isChecked());
            }
        });

        expireDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dialog only when none is currently showing, so repeated taps do not
                // stack dialogs.
                if (creditCardExpiresDialog == null || !creditCardExpiresDialog.isVisible())
                    showExpiresDateDialog();
            }
        });

        useTermsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Configuration config = AppSingleton.getInstance(getActivity().getApplicationContext()).getConfiguration();
                // With no configuration loaded nothing opens; showWebView also ignores an empty
                // URL.
                if (config != null) showWebView(config.getPrivacyPolicyUrl());
            }
        });

        scanCreditCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanCreditCard();
            }
        });

        super.onViewCreated(view, savedInstanceState);

        // Only the expiry text and its validity flag are restored explicitly, because they are
        // kept outside the input fields.
        if (savedInstanceState != null) {
            expireDateButton.setText(savedInstanceState.getString(SAVED_EXPIRES_DATE));
            isExpiresDateValid = savedInstanceState.getBoolean(SAVED_EXPIRES_DATE_VALID);
        }

        // The scan icon is offered only when AppUtils reports an ARM architecture.
        if (AppUtils.isARMArchitecture()) {
            scanCreditCardImage.setVisibility(View.VISIBLE);
        } else {
            scanCreditCardImage.setVisibility(View.GONE);
        }

        // Continue always starts disabled, even after a restore, until the terms row is tapped
        // again.
        WidgetUtils.setEnable(continueButton, false);

        configInstallmentsSpinner();
    }

    /**
     * Builds the request from the form. Spaces are removed from the card number, and the expiry
     * text is split on "/": "07/2027" gives month 7 and year 2027. It expects that MM/YYYY text,
     * so it is only called after validateForm passes. Installments are the spinner position plus
     * one, because item 0 is the single payment.
     */
    private PublishPFInfo getPublishPFInfo() {
        PublishPFInfo sale = new PublishPFInfo();
        sale.setPlanId((int) getArguments().getLong("plan_id"));
        sale.setCardCvv(safeCodeText.getText().toString());
        sale.setCardHolder(nameText.getText().toString());
        sale.setCardNumber(cardNumberText.getText().toString().replace(" ", ""));
        String[] str = expireDateButton.getText().toString().split("/");
        sale.setCardExpirationMonth(Integer.valueOf(str[0]));
        sale.setCardExpirationYear(Integer.valueOf(str[1]));
        sale.setInstallments(installmentsSpinner.getSelectedItemPosition() + 1);

        String coupon = getArguments().getString("coupon");
        // A coupon is added only when one was passed to newInstance.
        if (coupon != null) {
            sale.setCoupon(coupon);
        }

        return sale;
    }

    private void showWebView(String url) {
        FragmentActivity activity = getActivity();

        // Does nothing when the fragment is detached or the URL is null or empty.
        if (activity != null && !TextUtils.isEmpty(url)) {
            WebViewDialog webViewDialog = WebViewDialog.newInstance(url);
            webViewDialog.show(activity.getSupportFragmentManager(), "webView");
        }
    }

    /**
     * Combines three checks into one result and one toast. The message starts as the generic
     * required-fields text and is replaced by the field validator's message, and then by the terms
     * warning, which wins. An invalid expiry only turns the hint red and keeps the earlier
     * message. For example, a bad card number with the terms unchecked shows the terms warning.
     */
    private boolean validateForm() {
        boolean isValidForm = true;
        String message = getString(R.string.required_fields);

        // Checks that the three text fields are filled and runs onCustomCreditCardValidation for
        // the card number.
        RequireEditText.ValidForm validResult = new RequireEditText.ValidationBuilder(getActivity())
                .setRequireEditTexts(nameText, safeCodeText, cardNumberText)
                .setOnCustomCreditCardValidation(onCustomCreditCardValidation)
                .validate(false);

        if (!validResult.isValid()) {
            isValidForm = validResult.isValid();
            message = validResult.getErrorMessage();
        }

        if (!isExpiresDateValid) {
            isValidForm = false;
            expireDateButton.setHintTextColor(redColor);
        }

        if (!useTermsCheck.isChecked()) {
            isValidForm = false;
            message = getString(R.string.terms_of_use_warning);
        }

        if (!isValidForm) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }

        return isValidForm;
    }

    /**
     * Monta as possiveis parcelas com os valores corrigidos.
     */
    private void configInstallmentsSpinner() {
        // Builds one spinner row per installment count from 1 to maxInstallments. For a price of
        // 120 and a maximum of 3, this gives "01 x de 120.00", "02 x de 60.00" and "03 x de
        // 40.00". The decimal separator follows the default locale, and a maximum of 0 or a
        // missing key leaves the list empty.
        Float planPrice = getArguments().getFloat("key_plan_price");
        int maxInstallments = getArguments().getInt("key_max_installments");

        List<String> installmentsItems = new ArrayList<>();
        for (int installment = 1; installment <= maxInstallments; installment++) {
            String item = String.format("%02d x de %.2f", installment, (planPrice / installment));
            installmentsItems.add(item);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, installmentsItems);
        installmentsSpinner.setAdapter(adapter);
    }

    private void publish(long dealId, PublishPFInfo sale) {
        // Swaps the Continue button for the progress bar only if the progress bar is next, so the
        // switcher never flips the wrong way.
        if (continueSwitcher.getNextView() instanceof ProgressBar)
            continueSwitcher.showNext();

        RestServices.getInteractionServices()
                .publish(dealId, sale)
                .enqueue(new FragmentCustomCallback<RequestResponse>(this) {

                    @Override
                    public void switchVisibility() {
                        // Mirrors the check in publish and brings the button back only when the
                        // Button is the next view.
                        if (continueSwitcher.getNextView() instanceof Button)
                            continueSwitcher.showNext();
                    }

                    @Override
                    public void onSuccess(RequestResponse response, Response retrofitResponse) {
                        // Skipped when the fragment is detached. A null body or an ERROR code
                        // shows the payment error instead of finishing.
                        if (getActivity() != null) {
                            if (response == null || response.getErrorCode() == ErrorCode.ERROR) {
                                Toast.makeText(getActivity(), R.string.payment_error, Toast.LENGTH_LONG).show();
                            } else {
                                finishSaleProcess();
                            }
                        }
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        Toast.makeText(getActivity(), error.getShortMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void finishSaleProcess() {
        Activity activity = getActivity();
        Bundle args = getArguments();

        // Both the activity and the arguments must be present. Analytics and the journey update
        // run only for a new deal, before the activity returns RESULT_OK and closes.
        if (activity != null && args != null) {
            if (args.getBoolean("is_new_deal")) {
                sendEvent(AppSingleton.getInstance(activity).getUserInfo());
                updateAnnounceJourney();
            }

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    // Atualiza a etapa da jornada do anuncio (Omnichannel)
    private void updateAnnounceJourney() {
        // The request is queued without waiting for it, because the activity finishes right after.
        // The ad id is parsed from the key_object_id string, so that preference must hold a
        // number. The journey id defaults to 0, and the stage is set to 6.
        if (mIsOmnichannelActive) {
            UpdateJourneyPf update = new UpdateJourneyPf();
            update.setAnuncioId(Integer.parseInt(mSharedPreferences.getString("key_object_id", "")));
            int journeyId = mSharedPreferences.getInt("key_journey_id", 0);
            update.setEtapa(6);

            RestServices.getInteractionServices()
                    .updateAnnounceJourney(journeyId, update).enqueue(new CustomCallback<JourneyPf>() {

                @Override
                public void onSuccess(JourneyPf result, Response response) {
                    // Do nothing.
                }

                @Override
                public void onError(ErrorResponse response) {
                    // A failed stage update is only logged, and only when it carries a message.
                    // Success needs no handling.
                    if (response.getMessage() != null) {
                        Log.e("error_journey_stage6", response.getMessage());
                    }
                }
            });
        }
    }

    private void sendEvent(UserInfo userInfo) {
        // Any exception is swallowed so that a tracking failure cannot stop the sale from
        // finishing.
        try {
            FragmentActivity activity = getActivity();
            Bundle args = getArguments();
            if (activity != null && args != null) {
                String planName = args.getString("key_plan_name");
                float planPrice = args.getFloat("key_plan_price");
                long planId = args.getLong("plan_id");

                MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.DEAL_PAYMENT_SALE, userInfo.getEmail());
            }
        } catch (Exception e) {
            // apenas para prevenir falhas no envio do evento
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the scan result: the request code matches scanCreditCard, and the
        // scan-result extra must be present.
        if (requestCode == 19 && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard card = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            setScanCreditCardData(card);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The button text is saved as shown, for example "03/2026", and is later split on "/" in
        // the same way as a picked date.
        outState.putString(SAVED_EXPIRES_DATE, expireDateButton.getText().toString());
        outState.putBoolean(SAVED_EXPIRES_DATE_VALID, isExpiresDateValid);
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FontHelper.changeTypeface(activity, useTermsLabel, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, cardNumberText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, safeCodeText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, expireDateButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, nameText, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, continueButton, FontHelper.FontName.ROBOTO_REGULAR);
            FontHelper.changeTypeface(activity, useTermsButton, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public void onGetType(CreditCardType creditCardType) {
        // A null type hides the icon only if it is visible and resets the length limit.
        // Mastercard, Visa and American Express apply their own limit and icon; any other type
        // leaves the previous state unchanged.
        if (creditCardType == null && creditCardTypeImage.getVisibility() == View.VISIBLE) {
            // Reseta a imagem e o tamanho maximo que ela permite
            creditCardTypeImage.animate().alpha(0).setListener(new HideViewAnimatorListener(creditCardTypeImage));
            WidgetUtils.setMaxLength(cardNumberText, CREDIT_CARD_LENGTH);
        } else if (creditCardType == CreditCardType.MASTERCARD) {
            setCreditCardType(creditCardType);
        } else if (creditCardType == CreditCardType.VISA) {
            setCreditCardType(creditCardType);
        } else if (creditCardType == CreditCardType.AMERICAN_EXPRESS) {
            setCreditCardType(creditCardType);
        }
    }

    private void setScanCreditCardData(CreditCard card) {
        // setText also runs CreditCardTextWatcher, so the card type is detected from the scanned
        // number. An already formatted 16-digit number is 19 characters long, so the watcher adds
        // no extra spaces.
        cardNumberText.setText(card.getFormattedCardNumber());
        if (card.isExpiryValid()) {
            // Formats the date as month/year with the month zero-padded, so month 3 of 2026
            // becomes "03/2026", which getPublishPFInfo can split. A scan without a valid expiry
            // leaves the current date and flag as they are.
            expireDateButton.setText(String.format("%02d/%d", card.expiryMonth, card.expiryYear));
            isExpiresDateValid = true;
        }

        if (card.cvv != null) {
            safeCodeText.setText(card.cvv);
        }
    }

    /**
     * Mostra o dialog para escolher mes e ano de validade do cartao de credito
     */
    private void showExpiresDateDialog() {
        // Without being added there is no usable child fragment manager to host the dialog, so it
        // returns early.
        if (!isAdded()) {
            return;
        }

        // A date that is already set, such as "07/2027", is parsed back so the dialog opens on
        // month 7 of 2027.
        if (expireDateButton.getText().length() > 0) {
            String[] str = expireDateButton.getText().toString().split("/");
            creditCardExpiresDialog = CreditCardExpiresDialog.newInstance(Integer.parseInt(str[0]), Integer.parseInt(str[1]));
        } else {
            creditCardExpiresDialog = CreditCardExpiresDialog.newInstance();
        }

        creditCardExpiresDialog.setOnDismissDialogListener(new OnResultDialogListener() {
            @Override
            public void onResult(Intent data) {
                // Cleared on every dismissal, including a cancel that returns null data, so the
                // expiry button can open the dialog again.
                creditCardExpiresDialog = null;

                if (data != null) {
                    // A missing month or year extra defaults to 0.
                    int month = data.getIntExtra("month", 0);
                    int year = data.getIntExtra("year", 0);
                    expireDateButton.setText(String.format("%02d/%d", month, year));
                    expireDateButton.setTextColor(blackColor);
                    expireDateButton.setHintTextColor(blackColor);
                    isExpiresDateValid = true;
                }
            }
        });

        creditCardExpiresDialog.show(getChildFragmentManager(), creditCardExpiresDialog.toString());
    }

    private void setCreditCardType(CreditCardType creditCardType) {
        // Soma os 3 espacos entre os grupos de digitos
        WidgetUtils.setMaxLength(cardNumberText, creditCardType.getMaxLengths()[0] + 3);
        creditCardTypeImage.setImageResource(creditCardType.getDrawableRes());
        creditCardTypeImage.animate().alpha(1.0f).setListener(new ShowViewAnimatorListener(creditCardTypeImage));
    }

    private CreditCardType getCreditCardType() {
        // Matches on the digits only, with spaces removed.
        return CreditCardMatcher.matchCreditCard(getCardNumber());
    }

    /**
     * Valida o numero do cartao seguindo esses passos.
     * 1. Verifica se o tamanho do valor corresponde a um dos tamanhos do cardType.
     * 2. Valida o valor com Validate.validateCreditCard.
     */
    private RequireEditText.ValidationBuilder.OnCustomCreditCardValidation onCustomCreditCardValidation = new RequireEditText.ValidationBuilder.OnCustomCreditCardValidation() {

        // Tries the type's lengths from last to first. The form becomes valid as soon as the digit
        // count equals a length and Validate.validateCreditCard accepts the number. If that never
        // happens, it is set invalid at index 0. For example, with lengths {16}, 15 digits fail at
        // index 0. When no card type matches, no check runs and the form keeps its default
        // validity.
        @Override
        public RequireEditText.ValidForm onCreditCardValidation() {
            RequireEditText.ValidForm form = new RequireEditText.ValidForm();

            String value = getCardNumber();
            CreditCardType cardType = getCreditCardType();

            if (cardType != null) {
                int[] lengthArray = cardType.getMaxLengths();
                for (int index = lengthArray.length - 1; index >= 0; index--) {
                    int length = lengthArray[index];
                    if (value.length() == length) {
                        if (Validate.validateCreditCard(value)) {
                            form.setIsValid(true);
                            break;
                        } else if (index == 0) {
                            form.setIsValid(false);
                        }
                    } else if (index == 0) {
                        form.setIsValid(false);
                    }
                }
            }

            // Every invalid result gets the invalid-card message, which validateForm shows.
            if (!form.isValid()) {
                form.setErrorMessage(getString(R.string.invalid_card));
            }

            return form;
        }
    };

    private String getCardNumber() {
        return cardNumberText.getText().toString().replace(" ", "");
    }

    /**
     * Inserts a space whenever the text grows to 4, 9 or 14 characters, so "1234" becomes "1234 "
     * and a full number reaches 19 characters. Deleting text skips the formatting, so spaces can
     * be erased. Each time the text grows, the card type is matched again, and the listener is
     * called only when the type changes.
     */
    private class CreditCardTextWatcher implements TextWatcher {

        private static final String DIVIDER = " ";
        private static final int GROUP_LENGTH = 4;

        private WeakReference<EditText> editTextWeakReference;
        private OnCreditCardListener onCreditCardListener;
        private String strValue;

        private CreditCardType creditCardType;

        CreditCardTextWatcher(EditText editText, OnCreditCardListener onCreditCardListener) {
            editTextWeakReference = new WeakReference<>(editText);
            this.onCreditCardListener = onCreditCardListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Stores the text from before the edit, so onTextChanged can tell whether the text
            // grew.
            EditText editText = getEditText();
            if (editText != null)
                strValue = editText.getText().toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EditText editText = getEditText();
            if (editText != null) {

                if (!s.toString().equals(strValue)) {
                    if (s.length() != 0 && strValue.length() < s.toString().length()) {

                        int length = s.length();
                        if (length == GROUP_LENGTH || length == GROUP_LENGTH * 2 + 1 || length == GROUP_LENGTH * 3 + 2) {
                            // setText runs this watcher again. The new length (5, 10 or 15) is not
                            // a group boundary, so that second call adds no further space.
                            editText.setText(s + DIVIDER);
                        }

                        // Uses the fragment's getCreditCardType, which reads cardNumberText
                        // directly rather than the weakly held field.
                        CreditCardType currentCreditCardType = getCreditCardType();
                        if (currentCreditCardType != creditCardType) {
                            setCreditCardType(currentCreditCardType);
                        }
                    }
                }

                // Altera a posição do cursor para o final do texto depois de setar o texto
                editText.setSelection(editText.getText().toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing.
        }

        public EditText getEditText() {
            return editTextWeakReference != null ? editTextWeakReference.get() : null;
        }

        /**
         * Notifies the fragment first, then records the type so the next edit compares against it.
         */
        public void setCreditCardType(CreditCardType creditCardType) {
            onCreditCardListener.onGetType(creditCardType);
            this.creditCardType = creditCardType;
        }
    }

    private void scanCreditCard() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            Intent scanIntent = new Intent(activity, CardIOActivity.class);

            // Asks card.io for the expiry and CVV but not the postal code. The result comes back
            // in onActivityResult under request code 19.
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

            /*
             * Check the result on onActivityResult()
             */
            startActivityForResult(scanIntent, 19);
        }
    }
}
