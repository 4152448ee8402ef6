/*
 * Holds opacity start-end pairs for the general fade in and fade out.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

class IdsFade(

    /**
     * Entrada geral
     *
     */
    val idsFadeGeneralIn: OpacityStartEnd,

    /**
     * Saída geral
     *
     */
    val idsFadeGeneralOut: OpacityStartEnd
)
