/*
 * Binds the financing-vouchers layout, a RelativeLayout root holding an error text and a recycler,
 * to typed fields. inflate builds the hierarchy and hands the root to bind. bind finds both
 * children by ID and throws NullPointerException, naming the ID, if either is absent.
 */
package br.com.melrevia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.melrevia.androidapp.R;

public final class FragmentFinancingVouchersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final RecyclerView financingVoucherRecycler;

    private FragmentFinancingVouchersBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView errorText,
            @NonNull RecyclerView financingVoucherRecycler) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.financingVoucherRecycler = financingVoucherRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinancingVouchersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root starts detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinancingVouchersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching is done below only on request, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_financing_vouchers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinancingVouchersBinding bind(@NonNull View rootView) {
        // errorText is looked up first, so if both children are absent, the message names
        // errorText.
        int id;
        missingId: {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.financingVoucherRecycler;
            RecyclerView financingVoucherRecycler = ViewBindings.findChildViewById(rootView, id);
            if (financingVoucherRecycler == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentFinancingVouchersBinding((RelativeLayout) rootView, errorText,
                    financingVoucherRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
