/*
 * Enumerates the five circular loader sizes, from TINY to X_LARGE.
 */
package br.com.melrevia.ids.ui.component.molecules.loading.style

enum class IdsLoadingCircularSize {
    TINY, SMALL, MEDIUM, LARGE, X_LARGE
}
