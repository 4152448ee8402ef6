package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

/**
 * Single delay in milliseconds, set from delay500ms in extendedMelreviaDelay.
 */
@Immutable
public class IdsDelayExpressiveModerate internal constructor(
  public val idsDelayExpressiveModerate: Long,
)
