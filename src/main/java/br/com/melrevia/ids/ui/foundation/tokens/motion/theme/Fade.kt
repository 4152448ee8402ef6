package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Fade

/**
 * All opacities are Float.NaN. Any arithmetic with NaN gives NaN, and every comparison with it is
 * false.
 */
public val LocalDesignSystemFade: IdsFade =
  IdsFade(
    opacityVisible = OpacityStartEnd(
      opacityStart = Float.NaN,
      opacityEnd = Float.NaN,
    )
     ,
    opacityHidden = OpacityStartEnd(
      opacityStart = Float.NaN,
      opacityEnd = Float.NaN,
    )
  )

/**
 * Visible runs from fade0 to fade100, and hidden runs the same pair in reverse.
 */
internal val extendedMelreviaFade = IdsFade(
    opacityVisible = OpacityStartEnd(
      opacityStart = Fade.globalIdl.fade0,
      opacityEnd = Fade.globalIdl.fade100,
    )
     ,
    opacityHidden = OpacityStartEnd(
      opacityStart = Fade.globalIdl.fade100,
      opacityEnd = Fade.globalIdl.fade0,
    )
)
