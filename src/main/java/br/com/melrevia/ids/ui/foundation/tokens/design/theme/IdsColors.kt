package br.com.melrevia.ids.ui.foundation.tokens.design.theme

/**
 * IDS color tokens, grouped by category.
 */
class IdsColors(
    val action: Action,
    val text: TextColor,
    val background: Background,
    val border: Border,
    val contrast: Contrast,
    val feedback: Feedback,
    val backgroundsShimmer: BackgroundsShimmer
)
