/*
 * Holds the expressive standard curve and its back variant as float lists.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

public class IdsEasingExpressiveInOut internal constructor(
  public val ids_easing_expressive_standard: List<Float>,
  public val ids_easing_expressive_standard_back: List<Float>,
)
