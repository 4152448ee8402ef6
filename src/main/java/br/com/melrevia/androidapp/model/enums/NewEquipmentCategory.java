/*
 * Fixed set of equipment categories, each tying a vehicle Segment to an icon drawable id and a
 * label string id, read back through three getters.
 */
package br.com.melrevia.androidapp.model.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import br.com.melrevia.androidapp.R;

public enum NewEquipmentCategory {
    SEGURANCA(Segment.CARRO, R.drawable.ic_safety, R.string.safety),
    CONFORTO(Segment.CARRO, R.drawable.ic_comfort, R.string.comfort),
    SOM(Segment.CARRO, R.drawable.ic_sound, R.string.sound),
    BANCOS(Segment.CARRO, R.drawable.ic_seats, R.string.seats),
    JANELAS(Segment.CARRO, R.drawable.ic_windows, R.string.windows),
    OUTROS(Segment.CARRO, R.drawable.ic_others, R.string.others),
    SEGURANCACAMINHAO(Segment.CAMINHAO, R.drawable.ic_lock, R.string.safety),
    CONFORTOCAMINHAO(Segment.CAMINHAO, R.drawable.ic_comfort, R.string.comfort),
    /**
     * Icon id 0 is used here and on both motorcycle entries. Android never assigns 0 to a
     * resource, so code that shows the icon must treat 0 as no icon.
     */
    OUTROSCAMINHAO(Segment.CAMINHAO, 0, R.string.others),
    /**
     * Labels repeat across segments, as R.string.others is used four times, so a label id does not
     * identify a single constant.
     */
    PRINCIPAISMOTOS(Segment.MOTOS, 0, R.string.others),
    OUTROSMOTOS(Segment.MOTOS, 0, R.string.others);

    private final int resourceId;
    private final int resourceIdString;
    private final Segment segment;

    NewEquipmentCategory(Segment segment, @DrawableRes int resourceId, @StringRes int resourceIdString) {
        this.resourceId = resourceId;
        this.resourceIdString = resourceIdString;
        this.segment = segment;
    }

    public Segment getSegment() {
        return segment;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceIdString () {
        return resourceIdString;
    }
}
