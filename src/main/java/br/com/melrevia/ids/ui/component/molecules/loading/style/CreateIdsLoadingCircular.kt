/*
 * Bundles a circular loader's style and size in one holder.
 */
package br.com.melrevia.ids.ui.component.molecules.loading.style

class CreateIdsLoadingCircular(
    val style: IdsLoadingCircularStyle,
    val size: IdsLoadingCircularSize
)
