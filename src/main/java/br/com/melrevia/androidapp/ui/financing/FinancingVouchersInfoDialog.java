/*
 * Dialog that shows a voucher's legal text. newInstance stores the voucher as a Parcelable
 * argument. onViewCreated reads it back, formats the expiration date as dd/MM/yyyy and the CPF,
 * then chooses between a short pre-approval text and the full approved text with prices, tax
 * percentages and CET. The chosen string is shown as HTML, and the close button dismisses the
 * dialog. changeTypeface sets the close button's font and relies on the field assigned in
 * onViewCreated.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.database.FinancingVoucher;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;

import java.text.SimpleDateFormat;

public class FinancingVouchersInfoDialog extends BaseDialogFragment {

    /**
     * Assigned only when a voucher is present in onViewCreated; changeTypeface reads it.
     */
    private Button closeButton;

    public static FinancingVouchersInfoDialog newInstance(FinancingVoucher financingVoucher) {
        FinancingVouchersInfoDialog dialog = new FinancingVouchersInfoDialog();
        Bundle args = new Bundle();
        // Arguments are restored when the dialog is recreated, so the voucher does not have to be
        // passed again.
        args.putParcelable("key_financing_voucher", financingVoucher);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_financing_vouchers_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FinancingVoucher voucher = getArguments().getParcelable("key_financing_voucher");
        // Without a voucher, the layout stays unfilled and the close button gets no listener.
        if (voucher != null) {
            TextView tacText = (TextView) view.findViewById(R.id.tacText);
            closeButton = (Button) view.findViewById(R.id.closeButton);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String expirationDate = simpleDateFormat.format(voucher.getExpirationDateInMillis());
            String cpf = FormatHelper.formatCPF(String.valueOf(voucher.getCpf()));

            String text;
            if (voucher.isMinorValuePA()) {
                text = getString(R.string.financing_voucher_pre_legal_text, expirationDate, cpf);
            } else {
                String financingValue = FormatHelper.formatPrice(voucher.getFinancingValue(), true);
                String installmentValue = FormatHelper.formatPrice(voucher.getInstallmentValue(), true);
                String tac = FormatHelper.formatPrice(voucher.getTac(), true);
                String tav = FormatHelper.formatPrice(voucher.getTav(), true);

                // "%.2f%%" uses the default locale, so a value of 1.5 gives "1.50%" or "1,50%"
                // depending on the device.
                String anualIof = String.format("%.2f%%", voucher.getAnualIof());
                String additionalIof = String.format("%.2f%%", voucher.getAdditionalIof());

                String monthlyCet = String.format("%.2f%%", voucher.getMonthlyCet());
                String annualCet = String.format("%.2f%%", voucher.getAnualCet());

                // The arguments are positional, so their order must match the placeholders of the
                // approved legal text resource.
                text = getString(R.string.financing_voucher_approved_legal_text, financingValue, voucher.getInstallments(), installmentValue, expirationDate, cpf, voucher.getMonthlyTax(), tac, tav, anualIof, additionalIof, monthlyCet, annualCet);
            }

            // fromHtml turns the markup in the formatted resource string into styled text.
            tacText.setText(Html.fromHtml(text));
            tacText.setSingleLine(false);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismissAllowingStateLoss still dismisses the dialog when the click comes
                    // after the host has saved its state, instead of throwing.
                    dismissAllowingStateLoss();
                }
            });
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        FontHelper.changeTypeface(getActivity(), closeButton, FontHelper.FontName.ROBOTO_MEDIUM);
    }
}
