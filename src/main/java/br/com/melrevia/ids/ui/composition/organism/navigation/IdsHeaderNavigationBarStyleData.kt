/*
 * Holds the styling for one header navigation bar variant. It has four required styles for the
 * user avatar, small and large titles and icon buttons. It also has an animation value and sizes
 * for icons and for user, brand and card-holder avatars. Every size defaults to MEDIUM and
 * animation defaults to 0.30f, so a caller only has to pass the four styles.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarSizeType
import br.com.melrevia.ids.ui.component.atoms.text.style.CreateIdsTextTitle
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarStyleType

/**
 * As a plain class rather than a data class, two instances are equal only when they are the same
 * object, and no copy function is generated.
 */
internal class IdsHeaderNavigationBarStyleData(
    val styleUserAvatar: IdsUserAvatarStyleType,
    val styleSmallTitle: CreateIdsTextTitle,
    val styleLargeTitle: CreateIdsTextTitle,
    val styleIcon: IdsIconButtonStyleType,

    val animation: Float = 0.30f,

    val sizeIcon: IdsIconButtonSizeType = IdsIconButtonSizeType.MEDIUM,
    val sizeUserAvatar: IdsUserAvatarSizeType = IdsUserAvatarSizeType.MEDIUM,
    val sizeBrandAvatar: IdsBrandAvatarSizeType = IdsBrandAvatarSizeType.MEDIUM,
    val sizeCardHolderAvatar: IdsCardHolderAvatarSizeType = IdsCardHolderAvatarSizeType.MEDIUM
)
