/*
 * Shows a searchable list of cities passed in by the launching intent under "key_cities", and
 * returns the tapped city to the caller. Each edit of the search field filters the adapter. When
 * the filter finishes, an empty result swaps the list for a "nothing found" message. Tapping a row
 * stores the city's id and a location-filter flag on the application object, then returns
 * RESULT_OK with the city under "key_city_selected" and closes. setupViews builds the adapter
 * before the text watcher is attached, so onTextChanged always finds it set.
 */
package br.com.melrevia.androidapp.ui.feirao;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.app.MelreViaBaseApplication;
import br.com.melrevia.androidapp.model.SimpleListItem;
import br.com.melrevia.androidapp.ui.BaseActivity;
import br.com.melrevia.androidapp.ui.feirao.adapter.FeiraoCityAdapter;
import br.com.melrevia.androidapp.ui.helper.OnFilterFinishedListener;
import br.com.melrevia.androidapp.ui.widgets.helper.DividerItemDecoration;
import br.com.melrevia.androidapp.util.ItemClickSupport;

import java.util.List;

public class CityListActivity extends BaseActivity implements TextWatcher {
    private EditText searchEdit;
    private TextView noFilteredItemsFoundText;
    private RecyclerView cityRecycler;
    private FeiraoCityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The empty check runs in the completion callback rather than right after filter(), so it
        // reads the item count the filter leaves behind.
        adapter.filter(s.toString(), new OnFilterFinishedListener() {
            @Override
            public void onFilterFinished() {
                showNoFilteredItemsResult(adapter.getItemCount() == 0);
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_city_list;
    }

    @Override
    public boolean showDrawerMenu() {
        return false;
    }

    private void setupViews() {
        configMelreViaFeiraoContext();

        // The clear icon is only needed for its click listener, so it stays a local variable.
        ImageView clearImage = (ImageView) findViewById(R.id.clearImage);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        cityRecycler = (RecyclerView) findViewById(R.id.cityRecycler);
        noFilteredItemsFoundText = (TextView) findViewById(R.id.noFilteredItemsFoundText);

        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecycler.setHasFixedSize(true);
        cityRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Cities come only from the launching intent; this screen makes no request of its own.
        List<SimpleListItem> citiesList = getIntent().getParcelableArrayListExtra("key_cities");
        configCityList(citiesList);

        // The field is cleared before the watcher is attached, so this does not start a filter
        // pass at startup.
        searchEdit.setText("");

        searchEdit.addTextChangedListener(this);

        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This goes through the watcher, so clearing the text filters with an empty string
                // and also resets the "nothing found" view.
                searchEdit.setText("");
            }
        });
    }

    private void configCityList(List<SimpleListItem> citiesList) {
        MelreViaBaseApplication application = (MelreViaBaseApplication) getApplication();
        // The application's stored selection is handed to the adapter along with the list.
        int selectedCityFeiraoId = application.getSelectedCityFeiraoId();
        adapter = new FeiraoCityAdapter(this, citiesList, selectedCityFeiraoId);
        cityRecycler.setAdapter(adapter);

        ItemClickSupport.addTo(cityRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                SimpleListItem item = adapter.getCity(position);
                selectCity(item);
            }
        });
    }

    private void showNoFilteredItemsResult(boolean show) {
        // The message and the list are always set to opposite visibilities.
        noFilteredItemsFoundText.setVisibility(show ? View.VISIBLE : View.GONE);
        cityRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void selectCity(SimpleListItem city) {
        MelreViaBaseApplication application = (MelreViaBaseApplication) getApplication();
        // The id is cast to int to match the application's stored selection. The flag set next
        // records that the location filter now comes from a chosen city.
        application.setSelectedCityFeiraoId((int) city.getId());
        application.setLocationFilterFeiraoSelected(true);

        Intent intentResult = new Intent();
        intentResult.putExtra("key_city_selected", city);
        setResult(RESULT_OK, intentResult);
        finish();
    }

}
