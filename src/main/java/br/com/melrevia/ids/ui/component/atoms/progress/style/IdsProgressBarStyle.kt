package br.com.melrevia.ids.ui.component.atoms.progress.style

/**
 * Progress bar Style.
 *
 * @property Default progress bar default
 * @property Primary progress bar primary
 * @property OnBrand progress bar brand
 * @property BrandGradient progress bar brand gradient
 */
sealed class IdsProgressBarStyle {
    /**
     * Sealed with only object cases, so a when over a style can be exhaustive without else.
     */
    object Default : IdsProgressBarStyle()
    object Primary : IdsProgressBarStyle()
    object OnBrand : IdsProgressBarStyle()
    object BrandGradient : IdsProgressBarStyle()
}
