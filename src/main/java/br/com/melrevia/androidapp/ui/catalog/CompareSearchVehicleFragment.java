/*
 * Runs the same model search as CatalogSearchVehicleFragment, but a tap opens the comparison
 * screen instead of the model catalog. The first id from the arguments is carried through, and the
 * tapped model becomes the second id.
 */
package br.com.melrevia.androidapp.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import br.com.melrevia.androidapp.model.Model;
import br.com.melrevia.androidapp.model.helper.SearchResult;

public class CompareSearchVehicleFragment extends CatalogSearchVehicleFragment {

    public static CompareSearchVehicleFragment newInstance(long firstModelId) {
        CompareSearchVehicleFragment fragment = new CompareSearchVehicleFragment();

        Bundle b = new Bundle();
        // Stored under the same key that CompareModelActivity reads, so it can be passed straight
        // through on tap.
        b.putLong("first_trim_compare", firstModelId);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the keyboard as soon as the view exists, in addition to the delayed focus request
        // inherited from onResume.
        showKeyboard();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Model model = (Model) getItem(position);

        Intent intent = new Intent(getActivity(), CompareModelActivity.class);
        intent.putExtra("model_id", model.getId());
        // getArguments() is set only by newInstance, and a missing key reads as 0.
        intent.putExtra("first_trim_compare", getArguments().getLong("first_trim_compare"));
        intent.putExtra("second_trim_compare", model.getId());

        startActivity(intent);
    }

    @Override
    public SearchResult filterItems(String searchText) throws Exception {
        // Delegates to the parent search unchanged.
        return super.filterItems(searchText);
    }
}
