package br.com.melrevia.androidapp.app.database.mapper;

import br.com.melrevia.androidapp.app.database.LastFipeSeen;
import br.com.melrevia.androidapp.model.FipeKbbData;

public class ToLastFipeSeen {
    /**
     * The price, name and date arguments do not come from fipeKbbData and are stored as given,
     * including null prices.
     */
    public static LastFipeSeen convert(FipeKbbData fipeKbbData, Float fipePrice, Float melreViaPrice, String modelName, String date, String trimName) {

        // Positional call. The order must match the LastFipeSeen constructor, and the eighth
        // argument is always 0.
        return new LastFipeSeen(fipeKbbData.getMakeId(), fipeKbbData.getCategoryId(),
                fipeKbbData.getModelId(), fipeKbbData.getTrimId(), fipeKbbData.getModelYear(),
                fipeKbbData.getStateId(), fipeKbbData.getMakeName(), 0,
                fipeKbbData.isNewVehicle(), fipePrice, melreViaPrice, modelName, date, trimName);
    }

}
