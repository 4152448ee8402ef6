/*
 * Sealed set of divider styles, so a when over them can cover every case; each variant except
 * Error pairs a color family with an opacity level.
 */
package br.com.melrevia.ids.ui.component.atoms.layout.style

/**
 * Defines the possible styles for the IdsDivider Atom component.
 */
sealed class IdsDividerStyleType {
    /**
     * A single shared instance, since Error takes no opacity.
     */
    object Error : IdsDividerStyleType()
    class Primary(val opacity: IdsDividerPrimaryOpacityType) : IdsDividerStyleType()
    class Neutral(val opacity: IdsDividerNeutralOpacityType) : IdsDividerStyleType()
    class NeutralOnLight(val opacity: IdsDividerNeutralOpacityType) : IdsDividerStyleType()
    class NeutralOnDark(val opacity: IdsDividerNeutralOpacityType) : IdsDividerStyleType()
}
