package br.com.melrevia.ids.ui.component.atoms.layout.style

/**
 * Defines the possible sizes or configurations for the IdsDivider Atom component.
 */
sealed class IdsDividerType {
    /**
     * Data-free singletons, so an exhaustive when needs no else branch.
     */
    object Light : IdsDividerType()
    object Regular : IdsDividerType()
    object Bold : IdsDividerType()
}
