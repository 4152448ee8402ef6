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
        FipeKbbData FipeKbbData = new FipeKbbData();
        FipeKbbData.setMakeId(lastFipeSeen.getMakeId());
        FipeKbbData.setCategoryId(lastFipeSeen.getCategoryId());
        FipeKbbData.setModelId(lastFipeSeen.getModelId());
        FipeKbbData.setTrimId(lastFipeSeen.getTrimId());
        FipeKbbData.setModelYear(lastFipeSeen.getModelYear());
        FipeKbbData.setStateId(lastFipeSeen.getStateId());
        FipeKbbData.setMakeName(lastFipeSeen.getMakeName());
        return FipeKbbData;
    }

}
