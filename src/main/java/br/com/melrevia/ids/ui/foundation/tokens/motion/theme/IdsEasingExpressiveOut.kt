/*
 * Holds the expressive decelerate curve and its back variant as float lists.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

public class IdsEasingExpressiveOut internal constructor(
  public val ids_easing_expressive_decelerate: List<Float>,
  public val ids_easing_expressive_decelerate_back: List<Float>,
)
