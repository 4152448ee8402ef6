/*
 * Collects a buyer's contact details for one deal, checks them as they are typed, and sends them
 * to the server as a plain lead or a financing request, or opens a financing simulation instead.
 * Fields are pre-filled from the logged-in user or from encrypted preferences. mapFormValidate
 * holds one validity flag per tracked field; valueListener and the financing checkbox update it,
 * and validateForm enables the send button only while every flag is true. On click the flow either
 * opens the simulation, opens a dealership picker whose result comes back through onActivityResult
 * into sendLead(long, String), or calls sendLead() directly. A non-null server reply saves the
 * typed details, fires analytics, opens ResultLeadActivity and finishes the host LeadActivity.
 */
package br.com.melrevia.androidapp.ui.search.lead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.enums.LeadType;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.financing.FinancingSimulationForm;
import br.com.melrevia.androidapp.ui.financing.FinancingUtils;
import br.com.melrevia.androidapp.ui.financing.ResultFinancingSimulationActivity;
import br.com.melrevia.androidapp.ui.helper.ReqCode;
import br.com.melrevia.androidapp.ui.search.LeadDealershipActivity;
import br.com.melrevia.androidapp.ui.widgets.Align;
import br.com.melrevia.androidapp.util.Alert;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.Phone;
import br.com.melrevia.androidapp.util.Validate;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Must be created through newInstance, because onViewCreated reads the deal and the financing flag
 * from the arguments bundle that newInstance fills.
 */
public class LeadFragment extends BaseFragment {

    /**
     * Fade length in milliseconds, shared by showProgress and hideProgress so the form and the
     * spinner cross-fade over the same 600 ms.
     */
    private static final long ALPHA_DURATION = 600;

    private EditText userNameText;
    private EditText emailText;
    private EditText phoneText;
    private EditText cpfText;
    private EditText leadMessageText;
    private CheckBox financingCheck;
    private CheckBox changeCarCheck;
    private CheckBox receiveOffersCheck;
    private Button sendLeadButton;
    private View sendLeadButtonView;
    private LinearLayout userInfoLayout;
    private RelativeLayout leadTypeLayout;
    private ProgressBar progress;
    private TextView dealText;
    private View cpfLayout;
    private TextView name;
    private TextView email;
    private TextView phone;
    private TextView cpf;
    private ImageView warningUserNameImage;
    private ImageView warningEmailImage;
    private ImageView warningPhoneImage;
    private ImageView warningCpfImage;


    /**
     * Only fields present as keys can block sending. Name and email are always keys. Phone is a
     * key only when the deal requires it, the lead message only when the seller requires it, and
     * cpfText only while canShowCpf holds or the financing box is checked.
     */
    private Map<EditText, Boolean> mapFormValidate = new HashMap<>();

    /**
     * Assigned in onCreateView by casting the host, so hosting this fragment in any activity other
     * than LeadActivity throws a ClassCastException there.
     */
    private LeadActivity baseActivity;
    private Deal deal;
    private boolean fromFinancing;


