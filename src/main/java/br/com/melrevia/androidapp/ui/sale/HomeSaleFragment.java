/*
 * Sale form where the user picks a model year, which enables and configures an embedded vehicle
 * search view. Every onResume re-runs a session token check behind a blocking ProgressDialog, plus
 * the email-validation toggle and email check. A 401 from that email check sends the user back to
 * HomeSaleControllerFragment. The selected year index is held in selectedModelItem and passed to
 * SaleSearchVehicleFragment through setSearchYear. It survives recreation through
 * onSaveInstanceState, along with the tag of an open dropdown. Starting a search fades out the
 * activity's shared contentLayout and cancelling fades it back in. onDestroyView restores it if it
 * was left hidden.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.AppSingleton;
import br.com.melrevia.androidapp.graphics.HideViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ShowViewAnimatorListener;
import br.com.melrevia.androidapp.graphics.ViewAnimator;
import br.com.melrevia.androidapp.model.FeatureToggleDefaultResponse;
import br.com.melrevia.androidapp.model.UserInfo;
import br.com.melrevia.androidapp.model.VerifyUserEmail;
import br.com.melrevia.androidapp.net.CustomCallback;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.adapter.FipeYearAdapter;
import br.com.melrevia.androidapp.ui.helper.SearchVehicleView;
import br.com.melrevia.androidapp.model.enums.MainMenuItem;
import br.com.melrevia.androidapp.ui.home.MainActivity;
import br.com.melrevia.androidapp.ui.listener.FragmentSearchView;
import br.com.melrevia.androidapp.ui.sale.plan.PlanActivity;
import br.com.melrevia.androidapp.ui.widgets.DropdownDialog;
import br.com.melrevia.androidapp.util.EncryptedPreferenceHelper;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.UserUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * Implements FragmentSearchView by exposing the sale search view through getSearchView.
 */
public class HomeSaleFragment extends BaseFragment implements FragmentSearchView {

    /**
     * Used both when showing the year dropdown and, after recreation, to recognise which restored
     * dialog needs rewiring.
     */
    private static final String TAG_MODEL_DROPDOWN = "modelDropdown";
    private static final String SCREEN_NAME = "Anunciar Veículo";
    private static final String SAVED_MODEL_YEAR = "saved_model_year";
    private static final String SAVED_DROPDOWN_TAG = "dropdown_tag";
    private static final String SAVED_DROPDOWN_SHOWN = "dropdown_shown";

    /**
     * Milliseconds for the year-picker arrow rotation, both when opening and when collapsing.
     */
    private static final int DURATION_ROTATION = 450;

    private ProgressDialog progressDialog;
    private TextView userName;

    private TextView modelText1;
    private TextView modelChooseYearText;
    private RelativeLayout modelYearSpinner;
    private DropdownDialog dropdownDialog;
    /**
     * Index into the year adapter. -1 means no year is chosen, and that is also the default read
     * back from saved state.
     */
    private int selectedModelItem = -1;
    private ImageView modelYearPickerImage;
    private SaleSearchVehicleView saleFilterView;

    private FrameLayout searchVehicleContainer;
    private FipeYearAdapter fipeModelYearAdapter;
    /**
     * Passed to setModelYear alongside the year, and also with the -1 reset in clearData.
     */
    private int mJourneyId;
    private boolean mIsOmnichannelActive = false;
    private String mUserEmail;


