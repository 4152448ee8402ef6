package br.com.melrevia.androidapp.app.database.mapper;

import br.com.melrevia.androidapp.app.database.LastFipeSeen;
import br.com.melrevia.androidapp.model.FipeKbbData;

public class ToLastFipeSeen {
    /**
     * The location arguments do not come from fipeKbbData and are stored as given, including null
     * latitude or longitude.
     */
    public static LastFipeSeen convert(FipeKbbData fipeKbbData, Float latitude, Float longitude, String address, String city, String uf) {

        // Positional call. The order must match the LastFipeSeen constructor, and the eighth
        // argument is always 0.
        return new LastFipeSeen(fipeKbbData.getMakeId(), fipeKbbData.getCategoryId(),
                fipeKbbData.getModelId(), fipeKbbData.getTrimId(), fipeKbbData.getModelYear(),
                fipeKbbData.getStateId(), fipeKbbData.getMakeName(), 0,
                fipeKbbData.isNewVehicle(), latitude, longitude, address, city, uf);
    }

}
