/*
 * A closed set of avatar choices for a selector list: an icon given by a string; a user,
 * card-holder or brand avatar, each limited to one specific subtype; or None for no avatar.
 * Because the set is sealed, a when over it can cover every case without an else branch.
 */
package br.com.melrevia.ids.ui.composition.organism.list.selectorlist.style

import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType

sealed class IdsSelectorListAvatarType {
    class Icon(val icon: String) : IdsSelectorListAvatarType()
    class User(val type: IdsUserAvatarType.IdsUserAvatarPhoto) : IdsSelectorListAvatarType()
    class CardHolder(val type: IdsCardHolderAvatarType.IdsCardHolderAvatarMasterCard) : IdsSelectorListAvatarType()
    class Brand(val type: IdsBrandAvatarType.IdsBrandAvatarRounded) : IdsSelectorListAvatarType()
    object None : IdsSelectorListAvatarType()
}
