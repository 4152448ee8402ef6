/*
 * Shows the result after a lead is sent, built from the Deal passed in the fragment arguments. It
 * fills in a success message, the dealer's name, address and logo, and adds an embedded map
 * fragment. Two buttons open the dealer's inventory or start a call. The call path first logs a
 * tracking event and then chooses by the number of phone numbers: a toast for none, a picker
 * dialog for several, or a direct dial for one. The deal field is set in setDealer, and the click
 * listeners read it afterwards.
 */
package br.com.melrevia.androidapp.ui.search.lead.v2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Lead;
import br.com.melrevia.androidapp.model.enums.LeadType;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.search.SellerPhoneNumbersDialog;
import br.com.melrevia.androidapp.ui.search.lead.ResultLeadActivity;
import br.com.melrevia.androidapp.ui.search.v2.NewDealMapFragment;
import br.com.melrevia.androidapp.ui.search.v2.NewDealerInventoryActivity;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ResultLeadFeiraoFragment extends BaseFragment {
    private TextView successText;
    private TextView thanksLabel;
    private TextView aboutLabel;
    private TextView dealerNameText;
    private TextView dealerLocationText;
    private ImageView dealerImage;
    private Button seeStockButton;
    private Button callButton;
    private Deal deal;
    private ResultLeadActivity baseActivity;

    /**
     * The lead type is stored by its enum name. Of the three arguments, only "deal" is read back
     * in this class.
     */
    public static ResultLeadFeiraoFragment newInstance(Deal deal, Lead lead, LeadType leadType) {
        ResultLeadFeiraoFragment instance = new ResultLeadFeiraoFragment();
        Bundle args = new Bundle();
        args.putParcelable("deal", deal);
        args.putParcelable("key_lead", lead);
        args.putString("lead_type", leadType.name());

        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // ResultLeadActivity.
        baseActivity = (ResultLeadActivity) getActivity();
        return inflater.inflate(R.layout.fragment_result_lead_feirao, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        successText = (TextView) view.findViewById(R.id.successText);
        thanksLabel = (TextView) view.findViewById(R.id.thanksLabel);
        aboutLabel = (TextView) view.findViewById(R.id.aboutLabel);
        dealerNameText = (TextView) view.findViewById(R.id.dealerNameText);
        dealerLocationText = (TextView) view.findViewById(R.id.dealerLocationText);
        dealerImage = (ImageView) view.findViewById(R.id.dealerImage);
        seeStockButton = (Button) view.findViewById(R.id.seeStockButton);
        callButton = (Button) view.findViewById(R.id.callButton);

        // setDealer must run before setupListener, because the listeners dereference the deal it
        // assigns. Without arguments, no dealer is shown and the buttons do nothing.
        if (getArguments() != null) {
            setDealer();
            setupListener();
        }

        super.onViewCreated(view, savedInstanceState);
    }


    private void setDealer() {
        deal = getArguments().getParcelable("deal");

        String message = getResources().getString(R.string.financing_deal_message_sent, deal.getSellerName());
        successText.setText(message);

        dealerNameText.setText(deal.getSellerName());
        // With address A, city B and state C, the text reads "A, B - C".
        dealerLocationText.setText(deal.getDealerAddress() + ", " + deal.getSellerCityDescription() + " - " + deal.getSellerUf());

        // Glide.with needs an attached activity, so the logo load is skipped when there is none.
        // The address is made of the dealer id and image version, joined by an underscore.
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load("https://img1.autoimages.example/dbimg/imganunciante/5/" + deal.getDealerId() + "_"
                            + deal.getDealerImageVersion())
                    .asBitmap()
                    .placeholder(R.drawable.no_picture)
                    .imageDecoder(new StreamBitmapDecoder(getActivity(), DecodeFormat.PREFER_ARGB_8888))
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(dealerImage));
        }

        // This uses the parent fragment manager and replaces anything already in dealMapLayout.
        // The commit runs asynchronously, and a new map fragment is added each time the view is
        // created.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.dealMapLayout, NewDealMapFragment.newInstance(deal))
                .commit();
    }

    private void setupListener() {
        seeStockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewDealerInventoryActivity.class);
                // The inventory screen gets the dealer's name and id as "dealer_name" and
                // "dealer_id" extras.
                intent.putExtra("dealer_name", ResultLeadFeiraoFragment.this.deal.getSellerName());
                intent.putExtra("dealer_id", ResultLeadFeiraoFragment.this.deal.getDealerId());
                getActivity().startActivity(intent);
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the phone check, so it is sent even when the deal has
                // no number.
                sendViewPhoneEvent();
                checkWhereToCall();
            }
        });
    }

    private void sendViewPhoneEvent() {
        // In the app-wide feirao context, the FEIRAO_DEAL_DETAIL event is sent with the single
        // label "Ligar". Otherwise VIEW_PHONE_DEAL_DETAIlS is sent along with the deal's fields.
        // The String literal resolves to the varargs overload.
        if (((MelreViaBaseApplication) getActivity().getApplication()).isFeiraoMelreViaContext()) {
            sendEvent("Ligar");
        } else {
            sendEvent(MelreViaTracker.Event.VIEW_PHONE_DEAL_DETAIlS);
        }
    }

    private void checkWhereToCall() {
        String[] phones = Deal.Companion.getPhones(deal);
        // With zero numbers the user sees a toast, with two or more a picker, and with exactly one
        // the dialer opens directly. Any exception from dialing also falls back to the "no phone"
        // toast.
        if (phones == null || phones.length <= 0) {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
        } else if (phones.length > 1) {
            showSellerPhoneNumbersDialog(phones);
        } else {
            try {
                showActionDial(phones[0]);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void sendEvent(String... labels) {
        MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.FEIRAO_DEAL_DETAIL, labels);
    }

    /**
     * The dialog lives in the child fragment manager under the tag "phones". The chosen number
     * goes through the same checks in showActionDial.
     */
    private void showSellerPhoneNumbersDialog(final String[] phones) {
        SellerPhoneNumbersDialog dialog = SellerPhoneNumbersDialog.newInstance(phones);
        dialog.setOnPhoneChosenListener(new SellerPhoneNumbersDialog.OnPhoneChosenListener() {
            @Override
            public void onPhoneChosen(String phoneNumber) {
                showActionDial(phoneNumber);
            }
        });
        dialog.show(getChildFragmentManager(), "phones");
    }

    private void showActionDial(String phoneNumber) {
        // An empty or null number counts the same as no phone at all. ActivityNotFoundException,
        // raised when no app can handle the call intent, shows the call_failed toast instead.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getActivity(), getString(R.string.no_phone_registered), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = IntentUtils.buildCallIntent(phoneNumber);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getString(R.string.call_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendEvent(MelreViaTracker.Event event) {
        // The deal id is converted with toString, and the other deal fields are passed as event
        // parameters in this fixed order.
        MelreViaTracker.sendEvent(getActivity(), event, deal.getDealId().toString(),
                deal.getDealerId(), deal.getRegionalGroupId(), deal.getModelId(),
                deal.getTrimId(), deal.getModelYear(), deal.getPrice(),
                deal.getSellerCity(), deal.getMakeDescription(), deal.getTrimDescription(),
                deal.getSellerCityDescription());
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), dealerNameText, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(getActivity(), successText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), dealerLocationText, FontHelper.FontName.ROBOTO_LIGHT);
        FontHelper.changeTypeface(getActivity(), thanksLabel, FontHelper.FontName.ROBOTO_BOLD);
        FontHelper.changeTypeface(getActivity(), aboutLabel, FontHelper.FontName.ROBOTO_MEDIUM);
    }

    /**
     * Screen-name tracking is turned off for this fragment, and getScreenName returns null.
     */
    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
