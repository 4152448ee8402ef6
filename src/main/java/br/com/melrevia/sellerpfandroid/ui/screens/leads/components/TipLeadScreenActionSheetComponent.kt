/*
 * Shows a fixed, scrollable column of tip texts as one stateless composable that takes no
 * parameters and reads only drawable and string resources. Content runs top to bottom: an icon, a
 * two-part title, then four tip blocks, each a medium heading label over a small body label, with
 * a light divider between consecutive blocks. The only state is the scroll position.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextTitle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextTitleStyle
import br.com.melrevia.sellerpfandroid.R

/**
 * With no parameters, every call shows the same layout; only the string resources, resolved for
 * the current configuration, change the wording.
 */
@Composable
fun TipLeadScreenActionSheetContent() {
    // The scroll state is remembered so the offset survives recomposition; without verticalScroll,
    // the lower tip blocks would be clipped when the hosting space is shorter than the content.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // A null content description marks the icon as decorative for accessibility services.
        // Padding comes before the size modifiers, so the 18dp sits outside the 48dp square and
        // the icon takes 66dp of height.
        Image(
            painter = painterResource(id = R.drawable.ic_shield),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 18.dp)
                .width(48.dp)
                .height(48.dp)
        )

        // The 4dp bottom gap keeps this overline title tightly paired with the main title below
        // it.
        IdsTextTitle(
            text = stringResource(id = R.string.melrevia_and_you_against_blows),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.OVERLINE,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        // The 32dp bottom padding separates the title group from the first tip block.
        IdsTextTitle(
            text = stringResource(id = R.string.check_safe_ways_to_sell_your_car),
            style = IdsTextTitleStyle.Default,
            stateType = IdsTextTitleStateType.BASE,
            modifier = Modifier.padding(bottom = 32.dp)
        )

        // Each tip block repeats this pattern: a MEDIUM, VARIANT-state heading with 4dp below it,
        // then a SMALL, BASE-state body. Every label is given maxLines = 5, so longer translations
        // should be checked against that limit.
        IdsTextLabel(
            text = stringResource(id = R.string.melrevia_never_ask_your_passwords),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.VARIANT,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        // Body labels carry no bottom padding; the divider that follows supplies the spacing.
        IdsTextLabel(
            text = stringResource(id = R.string.never_share_pins),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL
        )

        // Padding of 20dp above and below puts 40dp between blocks, plus the divider's own
        // thickness. Identical divider settings repeat between every pair of blocks, so a style
        // change must be made in each place.
        IdsDivider(
            type = IdsDividerType.Light,
            style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
            modifier = Modifier.padding(vertical = 20.dp)
        )

        IdsTextLabel(
            text = stringResource(id = R.string.be_wary_advantageous_exchanges),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.VARIANT,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        IdsTextLabel(
            text = stringResource(id = R.string.always_keep_certain_distrust),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL
        )

        IdsDivider(
            type = IdsDividerType.Light,
            style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
            modifier = Modifier.padding(vertical = 20.dp)
        )

        IdsTextLabel(
            text = stringResource(id = R.string.beware_of_the_cloned_deal_scam),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.VARIANT,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        IdsTextLabel(
            text = stringResource(id = R.string.use_watermark),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL
        )

        // This is the last divider, because none follows the final block.
        IdsDivider(
            type = IdsDividerType.Light,
            style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
            modifier = Modifier.padding(vertical = 20.dp)
        )

        IdsTextLabel(
            text = stringResource(id = R.string.do_not_installment),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.VARIANT,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
            modifier = Modifier.padding(bottom = 4.dp)
        )
        // The final body label has no bottom padding, so any space below the last tip must come
        // from the container that hosts this content.
        IdsTextLabel(
            text = stringResource(id = R.string.facilitate_payment_with_itau),
            maxLines = 5,
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL
        )
    }
}
