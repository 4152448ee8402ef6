/*
 * Pairs the expressive moderate and slow delays under one immutable node of IdsDelay.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

@Immutable
public class IdsDelayExpressive internal constructor(
  public val moderate: IdsDelayExpressiveModerate,
  public val slow: IdsDelayExpressiveSlow,
)
