/*
 * Closed set of avatar choices for an action list item, so code that renders one can match every
 * case exhaustively with when; each case carries only the data its avatar needs.
 */
package br.com.melrevia.ids.ui.composition.organism.list.actionlist.style

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarSizeType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconFontStyleType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarSizeType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType

sealed class IdsActionListItemAvatarType {
    /**
     * Singleton with no data, for items that show no avatar.
     */
    object None : IdsActionListItemAvatarType()

    /**
     * The font style falls back to a fixed enum constant when the caller passes none.
     */
    class Icon(
        val icon: String,
        val fontStyleType: IdsIconFontStyleType = IdsIconFontStyleType.ITAU
    ) : IdsActionListItemAvatarType()

    /**
     * Each of these cases accepts one nested variant, not its whole avatar type family.
     */
    class Brand(
        val type: IdsBrandAvatarType.IdsBrandAvatarRounded,
        val size: IdsBrandAvatarSizeType
    ) : IdsActionListItemAvatarType()

    class User(
        val type: IdsUserAvatarType.IdsUserAvatarPhoto,
        val size: IdsUserAvatarSizeType
    ) : IdsActionListItemAvatarType()

    class CardHolder(
        val type: IdsCardHolderAvatarType.IdsCardHolderAvatarMasterCard,
        val size: IdsCardHolderAvatarSizeType
    ) : IdsActionListItemAvatarType()
}
