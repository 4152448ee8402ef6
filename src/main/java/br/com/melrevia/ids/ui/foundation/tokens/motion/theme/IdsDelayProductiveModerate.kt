package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

/**
 * Single delay in milliseconds, set from delay150ms in extendedMelreviaDelay.
 */
@Immutable
public class IdsDelayProductiveModerate internal constructor(
  public val idsDelayProductiveModerate: Long,
)
