package br.com.melrevia.ids.ui.composition.organism.navigation

import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextLabel
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType

/**
 * Holds one complete IdsHomeHeader style set for each background: the default and dark.
 */
internal class IdsHomeHeaderStyle(
    val default: IdsHomeHeaderStyleData,
    val onDark: IdsHomeHeaderStyleData
)

/**
 * Styles of one IdsHomeHeader variant: user avatar, title and subtitle labels and icon buttons.
 */
internal class IdsHomeHeaderStyleData(
    val styleUserAvatar: IdsUserAvatarStyleType,
    val styleTitle: CreateIdsTextLabel,
    val styleSubTitle: CreateIdsTextLabel,
    val styleIcon: IdsIconButtonStyleType
)
