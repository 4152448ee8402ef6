package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Easign

/**
 * Entry for entry, this holds the same curves as extendedMelreviaEasing, so edit both together.
 * Token names differ from curve names: accelerate_expo takes easeIn, decelerate_peak takes easeOut
 * and decelerate_soft takes easeOutQuad. Check the curve, not the token name, when changing a
 * mapping.
 */
public val LocalDesignSystemEasing: IdsEasing =
  IdsEasing(
    productive = IdsEasingProductive(
      linear = IdsEasingProductiveLinear(
        idsEasingProductiveLinear = Easign.globalIdl.linear,
      ),
      In = IdsEasingProductiveIn(
        idsEasingProductiveAccelerateStandard = Easign.globalIdl.In.easeIn,
        idsEasingProductiveAccelerate01 = Easign.globalIdl.In.easeInCirc,
        idsEasingProductiveAccelerate02 = Easign.globalIdl.In.easeInSine,
      ),
      out = IdsEasingProductiveOut(
        idsEasingProductiveDecelerateStandard = Easign.globalIdl.out.easeOut,
        idsEasingProductiveDecelerate01 = Easign.globalIdl.out.easeOutQuad,
        idsEasingProductiveDecelerate02 = Easign.globalIdl.out.easeOutSine,
      ),
      inOut = IdsEasingProductiveInOut(
        idsEasingProductiveStandard = Easign.globalIdl.inOut.easeInOutQuad,
      ),
    ),
    expressive = IdsEasingExpressive(
      In = IdsEasingExpressiveIn(
        ids_easing_expressive_accelerate = Easign.globalIdl.In.easeInQuint,
        ids_easing_expressive_accelerate_back = Easign.globalIdl.In.easeInBack,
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
      idsEasingProductiveLinear = Easign.globalIdl.linear,
    ),
    In = IdsEasingProductiveIn(
      idsEasingProductiveAccelerateStandard = Easign.globalIdl.In.easeIn,
      idsEasingProductiveAccelerate01 = Easign.globalIdl.In.easeInCirc,
      idsEasingProductiveAccelerate02 = Easign.globalIdl.In.easeInSine,
    ),
    out = IdsEasingProductiveOut(
      idsEasingProductiveDecelerateStandard = Easign.globalIdl.out.easeOut,
      idsEasingProductiveDecelerate01 = Easign.globalIdl.out.easeOutQuad,
      idsEasingProductiveDecelerate02 = Easign.globalIdl.out.easeOutSine,
    ),
    inOut = IdsEasingProductiveInOut(
      idsEasingProductiveStandard = Easign.globalIdl.inOut.easeInOutQuad,
    ),
  ),
  expressive = IdsEasingExpressive(
    In = IdsEasingExpressiveIn(
      ids_easing_expressive_accelerate = Easign.globalIdl.In.easeInQuint,
      ids_easing_expressive_accelerate_back = Easign.globalIdl.In.easeInBack,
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
