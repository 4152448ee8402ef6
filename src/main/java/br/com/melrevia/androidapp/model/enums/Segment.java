package br.com.melrevia.androidapp.model.enums;

/**
 * Present the type of segment (vehicle);
 */

public enum Segment {

    /**
     * EquipmentCategory entries group by these constants, and its MOTOS entries carry no icons.
     */
    CARRO, MOTOS, CAMINHAO;
}
