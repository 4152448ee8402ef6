/*
 * Pairs the productive fast and moderate delay groups under one immutable node of IdsDelay.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

@Immutable
public class IdsDelayProductive internal constructor(
  public val fast: IdsDelayProductiveFast,
  public val moderate: IdsDelayProductiveModerate,
)
