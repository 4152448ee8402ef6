package br.com.melrevia.ids.ui.foundation.tokens.design.theme

import br.com.melrevia.ids.ui.foundation.tokens.design.foundation.Size

/**
 * Every corner radius, border width, padding and general size is NaN. Anything built from this
 * value carries NaN through arithmetic instead of a plausible size, which makes an unset theme
 * easy to spot. NaN also never equals itself, so equality checks on these fields always fail.
 */
internal val LocalDesignSystemSize =
    IdsSize(
        cornerRadius =
            CornerRadius(
                idsSizeCornerRadiusButton = Float.NaN,
                idsSizeCornerRadiusSmallButton = Float.NaN,
                idsSizeCornerRadiusTags01 = Float.NaN,
                idsSizeCornerRadiusFab = Float.NaN,
                idsSizeCornerRadiusTags02 = Float.NaN,
                idsSizeCornerRadiusTooltip = Float.NaN,
                idsSizeCornerRadiusCard01 = Float.NaN,
                idsSizeCornerRadiusCard02 = Float.NaN,
                idsSizeCornerRadiusLayout01 = Float.NaN,
                idsSizeCornerRadiusLayout02 = Float.NaN,
                idsSizeCornerRadiusPasswordCode = Float.NaN,
            ),
        borderWidth =
            BorderWidth(
                idsSizeBorderSmall = Float.NaN,
                idsSizeBorderMedium = Float.NaN,
                idsSizeBorderLarge = Float.NaN,
            ),
        padding =
            Padding(
                idsSizePaddingPasswordCodeTopDown = Float.NaN,
                idsSizePaddingPasswordCodeLeftRight = Float.NaN,
            ),

        general =
            General(
                idsSizeGeneral1x = Float.NaN,
                idsSizeGeneral2x = Float.NaN,
                idsSizeGeneral3x = Float.NaN,
                idsSizeGeneral4x = Float.NaN,
                idsSizeGeneral5x = Float.NaN,
                idsSizeGeneral6x = Float.NaN,
                idsSizeGeneral7x = Float.NaN,
                idsSizeGeneral8x = Float.NaN,
                idsSizeGeneral10x = Float.NaN,
                idsSizeGeneral12x = Float.NaN,
                idsSizeGeneral14x = Float.NaN,
                idsSizeGeneral16x = Float.NaN,
                idsSizeGeneral18x = Float.NaN,
                idsSizeGeneral20x = Float.NaN,
                idsSizeGeneral22x = Float.NaN,
                idsSizeGeneral24x = Float.NaN,
                idsSizeGeneral28x = Float.NaN,
                idsSizeGeneral30x = Float.NaN,
                idsSizeGeneral32x = Float.NaN,
                idsSizeGeneral36x = Float.NaN,
                idsSizeGeneral40x = Float.NaN,
                idsSizeGeneral44x = Float.NaN,
                idsSizeGeneral48x = Float.NaN,
                idsSizeGeneral52x = Float.NaN,
                idsSizeGeneral56x = Float.NaN,
                idsSizeGeneral60x = Float.NaN,
                idsSizeGeneral64x = Float.NaN,
                idsSizeGeneral68x = Float.NaN,
                idsSizeGeneral72x = Float.NaN,
                idsSizeGeneral76x = Float.NaN,
                idsSizeGeneral80x = Float.NaN,
                idsSizeGeneral84x = Float.NaN,
                idsSizeGeneral88x = Float.NaN,
                idsSizeGeneral92x = Float.NaN,
                idsSizeGeneral96x = Float.NaN,
                idsSizeGeneral100x = Float.NaN,
                idsSizeGeneral104x = Float.NaN,
                idsSizeGeneral108x = Float.NaN,
                idsSizeGeneral112x = Float.NaN,
                idsSizeGeneral116x = Float.NaN,
                idsSizeGeneral128x = Float.NaN,
            ),
    )

/**
 * Corner radius names do not follow token size. extraSmallPlus2, smallPlus1 and smallPlus2 map to
 * sizeTiny4, which is below extraSmall at sizeTiny8, and extraSmallMinus1 equals extraSmall. Pick
 * radii by name, not by assumed order. Border widths step by token suffix 1, 2 and 4. The general
 * scale maps tiny1 to tiny8 straight onto sizeTiny1 to sizeTiny8. smallN takes suffix 8 + 2N, so
 * small1 is 10 and small8 is 24. Medium goes 28, 30, 32, then rises by 4 up to medium10 at 60.
 * largeN takes suffix 60 + 4N, so large1 is 64 and large10 is 100. xlarge goes 104, 108, 112, 116,
 * then jumps to 128 at xlarge5.
 */
