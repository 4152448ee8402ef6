/*
 * Carries landing-page flow settings: an int version, a concierge active flag and a concierge URL
 * string. All three are set in the constructor and can be replaced through setters, and nothing
 * here checks the URL or the version range.
 */
package br.com.melrevia.androidapp.model;

public class GetLandingResponse {

    /**
     * The class has no no-arg constructor, so an instance built in code must supply all three
     * values at once.
     */
    private int fluxoLandingPageVersao;

    private boolean fluxoLandingPageConciergeAtivo;

    private String fluxoLandingPageConciergeUrl;

    public GetLandingResponse(int fluxoLandingPageVersao, boolean fluxoLandingPageConciergeAtivo, String fluxoLandingPageConciergeUrl) {
        this.fluxoLandingPageVersao = fluxoLandingPageVersao;
        this.fluxoLandingPageConciergeAtivo = fluxoLandingPageConciergeAtivo;
        this.fluxoLandingPageConciergeUrl = fluxoLandingPageConciergeUrl;
    }

    public int getFluxoLandingPageVersao() {
        return fluxoLandingPageVersao;
    }

    public void setFluxoLandingPageVersao(int fluxoLandingPageVersao) {
        this.fluxoLandingPageVersao = fluxoLandingPageVersao;
    }

    public boolean isFluxoLandingPageConciergeAtivo() {
        return fluxoLandingPageConciergeAtivo;
    }

    public void setFluxoLandingPageConciergeAtivo(boolean fluxoLandingPageConciergeAtivo) {
        this.fluxoLandingPageConciergeAtivo = fluxoLandingPageConciergeAtivo;
    }

    public String getFluxoLandingPageConciergeUrl() {
        return fluxoLandingPageConciergeUrl;
    }

    public void setFluxoLandingPageConciergeUrl(String fluxoLandingPageConciergeUrl) {
        this.fluxoLandingPageConciergeUrl = fluxoLandingPageConciergeUrl;
    }
}
