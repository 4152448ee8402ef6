/*
 * Three size steps for an illustration icon, declared SMALL through LARGE.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

enum class IdsIllustrationIconSize {
	SMALL,
	MEDIUM,
	LARGE
}
