/*
 * Shows a fixed legal-text layout. It takes no arguments and keeps no state, and it opts out of
 * screen-name tracking.
 */
package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.ui.BaseFragment;

public class NewDealLegalTextFragment extends BaseFragment {

    /**
     * There are no arguments to store, so this just returns a plain new instance.
     */
    public static NewDealLegalTextFragment newInstance(){
        return new NewDealLegalTextFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.new_layout_legal_text_fragment, container, false);
        return v;
    }

    @Override
    protected boolean hasTrackScreenName() {
        return false;
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
