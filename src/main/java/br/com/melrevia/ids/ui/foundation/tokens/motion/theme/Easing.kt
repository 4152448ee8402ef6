package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Easign

/**
 * Entry for entry, this holds the same curves as extendedMelreviaEasing, so edit both together.
 * Token names differ from curve names: accelerate_expo takes easeIn, decelerate_peak takes easeOut
 * and decelerate_soft takes easeOutQuad. Check the curve, not the token name, when changing a
 * mapping. Backticks are needed around `in` because it is a Kotlin keyword.
 */
public val LocalDesignSystemEasing: IdsEasing =
  IdsEasing(
    productive = IdsEasingProductive(
      linear = IdsEasingProductiveLinear(
        ids_easing_productive_linear = Easign.globalIdl.linear,
      ),
      In = IdsEasingProductiveIn(
        ids_easing_productive_accelerate_expo = Easign.globalIdl.`in`.easeIn,
        ids_easing_productive_accelerate_circ = Easign.globalIdl.`in`.easeInCirc,
        ids_easing_productive_accelerate_sine = Easign.globalIdl.`in`.easeInSine,
      ),
      out = IdsEasingProductiveOut(
        ids_easing_productive_decelerate_peak = Easign.globalIdl.out.easeOut,
        ids_easing_productive_decelerate_soft = Easign.globalIdl.out.easeOutQuad,
        ids_easing_productive_decelerate_sine = Easign.globalIdl.out.easeOutSine,
      ),
      inOut = IdsEasingProductiveInOut(
        ids_easing_productive_standard = Easign.globalIdl.inOut.easeInOutQuad,
      ),
    ),
    expressive = IdsEasingExpressive(
      In = IdsEasingExpressiveIn(
        ids_easing_expressive_accelerate = Easign.globalIdl.`in`.easeInQuint,
        ids_easing_expressive_accelerate_back = Easign.globalIdl.`in`.easeInBack,
      ),
      out = IdsEasingExpressiveOut(
        ids_easing_expressive_decelerate = Easign.globalIdl.out.easeOutQuint,
        ids_easing_expressive_decelerate_back = Easign.globalIdl.out.easeOutBack,
      ),
      inOut = IdsEasingExpressiveInOut(
        ids_easing_expressive_standard = Easign.globalIdl.inOut.easeInOut,
        ids_easing_expressive_standard_back = Easign.globalIdl.inOut.easeInOutBack,
      ),
    ),
  )

/**
 * Each value is a List<Float> taken from Easign.globalIdl. The productive set has its own linear
 * entry. The expressive set has curves with a back suffix, for example easeInBack.
 */
internal val extendedMelreviaEasing = IdsEasing(
  productive = IdsEasingProductive(
    linear = IdsEasingProductiveLinear(
      ids_easing_productive_linear = Easign.globalIdl.linear,
    ),
    In = IdsEasingProductiveIn(
      ids_easing_productive_accelerate_expo = Easign.globalIdl.`in`.easeIn,
      ids_easing_productive_accelerate_circ = Easign.globalIdl.`in`.easeInCirc,
      ids_easing_productive_accelerate_sine = Easign.globalIdl.`in`.easeInSine,
    ),
    out = IdsEasingProductiveOut(
      ids_easing_productive_decelerate_peak = Easign.globalIdl.out.easeOut,
      ids_easing_productive_decelerate_soft = Easign.globalIdl.out.easeOutQuad,
      ids_easing_productive_decelerate_sine = Easign.globalIdl.out.easeOutSine,
    ),
    inOut = IdsEasingProductiveInOut(
      ids_easing_productive_standard = Easign.globalIdl.inOut.easeInOutQuad,
    ),
  ),
  expressive = IdsEasingExpressive(
    In = IdsEasingExpressiveIn(
      ids_easing_expressive_accelerate = Easign.globalIdl.`in`.easeInQuint,
      ids_easing_expressive_accelerate_back = Easign.globalIdl.`in`.easeInBack,
    ),
    out = IdsEasingExpressiveOut(
      ids_easing_expressive_decelerate = Easign.globalIdl.out.easeOutQuint,
      ids_easing_expressive_decelerate_back = Easign.globalIdl.out.easeOutBack,
    ),
    inOut = IdsEasingExpressiveInOut(
      ids_easing_expressive_standard = Easign.globalIdl.inOut.easeInOut,
      ids_easing_expressive_standard_back = Easign.globalIdl.inOut.easeInOutBack,
    ),
  ),
)
