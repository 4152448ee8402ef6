/*
 * Lists the phone numbers passed in as arguments in a dialog and reports the tapped one to a
 * listener. The listener is a plain field, so it is lost when the dialog is re-created, and until
 * it is set again taps do nothing.
 */
package br.com.melrevia.androidapp.ui.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;

public class SellerPhoneNumbersDialog extends BaseDialogFragment {

    private static final String KEY_PHONES = "key_phones";

    private ArrayAdapter<String> phonesAdapter;
    private ListView sellerPhoneNumbersList;

    private OnPhoneChosenListener onPhoneChosenListener;

    public static SellerPhoneNumbersDialog newInstance(String[] phones) {
        SellerPhoneNumbersDialog dialog = new SellerPhoneNumbersDialog();
        Bundle args = new Bundle();
        args.putStringArray(SellerPhoneNumbersDialog.KEY_PHONES, phones);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_seller_phone_numbers, container, false);
        // Window styling is skipped when no dialog window exists. requestFeature has to run before
        // the dialog content is set, and onCreateView runs before that.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null array no adapter is set, so the list stays empty and taps are ignored.
        String[] phones = getArguments().getStringArray(KEY_PHONES);
        sellerPhoneNumbersList = (ListView) view.findViewById(R.id.sellerPhoneNumbersList);
        sellerPhoneNumbersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a number does not dismiss the dialog here. It stays open unless the
                // listener closes it.
                if (phonesAdapter != null && onPhoneChosenListener != null) {
                    String phone = phonesAdapter.getItem(position);
                    onPhoneChosenListener.onPhoneChosen(phone);
                }
            }
        });
        setPhones(phones);
    }

    private void setPhones(String[] phones) {
        if(phones != null) {
            phonesAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, phones);
            sellerPhoneNumbersList.setAdapter(phonesAdapter);
        }
    }

    /**
     * May be called at any time, and the latest listener receives the choice.
     */
    public void setOnPhoneChosenListener(OnPhoneChosenListener onPhoneChosenListener) {
        this.onPhoneChosenListener = onPhoneChosenListener;
    }

    public interface OnPhoneChosenListener {
        void onPhoneChosen(String phone);
    }

}
