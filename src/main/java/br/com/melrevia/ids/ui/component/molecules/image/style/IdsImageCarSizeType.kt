/*
 * Six size steps for a car image, declared from X_SMALL up to HUGE.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

enum class IdsImageCarSizeType {
	X_SMALL,
	SMALL,
	MEDIUM,
	LARGE,
	X_LARGE,
	HUGE
}
