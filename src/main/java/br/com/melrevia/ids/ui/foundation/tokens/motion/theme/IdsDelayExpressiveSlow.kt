package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

/**
 * Single delay in milliseconds, set from delay1s in extendedMelreviaDelay.
 */
@Immutable
public class IdsDelayExpressiveSlow internal constructor(
  public val idsDelayExpressiveSlow: Long,
)
