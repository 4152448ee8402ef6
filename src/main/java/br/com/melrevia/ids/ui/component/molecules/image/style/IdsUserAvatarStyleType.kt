/*
 * Two style variants for a user avatar, DEFAULT and ON_DARK.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

enum class IdsUserAvatarStyleType {
	DEFAULT,
	ON_DARK
}
