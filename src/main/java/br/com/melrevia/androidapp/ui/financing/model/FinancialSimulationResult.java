package br.com.melrevia.androidapp.ui.financing.model;

/**
 * The saved simulation: the page that shows its result.
 */
public class FinancialSimulationResult {

    private String url;

    public FinancialSimulationResult() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
