/*
 * Shows a personal-data form, fills it from the UserInfo held in AppSingleton, and on continue
 * validates it, copies the fields back into that same UserInfo and sends it to the server through
 * RestServices. The address city can come from a CEP lookup, from the stored user data, or from a
 * city search screen whose pick arrives as a local broadcast. All three set the shared
 * searchResult, which validation requires and the submit step splits into a city id and uf. When
 * the omnichannel preference flag is on and a journey id was passed, continuing also posts a stage
 * update for that journey. After a successful save the screen closes if it was opened from
 * settings; otherwise it sends analytics events and opens the concierge survey for the deal.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.model.Address;
import br.com.melrevia.androidapp.model.Configuration;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.JourneyPf;
import br.com.melrevia.androidapp.model.RequestResponse;
import br.com.melrevia.androidapp.model.UpdateJourneyPf;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.enums.FieldStatus;
import br.com.melrevia.androidapp.model.enums.SearchType;
import br.com.melrevia.androidapp.model.helper.SearchResult;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.net.helper.UserInfoBroadcastSender;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.sale.intentservice.UploadPictureIntentService;
import br.com.melrevia.androidapp.ui.search.filter.SearchCityFilterActivity;
import br.com.melrevia.androidapp.ui.widgets.AnimatedCheckBox;
import br.com.melrevia.androidapp.ui.widgets.RequireEditText;
import br.com.melrevia.androidapp.util.Directory;
import br.com.melrevia.androidapp.util.EditTextUtils;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.LogUtil;
import br.com.melrevia.androidapp.util.Phone;
import br.com.melrevia.androidapp.util.Validate;
import br.com.melrevia.androidapp.util.WidgetFormatHelper;
import br.com.melrevia.data.local.PreferencesHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Lifecycle order matters here: colors are read in onCreateView, views and listeners are bound in
 * onViewCreated, and formatWidgets loads the stored values into the bound views.
 */
public class UserFormFragment extends BaseFragment {

    private Context mContext;
    private Button continueButton, searchCepButton;
    private RequireEditText userNameText, birthDateText;
    private ProgressBar sendProgress, cepProgress;
    /**
     * City chosen for the address, with an id in the form "cityId-uf", for example "123-SP". It
     * stays null until a CEP lookup, setData or the city search broadcast sets it, and
     * validateForm rejects the form while it is null.
     */
    private SearchResult searchResult;
    private TextView userEmailText;
    private RequireEditText phoneText, cellphoneText, cpfText, cepText;
    private EditText addressText, addressNumberText, addressComplementText;
    private Integer blackColor, titleGrayColor, redColor;
    private TextView addressCityText,textViewWarning;
    private AnimatedCheckBox receiveSMSCheck, showPhoneCheck;
    private UserInfo mUserInfo;
    private LinearLayout addressCityLayout;
    private View warningLayout;
    /**
     * Shared birth date state: the picker writes it, setData loads a stored date into it, and the
     * continue handler reads it. Before either of those runs it holds the current date, which is
     * also what the picker opens on.
     */
    private Calendar mCalendar;
    private EditText districtText;
    private RelativeLayout clearBirthdateButton;
    private SharedPreferences mSharedPreferences;
    /**
     * Read from shared preferences in onViewCreated; the constructor only gives it a false default
     * until then.
     */
    private boolean mIsOmnichannelActive;

    /**
     * mJourneyId stays 0 unless checkAnnounceJourney finds a journey id in the arguments. mDealId
     * comes from the "deal_id" argument and is sent both in the journey update and to the survey
     * screen.
     */
    private int mJourneyId, mDealId;

    public UserFormFragment() {
        this.mIsOmnichannelActive = false;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the date picker and onDestroy still have a context when getActivity() may
        // already be null.
        mContext = context;
    }

