/*
 * Chooses and holds the view for one Filter, taking its class from the filter type's presentation
 * model when it is constructed. Each view is given this builder and the sop string, and reads the
 * activity and filter back through the getters. After construction, build pushes the filter and
 * saved state into the view, and setFilterContext is forwarded to it.
 */
package br.com.melrevia.androidapp.ui.helper;

import android.app.Activity;
import android.os.Bundle;

import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.enums.PresentationModel;
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment;

public class FilterViewBuilder {

    private Activity activity;
    private Filter filter;
    private boolean primaryFilter;
    private BaseFilterView baseFilterView;

    public FilterViewBuilder(Activity activity, Filter filter, boolean primaryFilter, String sop) {
        // Fields are set before the switch so they are already in place when a view constructor
        // receives this builder.
        this.activity = activity;
        this.filter = filter;
        this.primaryFilter = primaryFilter;

        PresentationModel presModel = PresentationModel.getPresentationModel(filter.getFilterType().getPresentationModel());

        // The spinner and list models share one view class; a model matching none of these cases
        // leaves baseFilterView null, so build and setFilterContext need one of the listed models.
        switch (presModel) {
            case SIMPLE_SPINNER_SELECTION:
            case SIMPLE_LIST_SELECTION:
                baseFilterView = new SimpleSelectionFilterView(this, sop);
                break;
            case MULTIPLE_SELECTION:
                baseFilterView = new MultipleSelectionFilterView(this, sop);
                break;
            case SIMPLE_RANGE_BAR:
                baseFilterView = new SimpleRangeFilterView(this, sop);
                break;
            case MULTIPLE_RANGE_BAR:
                baseFilterView = new MultipleRangeFilterView(this, sop);
                break;
            case VEHICLE:
                baseFilterView = new VehicleFilterView(this, sop);
                break;
            case LOCATION:
                baseFilterView = new LocationFilterView(this, sop);
                break;
        }

    }

    public Activity getActivity() {
        return activity;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * Passes the view its own filter; outState may be null, as the views' own updateFilter calls
     * show.
     */
    public void build(Bundle outState) {
        baseFilterView.updateFilter(baseFilterView.getFilter(), outState);
    }

    public BaseFilterView getBaseFilterView() {
        return baseFilterView;
    }

    public void setFilterContext(FiltersFragment.FilterContext filterContext) {
        baseFilterView.setFilterContext(filterContext);
    }

    public boolean isPrimaryFilter() {
        return primaryFilter;
    }
}
