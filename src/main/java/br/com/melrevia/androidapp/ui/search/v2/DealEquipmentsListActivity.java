package br.com.melrevia.androidapp.ui.search.v2;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.model.Deal;
import br.com.melrevia.androidapp.model.Equipment;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.search.v2.adapter.DealEquipmentsAdapter;

/**
 * Lists every equipment of the deal in the "deal" extra, one card per category.
 */
public class DealEquipmentsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.equipments_title));
        Deal deal = getIntent().getParcelableExtra("deal");

        RecyclerView equipmentsList = new RecyclerView(this);
        equipmentsList.setLayoutManager(new LinearLayoutManager(this));
        equipmentsList.setAdapter(new DealEquipmentsAdapter(
                Equipment.newBuildEquipmentMap(this, deal.getEquipmentsIds()), this, isMelreViaFeiraoContext()));
        ((ViewGroup) findViewById(R.id.content)).addView(equipmentsList,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_content;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }
}
