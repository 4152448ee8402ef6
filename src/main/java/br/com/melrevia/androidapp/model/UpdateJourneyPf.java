/*
 * Serializable pair of an ad id and a step number, both changed through setters after
 * construction; the no-argument constructor leaves both at 0.
 */
package br.com.melrevia.androidapp.model;

import java.io.Serializable;

public class UpdateJourneyPf implements Serializable {

    long anuncioId;
    int etapa;

    public UpdateJourneyPf(){
        this.anuncioId = anuncioId;
        this.etapa = etapa;

    }

    public long getAnuncioId() {
        return anuncioId;
    }

    public void setAnuncioId(long anuncioId) {
        this.anuncioId = anuncioId;
    }

    public int getEtapa() {
        return etapa;
    }

    public void setEtapa(int etapa) {
        this.etapa = etapa;
    }

}
