/*
 * Shows the seller actions for one Deal given as the "deal" argument: view the dealer's stock,
 * open the dealer's site, or call the seller. Which buttons show depends on the seller type, the
 * deal's phone settings and whether the hosting activity was started from DealerInventoryActivity.
 * A call goes straight to the dialer for a single phone, through a chooser dialog for several, and
 * is tracked only when the dialer starts.
 */
package br.com.melrevia.androidapp.ui.search;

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
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;

public class DealActionsFragment extends BaseFragment {
    private Button seeStockButton;
    private Button goSiteButton;
    private Button callButton;

    private Deal deal;
    private long dealerId;

    /**
     * The only way shown to set the "deal" argument, which onViewCreated reads without a null
     * check.
     */
    public static DealActionsFragment newInstance(Deal deal) {
        DealActionsFragment fragment = new DealActionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        fragment.setArguments(args);
        return fragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_deal_actions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        seeStockButton = (Button) view.findViewById(R.id.seeStockButton);
        goSiteButton = (Button) view.findViewById(R.id.goSiteButton);
        callButton = (Button) view.findViewById(R.id.callButton);


        deal = getArguments().getParcelable("deal");
        dealerId = deal.getDealerId();

        // getCallingActivity is only set when the host was started for a result, so the stock
        // button is hidden only when DealerInventoryActivity started it that way, to avoid going
        // back into the same inventory.
        if (getActivity() != null && getActivity().getCallingActivity() != null &&
                getActivity().getCallingActivity().getClassName().equals(DealerInventoryActivity.class.getName())) {
            seeStockButton.setVisibility(View.GONE);
        }

        seeStockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DealerInventoryActivity.class);
                intent.putExtra("dealer_name", deal.getSellerName());
                intent.putExtra("dealer_id", dealerId);
                // Both extras come from the deal: the seller name and the dealer id read in
                // onViewCreated.
                getActivity().startActivity(intent);
            }
        });

        goSiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The browser intent is built from the dealer id alone; if no app can handle
                    // it, a toast replaces the navigation.
                    Intent intent = IntentUtils.buildActionViewIntent(dealerId);
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    Toast.makeText(getActivity(), R.string.not_found_brower, Toast.LENGTH_SHORT).show();
                }
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkWhereToCall();
            }
        });

        // These run after the inventory check and can only hide buttons further or set the call
        // button.
        checkButtonsVisibility();
        checkShowPersonalPhoneNumber();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), seeStockButton, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), goSiteButton, FontHelper.FontName.ROBOTO_REGULAR);
        FontHelper.changeTypeface(getActivity(), callButton, FontHelper.FontName.ROBOTO_REGULAR);
    }

    private void checkButtonsVisibility() {
        // Sellers that are not PJ lose both the stock and the site buttons.
        if (deal.getSellerType() != SellerType.PJ.getSellerType()) {
            seeStockButton.setVisibility(View.GONE);
            goSiteButton.setVisibility(View.GONE);
        }
    }

    private void checkShowPersonalPhoneNumber() {
        // For PF sellers the call button shows only when a phone exists and the deal allows
        // showing it; other seller types keep the layout's own visibility.
        if (deal.getSellerType() == SellerType.PF.getSellerType()) {
            callButton.setVisibility(deal.getSellerPhoneNumber() != null && deal.getShowPhoneNumber() ?
                    View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends the event together with the deal's ids, model data, price and city, so every tracked
     * call carries the same deal data.
     */
    private void sendEvent(MelreViaTracker.Event event) {
        MelreViaTracker.sendEvent(getActivity(),
                event,
                deal.getDealId().toString(),
                deal.getDealerId(),
                deal.getRegionalGroupId(),
                deal.getModelId(),
                deal.getTrimId(),
                deal.getModelYear(),
                deal.getPrice(),
                deal.getSellerCity(),
                deal.getMakeDescription(),
                deal.getTrimDescription(),
                deal.getSellerCityDescription());
    }

    /**
     * Several phones open a chooser, one phone dials directly, and a null or empty array only
     * shows the no-phone toast.
     */
    private void checkWhereToCall() {
        String[] phones = Deal.Companion.getPhones(deal);

        if (phones != null && phones.length > 0) {
            if (phones.length > 1) {
                showSellerPhoneNumbersDialog(phones);
            } else {
                try {
                    showActionDial(phones[0]);
                } catch (Exception ignored) {
                    Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
        }
    }

    private void showSellerPhoneNumbersDialog(String[] phones) {
        SellerPhoneNumbersDialog dialog = SellerPhoneNumbersDialog.newInstance(phones);

        // The chosen number goes through the same dial path, so it is tracked the same way as a
        // single phone.
        dialog.setOnPhoneChosenListener(new SellerPhoneNumbersDialog.OnPhoneChosenListener() {
            @Override
            public void onPhoneChosen(String phoneNumber) {
                showActionDial(phoneNumber);
            }
        });

        dialog.show(getChildFragmentManager(), "phones");
    }

    /**
     * The event is sent only after startActivity returns, so a failed dial is shown to the user
     * but never tracked.
     */
    private void showActionDial(String number) {
        Intent intent = IntentUtils.buildCallIntent(number);
        try {
            startActivity(intent);
            sendEvent(MelreViaTracker.Event.VIEW_PHONE_DEAL_DETAIlS);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(getActivity(), getString(R.string.call_failed), Toast.LENGTH_SHORT).show();
        }
    }

}
