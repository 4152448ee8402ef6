/*
 * Holds the expressive accelerate curve and its back variant as float lists.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

public class IdsEasingExpressiveIn internal constructor(
  public val ids_easing_expressive_accelerate: List<Float>,
  public val ids_easing_expressive_accelerate_back: List<Float>,
)
