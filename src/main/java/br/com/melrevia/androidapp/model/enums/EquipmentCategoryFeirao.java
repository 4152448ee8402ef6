/*
 * Equipment groups per vehicle segment with two drawable ids and a title string id each, matching
 * EquipmentCategory's entries by name and segment. Its second drawable holds the same orange icons
 * that EquipmentCategory keeps in feiraoResourceId, so getNewResourceId here returns those orange
 * icons.
 */
package br.com.melrevia.androidapp.model.enums;

import br.com.melrevia.androidapp.R;

public enum EquipmentCategoryFeirao {

    SEGURANCA(Segment.CARRO, R.drawable.lock, R.drawable.icon_about_car_orange, R.string.safety),
    CONFORTO(Segment.CARRO, R.drawable.steering_wheel, R.drawable.icon_comfort_orange, R.string.comfort),
    SOM(Segment.CARRO, R.drawable.sound, R.drawable.icon_sound_orange, R.string.sound),
    BANCOS(Segment.CARRO, R.drawable.seats, R.drawable.icon_seat_orange, R.string.seats),
    JANELAS(Segment.CARRO, R.drawable.car_info, R.drawable.icon_window_orange, R.string.windows),
    /**
     * 0 drawable ids mark entries with no icon for that variant; 0 names no Android resource.
     */
    OUTROS(Segment.CARRO, 0, R.drawable.icon_options_orange, R.string.others),

    SEGURANCACAMINHAO(Segment.CAMINHAO, R.drawable.lock, R.drawable.icon_lock_orange, R.string.safety),
    CONFORTOCAMINHAO(Segment.CAMINHAO, R.drawable.steering_wheel, R.drawable.icon_comfort_orange, R.string.comfort),
    OUTROSCAMINHAO(Segment.CAMINHAO, 0, 0, R.string.others),

    PRINCIPAISMOTOS(Segment.MOTOS, 0, 0, R.string.others),
    OUTROSMOTOS(Segment.MOTOS, 0, 0, R.string.others),;

    private final int resourceId;
    private final int newResourceId;
    private final int resourceIdString;
    private final Segment segment;

    /**
     * Order is segment, base icon, orange icon, title string; all are ints, so a swapped pair
     * still compiles and shows the wrong image or text.
     */
    private EquipmentCategoryFeirao(Segment segment, int resourceId, int newResourceId, int resourceIdString) {
        this.resourceId = resourceId;
        this.newResourceId = newResourceId;
        this.resourceIdString = resourceIdString;
        this.segment = segment;
    }

    public Segment getSegment() {
        return segment;
    }

    /**
     * Get resource id of this enum;
     * @return resource id;
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * Get the new icon resource id of this enum;
     * @return new icon resource id;
     */
    public int getNewResourceId() {
        return newResourceId;
    }

    /**
     * Get string resource id of this enum;
     * @return string resource id;
     */
    public int getResourceIdString() {
        return resourceIdString;
    }
}
