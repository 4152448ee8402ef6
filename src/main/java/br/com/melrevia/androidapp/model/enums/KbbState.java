/*
 * Brazilian states with numeric ids and full Portuguese names, plus a NONE prompt entry. Static
 * helpers translate between full name, id and two-letter constant name by linear scan of values(),
 * falling back to São Paulo when nothing matches.
 */
package br.com.melrevia.androidapp.model.enums;

/**
 * Get and present states for kbb services;
 */

public enum KbbState {

    /**
     * NONE's -1 id equals getIdByName's not-found result, so the prompt text and an unknown name
     * both give -1.
     */
    NONE(-1, "Selecione um estado"),
    AC(1, "Acre"),
    AL(15, "Alagoas"),
    AP(6, "Amapá"),
    AM(2, "Amazonas"),
    BA(18, "Bahia"),
    CE(20, "Ceará"),
    DF(10, "Distrito Federal"),
    ES(26, "Espírito Santo"),
    GO(11, "Goiás"),
    MA(21, "Maranhão"),
    MT(12, "Mato Grosso"),
    MS(13, "Mato Grosso do Sul"),
    MG(24, "Minas Gerais"),
    PA(7, "Pará"),
    PB(16, "Paraíba"),
    PR(23, "Paraná"),
    PE(17, "Pernambuco"),
    PI(22, "Piauí"),
    RJ(5, "Rio de Janeiro"),
    RN(27, "Rio Grande do Norte"),
    RS(8, "Rio Grande do Sul"),
    RO(3, "Rondônia"),
    RR(4, "Roraima"),
    SC(9, "Santa Catarina"),
    SP(25, "São Paulo"),
    SE(19, "Sergipe"),
    TO(14, "Tocantins");

    private int id;
    private String name;

    KbbState(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The array follows declaration order, so index i is the state at ordinal i and index 0 is the
     * prompt.
     */
    public static String[] getStatesByName() {
        String[] kbbStateStrings = new String[KbbState.values().length];
        int index = 0;

        for (KbbState item : KbbState.values()) {
            kbbStateStrings[index] = item.getName();
            index++;
        }

        return kbbStateStrings;
    }

    public static int getIdByName(String stateName) {
        for (KbbState state: values()) {
            if (state.getName().equals(stateName)) {
                return state.getId();
            }
        }

        return -1;
    }

    /**
     * Returns the constant name, e.g. 18 gives "BA"; -1 gives "NONE", and an id like 99 gives
     * "SP".
     */
    public static String getShortNameByID(int id){

        for (KbbState state: values()) {
            if(state.getId() == id)
                return state.name();
        }

        return "SP";
    }

    public static String getNameByID(int id){

        for (KbbState state: values()) {
            if(state.id == id)
                return state.getName();
        }

        return "São Paulo";
    }

    /**
     * equals is called on each state's name, so a null stateName matches nothing and returns SP
     * instead of throwing.
     */
    public static KbbState getEnumByName(String stateName){
        for (KbbState state: values()) {
            if(state.getName().equals(stateName))
                return state;
        }

        return SP;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
