/*
 * Describes the closed set of leading avatars a simple list item can show and what each one needs:
 * nothing, an icon name with a contrast state, or a brand, user or card-holder avatar paired with
 * its size. Because the hierarchy is sealed, a when over it can be exhaustive without an else
 * branch.
 */
package br.com.melrevia.ids.ui.composition.organism.list.simplelist.style

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarSizeType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType

sealed class IdsSimpleListItemAvatarType {
    /**
     * A single shared instance that carries no data.
     */
    object None : IdsSimpleListItemAvatarType()
    class Icon(
        val icon: String,
        val iconTypeContrastState: IdsIconTypeContrastState = IdsIconTypeContrastState.PRIMARY_DEFAULT_VARIANT
    ) : IdsSimpleListItemAvatarType()

    /**
     * The type is narrowed to the rounded brand subtype, so other brand avatar shapes cannot be
     * passed here.
     */
    class Brand(
        val type: IdsBrandAvatarType.IdsBrandAvatarRounded,
        val size: IdsBrandAvatarSizeType
    ) : IdsSimpleListItemAvatarType()

    class User(
        val type: IdsUserAvatarType.IdsUserAvatarPhoto,
        val size: IdsUserAvatarSizeType
    ) : IdsSimpleListItemAvatarType()

    class CardHolder(
        val type: IdsCardHolderAvatarType.IdsCardHolderAvatarMasterCard,
        val size: IdsCardHolderAvatarSizeType
    ) : IdsSimpleListItemAvatarType()
}
