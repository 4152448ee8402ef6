/*
 * Describes the avatar a header can show. The first three cases wrap an avatar style type.
 * PlaceHolder instead holds a composable lambda, so a caller can supply any content.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation.style

import androidx.compose.runtime.Composable
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsCardHolderAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsBrandAvatarType
import br.com.melrevia.ids.ui.component.molecules.image.style.IdsUserAvatarType

sealed class CrateIdsAvatarHeader {
    public class User(val type: IdsUserAvatarType) : CrateIdsAvatarHeader()
    public class CardHolder(val type: IdsCardHolderAvatarType) : CrateIdsAvatarHeader()
    public class Brand(val type: IdsBrandAvatarType) : CrateIdsAvatarHeader()
    public class PlaceHolder(val compose: @Composable () -> Unit) : CrateIdsAvatarHeader()
}
