/*
 * Builds two IdsDelay trees with the same nesting: productive holds two fast slots and one
 * moderate slot, and expressive holds one moderate and one slow slot, five Long values in all. The
 * public tree is filled by hand, while the internal one takes each value from Delay.globalIdl.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Delay

/**
 * Every delay here is Long.MIN_VALUE, which is negative. Reading from this instance gives no
 * usable millisecond delay, unlike extendedMelreviaDelay. Keep the nesting in step with that
 * instance.
 */
public val LocalDesignSystemDelay: IdsDelay =
  IdsDelay(
    productive = IdsDelayProductive(
      fast = IdsDelayProductiveFast(
        idsDelayProductiveFast01 = Long.MIN_VALUE,
        idsDelayProductiveFast02 = Long.MIN_VALUE,
      ),
      moderate = IdsDelayProductiveModerate(
        idsDelayProductiveModerate = Long.MIN_VALUE,
      ),
    ),
    expressive = IdsDelayExpressive(
      moderate =  IdsDelayExpressiveModerate(
        idsDelayExpressiveModerate = Long.MIN_VALUE,
      ),
      slow =  IdsDelayExpressiveSlow(
        idsDelayExpressiveSlow = Long.MIN_VALUE,
      ),
    ),
  )

/**
 * Only this module can read this tree; it maps fast01 to delay50ms, fast02 to delay100ms,
 * productive moderate to delay150ms, expressive moderate to delay500ms and expressive slow to
 * delay1s.
 */
internal val extendedMelreviaDelay = IdsDelay(
    productive = IdsDelayProductive(
      fast = IdsDelayProductiveFast(
        idsDelayProductiveFast01 = Delay.globalIdl.delay50ms,
        idsDelayProductiveFast02 = Delay.globalIdl.delay100ms,
      ),
      moderate = IdsDelayProductiveModerate(
        idsDelayProductiveModerate = Delay.globalIdl.delay150ms,
      ),
    ),
    expressive = IdsDelayExpressive(
      moderate =  IdsDelayExpressiveModerate(
        idsDelayExpressiveModerate = Delay.globalIdl.delay500ms,
      ),
      slow =  IdsDelayExpressiveSlow(
        idsDelayExpressiveSlow = Delay.globalIdl.delay1s,
      ),
    ),
  )
