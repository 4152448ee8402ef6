package br.com.melrevia.ids.ui.component.atoms.progress.style

/**
 * Progress bar Length.
 *
 * @property THIN progress bar light.
 * @property HEAVY progress bar heavy.
 */
enum class IdsProgressBarLength {
    /**
     * Internal enum, so only this module picks between these two lengths.
     */
    THIN,
    HEAVY
}
