package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * A single standard easing, kept as a raw float list.
 */
class IdsEasingProductiveInOut(

    /**
     * Padrão
     *
     * Use para transições de ida e volta e ação do usuário que podem ser repetidas
     */
    val idsEasingProductiveStandard: List<Float>
)
