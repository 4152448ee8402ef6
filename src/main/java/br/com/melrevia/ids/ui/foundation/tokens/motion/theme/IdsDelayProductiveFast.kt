/*
 * Holds the two fast productive delays, which extendedMelreviaDelay fills from delay50ms and
 * delay100ms.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

@Immutable
public class IdsDelayProductiveFast internal constructor(
  public val idsDelayProductiveFast01: Long,
  public val idsDelayProductiveFast02: Long,
)
