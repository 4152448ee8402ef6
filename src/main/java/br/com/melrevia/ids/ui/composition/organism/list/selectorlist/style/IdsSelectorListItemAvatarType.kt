/*
 * A closed set of avatar choices for one selector list item, shaped like the list-level set except
 * that Icon also carries a contrast state. User, CardHolder and Brand each accept only one
 * specific subtype of their avatar type, and None means the item shows no avatar.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarType
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType

sealed class IdsSelectorListItemAvatarType {
    /**
     * The contrast state defaults to PRIMARY_DEFAULT_VARIANT when a caller passes only the icon
     * string.
     */
    class Icon(val icon: String, val iconState: IdsIconTypeContrastState = IdsIconTypeContrastState.PRIMARY_DEFAULT_VARIANT) : IdsSelectorListItemAvatarType()
    class User(val type: IdsUserAvatarType.IdsUserAvatarPhoto) : IdsSelectorListItemAvatarType()
    class CardHolder(val type: IdsCardHolderAvatarType.IdsCardHolderAvatarMasterCard) : IdsSelectorListItemAvatarType()
    class Brand(val type: IdsBrandAvatarType.IdsBrandAvatarRounded) : IdsSelectorListItemAvatarType()
    object None : IdsSelectorListItemAvatarType()
}
