package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

/**
 * The decelerating counterpart of IdsEasingProductiveIn, with matching field roles. The lists are
 * stored as given, with no length or range checks.
 */
class IdsEasingProductiveOut(

    /**
     * Com desaceleração padrão
     *
     * Use para entradas e saídas que não devoram muito a tela. Elas tendem a ser usadas com permanências mais curtas.
     */
    val idsEasingProductiveDecelerateStandard: List<Float>,

    /**
     * Com desaceleração 1
     *
     * Use para elementos que são isento de tempo ou mais simples
     */
    val idsEasingProductiveDecelerate01: List<Float>,

    /**
     * Com desaceleração 2
     *
     * Use para elementos mais complexos que exigem tempo suficiente para serem registrados pelo usuário
     */
    val idsEasingProductiveDecelerate02: List<Float>
)
