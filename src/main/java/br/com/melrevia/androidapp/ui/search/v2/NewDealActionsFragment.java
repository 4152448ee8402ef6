/*
 * Shows the see-stock and call buttons for a deal. onViewCreated caches the dealer id, hides the
 * stock button when the dealer inventory screen started this one, and wires both buttons. It then
 * applies the visibility rules in order: seller type and phone list first, then the PF
 * personal-phone rule, which can override the call button. Calling reads the deal's phone list: an
 * empty list shows a toast, several numbers open a chooser dialog, and a single number is dialled
 * directly. A tracking event is sent once the dial activity starts.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.enums.SellerType;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.SellerPhoneNumbersDialog;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;

public class NewDealActionsFragment extends BaseFragment {

    private Deal deal;
    private long dealerId;

    private Button seeStockButton;
    private Button callButton;

    public static NewDealActionsFragment newInstance(Deal deal) {
        NewDealActionsFragment fragment = new NewDealActionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDeal();
        return inflater.inflate(R.layout.new_layout_deal_actions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        seeStockButton = view.findViewById(R.id.seeStockButton);
        callButton = view.findViewById(R.id.callButton);

        dealerId = deal.getDealerId();

        // getCallingActivity is non-null only when the activity was started for a result, so this
        // hides the button only when NewDealerInventoryActivity launched it that way.
        if (getActivity() != null
                && getActivity().getCallingActivity() != null
                && getActivity().getCallingActivity().getClassName().equals(NewDealerInventoryActivity.class.getName())) {
            seeStockButton.setVisibility(View.GONE);
        }

        seeStockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewDealerInventoryActivity.class);
                intent.putExtra("dealer_name", deal.getSellerName());
                // Uses the dealer id cached above instead of reading it from the deal again.
                intent.putExtra("dealer_id", dealerId);
                getActivity().startActivity(intent);
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkWhereToCall();
            }
        });

        // Order matters: checkShowPersonalPhoneNumber runs second, so for PF sellers it decides
        // the call button. A PF deal with phones but showPhoneNumber false ends up GONE. A PF deal
        // with a seller number and the flag true ends up VISIBLE even if getPhones is empty, and
        // tapping it then shows the no-phone toast.
        checkButtonsVisibility();
        checkShowPersonalPhoneNumber();

        super.onViewCreated(view, savedInstanceState);
    }

    private void getDeal() {
        if (getArguments() != null) {
            deal = getArguments().getParcelable("deal");
        }
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), seeStockButton, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), callButton, FontHelper.FontName.ROBOTO_REGULAR);
    }

    private void checkButtonsVisibility() {
        // Any seller type other than PJ hides the stock button.
        if (deal.getSellerType() != SellerType.PJ.getSellerType()) {
            seeStockButton.setVisibility(View.GONE);
        }

        String[] phones = Deal.Companion.getPhones(deal);
        if (phones != null && phones.length > 0) {
            callButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
        }

    }

    private void checkShowPersonalPhoneNumber() {
        if (deal.getSellerType() == SellerType.PF.getSellerType()) {
            int visibility = (deal.getSellerPhoneNumber() != null) && (deal.getShowPhoneNumber()) ? View.VISIBLE : View.GONE;
            callButton.setVisibility(visibility);
        }
    }

    private void sendEvent(MelreViaTracker.Event event) {
        // Sends the deal's identifiers, price and location with the event. getDealId must be
        // non-null because toString is called on it.
        MelreViaTracker.sendEvent(getActivity(), event, deal.getDealId().toString(), deal.getDealerId(),
                deal.getRegionalGroupId(), deal.getModelId(), deal.getTrimId(), deal.getModelYear(), deal.getPrice(),
                deal.getSellerCity(), deal.getMakeDescription(), deal.getTrimDescription(), deal.getSellerCityDescription());
    }

    private void checkWhereToCall() {
        String[] phones = Deal.Companion.getPhones(deal);

        if ((phones == null) || (phones.length == 0)) {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the single-number path is wrapped in a catch-all that shows the no-phone toast. A
        // number picked from the dialog goes straight to showActionDial.
        if (phones.length > 1) {
            showSellerPhoneNumbersDialog(phones);

        } else {
            try {
                showActionDial(phones[0]);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showSellerPhoneNumbersDialog(String[] phones) {
        SellerPhoneNumbersDialog dialog = SellerPhoneNumbersDialog.newInstance(phones);
        dialog.setOnPhoneChosenListener(new SellerPhoneNumbersDialog.OnPhoneChosenListener() {
            @Override
            public void onPhoneChosen(String phone) {
                showActionDial(phone);
            }
        });
        dialog.show(getChildFragmentManager(), "phones");
    }

    /**
     * The event is sent only if startActivity returns normally. When no app can handle the call
     * intent, the call-failed toast is shown and nothing is tracked.
     */
    private void showActionDial(String phone) {
        Intent intent = IntentUtils.buildCallIntent(phone);
        try {
            startActivity(intent);
            sendEvent(MelreViaTracker.Event.VIEW_PHONE_DEAL_DETAIlS);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.call_failed), Toast.LENGTH_SHORT).show();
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
}
