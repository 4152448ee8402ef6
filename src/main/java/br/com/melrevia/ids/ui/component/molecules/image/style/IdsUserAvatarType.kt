/*
 * Sealed choice of what a user avatar shows: a text, a photo painter, or an icon.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

import androidx.compose.ui.graphics.painter.Painter

sealed class IdsUserAvatarType {
	class IdsUserAvatarLetter(
		val text: String
	) : IdsUserAvatarType()

	class IdsUserAvatarPhoto(
		val image: Painter
	) : IdsUserAvatarType()

	/**
	 * The icon variant is a singleton object since it needs no per-instance data.
	 */
	object IdsUserAvatarIcon : IdsUserAvatarType()
}
