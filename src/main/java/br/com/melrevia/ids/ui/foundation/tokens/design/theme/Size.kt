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
                extraSmall = Float.NaN,
                extraSmallPlus1 = Float.NaN,
                extraSmallPlus2 = Float.NaN,
                small = Float.NaN,
                smallPlus1 = Float.NaN,
                smallPlus2 = Float.NaN,
                smallPlus3 = Float.NaN,
                smallPlus4 = Float.NaN,
                smallPlus5 = Float.NaN,
                smallPlus6 = Float.NaN,
                extraSmallMinus1 = Float.NaN,
            ),
        borderWidth =
            BorderWidth(
                thin = Float.NaN,
                default = Float.NaN,
                thick = Float.NaN,
            ),
        padding =
            Padding(
                idsSizePaddingPasswordCodeTopDown = Float.NaN,
                idsSizePaddingPasswordCodeLeftRight = Float.NaN,
            ),

        general =
            General(
                tiny1 = Float.NaN,
                tiny2 = Float.NaN,
                tiny3 = Float.NaN,
                tiny4 = Float.NaN,
                tiny5 = Float.NaN,
                tiny6 = Float.NaN,
                tiny7 = Float.NaN,
                tiny8 = Float.NaN,
                small1 = Float.NaN,
                small2 = Float.NaN,
                small3 = Float.NaN,
                small4 = Float.NaN,
                small5 = Float.NaN,
                small6 = Float.NaN,
                small7 = Float.NaN,
                small8 = Float.NaN,
                medium1 = Float.NaN,
                medium2 = Float.NaN,
                medium3 = Float.NaN,
                medium4 = Float.NaN,
                medium5 = Float.NaN,
                medium6 = Float.NaN,
                medium7 = Float.NaN,
                medium8 = Float.NaN,
                medium9 = Float.NaN,
                medium10 = Float.NaN,
                large1 = Float.NaN,
                large2 = Float.NaN,
                large3 = Float.NaN,
                large4 = Float.NaN,
                large5 = Float.NaN,
                large6 = Float.NaN,
                large7 = Float.NaN,
                large8 = Float.NaN,
                large9 = Float.NaN,
                large10 = Float.NaN,
                xlarge1 = Float.NaN,
                xlarge2 = Float.NaN,
                xlarge3 = Float.NaN,
                xlarge4 = Float.NaN,
                xlarge5 = Float.NaN,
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
                extraSmall = Size.globalIdl.tiny.sizeTiny8,
                extraSmallPlus1 = Size.globalIdl.tiny.sizeTiny8,
                extraSmallPlus2 = Size.globalIdl.tiny.sizeTiny4,
                small = Size.globalIdl.small.sizeSmall12,
                smallPlus1 = Size.globalIdl.tiny.sizeTiny4,
                smallPlus2 = Size.globalIdl.tiny.sizeTiny4,
                smallPlus3 = Size.globalIdl.small.sizeSmall12,
                smallPlus4 = Size.globalIdl.small.sizeSmall12,
                smallPlus5 = Size.globalIdl.small.sizeSmall16,
                smallPlus6 = Size.globalIdl.small.sizeSmall24,
                extraSmallMinus1 = Size.globalIdl.tiny.sizeTiny8,
            ),
        borderWidth =
            BorderWidth(
                thin = Size.globalIdl.tiny.sizeTiny1,
                default = Size.globalIdl.tiny.sizeTiny2,
                thick = Size.globalIdl.tiny.sizeTiny4,
            ),
        padding =
            Padding(
                idsSizePaddingPasswordCodeTopDown = Size.globalIdl.tiny.sizeTiny8,
                idsSizePaddingPasswordCodeLeftRight = Size.globalIdl.tiny.sizeTiny8,
            ),

        general =
            General(
                tiny1 = Size.globalIdl.tiny.sizeTiny1,
                tiny2 = Size.globalIdl.tiny.sizeTiny2,
                tiny3 = Size.globalIdl.tiny.sizeTiny3,
                tiny4 = Size.globalIdl.tiny.sizeTiny4,
                tiny5 = Size.globalIdl.tiny.sizeTiny5,
                tiny6 = Size.globalIdl.tiny.sizeTiny6,
                tiny7 = Size.globalIdl.tiny.sizeTiny7,
                tiny8 = Size.globalIdl.tiny.sizeTiny8,
                small1 = Size.globalIdl.small.sizeSmall10,
                small2 = Size.globalIdl.small.sizeSmall12,
                small3 = Size.globalIdl.small.sizeSmall14,
                small4 = Size.globalIdl.small.sizeSmall16,
                small5 = Size.globalIdl.small.sizeSmall18,
                small6 = Size.globalIdl.small.sizeSmall20,
                small7 = Size.globalIdl.small.sizeSmall22,
                small8 = Size.globalIdl.small.sizeSmall24,
                medium1 = Size.globalIdl.medium.sizeMedium28,
                medium2 = Size.globalIdl.medium.sizeMedium30,
                medium3 = Size.globalIdl.medium.sizeMedium32,
                medium4 = Size.globalIdl.medium.sizeMedium36,
                medium5 = Size.globalIdl.medium.sizeMedium40,
                medium6 = Size.globalIdl.medium.sizeMedium44,
                medium7 = Size.globalIdl.medium.sizeMedium48,
                medium8 = Size.globalIdl.medium.sizeMedium52,
                medium9 = Size.globalIdl.medium.sizeMedium56,
                medium10 = Size.globalIdl.medium.sizeMedium60,
                large1 = Size.globalIdl.large.sizeLarge64,
                large2 = Size.globalIdl.large.sizeLarge68,
                large3 = Size.globalIdl.large.sizeLarge72,
                large4 = Size.globalIdl.large.sizeLarge76,
                large5 = Size.globalIdl.large.sizeLarge80,
                large6 = Size.globalIdl.large.sizeLarge84,
                large7 = Size.globalIdl.large.sizeLarge88,
                large8 = Size.globalIdl.large.sizeLarge92,
                large9 = Size.globalIdl.large.sizeLarge96,
                large10 = Size.globalIdl.large.sizeLarge100,
                xlarge1 = Size.globalIdl.xLarge.sizeXLarge104,
                xlarge2 = Size.globalIdl.xLarge.sizeXLarge108,
                xlarge3 = Size.globalIdl.xLarge.sizeXLarge112,
                xlarge4 = Size.globalIdl.xLarge.sizeXLarge116,
                xlarge5 = Size.globalIdl.xLarge.sizeXLarge128,
            ),
    )
