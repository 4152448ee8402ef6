package br.com.melrevia.androidapp.ui.financing.model;

/**
 * Answer to an external financing simulation: the page that shows its result.
 */
public class FinancialSimulationResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