    /**
     * Packs every input into the arguments bundle so the fragment can be rebuilt by the system.
     * The picture list is copied into an ArrayList because putSerializable needs a Serializable
     * value; a null list throws a NullPointerException at that copy.
     */
    public static UserFormFragment newInstance(DealPF deal, List<File> userPictures,
                                               boolean fromUserSettings, int journeyPfId, int dealId) {
        UserFormFragment fragment = new UserFormFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("deal", deal);
        bundle.putInt("deal_id", dealId);
        bundle.putInt("key_journey_pf_id", journeyPfId);
        bundle.putSerializable("user_pictures", new ArrayList<>(userPictures));
        bundle.putBoolean("edit_user_from_settings", fromUserSettings);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Resources resources = getResources();
        // The colors are resolved once, before onViewCreated and formatWidgets pass them to the
        // formatters and the city label.
        blackColor = resources.getColor(R.color.black);
        titleGrayColor = resources.getColor(R.color.card_title_text);
        redColor = resources.getColor(R.color.red);
        return inflater.inflate(R.layout.fragment_user_form, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        // Request code 16 is the one continueSaleProcess uses to start the survey. Only an OK
        // result from that screen is passed on to the host activity, which is then closed.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK && activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        continueButton = (Button) view.findViewById(R.id.continueButton);
        searchCepButton = (Button) view.findViewById(R.id.searchCepButton);
        userNameText = (RequireEditText) view.findViewById(R.id.userNameText);
        userEmailText = (TextView) view.findViewById(R.id.userEmailText);
        phoneText = (RequireEditText) view.findViewById(R.id.phoneText);
        cellphoneText = (RequireEditText) view.findViewById(R.id.cellphoneText);
        cpfText = (RequireEditText) view.findViewById(R.id.cpfText);
        cepText = (RequireEditText) view.findViewById(R.id.cepText);
        addressText = (EditText) view.findViewById(R.id.addressText);
        addressNumberText = (EditText) view.findViewById(R.id.addressNumberText);
        addressComplementText = (EditText) view.findViewById(R.id.addressComplementText);
        warningLayout=view.findViewById(R.id.warningLayout);
        textViewWarning=(TextView)warningLayout.findViewById(R.id.textViewWarning);
        addressCityLayout = (LinearLayout) view.findViewById(R.id.addressCityLayout);
        addressCityText = (TextView) view.findViewById(R.id.addressCityText);
        receiveSMSCheck = (AnimatedCheckBox) view.findViewById(R.id.receiveSMSCheck);
        showPhoneCheck = (AnimatedCheckBox) view.findViewById(R.id.showPhoneCheck);
        sendProgress = (ProgressBar) view.findViewById(R.id.sendProgress);
        cepProgress = (ProgressBar) view.findViewById(R.id.cepProgress);
        districtText = (EditText) view.findViewById(R.id.districtText);
        birthDateText = (RequireEditText) view.findViewById(R.id.birthdateText);
        clearBirthdateButton = (RelativeLayout) view.findViewById(R.id.clearBirthDateContainer);

        mUserInfo = AppSingleton.getInstance(getActivity()).getUserInfo();
        mSharedPreferences = new PreferencesHelper(requireContext()).getPrefs();

        mCalendar = Calendar.getInstance();
        // The flag must be read before checkAnnounceJourney and before any continue click, because
        // both checkAnnounceJourney and updateAnnounceJourney depend on it.
        this.mIsOmnichannelActive = mSharedPreferences.getBoolean("key_feature_flag_omnichannel",
                false);
        mDealId = getArguments().getInt("deal_id");
        if (mIsOmnichannelActive) {
            checkAnnounceJourney();
        }

        setTextViewWarning();
        
        showPhoneCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // Unchecking "show phone" with an empty cellphone clears a red error state that an
                // earlier failed validation left on that field. A filled cellphone, or a field not
                // in ERROR, is left alone.
                if (!checked && cellphoneText.getText().toString().length() == 0) {
                    if (cellphoneText.getFieldStatus() == FieldStatus.ERROR) {
                        RequireEditText.setDefault(cellphoneText);
                    }
                }
            }
        });

        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Only year, month and day are changed, so the time of day already in mCalendar is
                // kept and ends up in the millis saved as the birth date.
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateBirthdateText();
            }

        };

        clearBirthdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthDateText.setText("");
                // Clears both the visible text and the stored value. The continue handler then
                // skips setting a birth date because the text is empty, so it stays null.
                mUserInfo.setBirthDate(null);
            }
        });

        birthDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(mContext, dateSetListener, mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation and saving run only after the token check reports a usable token; on
                // a service error or a cancelled login, the click does nothing.
                TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
                    @Override
                    public void onResultToken() {
                        FragmentActivity activity = getActivity();
                        if (isAdded() && activity != null && validateForm(activity)) {
                            // The journey update is sent before the user update and does not wait
                            // for it, so it goes out even if saving the user later fails.
                            updateAnnounceJourney();
                            // Splits the "cityId-uf" id, for example "123-SP", into "123" for the
                            // city id and "SP" for the uf. validateForm has already made sure
                            // searchResult is not null.
                            String[] id = searchResult.getId().split("-");
                            Phone phone = Phone.getPhoneFromText(phoneText.getText().toString());
                            Phone cellphone = Phone.getPhoneFromText(cellphoneText.getText().toString());
                            mUserInfo.setName(userNameText.getText().toString());
                            mUserInfo.setAddress(addressText.getText().toString());
                            mUserInfo.setAddressNumber(addressNumberText.getText().toString());
                            mUserInfo.setComplement(addressComplementText.getText().toString());
                            mUserInfo.setCep(cepText.getText().toString());
                            mUserInfo.setCityId(Integer.parseInt(id[0]));
                            mUserInfo.setUf(id[1]);
                            mUserInfo.setCity(searchResult.getName());
                            // Dots and hyphen are stripped from the masked CPF, so
                            // "111.222.333-44" is stored as "11122233344" in both the CPF and CPF
                            // string fields.
                            mUserInfo.setCpf(cpfText.getText().toString()
                                    .replaceAll("\\.", "").replaceAll("-", ""));
                            mUserInfo.setCpfString(cpfText.getText().toString()
                                    .replaceAll("\\.", "").replaceAll("-", ""));
                            mUserInfo.setDddCellphone(cellphone.getDdd());
                            mUserInfo.setCellphone(cellphone.getPhone());
                            mUserInfo.setDddPhone(phone.getDdd());
                            mUserInfo.setPhone(phone.getPhone());
                            mUserInfo.setReceiveSMS(receiveSMSCheck.isChecked());
                            mUserInfo.setShowPhoneNumber(showPhoneCheck.isChecked());
                            mUserInfo.setDisctrict(districtText.getText().toString());
                            // The birth date is written only when the field shows a date; an empty
                            // field leaves whatever value mUserInfo already holds, which the clear
                            // button sets to null.
                            if (!birthDateText.getText().toString().isEmpty()) {
                                mUserInfo.setBirthDate(mCalendar.getTimeInMillis());
                            }
                            updateUserWorker(mUserInfo);
                        }
                    }
                    @Override
                    public void onServiceError(TokenResponse tokenResponse) {
                        // Do nothing
                    }
                    @Override
                    public void onLoginCanceled() {
                        // Do nothing
                    }
                });
            }
        });

        searchCepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CEP is 9 characters including the mask hyphen, for example "12345-678". A
                // partial CEP is never searched, which matches setCEPMinimumLength(CEP_MAX_LENGTH).
                if (cepText.getText().toString().length() == WidgetFormatHelper.CEP_MAX_LENGTH) {
                    cepWorker(cepText.getText().toString());
                }
            }
        });

        addressCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This starts the search with startActivity, not startActivityForResult. This
                // fragment only takes the chosen city from the local broadcast handled by
                // filterChangedReceiver.
                Intent intent = new Intent(getActivity(),
                        SearchCityFilterActivity.class);
                intent.putExtra("search_city_title", getString(R.string.city_title));
                intent.putExtra("search_city_hint", getString(R.string.search_city_hint));
                intent.putExtra("key_search_extra", SearchType.CITY);
                intent.putExtra("sop", "");
                intent.putExtra("show_my_location_button", false);
                getActivity().startActivity(intent);
            }
        });

        // The base onViewCreated runs after every view field and listener is set up.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called only when the omnichannel flag is on, so with the flag off mJourneyId keeps its
     * default of 0.
     */
    private void checkAnnounceJourney() {
        int journeyPfId = getArguments().getInt("key_journey_pf_id");
        // A journey id of 0 means there is no journey. mJourneyId then stays 0, and
        // updateAnnounceJourney skips the call.
        if (journeyPfId != 0) {
            mJourneyId = journeyPfId;
        }
    }

    private void updateAnnounceJourney() {
        // Needs both the flag and a journey id. The request carries the deal id and the stage
        // value 6; errors are only logged and a successful reply is ignored.
        if (mIsOmnichannelActive && mJourneyId != 0) {
            UpdateJourneyPf updateJourney = new UpdateJourneyPf();
            updateJourney.setAnuncioId(mDealId);
            updateJourney.setEtapa(6);

            RestServices.getInteractionServices().updateAnnounceJourney(mJourneyId, updateJourney)
                    .enqueue(new CustomCallback<JourneyPf>() {
                        @Override
                        public void onError(ErrorResponse errorResponse) {
                            if (errorResponse.getMessage() != null) {
                                Log.e("error_journey_stage6", errorResponse.getMessage());
                            }
                        }
                        @Override
                        public void onSuccess(JourneyPf journeyPf, Response response) {

                        }
                    });
        }

    }

    /**
     * Supplies the CPF check to RequireEditText validation. An invalid number gives a result
     * marked invalid with the invalid_cpf message, which validateForm then shows in a toast.
     */
    private RequireEditText.ValidationBuilder.OnCustomCPFValidation onCustomCPFValidation
            = new RequireEditText.ValidationBuilder.OnCustomCPFValidation() {
        @Override
        public RequireEditText.ValidForm onCPFValidation() {
            RequireEditText.ValidForm validForm = new RequireEditText.ValidForm();
            if (!Validate.validateCPF(cpfText.getText().toString())) {
                validForm.setIsValid(false);
                validForm.setErrorMessage(getString(R.string.invalid_cpf));
            } else {
                validForm.setIsValid(true);
            }
            return validForm;
        }
    };

    private void setTextViewWarning(){
        // With no configuration loaded, the warning text keeps whatever the layout gives it.
        Configuration configuration=AppSingleton.getInstance(getActivity().getApplicationContext()).getConfiguration();
        if(configuration!=null){
            textViewWarning.setText(configuration.getPersonalDataProtectionWarning());
        }
    }

    private void updateBirthdateText() {
        // Formats day, month and year with two-digit day and month, so 5 March 1990 is shown as
        // "05/03/1990".
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String birth = sdf.format(mCalendar.getTime());
        birthDateText.setText(birth);
    }

    /**
     * Each optional value is copied only when it is non-null, non-empty and not the literal text
     * "null", so stored placeholders never show up in the form. A stored city and uf also rebuild
     * searchResult, so an already saved address passes validation without a new search.
     */
    private void setData() {
        userNameText.setText(mUserInfo.getName());
        userEmailText.setText(mUserInfo.getEmail());
        addressText.setText(mUserInfo.getAddress());
        addressNumberText.setText(mUserInfo.getAddressNumber());
        addressComplementText.setText(mUserInfo.getComplement());
        showPhoneCheck.setChecked(mUserInfo.isShowPhoneNumber());
        receiveSMSCheck.setChecked(mUserInfo.isReceiveSMS());

        if (mUserInfo.getCpfString() != null && !mUserInfo.getCpfString().isEmpty()
                && !mUserInfo.getCpfString().equals("null")) {
            cpfText.setText(mUserInfo.getCpfString());
        }

        if (mUserInfo.getCep() != null && !mUserInfo.getCep().isEmpty() && !mUserInfo.getCep().equals("null")) {
            cepText.setText(FormatHelper.formatCEP(mUserInfo.getCep()));
        }

        if (mUserInfo.getCity() != null && (mUserInfo.getUf() != null) && !mUserInfo.getCity().isEmpty()
                && !mUserInfo.getCity().equals("null") && !mUserInfo.getUf().isEmpty()
                && !mUserInfo.getUf().equals("null")) {
            changeCityTextColor();
            // The label shows "city-uf", while the searchResult built on the next line keeps the
            // city id and uf in its id for the submit step.
            addressCityText.setText(mUserInfo.getCity() + "-" + mUserInfo.getUf());
            setSearchResultAddress(mUserInfo.getCityId(), mUserInfo.getCity(), mUserInfo.getUf());
        }

        if (mUserInfo.getDddPhone() != null && mUserInfo.getPhone() != null &&
                !mUserInfo.getDddPhone().isEmpty() && !mUserInfo.getDddPhone().equals("null") &&
                !mUserInfo.getPhone().isEmpty() && !mUserInfo.getPhone().equals("null")) {
            // Phone and cellphone are each shown only when both the area code and the number are
            // present; the Phone helper joins them into the formatted text.
            Phone phone = new Phone(mUserInfo.getDddPhone(), mUserInfo.getPhone());
            phoneText.setText(phone.getFormattedPhone());
        }

        if (mUserInfo.getDddCellphone() != null && mUserInfo.getCellphone() != null &&
                !mUserInfo.getDddCellphone().isEmpty() && !mUserInfo.getDddCellphone().equals("null") &&
                !mUserInfo.getCellphone().isEmpty() && !mUserInfo.getCellphone().equals("null")) {
            Phone phone = new Phone(mUserInfo.getDddCellphone(), mUserInfo.getCellphone());
            cellphoneText.setText(phone.getFormattedPhone());
        }

        if (mUserInfo.getDisctrict() != null && !mUserInfo.getDisctrict().isEmpty()) {
            districtText.setText(mUserInfo.getDisctrict());
        }

        // Loading a stored birth date also moves mCalendar to it, so the picker opens on that date
        // and a save without changes writes the same millis back.
        if (mUserInfo.getBirthDate() != null) {
            Date date = new Date(mUserInfo.getBirthDate());
            mCalendar.setTime(date);
            updateBirthdateText();
        }
    }


    @Override
    public void formatWidgets() {
        // The formatters are attached before setData runs, so the stored values are loaded into
        // fields that already have their formatting in place. Only the CEP formatter gets
        // valueListener, which drives the search button.
        WidgetFormatHelper.formatEditTextCEP(cepText, blackColor, titleGrayColor, valueListener);
        WidgetFormatHelper.formatEditTextCPF(cpfText, blackColor, titleGrayColor);
        WidgetFormatHelper.formatEditTextPhone(phoneText);
        WidgetFormatHelper.formatEditTextPhone(cellphoneText, blackColor, titleGrayColor);
        WidgetFormatHelper.defaultFormat(userNameText, titleGrayColor);
        setData();
        // The name filter is set after setData. The stored name is loaded before it is in place,
        // and it only limits later edits.
        userNameText.setFilters(new InputFilter[] {EditTextUtils.acceptOnlyText()});
    }


    @Override
    public void onResume() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            IntentFilter intentFilter = new IntentFilter("br.com.melrevia.androidapp.CHANGE_VILTER_VALUES_TAG");
            // Unregistering first keeps repeated resumes from stacking registrations of the same
            // receiver. It also registers the receiver again after it removed itself on a previous
            // broadcast.
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(filterChangedReceiver);
            LocalBroadcastManager.getInstance(activity).registerReceiver(filterChangedReceiver,
                    intentFilter);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mContext != null) {
            // Uses the context kept in onAttach, because getActivity() may be null this late.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(filterChangedReceiver);
        }
        super.onDestroy();
    }

    /**
     * Takes the city picked on the search screen. It removes itself after the first broadcast it
     * handles, so only one pick per resume is taken.
     */
    private BroadcastReceiver filterChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            FragmentActivity activity = getActivity();
            if (!isAdded() || activity == null) {
                return;
            }

            LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);

            // A broadcast without a "search_result" extra sets searchResult to null and leaves the
            // label as it was, so the next validateForm fails on the city.
            searchResult = intent
                    .getParcelableExtra("search_result");

            if (searchResult != null) {
                addressCityText.setText(searchResult.getName());
                changeCityTextColor();
            }
        }
    };

    /**
     * Returns true only when every required field passes and a city is chosen. Name, CPF, CEP and
     * cellphone are always required, and the phone is checked only when something was typed in it.
     */
    private boolean validateForm(Context context) {
        String errorMessage;
        boolean valid = true;
        RequireEditText.ValidationBuilder validationBuilder = new RequireEditText
                .ValidationBuilder(context)
                .setOnCustomCPFValidation(onCustomCPFValidation)
                .setCEPMinimumLength(WidgetFormatHelper.CEP_MAX_LENGTH)
                .setCellPhoneMinimumLength(WidgetFormatHelper.CELLPHONE_MAX_LENGTH)
                .setRequireEditTexts(userNameText, cpfText, cepText, cellphoneText);

        if (phoneText.getText().length() > 0) {
            validationBuilder.setPhoneMinimumLength(WidgetFormatHelper.PHONE_MAX_LENGTH).addRequireText(phoneText);
        }

        RequireEditText.ValidForm validForm = validationBuilder.validate(showPhoneCheck.isChecked());


        if (!validForm.isValid()) {
            errorMessage = validForm.getErrorMessage();
            valid = false;
        } else {
            // When the fields pass, this message is shown only if the city is the part that
            // failed. For example, with all fields valid and searchResult null, the toast reads
            // required_fields and the city label turns red.
            errorMessage = getString(R.string.required_fields);
        }

        if (searchResult == null) {
            addressCityText.setTextColor(redColor);
            valid = false;
        }

        if (!valid) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }

        return valid;
    }

    private void updateUserWorker(final UserInfo userInfo) {
        // The continue button is hidden while the request runs so it can't be pressed again; the
        // switchVisibility override brings it back and hides the spinner.
        sendProgress.setVisibility(View.VISIBLE);
        continueButton.setVisibility(View.GONE);

        RestServices.getInteractionServices().updateUser(userInfo)
                .enqueue(new FragmentCustomCallback<RequestResponse>(this) {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        LogUtil.logError(getActivity(), errorResponse.getMessage());
                    }

                    @Override
                    public void onSuccess(RequestResponse requestResponse, Response response) {
                        FragmentActivity activity = getActivity();
                        Bundle arguments = getArguments();
                        // If the fragment lost its activity or arguments before the reply arrived,
                        // nothing is stored and the screen does not move on.
                        if (activity == null || arguments == null) {
                            return;
                        }
                        // The saved info replaces the app-wide copy before the screen is closed or
                        // the sale moves on.
                        AppSingleton.getInstance(activity).setUserInfo(userInfo);

                        boolean editUserFromSettings = arguments.getBoolean("edit_user_from_settings");
                        if (editUserFromSettings) {
                            activity.finish();
                        } else {
                            DealPF deal = arguments.getParcelable("deal");
                            continueSaleProcess(userInfo, deal);
                        }
                    }
                    @Override
                    public void switchVisibility() {
                        super.switchVisibility();
                        sendProgress.setVisibility(View.GONE);
                        continueButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void cepWorker(String cep) {
        // The search button is made INVISIBLE, not GONE, so the layout keeps its space while the
        // spinner shows; switchVisibility restores both.
        searchCepButton.setVisibility(View.INVISIBLE);
        cepProgress.setVisibility(View.VISIBLE);

        RestServices.getSearchServices().searchCep(cep)
                .enqueue(new FragmentCustomCallback<Address>(this) {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        Toast.makeText(getActivity(), errorResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onSuccess(Address address, Response response) {
                        if (address != null) {
                            // The lookup counts as found if it gives a street or a city. For
                            // example, a reply with a city but an empty street clears and focuses
                            // the street field, fills the city and shows no toast. A reply with
                            // neither shows address_not_found.
                            boolean cepFound = false;
                            if ((address.getStreetAddress() != null) && !address.getStreetAddress().isEmpty()) {
                                addressText.setText(address.getStreetAddress());
                                cepFound = true;
                            } else {
                                addressText.setText("");
                                addressText.requestFocus();
                            }

                            if (address.getCityDescription() != null) {
                                addressCityText.setText(address.getCityDescription() + "-"
                                        + address.getUf());
                                // A city from the lookup replaces any city picked earlier, in the
                                // same "cityId-uf" form that the submit step splits.
                                setSearchResultAddress(address.getCityId(),
                                        address.getCityDescription(),
                                        address.getUf());
                                changeCityTextColor();
                                cepFound = true;
                            }

                            if (!cepFound) {
                                Toast.makeText(getActivity(),
                                        getString(R.string.address_not_found),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(),
                                    getString(R.string.address_not_found),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void switchVisibility() {
                        super.switchVisibility();
                        cepProgress.setVisibility(View.GONE);
                        searchCepButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void startUploadPicturesService(RequestResponse response) {
        ArrayList<File> userPictures = (ArrayList<File>) getArguments()
                .getSerializable("user_pictures");
        Directory.renameTempDir(response.getObjectId());
        UploadPictureIntentService.startUploadPictures(getActivity(),
                userPictures, response.getObjectId());
    }

    private void continueSaleProcess(UserInfo userInfo, DealPF deal) {
        // The object id is read from preferences with "" as the default when none is stored.
        sendEvent(userInfo, deal, mSharedPreferences.getString("key_object_id", ""));
        Activity activity = getActivity();
        if (activity != null) {
            // The survey gets the deal id, a false new-deal flag and the journey id, which is 0
            // when there is no journey. It is started with request code 16, which onActivityResult
            // matches.
            Intent intent = new Intent(getActivity(), ConciergeSurveyActivity.class);
            intent.putExtra("deal_id", mDealId);
            intent.putExtra("is_new_deal", false);
            intent.putExtra("key_journey_pf_id", mJourneyId);
            startActivityForResult(intent, 16);
            // The app-wide user info is set and a user-info broadcast is sent before the host
            // activity is marked OK and closed.
            AppSingleton.getInstance(activity).setUserInfo(userInfo);
            UserInfoBroadcastSender.sendBroadcast(getActivity(), false);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    private void sendEvent(UserInfo userInfo, DealPF deal, String objectId) {
        // Any exception from tracking is swallowed, so an analytics failure never stops the sale
        // from moving on.
        try {
            FragmentActivity activity = getActivity();
            // Both the user-updated and deal-creation events are sent with the user's email.
            MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.DEAL_USER_UPDATED_SALE, userInfo.getEmail());
            MelreViaTracker.sendEvent(activity, MelreViaTracker.Event.DEAL_CREATION_SALE, userInfo.getEmail());
        } catch(Exception ignored) {}

    }

    private void setSearchResultAddress(int cityId, String description, String uf) {
        searchResult = new SearchResult();
        // Builds the same "cityId-uf" id format as the search results, for example city 123 with
        // uf "SP" gives "123-SP".
        searchResult.setId(cityId + "-" + uf);
        searchResult.setName(description);
    }

    private void changeCityTextColor() {
        // The check guards against updating the label after the fragment is detached. The color
        // set here undoes the red that validateForm applies when no city was chosen.
        if (isAdded()) {
            addressCityText.setTextColor(blackColor);
        }
    }

    private WidgetFormatHelper.OnValueFormattedListener valueListener = new WidgetFormatHelper
            .OnValueFormattedListener() {
        @Override
        public void onValueFormatted(EditText widget, boolean formatted) {
            // Only the field tagged "cep" drives the search button: it is enabled when the
            // formatter reports a fully formatted value and disabled otherwise.
            if (widget.getTag() != null && widget.getTag().toString().equals("cep")) {
                searchCepButton.setEnabled(formatted);
            }
        }
    };

}
