/*
 * Sealed style for a car image whose variant names which corners are rounded; every variant passes
 * its image source up into the shared base fields.
 */
package br.com.melrevia.ids.ui.component.molecules.image.style

import androidx.compose.ui.graphics.painter.Painter

/**
 * Both sources are optional and independent: the painter defaults to null and the URL to empty, so
 * nothing here forces exactly one of them to be set.
 */
sealed class IdsImageCarStyle(
	val image: Painter?,
	val imageUrl: String = ""
) {
	/**
	 * Each subclass only forwards its two arguments, so the variants differ by type alone.
	 */
	class IdsImageCarCornerRadiusAll(
		image: Painter? = null,
		imageUrl: String = ""
	) : IdsImageCarStyle(image = image, imageUrl = imageUrl)

	class IdsImageCarCornerRadiusLeft(
		image: Painter? = null,
		imageUrl: String = ""
	) : IdsImageCarStyle(image = image, imageUrl = imageUrl)

	class IdsImageCarCornerRadiusNone(
		image: Painter? = null,
		imageUrl: String = ""
	) : IdsImageCarStyle(image = image, imageUrl = imageUrl)

	class IdsImageCarCornerRadiusTop(
		image: Painter? = null,
		imageUrl: String = ""
	) : IdsImageCarStyle(image = image, imageUrl = imageUrl)
}
