/*
 * Groups one RotationRight set and one RotationLeft set under right and left.
 */
package br.com.melrevia.ids.ui.foundation.tokens.motion.foundation

class RotationGlobalIdl(
    val right: RotationRight,
    val left: RotationLeft
)
