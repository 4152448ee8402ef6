package br.com.melrevia.androidapp.ui.helper;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import br.com.melrevia.androidapp.model.Filter;
import br.com.melrevia.androidapp.model.FilterOption;
import br.com.melrevia.androidapp.model.helper.SearchOptionBuilder;
import br.com.melrevia.androidapp.net.RestServices;
import br.com.melrevia.androidapp.ui.adapter.CheckedItem;
import br.com.melrevia.androidapp.ui.adapter.MultipleSelectionAdapter;
import br.com.melrevia.androidapp.ui.adapter.RowType;
import br.com.melrevia.androidapp.ui.adapter.SimpleSelectionAdapter;
import br.com.melrevia.androidapp.ui.search.filter.FiltersFragment;
import br.com.melrevia.androidapp.util.ErrorUtil;
import br.com.melrevia.androidapp.util.FontHelper;
import br.com.melrevia.androidapp.util.FormatHelper;
import br.com.melrevia.androidapp.util.LogUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Classe abstrata de construção de view de filtro
 */
public abstract class BaseFilterView {

    protected FilterViewBuilder filterViewBuilder;
    protected OnValueChangeListener onValueChangeListener;
    protected Activity activity;
    protected Filter filter;
    protected String sop;
    protected float minValue;
    protected float maxValue;
    protected ArrayList<FilterOption> filtersOptionsSelected = new ArrayList<>();
    protected ArrayList<FilterOption> filtersOptionsServer = new ArrayList<>();
    private FiltersFragment.FilterContext filterContext;

    private GetFilter getFilter;
    protected View view;
    private String errorMessage;
    protected NumberFormat numberFormat = FormatHelper.getNumberFormatInstance();


    /**
     * Leaves activity, filter and view null. A subclass using it must set them itself.
     */
    protected BaseFilterView() {
    }

    /**
     * Construtor que constrói a view inicial do componente filtro
     * @param activity activity
     */
    public BaseFilterView(Activity activity) {
        this.activity = activity;
        view = inflateView();
        sop = "";
    }

    /**
     * Constrói o componente filtro baseado em um filterViewBuilder
     * @param filterViewBuilder filtro a ser utilizado
     * @param sop sop de pesquisa
     */
    public BaseFilterView(FilterViewBuilder filterViewBuilder, String sop) {
        this.activity = filterViewBuilder.getActivity();
        this.filter = filterViewBuilder.getFilter();
        this.filterViewBuilder = filterViewBuilder;
        view = inflateView();
        this.sop = sop;

        // Assumes filter and its filter type are non-null. For the "anoModelo" filter,
        // numberFormat is null, so subclasses must null-check it before formatting values.
        if(filter.getFilterType().getId().equals("anoModelo")){
            numberFormat = null;
        }
    }

    /**
     * Define qual view de erro será exibida
     * @param errorMessage
     */
    protected void setErrorMessage(String errorMessage) {
        // setErrorView runs before the new message is stored. Anything it reads through
        // getErrorMessage still sees the previous message.
        setErrorView();
        this.errorMessage = errorMessage;
    }

    /**
     * Adiciona o filtro atual a string do sop atual
     * @param sop sop de pesquisa
     * @return sop com os filtros atuais
     */
    public String save(String sop) {
        SearchOptionBuilder searchOption = new SearchOptionBuilder(sop);
        addFilter(searchOption);
        return searchOption.build();
    }

    /**
     * Busca mensagem de erro a ser exibida no componente filtro
     * @return mensagem de erro
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Define view para o erro
     */
    protected abstract void setErrorView();

    /**
     * Recarrega view com a ResourceBundle específica do filtro
     * @param view
     * @param resourceBundle
     */
    public abstract void loadView(View view, Bundle resourceBundle, boolean clear);

    /**
     * Habilita ou desabilita view
     * @param enabled
     */
    public abstract void setViewEnabled(boolean enabled);

