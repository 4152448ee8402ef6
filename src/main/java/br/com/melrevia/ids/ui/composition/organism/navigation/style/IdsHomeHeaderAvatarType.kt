/*
 * Offers two avatar choices for a home header, each carrying its own no-argument click callback.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType

sealed class IdsHomeHeaderAvatarType {
    /**
     * Besides its avatar type, User adds a title and a subtitle that may be null; Brand adds
     * neither.
     */
    class User(
        val type: IdsUserAvatarType,
        val title: String,
        val subTitle: String?,
        val onClick: () -> Unit
    ) : IdsHomeHeaderAvatarType()

    class Brand(val type: IdsBrandAvatarType, val onClick: () -> Unit) : IdsHomeHeaderAvatarType()
}
