/*
 * Supplies the content of a lazy address-edition list by implementing the (LazyListScope) -> Unit
 * function type, so an instance can be passed wherever a list content lambda is expected. The
 * caller owns every MutableState passed in. Each field item gets its own text state plus the
 * shared edition type, profile and ProfileViewModel, so the items and the caller all see the same
 * shared state. Items are added in a fixed order, and the last one only displays the profile's
 * city.
 */
package br.com.melrevia.home.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.domain.entity.ProfileEntity
import br.com.melrevia.home.R
import br.com.melrevia.home.profile.ProfileViewModel
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.IdsActionListItem
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemState
import br.com.melrevia.ids.ui.composition.organism.list.actionlist.style.IdsActionListItemType

// Fills the address edition list: one item per editable field, then a separator and the read-only city row.
internal class MultipleFieldsForAddressContent(
    private val zipCodeText: MutableState<String>,
    private val type: MutableState<AccountEditionType.AddressEdition>,
    private val inputTextFieldState: MutableState<IdsInputTextFieldState>,
    private val viewModel: ProfileViewModel,
    private val errorMessage: String,
    private val profile: MutableState<ProfileEntity>,
    private val streetText: MutableState<String>,
    private val districtText: MutableState<String>,
    private val numberText: MutableState<String>,
    private val complementText: MutableState<String>,
    private val padding: Dp,
): (LazyListScope) -> Unit {
    /**
     * Registers seven items without keys, so Compose tells them apart by position; inserting or
     * reordering calls shifts the identity and remembered state of every later item.
     */
    override fun invoke(items: LazyListScope) {
        // Only the zip code item receives the input field state and the error message, so
        // validation feedback can appear on this field alone.
        items.item {
            ZipCodeAddressItem(
                zipCodeText = zipCodeText,
                type = type,
                inputTextFieldState = inputTextFieldState,
                viewModel = viewModel,
                errorMessage = errorMessage,
                profile = profile
            )
        }
        // Street, district, number and complement each take just their own text state besides the
        // shared view model, edition type and profile.
        items.item {
            StreetAddressItem(
                streetText = streetText,
                viewModel = viewModel,
                type = type,
                profile = profile
            )

        }
        items.item {
            DistrictAddressItem(
                districtText = districtText,
                viewModel = viewModel,
                type = type,
                profile = profile
            )

        }
        items.item {
            NumberAddressItem(
                numberText = numberText,
                viewModel = viewModel,
                type = type,
                profile = profile
            )
        }
        items.item {
            ComplementAddressItem(
                complementText = complementText,
                type = type,
                viewModel = viewModel,
                profile = profile
            )
        }
        // The same padding value passed here also sets the top and bottom space of the city row
        // below.
        items.item {
            SeparatorItem(padding, profile)
        }
        items.item {
            Column(modifier = Modifier.padding(start = 0.dp, top = padding, end = 0.dp, bottom = padding)) {
                // The city is read from profile.value during composition, so this row updates
                // whenever the profile state is replaced; the DISABLED_WITH_BOX style and the
                // absence of any click callback keep it read-only.
                IdsActionListItem(
                    itemType = IdsActionListItemType.Simple,
                    labelType = IdsActionListItemLabelType.Double(
                        title = stringResource(id = R.string.address_edition_tag_city),
                        label = profile.value.city
                    ),
                    avatarType = IdsActionListItemAvatarType.None,
                    highlight = false,
                    style = IdsActionListItemState.DISABLED_WITH_BOX,
                    iconRight =  "\uE9CC",
                    iconRightSize = IdsIconsSizeType.MEDIUM,
                    iconRightType = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                    delimiter = false
                )

                // The light neutral divider closes the city row inside the same padded column.
                IdsDivider(
                    type = IdsDividerType.Light,
                    style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.STRONG),
                )
            }
        }
    }

}
