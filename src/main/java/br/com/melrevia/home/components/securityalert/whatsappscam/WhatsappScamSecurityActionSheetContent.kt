/*
 * Defines the body of a security bottom sheet as a composable lambda stored in a value rather than
 * a function, so a host can pass it around and invoke it where sheet content is expected. It
 * stacks a fixed header, a title and a lazily composed list of eight warning tips vertically. All
 * text comes from string resources at composition time, so the displayed language follows the
 * device locale. It holds no state and takes no parameters; every invocation renders the same
 * content.
 */
package br.com.melrevia.home.components.securityalert.whatsappscam

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.home.R
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.IdsSimpleListItem
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemType

// Sheet content: padlock header, title and the list of scam warning tips.
internal val whatsappScamSecurityActionSheetContent: @Composable () -> Unit = {
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // The Row holds only the padlock image; its 24dp bottom padding is what separates the
        // image from the title below.
        Row(Modifier.padding(bottom = 24.dp), Arrangement.Start, Alignment.Top) {
            // The hard-coded content description is what accessibility services announce for the
            // image; unlike the other text here, it is not localized through resources.
            Image(painterResource(R.drawable.ic_padlock), "Cadeado", Modifier.size(64.dp))
        }
        // The title string is looked up on each composition, so it updates if the configuration
        // changes.
        IdsTextTitle(stringResource(R.string.security_sheet_whatsapp_scam_title), IdsTextTitleStyle.Default, false, IdsTextTitleStateType.BASE)
        // This fixed 44dp gap is the only spacing between the title and the first list item.
        Spacer(Modifier.height(44.dp))
        // Each item block below adds one list entry in declaration order with no key, so an entry
        // is identified only by its position. Reordering or inserting tips shifts the identity of
        // every entry after the change.
        LazyColumn {

            // Double labels show a description plus a sub-description; Single labels show only a
            // description. Items 2, 5 and 8 use Single.
            item {
                // Every item shares the same list type and icon contrast state; only the icon
                // string and the labels vary.
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Double(stringResource(R.string.security_sheet_whatsapp_scam_item_1_description), stringResource(R.string.security_sheet_whatsapp_scam_item_1_sub_description), 10), IdsSimpleListItemAvatarType.Icon("\ue9b0", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE))
            }

            item {
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Single(stringResource(R.string.security_sheet_whatsapp_scam_item_2_description)), IdsSimpleListItemAvatarType.Icon("\ue9b3", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE))
            }

            item {
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Double(stringResource(R.string.security_sheet_whatsapp_scam_item_3_description), stringResource(R.string.security_sheet_whatsapp_scam_item_3_sub_description), 10), IdsSimpleListItemAvatarType.Icon("\ue9b9", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE))
            }

            item {
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Double(stringResource(R.string.security_sheet_whatsapp_scam_item_4_description), stringResource(R.string.security_sheet_whatsapp_scam_item_4_sub_description), 10), IdsSimpleListItemAvatarType.Icon("\ue99e", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE))
            }

            item {
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Single(stringResource(R.string.security_sheet_whatsapp_scam_item_5_description)), IdsSimpleListItemAvatarType.Icon("\ueab6", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE))
            }

            item {
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Double(stringResource(R.string.security_sheet_whatsapp_scam_item_6_description), stringResource(R.string.security_sheet_whatsapp_scam_item_6_sub_description), 10), IdsSimpleListItemAvatarType.Icon("\ueaa1", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE))
            }

            item {
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Double(stringResource(R.string.security_sheet_whatsapp_scam_item_7_description), stringResource(R.string.security_sheet_whatsapp_scam_item_7_sub_description), 10), IdsSimpleListItemAvatarType.Icon("\ue9b2", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE))
            }

            item {
                // Only this last item passes two extra false arguments; the other seven leave
                // those parameters at their defaults.
                IdsSimpleListItem(IdsSimpleListItemType.Simple, IdsSimpleListItemLabelType.Single(stringResource(R.string.security_sheet_whatsapp_scam_item_8_description)), IdsSimpleListItemAvatarType.Icon("\ue919", IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE), false, false)
            }
        }
    }
}
