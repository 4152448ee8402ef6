/*
 * Groups the four productive curve sets, linear, in, out and inOut, each in its own holder class.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

public class IdsEasingProductive internal constructor(
  public val linear: IdsEasingProductiveLinear,
  public val In: IdsEasingProductiveIn,
  public val out: IdsEasingProductiveOut,
  public val inOut: IdsEasingProductiveInOut,
)
