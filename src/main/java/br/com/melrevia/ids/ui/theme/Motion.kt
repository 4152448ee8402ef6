/*
 * Bundles the six motion token groups (delay, easing, fade, repeat, scale and time) into one
 * read-only holder that is carried by LocalDesignSystemTokenMotion and read through Theme.motion.
 */
package br.com.melrevia.ids.ui.theme

import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.IdsDelay
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.IdsEasing
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.IdsFade
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.IdsRepeat
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.IdsScale
import br.com.melrevia.ids.ui.foundation.tokens.motion.theme.IdsTime

class Motion(
    val delay: IdsDelay,
    val easing: IdsEasing,
    val fade: IdsFade,
    val repeat: IdsRepeat,
    val scale: IdsScale,
    val time: IdsTime,
)
