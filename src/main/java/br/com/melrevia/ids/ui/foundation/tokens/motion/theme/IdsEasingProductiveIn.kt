package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * Accelerating easing tokens, kept as raw float lists. The class stores them as given and does not
 * check their length or range.
 */
class IdsEasingProductiveIn(

    /**
     * Com aceleração
     *
     * Use para entradas e saídas que não devoram muito a tela. Elas tendem a ser usadas com permanências mais curtas.
     */
    val idsEasingProductiveAccelerateStandard: List<Float>,

    /**
     * Com aceleração 1
     *
     * Use para elementos que são isento de tempo ou mais simples
     */
    val idsEasingProductiveAccelerate01: List<Float>,

    /**
     * Com aceleração 2
     *
     * Use para elementos mais complexos que exigem tempo suficiente para serem registrados pelo usuário
     */
    val idsEasingProductiveAccelerate02: List<Float>
)
