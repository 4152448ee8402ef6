/*
 * Shows the vouchers stored on the device. Once the view exists, it asks FinancingVoucherHelper
 * for the stored list and fills the RecyclerView. An empty list shows the error text instead, and
 * a null list shows a toast and finishes the host activity. Tapping a voucher opens
 * FinancingVouchersInfoDialog in this fragment's child fragment manager.
 */
package br.com.melrevia.androidapp.ui.financing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.database.FinancingVoucher;
import br.com.melrevia.androidapp.app.database.helper.FinancingVoucherHelper;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.financing.adapter.FinancingVoucherAdapter;

import java.util.List;

public class FinancingVoucherFragment extends BaseFragment {

    private RecyclerView financingVoucherRecycler;
    private TextView errorText;

    public static FinancingVoucherFragment newInstance() {
        return new FinancingVoucherFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_financing_vouchers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        financingVoucherRecycler = (RecyclerView) view.findViewById(R.id.financingVoucherRecycler);
        errorText = (TextView) view.findViewById(R.id.errorText);
        financingVoucherRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loading starts only after both views are looked up, because setFinancingVouchers writes
        // to them.
        loadFinancingVouchers();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    private void loadFinancingVouchers() {
        FinancingVoucherHelper.list(new FinancingVoucherHelper.OnFinancingVoucherListener() {
            @Override
            public void onFinancingCoupons(List<FinancingVoucher> vouchers) {
                setFinancingVouchers(vouchers);
            }
        });
    }

    private void setFinancingVouchers(List<FinancingVoucher> vouchers) {
        // A null list and an empty list are handled differently: null is a load failure, and empty
        // means no vouchers are stored.
        if (vouchers != null) {
            if (!vouchers.isEmpty()) {
                financingVoucherRecycler.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);

                // The adapter gets the list with a null entry at position 0, ahead of the
                // vouchers. This changes the list that the helper returned.
                vouchers.add(0, null);
                FinancingVoucherAdapter adapter = new FinancingVoucherAdapter(getActivity(), vouchers);
                adapter.setOnFinancingVoucherListener(new FinancingVoucherAdapter.OnFinancingVoucherListener() {
                    @Override
                    public void onVoucherSelected(FinancingVoucher voucher) {
                        // Using the child fragment manager ties the dialog to this fragment; the
                        // voucher reaches the dialog through its arguments.
                        FinancingVouchersInfoDialog.newInstance(voucher).show(getChildFragmentManager(), "info_dialog");
                    }
                });

                financingVoucherRecycler.setAdapter(adapter);
            } else {
                errorText.setVisibility(View.VISIBLE);
                financingVoucherRecycler.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), R.string.could_not_load_vouchers, Toast.LENGTH_LONG).show();
            // Finishing the host activity closes the screen instead of leaving an empty list
            // behind the toast.
            getActivity().finish();
        }
    }
}
