package br.com.melrevia.ids.ui.foundation.tokens.design.theme

/**
 * ids.layout.gutter.* — layout gutter tokens class
 */
class Gutter(
    /** ids.layout.gutter.xs */
    val idsLayoutGutterXs: Float,
    /** ids.layout.gutter.sm */
    val idsLayoutGutterSm: Float,
    /** ids.layout.gutter.md */
    val idsLayoutGutterMd: Float,
    /** ids.layout.gutter.lg */
    val idsLayoutGutterLg: Float,
    /** ids.layout.gutter.xl */
    val idsLayoutGutterXl: Float
)
