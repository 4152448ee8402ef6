/*
 * Shows a single button on the deal screen. Tapping it logs a screen_view analytics event and then
 * opens a fixed web page in a WebViewDialog over the hosting activity. The button is bound in
 * onViewCreated before its listener is attached, and changeTypeface restyles it once it exists.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.home.WebViewDialog;
import br.com.melrevia.androidapp.util.FontHelper;

public class NewDealEntregaFacilFragment extends BaseFragment {

    private Button seeEntregaFacilHomeButton;

    public static NewDealEntregaFacilFragment newInstance(Deal deal) {
        NewDealEntregaFacilFragment fragment = new NewDealEntregaFacilFragment();
        Bundle b = new Bundle();
        b.putParcelable("deal", deal);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_layout_deal_entregafacil, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        seeEntregaFacilHomeButton = view.findViewById(R.id.seeEntregaFacilHomeButton);

        setupListener();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private void setupListener() {
        seeEntregaFacilHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries the screen label under "screen_name" and is sent before the
                // dialog opens; requireContext throws if the fragment is detached at tap time.
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "Busca - Entrega fácil");
                MelreViaTracker.sendEventModule(requireContext(), "screen_view", bundle);
                showWebView("https://www.autoshop.example/entrega-facil/index.jsp");
            }
        });
    }

    private void showWebView(String url) {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment is detached or the URL is null or empty, so a tap during
        // teardown opens no dialog.
        if (activity != null && !TextUtils.isEmpty(url)) {
            WebViewDialog webViewDialog = WebViewDialog.newInstance(url, true);
            // Shown through the activity's fragment manager under the "webView" tag, so the dialog
            // belongs to the activity rather than to this fragment.
            webViewDialog.show(activity.getSupportFragmentManager(), "webView");
        }
    }

    @Override
    public void changeTypeface() {
        if (getActivity() != null) {
            // Guarded because getActivity returns null once the fragment is detached.
            FontHelper.changeTypeface(getActivity(), seeEntregaFacilHomeButton, FontHelper.FontName.ROBOTO_REGULAR);
        }
    }
}
