package br.com.melrevia.ids.ui.foundation.tokens.motion.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.foundation.Fade

/**
 * All opacities are Float.NaN. Any arithmetic with NaN gives NaN, and every comparison with it is
 * false.
 */
public val LocalDesignSystemFade: IdsFade =
  IdsFade(
    idsFadeGeneralIn = OpacityStartEnd(
      startOpacity = Float.NaN,
      endOpacity = Float.NaN,
    )
     ,
    idsFadeGeneralOut = OpacityStartEnd(
      startOpacity = Float.NaN,
      endOpacity = Float.NaN,
    )
  )

/**
 * Visible runs from fade0 to fade100, and hidden runs the same pair in reverse.
 */
internal val extendedMelreviaFade = IdsFade(
    idsFadeGeneralIn = OpacityStartEnd(
      startOpacity = Fade.globalIdl.fade0,
      endOpacity = Fade.globalIdl.fade100,
    )
     ,
    idsFadeGeneralOut = OpacityStartEnd(
      startOpacity = Fade.globalIdl.fade100,
      endOpacity = Fade.globalIdl.fade0,
    )
)
