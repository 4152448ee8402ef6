/*
 * Configures an action sheet, passing body content as a composable lambda.
 */
package br.com.melrevia.ids.ui.component.molecules.actionsheet.style

import androidx.compose.runtime.Composable
import br.com.melrevia.ids.ui.composition.organism.navigation.style.CreateIdsFixedButton

/**
 * Only content is required; the defaults give an empty title, show the indicator and first icon,
 * and add no second icon or fixed button.
 */
class CreateIdsActionSheet(
    val title: String = "",
    val content: @Composable () -> Unit,
    val secondIcon: CreateIconActionSheet? = null,
    val showIndicator: Boolean = true,
    val showFirstIcon: Boolean = true,
    val fixedButton: CreateIdsFixedButton? = null
)
