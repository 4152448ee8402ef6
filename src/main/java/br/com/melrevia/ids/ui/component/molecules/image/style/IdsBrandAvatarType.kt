/*
 * Sealed choice of what a brand avatar shows: a painter on a background color, a painter on its
 * own, or a placeholder icon string.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

sealed class IdsBrandAvatarType {
	class IdsBrandAvatarRounded(
		val image: Painter,
		val background: Color
	) : IdsBrandAvatarType()

	class IdsBrandAvatarOriginal(
		val image: Painter
	) : IdsBrandAvatarType()

	/**
	 * When no icon string is given, the placeholder falls back to one fixed single-character
	 * string.
	 */
	class IdsUserAvatarPlaceHolder(
		val icon: String = "\uE980"
	) : IdsBrandAvatarType()
}
