/*
 * Equipment groups per vehicle segment, each holding a segment, three drawable ids and a title
 * string id. getSegment lets a caller filter values() down to one segment, and each getter reads
 * one drawable variant. Car has six groups, truck three and motorcycle two.
 */
package br.com.melrevia.androidapp.model.enums;

import br.com.melrevia.androidapp.R;

/**
 * This enum have all car equipment categories resources ids
 */

public enum EquipmentCategory {

    SEGURANCA(Segment.CARRO, R.drawable.lock, R.drawable.ic_safety, R.drawable.icon_about_car_orange, R.string.safety),
    CONFORTO(Segment.CARRO, R.drawable.steering_wheel, R.drawable.ic_comfort, R.drawable.icon_comfort_orange, R.string.comfort),
    SOM(Segment.CARRO, R.drawable.sound, R.drawable.ic_sound, R.drawable.icon_sound_orange, R.string.sound),
    BANCOS(Segment.CARRO, R.drawable.seats, R.drawable.ic_seats, R.drawable.icon_seat_orange, R.string.seats),
    JANELAS(Segment.CARRO, R.drawable.car_info, R.drawable.ic_windows, R.drawable.icon_window_orange, R.string.windows),
    /**
     * A 0 drawable id marks a variant with no icon; 0 is never a valid Android resource id, so it
     * names no drawable.
     */
    OUTROS(Segment.CARRO, 0, R.drawable.ic_others, R.drawable.icon_options_orange, R.string.others),
    SEGURANCACAMINHAO(Segment.CAMINHAO, R.drawable.lock, R.drawable.ic_lock, R.drawable.icon_lock_orange, R.string.safety),
    CONFORTOCAMINHAO(Segment.CAMINHAO, R.drawable.steering_wheel, R.drawable.ic_comfort, R.drawable.icon_comfort_orange, R.string.comfort),
    /**
     * Truck and motorcycle entries reuse the car title strings, and both motorcycle entries carry
     * no drawable at all.
     */
    OUTROSCAMINHAO(Segment.CAMINHAO, 0, 0, 0, R.string.others),

    PRINCIPAISMOTOS(Segment.MOTOS, 0, 0, 0, R.string.others),
    OUTROSMOTOS(Segment.MOTOS, 0, 0, 0, R.string.others),;

    private final int resourceId;
    private final int newResourceId;
    private final int feiraoResourceId;
    private final int resourceIdString;
    private final Segment segment;

    /**
     * Arguments arrive as segment, base icon, new icon, feirao icon, then title string; all four
     * ids are plain ints, so a swapped pair still compiles and shows the wrong image or text.
     */
    private EquipmentCategory(Segment segment, int resourceId, int newResourceId, int feiraoResourceId, int resourceIdString) {
        this.resourceId = resourceId;
        this.newResourceId = newResourceId;
        this.feiraoResourceId = feiraoResourceId;
        this.resourceIdString = resourceIdString;
        this.segment = segment;
    }

    public int getFeiraoResourceId(){
        return feiraoResourceId;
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