val extendedMelreviaSize =
    IdsSize(
        cornerRadius =
            CornerRadius(
                idsSizeCornerRadiusButton = Size.globalIdl.tiny.sizeTiny8,
                idsSizeCornerRadiusSmallButton = Size.globalIdl.tiny.sizeTiny8,
                idsSizeCornerRadiusTags01 = Size.globalIdl.tiny.sizeTiny4,
                idsSizeCornerRadiusFab = Size.globalIdl.small.sizeSmall12,
                idsSizeCornerRadiusTags02 = Size.globalIdl.tiny.sizeTiny4,
                idsSizeCornerRadiusTooltip = Size.globalIdl.tiny.sizeTiny4,
                idsSizeCornerRadiusCard01 = Size.globalIdl.small.sizeSmall12,
                idsSizeCornerRadiusCard02 = Size.globalIdl.small.sizeSmall12,
                idsSizeCornerRadiusLayout01 = Size.globalIdl.small.sizeSmall16,
                idsSizeCornerRadiusLayout02 = Size.globalIdl.small.sizeSmall24,
                idsSizeCornerRadiusPasswordCode = Size.globalIdl.tiny.sizeTiny8,
            ),
        borderWidth =
            BorderWidth(
                idsSizeBorderSmall = Size.globalIdl.tiny.sizeTiny1,
                idsSizeBorderMedium = Size.globalIdl.tiny.sizeTiny2,
                idsSizeBorderLarge = Size.globalIdl.tiny.sizeTiny4,
            ),
        padding =
            Padding(
                idsSizePaddingPasswordCodeTopDown = Size.globalIdl.tiny.sizeTiny8,
                idsSizePaddingPasswordCodeLeftRight = Size.globalIdl.tiny.sizeTiny8,
            ),

        general =
            General(
                idsSizeGeneral1x = Size.globalIdl.tiny.sizeTiny1,
                idsSizeGeneral2x = Size.globalIdl.tiny.sizeTiny2,
                idsSizeGeneral3x = Size.globalIdl.tiny.sizeTiny3,
                idsSizeGeneral4x = Size.globalIdl.tiny.sizeTiny4,
                idsSizeGeneral5x = Size.globalIdl.tiny.sizeTiny5,
                idsSizeGeneral6x = Size.globalIdl.tiny.sizeTiny6,
                idsSizeGeneral7x = Size.globalIdl.tiny.sizeTiny7,
                idsSizeGeneral8x = Size.globalIdl.tiny.sizeTiny8,
                idsSizeGeneral10x = Size.globalIdl.small.sizeSmall10,
                idsSizeGeneral12x = Size.globalIdl.small.sizeSmall12,
                idsSizeGeneral14x = Size.globalIdl.small.sizeSmall14,
                idsSizeGeneral16x = Size.globalIdl.small.sizeSmall16,
                idsSizeGeneral18x = Size.globalIdl.small.sizeSmall18,
                idsSizeGeneral20x = Size.globalIdl.small.sizeSmall20,
                idsSizeGeneral22x = Size.globalIdl.small.sizeSmall22,
                idsSizeGeneral24x = Size.globalIdl.small.sizeSmall24,
                idsSizeGeneral28x = Size.globalIdl.medium.sizeMedium28,
                idsSizeGeneral30x = Size.globalIdl.medium.sizeMedium30,
                idsSizeGeneral32x = Size.globalIdl.medium.sizeMedium32,
                idsSizeGeneral36x = Size.globalIdl.medium.sizeMedium36,
                idsSizeGeneral40x = Size.globalIdl.medium.sizeMedium40,
                idsSizeGeneral44x = Size.globalIdl.medium.sizeMedium44,
                idsSizeGeneral48x = Size.globalIdl.medium.sizeMedium48,
                idsSizeGeneral52x = Size.globalIdl.medium.sizeMedium52,
                idsSizeGeneral56x = Size.globalIdl.medium.sizeMedium56,
                idsSizeGeneral60x = Size.globalIdl.medium.sizeMedium60,
                idsSizeGeneral64x = Size.globalIdl.large.sizeLarge64,
                idsSizeGeneral68x = Size.globalIdl.large.sizeLarge68,
                idsSizeGeneral72x = Size.globalIdl.large.sizeLarge72,
                idsSizeGeneral76x = Size.globalIdl.large.sizeLarge76,
                idsSizeGeneral80x = Size.globalIdl.large.sizeLarge80,
                idsSizeGeneral84x = Size.globalIdl.large.sizeLarge84,
                idsSizeGeneral88x = Size.globalIdl.large.sizeLarge88,
                idsSizeGeneral92x = Size.globalIdl.large.sizeLarge92,
                idsSizeGeneral96x = Size.globalIdl.large.sizeLarge96,
                idsSizeGeneral100x = Size.globalIdl.large.sizeLarge100,
                idsSizeGeneral104x = Size.globalIdl.xLarge.sizeXLarge104,
                idsSizeGeneral108x = Size.globalIdl.xLarge.sizeXLarge108,
                idsSizeGeneral112x = Size.globalIdl.xLarge.sizeXLarge112,
                idsSizeGeneral116x = Size.globalIdl.xLarge.sizeXLarge116,
                idsSizeGeneral128x = Size.globalIdl.xLarge.sizeXLarge128,
            ),
    )
