package br.com.melrevia.androidapp.app.geofence.database;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

import java.util.ArrayList;
import java.util.List;

public class GeopointDealerSaved extends SugarRecord {

    /**
     * Sugar ORM adds a unique constraint, so only one row can exist per dealer id.
     */
    @Unique
    private String dealerId;

    public GeopointDealerSaved() {

    }

    /**
     * Retorna uma lista dos Ids dos parceiros
     *
     * @param partners Lista de Parceiros do usuário
     * @return Lista dos Ids dos parceiros
     */
    public static List<String> getDelaersIds(List<GeopointDealerSaved> partners) {
        // The ids keep the same order as the partners, and null ids are copied as is.
        List<String> ids = new ArrayList<>();
        int partnersCount = partners.size();
        for (int i = 0; i < partnersCount; i++) {
            ids.add(partners.get(i).getDealerId());
        }
        return ids;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}
