package br.com.melrevia.androidapp.app.database.mapper;

import br.com.melrevia.androidapp.app.database.LastFipeSeen;
import br.com.melrevia.androidapp.model.FipeKbbData;

/**
 * Rebuilds FipeKbbData from a stored LastFipeSeen.
 */
public class ToFipeKbbData {
    /**
     * Only these seven fields come back. isNewVehicle and the prices, names and date saved by
     * ToLastFipeSeen are not copied.
     */
    public static FipeKbbData convert(LastFipeSeen lastFipeSeen) {
        FipeKbbData fipeKbbData = new FipeKbbData();
        fipeKbbData.setMakeId(lastFipeSeen.getMakeId());
        fipeKbbData.setCategoryId(lastFipeSeen.getCategoryId());
        fipeKbbData.setModelId(lastFipeSeen.getModelId());
        fipeKbbData.setTrimId(lastFipeSeen.getTrimId());
        fipeKbbData.setModelYear(lastFipeSeen.getModelYear());
        fipeKbbData.setStateId(lastFipeSeen.getStateId());
        fipeKbbData.setMakeName(lastFipeSeen.getMakeName());
        return fipeKbbData;
    }

}
