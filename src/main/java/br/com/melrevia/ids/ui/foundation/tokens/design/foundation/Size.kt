/*
 * Builds the single size scale from plain float values, grouped into tiny, small, medium, large,
 * extra-large, screen and percent bands. Apart from the half step and the percent band, every
 * field's value equals the number at the end of its name. The numeric bands follow one another
 * without overlap: 0 to 8, 10 to 26, 28 to 60, 64 to 100 and 104 to 140.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

/**
 * Because this is a Kotlin object, the scale is created once, on first access, and then shared by
 * every caller.
 */
object Size {
    /**
     * Steps widen as the bands grow: ones up to 8 (plus sizeTinyHalf, which is 1f / 2f = 0.5f),
     * twos from 10 to 32, then fours from 32 to 140. Screen sizes jump irregularly, and percent
     * runs in tenths from 0f to 1f.
     */
    val globalIdl = SizeGlobalIdl(
        tiny = Tiny(
            sizeTinyNone = 0f,
            sizeTinyHalf = 1f / 2f,
            sizeTiny1 = 1f,
            sizeTiny2 = 2f,
            sizeTiny3 = 3f,
            sizeTiny4 = 4f,
            sizeTiny5 = 5f,
            sizeTiny6 = 6f,
            sizeTiny7 = 7f,
            sizeTiny8 = 8f
        ),
        small = Small(
            sizeSmall10 = 10f,
            sizeSmall12 = 12f,
            sizeSmall14 = 14f,
            sizeSmall16 = 16f,
            sizeSmall18 = 18f,
            sizeSmall20 = 20f,
            sizeSmall22 = 22f,
            sizeSmall24 = 24f,
            sizeSmall26 = 26f
        ),
        medium = Medium(
            sizeMedium28 = 28f,
            sizeMedium30 = 30f,
            sizeMedium32 = 32f,
            sizeMedium36 = 36f,
            sizeMedium40 = 40f,
            sizeMedium44 = 44f,
            sizeMedium48 = 48f,
            sizeMedium52 = 52f,
            sizeMedium56 = 56f,
            sizeMedium60 = 60f
        ),
        large = Large(
            sizeLarge64 = 64f,
            sizeLarge68 = 68f,
            sizeLarge72 = 72f,
            sizeLarge76 = 76f,
            sizeLarge80 = 80f,
            sizeLarge84 = 84f,
            sizeLarge88 = 88f,
            sizeLarge92 = 92f,
            sizeLarge96 = 96f,
            sizeLarge100 = 100f
        ),
        xLarge = XLarge(
            sizeXLarge104 = 104f,
            sizeXLarge108 = 108f,
            sizeXLarge112 = 112f,
            sizeXLarge116 = 116f,
            sizeXLarge120 = 120f,
            sizeXLarge124 = 124f,
            sizeXLarge128 = 128f,
            sizeXLarge132 = 132f,
            sizeXLarge136 = 136f,
            sizeXLarge140 = 140f
        ),
        screen = Screen(
            sizeScreen320 = 320f,
            sizeScreen768 = 768f,
            sizeScreen1024 = 1024f,
            sizeScreen1280 = 1280f,
            sizeScreen1600 = 1600f
        ),
        percent = Percent(
            sizePercent0 = 0f,
            sizePercent10 = 0.1f,
            sizePercent20 = 0.2f,
            sizePercent30 = 0.3f,
            sizePercent40 = 0.4f,
            sizePercent50 = 0.5f,
            sizePercent60 = 0.6f,
            sizePercent70 = 0.7f,
            sizePercent80 = 0.8f,
            sizePercent90 = 0.9f,
            sizePercent100 = 1f,
        )
    )
}