    /**
     * Desmarca/Limpa toda a seleção de filtros:
     * @return true, se existem opções de filtro vindas do servidor. Caso contrário, retorna false
     */
    public boolean clearFilter() {
        // Limpa todos os filtroTipo (totalmente)
        filter.setMinValueSelected(null);
        filter.setMaxValueSelected(null);
        filtersOptionsSelected.clear();
        filter.setSelected(false);
        // With server options, only the option list is reset. The view is not reloaded and the
        // listener is not notified. Otherwise the view reloads with clear=true and the listener is
        // told.
        if (filtersOptionsServer != null && !filtersOptionsServer.isEmpty()) {
            // Desmarca os filtros do servidor
            for (FilterOption filterOption : filtersOptionsServer) {
                filterOption.setSelected(false);
            }
            filter.setFilterOptions(filtersOptionsServer);
            return true;
        } else {
            updateFilter(filter, null, true);
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChanged(filterViewBuilder);
            }
            return false;
        }
    }

    /**
     * Atualiza o filtro e o componente filtro, porém não limpa os filtros.
     * @param filter filtro para atualização da view
     * @param resourceBundle atributos para atualização da view
     */
    public void updateFilter(Filter filter, Bundle resourceBundle) {
        updateFilter(filter, resourceBundle, false);
    }

    /**
     * Faz a atualização da view de filtro, limpando o filtro da view caso tenha
     * @param filter
     * @param resourceBundle
     */
    private void updateFilter(Filter filter, Bundle resourceBundle, boolean clear) {
        // filter is replaced even when loadView throws, because the exception is swallowed after
        // the assignment.
        try {
            this.filter = filter;
            loadView(view, resourceBundle, clear);
        } catch (Exception ignored) {
            // Erros ao recarregar a view são ignorados
        }
    }

    /**
     * Inicia construção da view filtro
     */
    public abstract View inflateView();

    protected abstract void addFilter(SearchOptionBuilder searchOption);

    protected void changeTypefaceTextView(TextView textView) {
        FontHelper.changeTypeface(activity, textView, FontHelper.FontName.ROBOTO_REGULAR);
    }

    protected void executeGetFilter(BaseAdapter baseAdapter, ProgressBar progress, AbsListView absListView) {
        // Starts a new task on every call. filterContext must be set first: a null context throws
        // inside the task's try block and ends as a logged error.
        getFilter = new GetFilter(baseAdapter, progress, absListView);
        getFilter.execute();
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilterContext(FiltersFragment.FilterContext filterContext) {
        this.filterContext = filterContext;
    }

    public View getView() {
        return view;
    }

    class GetFilter extends AsyncTask<Void, Void, Filter> {

        private BaseAdapter baseAdapter;
        private ProgressBar progress;
        private AbsListView absListView;
        private String msgError = null;

        GetFilter(BaseAdapter baseAdapter, ProgressBar progress, AbsListView absListView) {
            this.baseAdapter = baseAdapter;
            this.progress = progress;
            this.absListView = absListView;
        }

        @Override
        protected void onPreExecute() {
            absListView.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected Filter doInBackground(Void... params) {
            try {
                Response<Filter> response;
                // Only CATALOG and DEALS query a service. Any other context returns null with no
                // error message, which leads to the "null filter" toast.
                switch (filterContext) {
                    case CATALOG:
                        response = RestServices.getResearchServices()
                                .getFilter(sop, filter.getFilterType().getId()).execute();
                        // An unsuccessful response leaves msgError null and returns null, so
                        // onPostExecute shows the toast instead of logging.
                        if (response.isSuccessful()) {
                            return response.body();
                        }
                        break;
                    case DEALS:
                        response = RestServices.getSearchServices()
                                .getFilter(sop, filter.getFilterType().getId()).execute();
                        if (response.isSuccessful()) {
                            return response.body();
                        }

                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                msgError = ErrorUtil.getMessage(activity, ex).getMsg();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Filter filter) {
            // The progress bar gives way to the list on every outcome, so an error or a null
            // filter shows the list, empty, instead of a spinner that never ends.
            progress.setVisibility(View.GONE);
            absListView.setVisibility(View.VISIBLE);
            if (msgError != null) {
                LogUtil.logError(activity, msgError);
            } else if (filter == null) {
                Toast.makeText(activity, "Filtro nulo !!!!!", Toast.LENGTH_SHORT).show();
            } else {

                List<FilterOption> filterOptions = filter.getFilterOptions();

                if (filterOptions != null) {
                    // Any adapter that is not a MultipleSelectionAdapter is cast to
                    // SimpleSelectionAdapter, so only these two types are accepted.
                    if (baseAdapter instanceof MultipleSelectionAdapter) {
                        List<CheckedItem> items = ((MultipleSelectionAdapter) baseAdapter).getItems();
                        // Options are appended to the adapter and to filtersOptionsServer without
                        // clearing, so a second load adds duplicates.
                        for (FilterOption filterOption : filterOptions) {
                            items.add(new CheckedItem(RowType.ITEM, filterOption, filterOption.isSelected()));
                            filtersOptionsServer.add(filterOption);
                        }
                    } else {
                        List<FilterOption> itens = ((SimpleSelectionAdapter) baseAdapter).getFilterOptionList();
                        for (FilterOption filterOption : filterOptions) {
                            itens.add(filterOption);
                            filtersOptionsServer.add(filterOption);
                        }
                    }
                }

                // Adiciona apenas os filtros que estão selecionados
                for (FilterOption filterOption : filtersOptionsServer) {
                    if (filterOption.isSelected()) {
                        filtersOptionsSelected.add(filterOption);
                    }
                }
                baseAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public OnValueChangeListener getOnValueChangeListener() {
        return onValueChangeListener;
    }

    public FilterViewBuilder getFilterViewBuilder() {
        return filterViewBuilder;
    }

    public abstract void updateValues(Object[] arrayValues);


    public interface OnValueChangeListener {
        void onValueChanged(FilterViewBuilder value);
    }

    public Object[] getValuesSelected(){
        Object[] arrayValues;
        // Returns the selected options when there are any. Otherwise it returns a two-element
        // [min, max] array, and after clearFilter both entries are null.
        if(filtersOptionsSelected.size() > 0) {
            arrayValues = new Object[filtersOptionsSelected.size()];
            int index = 0;
            for(Object object: filtersOptionsSelected) {
                arrayValues[index] =  object;
                index++;
            }
        }
        else {
            arrayValues = new Object[]{filter.getMinValueSelected(),
                    filter.getMaxValueSelected()};
        }

        return arrayValues;
    }
}
