package br.com.melrevia.ids.ui.component.atoms.layout.style

/**
 * Defines the possible styles or configurations of border corner radius for the IdsCardBase layout component.
 */
enum class IdsCardBaseStyle {
    /**
     * Partial rounding is offered only for the top or left edges; there are no bottom or right
     * variants.
     */
    IDS_CORNER_RADIUS_NONE,
    IDS_CORNER_RADIUS_ALL,
    IDS_CORNER_RADIUS_TOP,
    IDS_CORNER_RADIUS_LEFT
}
