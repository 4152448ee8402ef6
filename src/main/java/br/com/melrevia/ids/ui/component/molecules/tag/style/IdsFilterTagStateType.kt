package br.com.melrevia.ids.ui.component.molecules.tag.style

/**
 * Estados utilizados no átomo FilterTag.
 */
public enum class IdsFilterTagStateType {
    /**
     * Representa o estado habilitado da tag.
     */
    ENABLED,

    /**
     * Representa o estado ativo da tag.
     */
    ACTIVE,

    /**
     * Representa o estado desabilitado da tag.
     */
    DISABLED
}
