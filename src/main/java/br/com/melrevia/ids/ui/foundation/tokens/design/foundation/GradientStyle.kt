package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

/**
 * Gradient style options.
 */
enum class GradientStyle {
    /**
     * This is the only option, so every GradientStyle value is LINEAR.
     */
    LINEAR,
}
