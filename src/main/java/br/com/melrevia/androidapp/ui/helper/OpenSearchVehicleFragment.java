package br.com.melrevia.androidapp.ui.helper;

/**
 * Interface para abrir o fragmento de pesquisa.
 */
public interface OpenSearchVehicleFragment {
    /**
     * Opens vehicle search, showing searchHint in the search field.
     */
    void search(String searchHint);
}
