/*
 * Lists the leads for one deal. runLeadsService first verifies the token, then fetches every lead
 * user and keeps only those tied to the deal. mapLeadWithDealer turns each matching user's leads
 * for that deal into one row combining user and lead fields. Those rows are shown in a
 * RecyclerView with the deal as its header. A progress bar shows while loading, and any failure or
 * empty result replaces it with a message in errorText.
 */
package br.com.melrevia.androidapp.ui.sale;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.DealPF;
import br.com.melrevia.androidapp.model.LeadPF;
import br.com.melrevia.androidapp.model.LeadUniqueUser;
import br.com.melrevia.androidapp.model.LeadWithDealer;
import br.com.melrevia.androidapp.net.ErrorResponse;
import br.com.melrevia.androidapp.net.FragmentCustomCallback;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.oauth.TokenManager;
import br.com.melrevia.androidapp.oauth.model.TokenResponse;
import br.com.melrevia.androidapp.ui.BaseFragment;
import br.com.melrevia.androidapp.ui.sale.adapter.LeadAdapter;
import br.com.melrevia.androidapp.util.FontHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DealLeadsFragment extends BaseFragment {

    private ProgressBar progress;
    private TextView errorText;
    private RecyclerView leadRecycler;
    private DealPF dealPF;

    /**
     * The deal parcel is stored under "deal" and read back in onViewCreated.
     */
    public static DealLeadsFragment newInstance(final DealPF dealPF) {
        final Bundle args = new Bundle();
        args.putParcelable("deal", dealPF);
        final DealLeadsFragment fragment = new DealLeadsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deal_leads, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // The deal must be present, since its id is read right away to start loading.
        dealPF = getArguments().getParcelable("deal");

        progress = (ProgressBar) view.findViewById(R.id.progress);
        errorText = (TextView) view.findViewById(R.id.errorText);

        leadRecycler = (RecyclerView) view.findViewById(R.id.leadsRecycler);
        leadRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row changes do not resize the RecyclerView itself, which lets it skip relayout of its
        // own bounds.
        leadRecycler.setHasFixedSize(true);
        runLeadsService(dealPF.getId());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void changeTypeface() {
        FragmentActivity activity = getActivity();
        if(activity!= null){
            FontHelper.changeTypeface(activity, errorText, FontHelper.FontName.ROBOTO_REGULAR);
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

    /**
     * Shows progress and hides the list; the list becomes visible again only when at least one
     * matching lead user is found.
     */
    private void runLeadsService(final long dealId) {
        progress.setVisibility(View.VISIBLE);
        leadRecycler.setVisibility(View.GONE);
        TokenManager.verifyToken(getActivity(), new TokenManager.OnResultTokenResponseListener() {
            @Override
            public void onResultToken() {
                // The request is not narrowed by deal; all lead users come back and are filtered
                // here by dealId.
                RestServices.getInteractionServices().getLeads().enqueue(new FragmentCustomCallback<LeadUniqueUser[]>(DealLeadsFragment.this) {
                    @Override
                    public void onError(final ErrorResponse error) {
                        progress.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(error.getMessage());
                    }

                    @Override
                    public void onSuccess(final LeadUniqueUser[] body, final Response response) {
                        progress.setVisibility(View.GONE);
                        List<LeadUniqueUser> leadUniqueUsers = new ArrayList<>();
                        // A null body or no user with this deal both show the no-leads message;
                        // e.g. three users with one tied to the deal leave one user to map.
                        if(body != null) {
                            for (LeadUniqueUser leadUsers : body) {
                                if (leadUsers.hasDeal(dealId)) {
                                    leadUniqueUsers.add(leadUsers);
                                }
                            }
                            if (leadUniqueUsers.size() > 0) {
                                leadRecycler.setVisibility(View.VISIBLE);
                                setLeads(leadUniqueUsers);
                            }else{
                                errorText.setVisibility(View.VISIBLE);
                                errorText.setText(R.string.no_leads);
                            }
                        }else{
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.no_leads);
                        }
                    }
                });
            }

            @Override
            public void onServiceError(final TokenResponse response) {
                progress.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.unexpected_error);
            }

            @Override
            public void onLoginCanceled() {
                progress.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.unexpected_error);
            }
        });
    }

    private void setLeads(final List<LeadUniqueUser> body) {
        // The header shows the deal above the lead rows.
        LeadAdapter leadAdapter = new LeadAdapter(mapLeadWithDealer(body));
        leadAdapter.setHeaderEnabled(true, dealPF);
        leadRecycler.setAdapter(leadAdapter);
    }

    /**
     * A user can hold leads for several deals, so each lead is checked again against this deal's
     * id. Each match yields one row of user contact fields plus lead fields. Rows follow the
     * response order of users, then each user's lead order.
     */
    private List<LeadWithDealer> mapLeadWithDealer(final List<LeadUniqueUser> body) {
        List<LeadWithDealer> leadPFs = new ArrayList<>();
        for(LeadUniqueUser leadUniqueUser:body) {
            for (LeadPF leadPF : leadUniqueUser.getLeads()) {
                if (dealPF.getId() == leadPF.getDealId().longValue()) {
                    leadPFs.add(new LeadWithDealer(leadUniqueUser.getEmail(),
                            leadUniqueUser.getDdd(), leadUniqueUser.getCpf(), leadUniqueUser.getName(),
                            leadUniqueUser.getPhones(), leadPF.getTitle(), leadPF.getMessage(), leadPF.getPlate(),
                            leadPF.getDate(), leadPF.getStatus(), leadPF.getModelYear()));
                }
            }
        }
        return leadPFs;
    }

}
