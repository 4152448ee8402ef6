package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

/**
 * A production easing and expressive easing value for use in the motion specifications.
 * Easing value is in list.
 */
@Immutable
public class IdsEasing internal constructor(
  public val productive: IdsEasingProductive,
  public val expressive: IdsEasingExpressive,
)
