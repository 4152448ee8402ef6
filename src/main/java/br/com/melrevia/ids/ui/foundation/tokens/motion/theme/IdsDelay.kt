package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import androidx.compose.runtime.Immutable

/**
 * A production delay and expressive delay value for use in the motion specifications.
 * Delay value is in milliseconds.
 */
@Immutable
public class IdsDelay internal constructor(
  public val productive: IdsDelayProductive,
  public val expressive: IdsDelayExpressive,
)