    public static HomeSaleFragment newInstance() {
        return new HomeSaleFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation, so any fragment tagged "landing_sale_fragment" is removed before
        // this screen's view exists. The removal is a plain transaction and does not pop the back
        // stack.
        removeLandingSaleFromBackStack();

        return inflater.inflate(R.layout.fragment_home_sale, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        getBaseActivity().getToolbar().setBackgroundResource(R.drawable.toolbar_background);

        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.sell_car));
        }

        userName = view.findViewById(R.id.textViewUserName);
        modelYearSpinner = view.findViewById(R.id.modelYearSpinner);
        searchVehicleContainer = view.findViewById(R.id.searchVehicleContainer);
        modelText1 = modelYearSpinner.findViewById(android.R.id.text1);
        modelYearPickerImage = modelYearSpinner.findViewById(R.id.yearPickerImage);
        modelChooseYearText = modelYearSpinner.findViewById(R.id.chooseYearText);
        View modelYearSpinnerView = view.findViewById(R.id.modelYearSpinnerView);

        setUserName();

        saleFilterView = addVehicleFilter();
        // The search stays disabled until a year is chosen, either in the dropdown or from
        // restored state.
        saleFilterView.setEnabled(false);


        List<String> years = new ArrayList<>();

        // Years run from next year downward. With current year Y, index 0 is Y+1, index 1 is Y and
        // the last index holds 1925, giving Y-1923 entries.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;

        for (int year = maxYear; year >= 1925; year--) {
            years.add(String.valueOf(year));
        }

        fipeModelYearAdapter = new FipeYearAdapter(getActivity(), years);
        modelYearSpinnerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModelDropdown(fipeModelYearAdapter);
            }
        });

        // Restores the chosen year first, so setSearchYear can re-enable the search view, then
        // rewires an open dropdown.
        if (savedInstanceState != null) {
            selectedModelItem = savedInstanceState.getInt(SAVED_MODEL_YEAR, -1);

            if (selectedModelItem != -1) {
                modelText1.setText(fipeModelYearAdapter.getItem(selectedModelItem).toString());
                setSearchYear();
                // Size 14 marks a chosen year. clearData puts back 18 for the empty state.
                modelChooseYearText.setTextSize(14);
            }

            boolean isDropdownShown = savedInstanceState.getBoolean(SAVED_DROPDOWN_SHOWN, false);
            if (isDropdownShown) {
                String dropdownTag = savedInstanceState.getString(SAVED_DROPDOWN_TAG);
                // The child FragmentManager recreates the dialog as a new instance, so it has to
                // be found by its saved tag and given its anchor, adapter and listener again.
                dropdownDialog = (DropdownDialog) getChildFragmentManager().findFragmentByTag(dropdownTag);
                if (TAG_MODEL_DROPDOWN.equals(dropdownTag)) {
                    initModelDropdown(fipeModelYearAdapter);
                }
            }
        }
        // Called last, after the views and restored state are set up.
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Opening PlanActivity does not consume the event, because the result of super is always
        // returned.
        if (id == R.id.plansInfoMenu) {
            startPlanActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    private void startPlanActivity() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), PlanActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * All three checks repeat on each resume, including returns from PlanActivity. The token
     * dialog is dismissed again in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFeatureToggleEmailValidation();
        verifyToken();
        setUserName();
    }

    private void setUserName() {
        if (getActivity() != null) {
            UserInfo userInfo = AppSingleton.getInstance(getActivity().getApplicationContext()).getUserInfo();
            if (userInfo.getName() != null) {
                // Shows only the first name derived by UserUtils, followed by " :)". Nothing
                // changes when the stored name is null.
                userName.setText(UserUtils.getFirstNameUser(userInfo.getName()) + " :)");
            }
        }
    }

    /**
     * After a successful token check, the name is read again 1500 ms later on the handler's
     * thread, so user info updated by the session check can be picked up.
     */
    private void setUserNameDelay() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                setUserName();
            }
        }, 1500);
    }

    private void verifyToken() {
        // The dialog is indeterminate. It is dismissed by any listener callback, onPause,
        // onDestroy or onActivityResult.
        progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.verify_user_session), true);
        TokenManager.verifyToken(HomeSaleFragment.this, true, new TokenManager.OnResultTokenResponseListener() {

            @Override
            public void onResultToken() {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    setUserNameDelay();
                }
            }

            @Override
            public void onServiceError(TokenResponse response) {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    closeHomeSaleFragment();
                }

            }

            @Override
            public void onLoginCanceled() {
                if (getActivity() != null) {
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    closeHomeSaleFragment();
                }
            }
        });
    }

    /**
     * Pops this screen and then asks MainActivity to open the SELL_CAR menu item, which requires
     * the host to be a MainActivity.
     */
    private void closeHomeSaleFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity) getActivity()).setMainFragment(MainMenuItem.SELL_CAR);
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cancels the token check before the dialog is dismissed. onResume starts both again.
        TokenManager.cancelVerifyToken();
        dismissProgressDialog();
        super.onPause();
    }

    /**
     * Unlike the controller, this version does nothing on toggle errors or a false value. Only a
     * true value leads to the email check.
     */
    private void getFeatureToggleEmailValidation(){
        RestServices.getInteractionServices().isEmailValidatorActive("jornada", "validarEmailNoProvedor").enqueue(new CustomCallback<FeatureToggleDefaultResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() != null) {
                    if (response.getMessage() != null) {
                        Log.e("error_feature_toggle_email_validation", response.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(FeatureToggleDefaultResponse responseBody, Response httpResponse) {
                if (getActivity() != null && responseBody.getValue()){
                    verifyUserEmail();
                }

            }
        });
    }

    private void verifyUserEmail() {
        // The email is kept in mUserEmail. It falls back to the encrypted "key_mail" preference
        // only when user info has none.
        mUserEmail = AppSingleton.getInstance(getActivity().getApplicationContext()).getUserInfo().getEmail();

        if (mUserEmail == null) {
            mUserEmail = EncryptedPreferenceHelper.getPrefs(getContext()).getString("key_mail", null);
        }

        RestServices.getInteractionServices().verifyUserEmail(mUserEmail).enqueue(new CustomCallback<VerifyUserEmail>() {
            @Override
            public void onError(ErrorResponse response) {
                if (getActivity() != null) {
                    if (response != null) {
                        // Only a 401 acts, handing back to the controller, which shows the
                        // invalid-email warning for that status. Other errors and a success leave
                        // the form as it is.
                        if(response.getStatus() == 401) {
                            getBackToControllerFragment();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(VerifyUserEmail responseBody, Response httpResponse) {

            }

        });
    }

    /**
     * Same pop-then-replace pattern the controller uses to open this screen: the queued pop
     * removes the current entry before the controller is added as "menu_back_stack".
     */
    private void getBackToControllerFragment() {
        HomeSaleControllerFragment controllerFragment = new HomeSaleControllerFragment();
        FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contentLayout, controllerFragment, "sale_fragment");
        // Pop the current entry from the back stack
        fragmentManager.popBackStack();
        transaction.addToBackStack("menu_back_stack").commit();

        // Show main activity actionbar
        getBaseActivity().getSupportActionBar().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result closes the progress dialog. Only RESULT_CANCELED also pops this screen, and
        // other codes keep the form open.
        dismissProgressDialog();
        if (resultCode == Activity.RESULT_CANCELED) {
            if (getActivity() != null) {
                getBaseActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public SearchVehicleView getSearchView() {
        return saleFilterView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The index is always saved, including -1. The dropdown tag is saved only while the dialog
        // is visible, and the restore path relies on that.
        outState.putInt(SAVED_MODEL_YEAR, selectedModelItem);

        boolean isShown = dropdownDialog != null && dropdownDialog.isVisible();
        if (isShown) {
            outState.putBoolean(SAVED_DROPDOWN_SHOWN, true);
            outState.putString(SAVED_DROPDOWN_TAG, dropdownDialog.getTag());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final View contentLayout = getActivity().findViewById(R.id.contentLayout);

        // Restore the content layout if it was left hidden
        if (contentLayout.getVisibility() != View.VISIBLE) {
            contentLayout.setAlpha(1F);
            contentLayout.setVisibility(View.VISIBLE);
        }

        // Resetting the index keeps the field in line with a freshly inflated view, whose year
        // text starts empty.
        selectedModelItem = -1;
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();

        FontHelper.changeTypeface(activity, modelText1, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(activity, modelChooseYearText, FontHelper.FontName.ROBOTO_LIGHT);
    }

    /**
     * Null and isShowing checks let this run safely from every exit path, even when no dialog was
     * created or it was already closed.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shared by the first display and by restoration. Picking an item stores the index, sends the
     * parsed year to the search fragment and enables the search view.
     */
    private void initModelDropdown(FipeYearAdapter adapter) {
        dropdownDialog.anchorToView(modelYearSpinner);
        dropdownDialog.setAdapter(adapter);
        dropdownDialog.setOnItemSelectedListener(new DropdownDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                collapseModelAnimate();
                selectedModelItem = position;
                setSearchYear();
                modelChooseYearText.setTextSize(14);
            }

            @Override
            public void onNothingSelected() {
                // Dismissing without a choice only turns the arrow back and keeps any earlier
                // selection.
                collapseModelAnimate();
            }
        });
    }

    /**
     * Converts the adapter string to an int. For example, index 1 gives the current year, and that
     * number is what the search fragment receives.
     */
    private void setSearchYear() {
        ((SaleSearchVehicleFragment) saleFilterView.getBaseSearchFragment())
                .setModelYear(Integer.parseInt(fipeModelYearAdapter.getItem(selectedModelItem).toString()), mJourneyId);
        saleFilterView.setEnabled(true);
    }

    private void collapseModelAnimate() {
        modelYearPickerImage.animate().setDuration(DURATION_ROTATION).rotation(0.0f);
    }

    /**
     * Reverses a selection: it hides results, sends -1 as the year, disables the search view,
     * restores the larger empty-state text and clears the label.
     */
    public void clearData() {
        saleFilterView.hideSearchList();
        ((SaleSearchVehicleFragment) saleFilterView.getBaseSearchFragment()).setModelYear(-1, mJourneyId);
        saleFilterView.setEnabled(false);
        modelChooseYearText.setTextSize(18);
        selectedModelItem = -1;
        modelText1.setText("");
    }

    private void showModelDropdown(FipeYearAdapter adapter) {
        // Each tap rotates the arrow to 180 degrees and builds a new dialog preselected with the
        // current index. If IllegalStateException is thrown while showing it, the tap is dropped.
        try {
            modelYearPickerImage.animate().setDuration(DURATION_ROTATION).rotation(180.0f);
            dropdownDialog = DropdownDialog.getInstance(selectedModelItem);
            initModelDropdown(adapter);
            dropdownDialog.show(getChildFragmentManager(), TAG_MODEL_DROPDOWN);
        } catch (IllegalStateException e){

        }

    }

    /**
     * Builds the sale search view, wires its fade callbacks and puts it alone in
     * searchVehicleContainer. The container is emptied first, so repeated view creation never
     * stacks filters.
     */
    private SaleSearchVehicleView addVehicleFilter() {
        SaleSearchVehicleView view = new SaleSearchVehicleView(getActivity());
        view.setOnSearchListener(new SearchVehicleView.OnSearchListener() {
            @Override
            public void onStartSearch() {
                MainActivity mainActivity = (MainActivity) getActivity();
                int animTime = mainActivity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
                final View contentLayout = mainActivity.findViewById(R.id.contentLayout);
                // Fades the shared contentLayout to alpha 0 after half of the platform medium
                // animation time. HideViewAnimatorListener handles the end of the fade.
                contentLayout.animate().alpha(0F).setStartDelay(animTime / 2)
                        .setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                        .setDuration(animTime)
                        .setListener(new HideViewAnimatorListener(contentLayout));

            }

            @Override
            public void onCancelSearch() {
                MainActivity mainActivity = (MainActivity) getActivity();
                int animTime = mainActivity.getResources().getInteger(android.R.integer.config_mediumAnimTime);
                final View contentLayout = mainActivity.findViewById(R.id.contentLayout);
                // Mirrors onStartSearch, fading contentLayout back to alpha 1 with the same delay,
                // interpolator and duration.
                contentLayout.animate().alpha(1F).setStartDelay(animTime / 2).
                        setInterpolator(ViewAnimator.DECELERATE_INTERPOLATOR)
                        .setDuration(animTime)
                        .setListener(new ShowViewAnimatorListener(contentLayout));
            }
        });

        searchVehicleContainer.removeAllViews();
        searchVehicleContainer.addView(view.getView());

        return view;

    }

    private void removeLandingSaleFromBackStack() {
        FragmentManager fragmentManager = getBaseActivity().getSupportFragmentManager();

        // Looks up the landing fragment by tag. Nothing happens when it is absent.
        Fragment saleLandingFragment = fragmentManager.findFragmentByTag("landing_sale_fragment");

        if (saleLandingFragment != null) {
            fragmentManager.beginTransaction().remove(saleLandingFragment).commit();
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
