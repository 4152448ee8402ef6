/*
 * Groups the expressive in, out and inOut easing curve pairs of IdsEasing.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

public class IdsEasingExpressive internal constructor(
  public val In: IdsEasingExpressiveIn,
  public val out: IdsEasingExpressiveOut,
  public val inOut: IdsEasingExpressiveInOut,
)
