package br.com.melrevia.ids.ui.composition.organism.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType

/**
 * Content shown inside the header's AnimatedVisibility: a light, soft neutral divider.
 */
val dividerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    IdsDivider(
        IdsDividerType.Light,
        IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT)
    )
}
