/*
 * Plain mutable holder without Parcelable support: usuarioSiteId stays null until it is set, while
 * preAnalisada defaults to false.
 */
package br.com.melrevia.androidapp.ui.financing.model;

public class SaveSimulationResult {

    private Integer usuarioSiteId;
    private boolean preAnalisada;

    public Integer getUsuarioSiteId() {
        return usuarioSiteId;
    }

    public void setUsuarioSiteId(Integer usuarioSiteId) {
        this.usuarioSiteId = usuarioSiteId;
    }

    public boolean isPreAnalisada() {
        return preAnalisada;
    }

    public void setPreAnalisada(boolean preAnalisada) {
        this.preAnalisada = preAnalisada;
    }
}