    /**
     * The bundle keys "deal" and "key_from_financing" must match the ones onViewCreated reads
     * back.
     */
    public static LeadFragment newInstance(Deal deal, boolean fromFinancing) {
        LeadFragment fragment = new LeadFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        args.putBoolean("key_from_financing", fromFinancing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseActivity = (LeadActivity) getActivity();
        return inflater.inflate(R.layout.fragment_lead, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        userInfoLayout = (LinearLayout) view.findViewById(R.id.userInfoLayout);
        leadTypeLayout = (RelativeLayout) view.findViewById(R.id.leadTypeLayout);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        dealText = (TextView) view.findViewById(R.id.dealText);
        name = (TextView) view.findViewById(R.id.name);
        userNameText = (EditText) view.findViewById(R.id.userNameText);
        email = (TextView) view.findViewById(R.id.email);
        emailText = (EditText) view.findViewById(R.id.emailText);
        phone = (TextView) view.findViewById(R.id.phone);
        phoneText = (EditText) view.findViewById(R.id.phoneText);
        cpf = (TextView) view.findViewById(R.id.cpf);
        cpfText = (EditText) view.findViewById(R.id.cpfText);
        leadMessageText = (EditText) view.findViewById(R.id.leadMessageText);
        financingCheck = (CheckBox) view.findViewById(R.id.financingCheck);
        changeCarCheck = (CheckBox) view.findViewById(R.id.changeCarCheck);
        receiveOffersCheck = (CheckBox) view.findViewById(R.id.receiveOffersCheck);
        warningUserNameImage = (ImageView) view.findViewById(R.id.warningUserNameImage);
        warningEmailImage = (ImageView) view.findViewById(R.id.warningEmailImage);
        warningPhoneImage = (ImageView) view.findViewById(R.id.warningPhoneImage);
        warningCpfImage = (ImageView) view.findViewById(R.id.warningCPFImage);
        sendLeadButton = (Button) view.findViewById(R.id.sendLeadButton);
        cpfLayout = view.findViewById(R.id.cpfLayout);
        sendLeadButtonView = view.findViewById(R.id.sendLeadButtonView);

        // getArguments() is null unless the fragment came from newInstance, and deal is
        // dereferenced right after, so both values must be present.
        deal = getArguments().getParcelable("deal");
        fromFinancing = getArguments().getBoolean("key_from_financing");
        // For example, a make "A", a trim "B" and a price of 50000 give "A B " followed by
        // FormatHelper's formatting of 50000.0f.
        dealText.setText(deal.getMakeDescription() + " " + deal.getTrimDescription() + " " + FormatHelper.formatPrice(deal.getPrice().floatValue()));
        // Visibility is fixed once here from canShowCpf; later financing toggles only change
        // validation, not whether the section shows.
        cpfLayout.setVisibility(canShowCpf() ? View.VISIBLE : View.GONE);
        checkLeadMessage();

        // Checking the box adds cpfText to the map with the result of Validate.validateCPF on its
        // current text and reattaches the CPF formatter. Unchecking drops the key only when
        // regionalGroupId is 0, so for regional-group deals a bad CPF still blocks sending.
        financingCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    WidgetFormatHelper.formatEditTextCPF(cpfText, valueListener);
                    mapFormValidate.put(cpfText, Validate.validateCPF(cpfText.getText().toString()));

                } else if (!isAMDealer()) {
                    mapFormValidate.remove(cpfText);
                }
                // Runs after every map change so the button state matches the new set of required
                // fields at once.
                validateForm();
                // The button label swaps only when the deal supports simulation, matching the
                // onClick branch that opens the simulation instead of sending.
                if (deal.getHasDealSimulationEnabled()) {
                    if (isChecked)
                        sendLeadButton.setText(R.string.financing_simulation);
                    else
                        sendLeadButton.setText(R.string.send_lead);
                }
            }
        });

        // Label widths are only known at the first draw, so Align.width runs in a pre-draw
        // listener that removes itself first to run only once; returning true lets that draw go
        // ahead.
        name.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                name.getViewTreeObserver().removeOnPreDrawListener(this);
                Align.width(name, email, phone, cpf);

                return true;
            }
        });

        // Called only after every view field, deal and fromFinancing are assigned, so anything the
        // base class runs from here can use them.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Considera cpf obrigatório somente se for financiamento ou se lead for para revenda
     **/
    private boolean canShowCpf() {
        // All three conditions must hold. For example, cpfRequired true, offerFinancing true,
        // fromFinancing false and regionalGroupId 0 give false, so the CPF section stays hidden
        // and the financing box is removed.
        return deal.getCpfRequired() && deal.getOfferFinancing() && (fromFinancing || isAMDealer());
    }

    private boolean isAMDealer() {
        // Any non-zero regional group id counts; the same test decides in onClick whether the
        // dealership picker is shown.
        return deal.getRegionalGroupId() != 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // DEALERSHIP_REQ is the code showDealership uses. A missing dealership id becomes 0 and a
        // missing name becomes "".
        if (requestCode == ReqCode.DEALERSHIP_REQ && resultCode == Activity.RESULT_OK) {
            sendLead(data.getLongExtra("dealership_id", 0), data.hasExtra("dealership_name") ? data.getStringExtra("dealership_name") : "");
        }
    }

    @Override
    public void formatWidgets() {
        // Each formatter gets valueListener so typing feeds validity flags into mapFormValidate.
        WidgetFormatHelper.formatEditTextEmail(emailText, valueListener);
        WidgetFormatHelper.defaultFormat(userNameText, 2, valueListener);
        if (canShowCpf()) {
            WidgetFormatHelper.formatEditTextCPF(cpfText, valueListener);
        }
        if (leadMessageRequired())
            WidgetFormatHelper.defaultFormat(leadMessageText, 2, valueListener);
        // A null listener when the phone is optional means phone edits never touch the map or
        // re-run validateForm.
        WidgetFormatHelper.formatEditTextPhone(phoneText, deal.getPhoneRequired() ? valueListener : null);
        // The keys read here are the ones storeInfo writes after a successful send, so the next
        // form opens with the last values sent.
        SharedPreferences encryptedPrefs = new PreferencesHelper(baseActivity).getEncryptedPrefs();

        String phone = encryptedPrefs.getString("phone_saved", "");
        String name;
        String email;

        UserInfo userInfo = AppSingleton.getInstance(getActivity().getApplicationContext()).getUserInfo();
        // A non-empty CPF on the user profile wins; otherwise the saved value is used, and an
        // empty string if none was saved.
        String cpf = (userInfo.getCpfString() == null || userInfo.getCpfString().isEmpty()) ? encryptedPrefs.getString("cpf_saved", "") : userInfo.getCpfString();

        // A non-null id means a logged-in user, whose profile name and email replace the saved
        // ones; the phone always comes from preferences.
        if (userInfo.getId() != null) {
            name = userInfo.getName();
            email = userInfo.getEmail();
        } else {
            name = encryptedPrefs.getString("user_name_saved", "");
            email = encryptedPrefs.getString("user_email_saved", "");
        }

        // The map is filled before the fields get their text, so any validity the formatters
        // report while the text is set lands on existing keys instead of being ignored by
        // valueListener.
        makeMapValidate(cpf);

        Integer sellerTypeInteger = deal.getSellerType();
        // The null check comes first because comparing a null Integer with == against an int would
        // unbox it and throw.
        if (sellerTypeInteger != null && sellerTypeInteger == SellerType.PF.getSellerType())
            removeFinancingCheck();

        userNameText.setText(name);
        emailText.setText(email);
        phoneText.setText(phone);
        cpfText.setText(cpf);

        // Without the CPF section there is no way to supply a CPF, so the financing option is
        // hidden as well.
        if (!canShowCpf())
            removeFinancingCheck();

        // from financing
        if (fromFinancing)
            financingCheck.setChecked(true);

        // When simulation is off, both labels are reset to their lead texts regardless of
        // fromFinancing.
        if (deal.getHasDealSimulationEnabled()) {
            if (fromFinancing)
                sendLeadButton.setText(R.string.financing_simulation);
            financingCheck.setText(R.string.financing_simulation);
        } else {
            sendLeadButton.setText(R.string.send_lead);
            financingCheck.setText(R.string.financing_check);
        }

        // Each focus listener hides its warning on focus or while the activity is closing, and
        // only checks the value when focus leaves.
        userNameText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || baseActivity.isClosingActivity) {
                    ViewAnimator.hideWarning(warningUserNameImage);
                } else {
                    String userName = userNameText.getText().toString();
                    boolean required = isFullnameRequired();
                    // && binds tighter than ||, so this reads as one test per mode. With full name
                    // required, Validate.isFullnameValid decides; otherwise a name shorter than
                    // three characters, such as "Jo", shows the warning.
                    if (required && !Validate.isFullnameValid(userName)
                            || !required && userName.length() < 3) {

                        ViewAnimator.showWarning(warningUserNameImage);
                    }
                }
            }
        });

        emailText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || baseActivity.isClosingActivity) {
                    ViewAnimator.hideWarning(warningEmailImage);
                } else {
                    if (!Validate.field(emailText.getText().toString(),
                            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        ViewAnimator.showWarning(warningEmailImage);
                    }
                }
            }
        });
        phoneText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || baseActivity.isClosingActivity) {
                    ViewAnimator.hideWarning(warningPhoneImage);
                } else {
                    String phoneNumber = phoneText.getText().toString();
                    // The mask requires "(11) 91234-5678" or "(11) 1234-5678" shapes; an empty
                    // field never shows a warning, even when the phone is required.
                    if (!Validate.field(phoneNumber, "^\\(\\d{2}\\) \\d{4,5}-\\d{4}$") && !phoneText.getText().toString().isEmpty()) {
                        ViewAnimator.showWarning(warningPhoneImage);
                    }
                }
            }
        });

        cpfText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus || baseActivity.isClosingActivity) {
                    ViewAnimator.hideWarning(warningCpfImage);
                } else {
                    // Only the dotted layout such as "123.456.789-01" is checked here; the
                    // financing listener uses Validate.validateCPF for its flag instead.
                    if (!Validate.field(cpfText.getText().toString(), "^\\d{3}\\.\\d{3}\\.\\d{3}-\\d{2}$")) {
                        ViewAnimator.showWarning(warningCpfImage);
                    }
                }
            }
        });
    }

    /**
     * Name, email, phone and message start invalid and turn valid only through valueListener. The
     * CPF flag starts true whenever a pre-filled CPF exists, so a saved CPF does not block the
     * button before any typing.
     */
    private void makeMapValidate(String cpf) {
        mapFormValidate.put(userNameText, false);
        mapFormValidate.put(emailText, false);
        if (canShowCpf())
            mapFormValidate.put(cpfText, !cpf.isEmpty());
        if (deal.getPhoneRequired())
            mapFormValidate.put(phoneText, false);

        if (leadMessageRequired())
            mapFormValidate.put(leadMessageText, false);
    }

    /**
     * Hides the financing box and clears changeCarCheck's ALIGN_PARENT_RIGHT rule, since addRule
     * with 0 removes it. Any exception, such as params that are not RelativeLayout params, leaves
     * the layout as it was.
     */
    private void removeFinancingCheck() {
        financingCheck.setVisibility(View.GONE);
        try {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) changeCarCheck.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            changeCarCheck.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(baseActivity, dealText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, name, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, userNameText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, email, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, emailText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, phone, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, phoneText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, leadMessageText, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, financingCheck, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, changeCarCheck, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, receiveOffersCheck, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, sendLeadButton, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, cpf, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(baseActivity, cpfText, FontHelper.FontName.ROBOTO_REGULAR);
    }

    @Override
    public String getScreenName() {
        // Returns no screen name, and hasTrackScreenName below returns false.
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    /*
        Listener
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // This listener is attached only by validateForm when all flags are true. The full-name
        // check comes first, then the simulation branch, then the choice between sending directly
        // and picking a dealership.
        @Override
        public void onClick(View v) {
            if (isFullnameRequired()) {
                // Repeats the full-name rule here because the name flag comes from the formatter's
                // minimum length, not from Validate.isFullnameValid.
                if (!Validate.isFullnameValid(userNameText.getText().toString())) {
                    Alert.showWarning(getActivity(), R.string.warning, R.string.fullname_required, R.string.close);
                    return;
                }
            }


            // With simulation enabled and financing checked, no lead is sent from this screen; the
            // simulation screen takes over.
            if (deal.getHasDealSimulationEnabled() && financingCheck.isChecked()) {
                showSimulationFinancing();
                return;
            }

            // A zero regional group sends at once with no dealer id; any other value asks the user
            // for a dealership first.
            if (deal.getRegionalGroupId() == 0) {
                sendLead();
            } else {
                showDealership();
            }
        }
    };

    /**
     * Updates only fields already in the map, so formatter reports for untracked fields such as an
     * optional phone change nothing except triggering validateForm.
     */
    private WidgetFormatHelper.OnValueFormattedListener valueListener = new WidgetFormatHelper.OnValueFormattedListener() {
        @Override
        public void onValueFormatted(EditText editText, boolean valid) {
            if (mapFormValidate.get(editText) != null)
                mapFormValidate.put(editText, valid);
            validateForm();
        }
    };

    /*
        Behavior
     */
    private void validateForm() {
        // Starts true, so an empty map enables the button. The first false flag stops the loop.
        boolean valid = true;

        for (Map.Entry<EditText, Boolean> entry : mapFormValidate.entrySet()) {
            if (!entry.getValue()) {
                valid = false;
                break;
            }
        }

        // Besides dimming and disabling, the invalid branch also removes the click listener, so a
        // click cannot reach onClickListener while the form is invalid.
        if (valid) {
            sendLeadButton.setAlpha(1F);
            sendLeadButtonView.setBackgroundResource(R.color.ids_primary_color);
            sendLeadButton.setOnClickListener(onClickListener);
            sendLeadButton.setEnabled(true);
        } else {
            sendLeadButton.setAlpha(0.4F);
            sendLeadButtonView.setBackgroundResource(R.color.action_orange_disable);
            sendLeadButton.setOnClickListener(null);
            sendLeadButton.setEnabled(false);
        }

    }

    /**
     * Builds a simulation with a 30% down payment and 36 months. For example, a price of 50000
     * gives a down payment of 15000.0, since the float times 0.3 is done in double.
     */
    private void showSimulationFinancing() {

        String emailString = emailText.getText().toString();
        String cpfString = cpfText.getText().toString();

        // Maps the model year to the spinner position the simulation form expects.
        int positionYear = FinancingUtils.getIndexSpinnerYearByYear(getActivity(), deal.getModelYear());

        FinancingSimulationForm simulationForm = new FinancingSimulationForm(deal.getPrice().floatValue(),
                deal.getPrice().floatValue() * 0.3, deal.getModelYear().intValue(), positionYear, 36, emailString, cpfString, deal.getSellerName(), receiveOffersCheck.isChecked());
        simulationForm.setFromLeadForm(true);
        simulationForm.setDealerId(deal.getDealerId());

        // Started with startActivity, not for a result, so nothing returns to this fragment and
        // LeadActivity stays open underneath.
        Intent intent = new Intent(getActivity(), ResultFinancingSimulationActivity.class);
        intent.putExtra("key_financing_simulating", simulationForm);
        intent.putExtra("key_from_financing", true);
        baseActivity.startActivity(intent);
    }

    /**
     * The picked dealership comes back through onActivityResult, which calls sendLead(long,
     * String).
     */
    private void showDealership() {
        Intent intent = new Intent(getActivity(), LeadDealershipActivity.class);
        intent.putExtra("deal_id", deal.getDealId());
        intent.putExtra("financing", financingCheck.isChecked());

        // The request code must stay DEALERSHIP_REQ to match onActivityResult.
        startActivityForResult(intent, ReqCode.DEALERSHIP_REQ);
    }

    /**
     * Sends with a null dealer id. The financing endpoint is used only when the box is checked and
     * the deal offers financing; both paths restore the form and show the server's short message
     * on error, and pass the reply to checkLead on success.
     */
    private void sendLead() {
        // The form fades out before the request is queued, and it fades back only through
        // hideProgress on error or an empty reply.
        showProgress();

        if (financingCheck.isChecked() && deal.getOfferFinancing()) {
            RestServices.getInteractionServices().sendFinancing(getLead(null)).enqueue(new FragmentCustomCallback<Lead>(this) {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    Toast.makeText(baseActivity, errorResponse.getShortMessage(), Toast.LENGTH_SHORT).show();
                    hideProgress();
                }

                @Override
                public void onSuccess(Lead lead, Response response) {
                    checkLead(lead, LeadType.FINACING);
                }
            });
        } else {
            RestServices.getInteractionServices().sendLead(getLead(null)).enqueue(new FragmentCustomCallback<Lead>(this) {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    Toast.makeText(baseActivity, errorResponse.getShortMessage(), Toast.LENGTH_SHORT).show();
                    hideProgress();
                }

                @Override
                public void onSuccess(Lead lead, Response response) {
                    checkLead(lead, LeadType.LEAD);
                }
            });
        }
    }

    /**
     * Writes the chosen dealer id into deal, and the dealer name only when the deal has no seller
     * name yet and the name is non-empty. Since deal later goes to ResultLeadActivity and the
     * analytics events, those see the chosen dealer.
     */
    private void sendLead(long dealerId, String dealerName) {
        showProgress();
        deal.setDealerId(dealerId);
        if (!TextUtils.isEmpty(dealerName) && TextUtils.isEmpty(deal.getSellerName())) {
            deal.setSellerName(dealerName);
        }

        if (financingCheck.isChecked() && deal.getOfferFinancing()) {
            RestServices.getInteractionServices().sendFinancing(getLead(dealerId)).enqueue(new FragmentCustomCallback<Lead>(this) {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    Toast.makeText(baseActivity, errorResponse.getShortMessage(), Toast.LENGTH_SHORT).show();
                    hideProgress();
                }

                @Override
                public void onSuccess(Lead lead, Response response) {
                    checkLead(lead, LeadType.FINACING);
                }
            });
        } else {
            RestServices.getInteractionServices().sendLead(getLead(dealerId)).enqueue(new FragmentCustomCallback<Lead>(this) {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    Toast.makeText(baseActivity, errorResponse.getShortMessage(), Toast.LENGTH_SHORT).show();
                    hideProgress();
                }

                @Override
                public void onSuccess(Lead lead, Response response) {
                    checkLead(lead, LeadType.LEAD);
                }
            });
        }
    }

    /**
     * A null lead with a successful response is treated as a server problem: the form comes back
     * and a long toast is shown, and nothing is saved.
     */
    private void checkLead(Lead lead, LeadType leadType) {
        if (lead != null) {
            // Details are saved before makeDecision finishes the activity, so the next form can
            // pre-fill from them.
            storeInfo();
            makeDecision(lead, leadType);

        } else {
            hideProgress();
            Toast.makeText(baseActivity, R.string.server_instability_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reverses showProgress and also sets the send button's own alpha to 1.
     */
    private void hideProgress() {
        progress.animate().alpha(0F).setDuration(ALPHA_DURATION);
        dealText.animate().alpha(1F).setDuration(ALPHA_DURATION);
        userInfoLayout.animate().alpha(1F).setDuration(ALPHA_DURATION);
        leadTypeLayout.animate().alpha(1F).setDuration(ALPHA_DURATION);
        leadMessageText.animate().alpha(1F).setDuration(ALPHA_DURATION);
        receiveOffersCheck.animate().alpha(1F).setDuration(ALPHA_DURATION);
        sendLeadButtonView.animate().alpha(1F).setDuration(ALPHA_DURATION);
        sendLeadButton.animate().alpha(1F).setDuration(ALPHA_DURATION);
    }

    /**
     * Saves the text exactly as shown, including mask characters such as the CPF dots; apply
     * writes in the background.
     */
    private void storeInfo() {
        new PreferencesHelper(baseActivity).getEncryptedEditPrefs()
                .putString("phone_saved", phoneText.getText().toString())
                .putString("user_name_saved", userNameText.getText().toString())
                .putString("user_email_saved", emailText.getText().toString())
                .putString("cpf_saved", cpfText.getText().toString())
                .apply();
    }

    /**
     * The result screen is started before finish so it opens on top, and RESULT_OK lets the caller
     * of LeadActivity know a lead was sent.
     */
    private void makeDecision(Lead lead, LeadType leadType) {
        showResultLead(lead, leadType);
        baseActivity.setResult(Activity.RESULT_OK);
        baseActivity.finish();
        baseActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Any exception while reading the configuration, such as a null configuration, leaves the
     * layout's own hint in place.
     */
    private void checkLeadMessage() {
        try {
            Configuration configuration = AppSingleton.getInstance(getActivity()).getConfiguration();
            leadMessageText.setHint(configuration.getLeadMessageHint());
        } catch (Exception ignored) {
        }
    }

    private boolean leadMessageRequired() {
        return deal.getSellerLeadMessageRequired();
    }

    private boolean isFullnameRequired() {
        return deal.getFullNameRequired();
    }

    /**
     * Tracking failures are swallowed so they never stop the result screen from opening. The
     * success message follows the same financing test as sendLead, and lead_type carries the
     * enum's name.
     */
    private void showResultLead(Lead lead, LeadType leadType) {
        try {
            checkToSendEvent(lead, leadType);
        } catch (Exception ignored) {
        }

        Intent intent = new Intent(baseActivity, ResultLeadActivity.class);
        intent.putExtra("deal", deal);
        intent.putExtra("key_lead", lead);

        if (financingCheck.isChecked() && deal.getOfferFinancing()) {
            intent.putExtra("lead_message", getString(R.string.success_financing_message));
        } else {
            intent.putExtra("lead_message", getString(R.string.success_lead_message));
        }
        intent.putExtra("lead_type", leadType.name());

        baseActivity.startActivity(intent);
    }

    /*
        Aspects Behavior
     */
    private void showProgress() {
        dealText.animate().alpha(0F).setDuration(ALPHA_DURATION);
        userInfoLayout.animate().alpha(0F).setDuration(ALPHA_DURATION);
        leadTypeLayout.animate().alpha(0F).setDuration(ALPHA_DURATION);
        leadMessageText.animate().alpha(0F).setDuration(ALPHA_DURATION);
        receiveOffersCheck.animate().alpha(0F).setDuration(ALPHA_DURATION);
        sendLeadButtonView.animate().alpha(0F).setDuration(ALPHA_DURATION);
        progress.animate().alpha(1F).setDuration(ALPHA_DURATION);
    }

    /**
     * Builds the request from the current field texts. The phone text is split by
     * Phone.getPhoneFromText into the values passed to setSenderPhoneAreaCode and setSenderPhone,
     * and dealerId may be null when no dealership was picked.
     */
    private Lead getLead(Long dealerId) {
        Lead lead = new Lead();
        Phone phoneObj = Phone.getPhoneFromText(phoneText.getText().toString());

        lead.setDealId(deal.getDealId());
        lead.setSenderName(userNameText.getText().toString());
        lead.setSenderPhoneAreaCode(phoneObj.getDdd());
        lead.setSenderPhone(phoneObj.getPhone());
        lead.setSenderEmail(emailText.getText().toString());
        lead.setMessage(leadMessageText.getText().toString());
        lead.setWantsFinance(financingCheck.isChecked());
        lead.setTradeIn(changeCarCheck.isChecked());
        lead.setNewsletter(receiveOffersCheck.isChecked());

        // CPF is sent only for deals that require it and offer financing, and only with the box
        // checked. For example, "123.456.789-01" becomes 12345678901; a value that fails to parse
        // leaves the CPF unset.
        if (deal.getCpfRequired() && deal.getOfferFinancing()) {
            if (financingCheck.isChecked()) {
                try {
                    String cpfString = cpfText.getText().toString();
                    cpfString = cpfString.replaceAll("\\.", "").replaceAll("-", "");

                    if (!TextUtils.isEmpty(cpfString))
                        lead.setCpf(Long.parseLong(cpfString));
                } catch (Exception ignored) {
                }
            }
        }

        lead.setDealerId(dealerId);

        // Financing fields use the same 36 months and 30% down payment as the simulation. For
        // example, a price of 50000 gives a financing value of 50000 and an entrance of 15000, the
        // float product truncated to int.
        if (financingCheck.isChecked() && deal.getOfferFinancing()) {
            lead.setFinancingMonths(36);
            lead.setFinancingValue(deal.getPrice().intValue());
            lead.setFinancingEntrance((int) (deal.getPrice().floatValue() * 0.3));
        }
        lead.setRegionalGroup(deal.getRegionalGroupId());

        return lead;
    }

    /**
     * Any exception from the events is logged to Crashlytics with its message, or an empty string
     * when it has none, so a tracking failure does not reach the caller.
     */
    private void checkToSendEvent(Lead lead, LeadType leadType) {
        try {
            switch (leadType) {
                case LEAD:
                    sendEvent(getActivity(), lead, deal, MelreViaTracker.Event.LEAD_DEAL_DETAILS);
                    setLeadProfileProperties(deal);
                    sendCampaignTracking("CONVERSION_ID", "LEAD_CONVERSION_LABEL", "1.00", true);
                    break;
                case FINACING:
                    sendEvent(getActivity(), lead, deal, MelreViaTracker.Event.FINANCING_DEAL_DETAILS);
                    setFinancingProfileProperties(getActivity(), deal);
                    sendCampaignTracking("CONVERSION_ID", "FINANCING_CONVERSION_LABEL", "1.00", true);
                    break;
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().log(exception.getMessage() != null ? exception.getMessage() : "");
        }
    }

    /**
     * Sends the detailed deal event, then a GENERATE_LEAD event with the fixed strings shown, then
     * the paired event from sendAdjustEvent. The dealer id is read after sendLead(long, String)
     * may have set it.
     */
    private void sendEvent(Activity activity, Lead lead, Deal deal, MelreViaTracker.Event event) {
        MelreViaTracker.sendEvent(activity, event, deal.getDealId().toString(),
                deal.getDealerId(), deal.getRegionalGroupId(), deal.getModelId(),
                deal.getTrimId(), deal.getModelYear(),
                deal.getPrice(), deal.getSellerCity(),
                deal.getMakeDescription(), deal.getTrimDescription(), deal.getSellerCityDescription());
        MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.GENERATE_LEAD, deal.getDealerId().toString(),
                deal.getPrice().toString(), deal.getMakeDescription(), deal.getModelDescription(), deal.getModelYear().toString(),
                "lead", "3", "BRL");
        sendAdjustEvent(lead, deal, event);
    }

    private void sendAdjustEvent(Lead lead, Deal deal, MelreViaTracker.Event event) {
        // Returns without sending anything when any id needed for the parameter map is missing.
        if (lead == null || lead.getLeadId() == null || deal == null || deal.getDealId() == null) return;

        // The financing token is the default; only LEAD_DEAL_DETAILS switches it to the lead
        // token, and a second event without parameters is always sent after it.
        String token = "ADJUST_FINANCING_EVENT_TOKEN";
        if (event.equals(MelreViaTracker.Event.LEAD_DEAL_DETAILS)) {
            token = "ADJUST_LEAD_EVENT_TOKEN";
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("dealId", deal.getDealId().toString());
        map.put("leadId", lead.getLeadId().toString());
        MelreViaTracker.sendAdjustEvent(token, map);
        MelreViaTracker.sendAdjustEvent("ADJUST_GENERATE_LEAD_EVENT_TOKEN");
    }

    /**
     * Records the make, model and the current time as the last lead on the user's profile.
     */
    private void setLeadProfileProperties(Deal deal) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("deal_lead_make", deal.getMakeDescription());
        properties.put("deal_lead_model", deal.getModelDescription());
        properties.put("deal_lead_date", new Date());
        MelreViaTracker.setProfileProperties(getActivity(), properties);
    }

    /**
     * Same as setLeadProfileProperties but under the financing property names and with an explicit
     * context.
     */
    private void setFinancingProfileProperties(Context context, Deal deal) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("deal_financing_make", deal.getMakeDescription());
        properties.put("deal_financing_model", deal.getModelDescription());
        properties.put("deal_financing_date", new Date());
        MelreViaTracker.setProfileProperties(context, properties);
    }

    /**
     * Passes its arguments straight to MelreViaTracker with the host activity as context.
     */
    private void sendCampaignTracking(String campaignId, String label, String value, boolean isDefault) {
        MelreViaTracker.sendCampaignTracking(getActivity(), campaignId, label, value, isDefault);
    }
}
