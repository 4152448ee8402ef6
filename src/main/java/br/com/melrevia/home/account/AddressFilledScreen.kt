/*
 * Shows a profile's saved address as read-only labeled rows in a sheet, with a back button and an
 * edit button at the bottom. Profile fields go straight into list rows, and nothing is edited on
 * this screen. Each button first calls sendFirebaseBundle on the view model with its own labels,
 * then hands control to the caller. Back calls onDismiss with null. Edit calls onValueChanged with
 * the multi-field address edition type paired with the unchanged profile, so the caller picks the
 * next screen.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextSection
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextSectionType
import br.com.melrevia.ids.ui.component.molecules.button.IdsMainButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStyleType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.IdsSimpleListItem
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemType
import br.com.melrevia.ids.ui.theme.Theme
import kotlin.Pair

/**
 * Holds no state of its own. It reads profile only, reaches the view model only from the button
 * clicks, and returns control solely through the two callbacks.
 */
@Composable
fun AddressFilledScreen(
    profile: ProfileEntity,
    viewModel: ProfileViewModel,
    onValueChanged: (Pair<AccountEditionType, ProfileEntity>) -> Unit,
    onDismiss: (ProfileEntity?) -> Unit
) {
    // fillMaxHeight(0.95f) takes 95% of the height offered by the parent. With 800dp available the
    // column is 760dp tall. SpaceBetween then keeps the button row pinned to the bottom edge.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxHeight(0.95f)
    ) {
        // weight(1f) gives this Surface all the height left after the button row has been
        // measured. A long address list then scrolls inside it instead of pushing the buttons out
        // of view. The nested scroll interop connection lets the inner list's scrolling cooperate
        // with a View-based scrolling parent.
        Surface(
            modifier = Modifier
                .weight(1f)
                .nestedScroll(connection = rememberNestedScrollInteropConnection())
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IdsTextSection(
                    text = stringResource(R.string.account_edition_action_sheet_title),
                    style = IdsTextSectionStyle.Default,
                    type = IdsTextSectionType.SECTION_1
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Rows are rebuilt from the current profile on every recomposition, so a new
                // profile passed in is reflected immediately.
                LazyColumn {
                    item {
                        IdsSimpleListItem(
                            itemType = IdsSimpleListItemType.Simple,
                            labelType = IdsSimpleListItemLabelType.Double(
                                stringResource(id = R.string.address_edition_tag_street),
                                profile.streetAddress
                            ),
                            avatarType = IdsSimpleListItemAvatarType.None
                        )
                    }
                    // The complement row is only shown when the profile has one
                    if (profile.addressComplement.isNotEmpty()) {
                        item {
                            IdsSimpleListItem(
                                itemType = IdsSimpleListItemType.Simple,
                                labelType = IdsSimpleListItemLabelType.Double(
                                    stringResource(id = R.string.address_edition_tag_complement),
                                    profile.addressComplement
                                ),
                                avatarType = IdsSimpleListItemAvatarType.None
                            )
                        }
                    }
                    // Unlike the complement row, the district row is emitted even when its value
                    // is empty, leaving a label with a blank second line. The zip code row below
                    // behaves the same way.
                    item {
                        IdsSimpleListItem(
                            itemType = IdsSimpleListItemType.Simple,
                            labelType = IdsSimpleListItemLabelType.Double(
                                stringResource(id = R.string.address_edition_tag_district),
                                profile.district
                            ),
                            avatarType = IdsSimpleListItemAvatarType.None
                        )
                    }
                    item {
                        IdsSimpleListItem(
                            itemType = IdsSimpleListItemType.Simple,
                            labelType = IdsSimpleListItemLabelType.Double(
                                stringResource(id = R.string.address_edition_tag_zip_code),
                                profile.zipCode
                            ),
                            avatarType = IdsSimpleListItemAvatarType.None
                        )
                    }
                    // City and state are joined with a hyphen: city "Recife" and uf "PE" give
                    // "Recife-PE", and an empty uf gives "Recife-". Only this last row passes an
                    // explicit false as the positional argument after avatarType. The rows above
                    // leave that parameter at its default.
                    item {
                        IdsSimpleListItem(
                            itemType = IdsSimpleListItemType.Simple,
                            labelType = IdsSimpleListItemLabelType.Double(
                                stringResource(id = R.string.address_edition_tag_city),
                                "${profile.city}-${profile.uf}"
                            ),
                            avatarType = IdsSimpleListItemAvatarType.None,
                            false
                        )
                    }
                }
            }
        }
        // Both buttons use weight(1f), so they split the row width evenly. The gap between them
        // comes from the 8x padding each adds on its facing side, and the 6x top padding separates
        // the row from the list.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Back logs its event first and then calls onDismiss with null rather than a profile.
            // The caller therefore receives no profile object from this path.
            IdsMainButton(
                title = stringResource(id = R.string.address_edition_btn_back),
                type = IdsMainButtonStyleType.DefaultSecondary,
                IdsMainButtonStateType.ENABLED,
                false,
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = Theme.design.size.general.idsSizeGeneral6x.dp,
                        end = Theme.design.size.general.idsSizeGeneral8x.dp,
                        bottom = 0.dp
                    )
                    .weight(1f),
                onClick = {
                    viewModel.sendFirebaseBundle(
                        "perfil",
                        "editar endereço",
                        "voltar",
                        "editar endereço"
                    )
                    onDismiss(null)
                }
            )
            // Edit logs its event, then passes AddressEdition with SHOW_ADDRESS_MULTIPLE_FIELDS
            // together with the same profile this screen received. The next step can then start
            // from the values currently shown.
            IdsMainButton(
                title = stringResource(id = R.string.address_edition_btn_edit),
                type = IdsMainButtonStyleType.DefaultPrimary,
                IdsMainButtonStateType.ENABLED,
                false,
                modifier = Modifier
                    .padding(
                        start = Theme.design.size.general.idsSizeGeneral8x.dp,
                        top = Theme.design.size.general.idsSizeGeneral6x.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .weight(1f),
                onClick = {
                    viewModel.sendFirebaseBundle(
                        "perfil",
                        "editar endereço",
                        "editar",
                        "editar endereço"
                    )
                    onValueChanged(
                        Pair(
                            first = AccountEditionType.AddressEdition(AddressEditionState.SHOW_ADDRESS_MULTIPLE_FIELDS),
                            second = profile
                        )
                    )
                }
            )
        }
    }
}
