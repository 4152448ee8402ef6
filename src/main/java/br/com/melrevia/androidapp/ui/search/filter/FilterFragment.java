/*
 * Dialog that edits one search filter and returns the updated search option string under "sop".
 * onViewCreated reads the arguments, and init builds the primary FilterViewBuilder and wires the
 * clear and apply buttons. Both buttons end in saveAndDismiss, which lets the filter view rewrite
 * sop, strips the city for state or country scope, and delivers an Intent to
 * onResultDialogListener. SecondaryFilterWorker can fetch a further filter from the deals or
 * catalog service and append its view, and onValueChanged then keeps the views' selections in
 * step. setFilterContext has to be called before the view is created, because init and the worker
 * both read filterContext.
 */
package br.com.melrevia.androidapp.ui.search.filter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import br.com.melrevia.androidapp.R;
import br.com.melrevia.androidapp.analytics.MelreViaTracker;
import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.enums.LocationScope;
import br.com.melrevia.androidapp.model.enums.PresentationModel;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.helper.BaseDialogFragment;
import br.com.melrevia.androidapp.ui.helper.BaseFilterView;
import br.com.melrevia.androidapp.ui.helper.FilterViewBuilder;
import br.com.melrevia.androidapp.ui.helper.LocationFilterView;
import br.com.melrevia.androidapp.ui.helper.VehicleFilterView;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FilterFragment extends BaseDialogFragment implements BaseFilterView.OnValueChangeListener{

	private static final String KEY_FILTER = "filter";
	private static final String KEY_SOP = "sop";
	
	private String sop;
	private LinearLayout filterContainerLayout;
	private Button clearButton, applyButton;
	private TextView filterNameText;
	private View clearButtonView;

	/**
	 * Set through setFilterContext rather than the arguments; init hands it to the builder and the
	 * worker switches on it.
	 */
	private FiltersFragment.FilterContext filterContext;
	/**
	 * Index 0 always holds the primary filter from the arguments; the worker appends secondary
	 * builders after it.
	 */
	private List<FilterViewBuilder> filtersViewsBuilder;
	private FilterViewBuilder filterViewBuilder;
	private ProgressBar progressBar;
	private SecondaryFilterWorker secondaryFilterWorker;
	
	
	public static FilterFragment newInstance(Filter filter, String sop) {
		FilterFragment filterFragment = new FilterFragment();
		Bundle args = new Bundle();
		args.putParcelable(KEY_FILTER, filter);
		args.putString(KEY_SOP, sop);
		filterFragment.setArguments(args);
		return filterFragment;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menuInflater.inflate(R.menu.filter_edit_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        // The title is removed, and the window background ends up as the rounded drawable, because
        // the resource call replaces the transparent drawable set just before it.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background);
        }

        return view;
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		// Assumes the fragment was created through newInstance, because getArguments is
		// dereferenced without a null check.
		this.sop = getArguments().getString(KEY_SOP);

		ImageButton closeImage = (ImageButton) view.findViewById(R.id.closeDialogImage);
		filterContainerLayout = (LinearLayout) view.findViewById(R.id.filterContainerLayout);
		clearButton = (Button) view.findViewById(R.id.clearButton);
		applyButton = (Button) view.findViewById(R.id.applyButton);
		filterNameText = (TextView) view.findViewById(R.id.filterNameText);
		clearButtonView = view.findViewById(R.id.clearButtonView);
		filtersViewsBuilder = new ArrayList<>();

        // init runs after the views and the builder list are bound, because it fills both.
        init((Filter) getArguments().getParcelable(KEY_FILTER), savedInstanceState);

        closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissFilter();
			}
		});

		super.onViewCreated(view, savedInstanceState);
	}

	private void init(Filter filter, Bundle savedState) {

		 // All three branches create the same primary builder; only "regional" differs, by hiding
		 // the clear button.
		 if (filter.getFilterType().getCategory().equals("veiculo")) {
		   filtersViewsBuilder.add(new FilterViewBuilder(getActivity(), filter, true, sop));
		} else if (filter.getFilterType().getCategory().equals("regional")) {
		   filtersViewsBuilder.add(new FilterViewBuilder(getActivity(), filter, true, sop));
		   clearButtonView.setVisibility(View.GONE);
		} else {
		   filtersViewsBuilder.add(new FilterViewBuilder(getActivity(), filter, true, sop));
		}

		filterViewBuilder = filtersViewsBuilder.get(0);
		filterViewBuilder.setFilterContext(this.filterContext);
		// The saved bundle is passed through so the view can restore from the keys that
		// onSaveInstanceState writes.
		filterViewBuilder.build(savedState);
		filterContainerLayout.addView(filterViewBuilder.getBaseFilterView().getView(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		if (filter.getFilterType().getPresentationModel().intValue() == PresentationModel.LOCATION.getValue()) {
		   filterNameText.setText(getString(R.string.location));
		} else if (filter.getFilterType().getPresentationModel().intValue() == PresentationModel.VEHICLE.getValue()) {
		   filterNameText.setText(getString(R.string.advanced_car_search));
		} else {
		   filterNameText.setText(filter.getFilterType().getName());
		}

		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clear resets the view and then saves, so the sop that is returned reflects the
				// cleared filter.
				filterViewBuilder.getBaseFilterView().clearFilter();
				saveAndDismiss();
			}

		});

		applyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A location filter must pass verifyUpdatedLocation; if it fails, a toast shows
				// its message and the dialog stays open.
				if (filterViewBuilder.getBaseFilterView() instanceof LocationFilterView) {

					LocationFilterView locationFilterView = (LocationFilterView) filterViewBuilder.getBaseFilterView();

					if (!locationFilterView.verifyUpdatedLocation()) {
						Toast.makeText(getActivity(), locationFilterView.getErrorMessage(), Toast.LENGTH_SHORT).show();
						return;
					}
				}

				saveAndDismiss();
			}

		});
		
	}
	
	private void showProgress(){
		progressBar = new ProgressBar(getActivity());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		progressBar.setLayoutParams(layoutParams);
		progressBar.setIndeterminate(true);
		progressBar.setTag("progress");
		filterContainerLayout.addView(progressBar);
	}

	@Override
	public void onValueChanged(FilterViewBuilder filterViewBuilder) {
		// Pushes the selection of the view that changed into every other builder. For example,
		// with the primary builder and one secondary builder, a change in the secondary updates
		// only the primary.
		Object values[] = filterViewBuilder.getBaseFilterView().getValuesSelected();

		for (FilterViewBuilder otherViewBuilder : filtersViewsBuilder) {
			if (!filterViewBuilder.equals(otherViewBuilder)) {
				otherViewBuilder.getBaseFilterView().updateValues(values);
			}
		}

	}

	private void saveAndDismiss() {

		// Only the primary builder at index 0 writes into sop; secondary views affect the result
		// only through the values that onValueChanged pushed into it.
		BaseFilterView builderFilterView = filtersViewsBuilder.get(0).getBaseFilterView();
		sop = builderFilterView.save(sop);

		removeCityFromLocationFilter(builderFilterView);

		Intent data = new Intent();
		data.putExtra("sop", sop);
		sendEvent();

		if (onResultDialogListener != null) {
			onResultDialogListener.onResult(data);
		}
		
		dismissFilter();
	}

	private void removeCityFromLocationFilter(BaseFilterView baseFilterView) {
		if (baseFilterView != null && baseFilterView instanceof LocationFilterView) {
		   LocationFilterView view = (LocationFilterView) baseFilterView;
			LocationScope scope = view.getScope();

			// For STATE or COUNTRY scope the "cid" key is removed, the view's search result is set
			// from the "est" value, and the view saves again over the stripped string. A sop
			// holding both est and cid therefore comes back with only est.
			if (scope == LocationScope.STATE || scope == LocationScope.COUNTRY) {
			   SearchOptionBuilder builder = new SearchOptionBuilder(sop);
			   builder.remove("cid");
				String stateUf = builder.getValue("est");
				view.updateSearchResult(stateUf, stateUf, "est");
				sop = view.save(builder.build());
			}
		}
	}

	private void dismissFilter() {
		// Cancelling the worker first keeps its onPostExecute from running against a dismissed
		// dialog, because a cancelled AsyncTask calls onCancelled instead.
		checkSecondaryFilterWorker();
		try {
		   dismiss();
		} catch (Exception e){
			//nothing
		}
	}

	private void getSecondaryFilter(String sop, String filterType) {
		// Any running worker is cancelled first, so at most one fetch is in flight.
		checkSecondaryFilterWorker();
		secondaryFilterWorker = new SecondaryFilterWorker();
		secondaryFilterWorker.execute(sop, filterType);
	}

	private void checkSecondaryFilterWorker() {
		if (secondaryFilterWorker != null) {
			secondaryFilterWorker.cancel(true);
		}
	}

	private void sendEvent() {
		if(getActivity() == null || !isAdded()){
			return;
		}
		MelreViaTracker.sendEvent(getActivity(), MelreViaTracker.Event.DEALS_FILTER_MENU);
	}
	
	@Override
	public void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		// Writes the location view fields, or the vehicle view's selected models, into the bundle
		// that onViewCreated later hands to build.
		if (filterViewBuilder != null) {
			if (filterViewBuilder.getBaseFilterView() instanceof LocationFilterView) {
			   LocationFilterView locationFilterView = (LocationFilterView) filterViewBuilder.getBaseFilterView();
			   state.putBoolean("key_has_my_location", locationFilterView.hasMyLocation());
			   state.putBoolean("key_chosen_location", locationFilterView.isUpdatedLocation());
			   state.putString("key_city_text", locationFilterView.getCityText());
			   state.putString("key_state_text", locationFilterView.getStateText());
			   state.putString("key_cep", locationFilterView.getCep());
				state.putInt("key_city_id", locationFilterView.getCityId());
			   state.putParcelable("key_selected_search_result", locationFilterView.getSelectedSearchResult());
			} else if (filterViewBuilder.getBaseFilterView() instanceof VehicleFilterView) {
			   VehicleFilterView vehicleFilterView = (VehicleFilterView) filterViewBuilder.getBaseFilterView();
			   // Copied into an ArrayList because putParcelableArrayList accepts only that type.
			   state.putParcelableArrayList("key_selected_models", new ArrayList<>(vehicleFilterView.getSelectedModels()));
			}
		}
	}
	
	/**
	 * Fetches a secondary filter, with params[0] as sop and params[1] as the filter type. A
	 * progress spinner is added to the container before the fetch and removed after it.
	 */
	class SecondaryFilterWorker extends AsyncTask<String, Void, Filter>{
		
		private String msgError = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgress();
		}

		@Override
		protected Filter doInBackground(String... params) {
			String sop = params[0];
			String filterType = params[1];
			
			try {
				// A null filterContext makes this switch throw, and the catch turns that into
				// msgError. An unsuccessful response returns null without an error message.
				switch (filterContext) {
				case DEALS:
				   Response<Filter> dealsResponse = RestServices.getSearchServices().getFilter(sop, filterType).execute();
				   if(dealsResponse.isSuccessful()){
				      return dealsResponse.body();
				   }
				   break;
				case CATALOG:
				   Response<Filter> catalogResponse = RestServices.getResearchServices().getFilter(sop, filterType).execute();
				   if(catalogResponse.isSuccessful()){
				      return catalogResponse.body();
				   }
				   break;
				}
			} catch (Exception e) {
				msgError = ErrorUtil.getMessage(getActivity(), e).getMsg();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Filter filter) {
			
			// isAttached guards against touching views after the fragment has left its activity.
			if (!isAttached()) {
				return;
			}
			
			filterContainerLayout.removeView(progressBar);

			if (msgError != null) {
				LogUtil.logError(getActivity(), msgError);
			} else {
				if (!isAttached()) {
					return;
				}

				FilterViewBuilder filterViewBuilder = new FilterViewBuilder(getActivity(), filter, false, sop);
				filtersViewsBuilder.add(filterViewBuilder);

				// The listener is registered again on every builder, including the primary one, so
				// a change in any view reaches onValueChanged.
				for (FilterViewBuilder builder : filtersViewsBuilder) {
					builder.getBaseFilterView().setOnValueChangeListener(FilterFragment.this);
				}

				// A secondary view is always built with a null bundle, so it never restores saved
				// state.
				filterViewBuilder.build(null);
				filterContainerLayout.addView(filterViewBuilder.getBaseFilterView().getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
	}

   @Override
   public void changeTypeface() {
      FragmentActivity activity = getActivity();
      if(activity != null){
         FontHelper.changeTypeface(activity, applyButton, FontHelper.FontName.ROBOTO_BOLD);
         FontHelper.changeTypeface(activity, clearButton, FontHelper.FontName.ROBOTO_BOLD);
         FontHelper.changeTypeface(activity, filterNameText, FontHelper.FontName.ROBOTO_REGULAR);
      }
   }

   public void setFilterContext(FiltersFragment.FilterContext filterContext) {
      this.filterContext = filterContext;
   }
}
