package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Unlike the other easing holders, this one stores integers, not floats.
 */
class IdsEasingProductiveLinear(

    /**
     * Linear
     *
     * Use para manter uma sensação de tempo linear, como uma barra de carregamento.
     */
    val idsEasingProductiveLinear: List<Int>
)
