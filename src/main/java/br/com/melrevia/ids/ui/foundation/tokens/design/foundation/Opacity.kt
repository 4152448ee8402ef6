/*
 * Provides one shared opacity scale in which each field's suffix divided by 100 gives its value,
 * so opacity70 is 0.7f.
 */
package br.com.melrevia.ids.ui.foundation.tokens.design.foundation

object Opacity {
    val globalIdl = OpacityGlobalIdl(
        opacity100 = 1f,
        opacity90 = 0.9f,
        opacity80 = 0.8f,
        opacity70 = 0.7f,
        opacity50 = 0.5f,
        opacity30 = 0.3f,
        opacity20 = 0.2f,
        opacity10 = 0.1f,
        opacity0 = 0f
    )
}
