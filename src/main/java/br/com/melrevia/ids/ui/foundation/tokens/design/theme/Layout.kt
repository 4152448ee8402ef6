/*
 * Builds two IdsLayout values. In the first, all ten sizes are NaN, so any arithmetic on them also
 * yields NaN rather than a silent zero. The second fills each size from the Size scale.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Size

// Placeholder layout with every size left unspecified
val LocalDesignSystemLayout = IdsLayout(
    Gutter(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN),
    PaddingLayout(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN)
)

/**
 * The arguments are positional, so their order decides which Gutter or PaddingLayout slot receives
 * each size from Size.globalIdl.
 */
val extendedMelreviaLayout = IdsLayout(
    Gutter(
        Size.globalIdl.small.sizeSmall16,
        Size.globalIdl.small.sizeSmall16,
        Size.globalIdl.medium.sizeMedium32,
        Size.globalIdl.medium.sizeMedium32,
        Size.globalIdl.medium.sizeMedium32
    ),
    PaddingLayout(
        Size.globalIdl.small.sizeSmall24,
        Size.globalIdl.small.sizeSmall24,
        Size.globalIdl.medium.sizeMedium48,
        Size.globalIdl.medium.sizeMedium56,
        Size.globalIdl.large.sizeLarge72
    )
)
