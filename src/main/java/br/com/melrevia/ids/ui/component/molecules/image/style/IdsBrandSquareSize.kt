/*
 * Four size steps for a brand square, declared SMALL through HUGE.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

enum class IdsBrandSquareSize {
	SMALL,
	MEDIUM,
	LARGE,
	HUGE
}
