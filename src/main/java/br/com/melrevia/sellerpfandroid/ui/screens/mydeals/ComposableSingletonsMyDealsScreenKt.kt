/*
 * Holds two reusable composable content blocks built from string resources. The first block is a
 * single body paragraph. The second block stacks an intro label above three plan blocks. Each plan
 * block is a bold lowercased heading over a description. Neither block takes parameters or keeps
 * state, so each renders the same text under the current resources.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.sellerpfandroid.R

/**
 * Because these are vals on an object, each lambda is created once and every caller shares that
 * same instance.
 */
object `ComposableSingletons$MyDealsScreenKt` {

/**
 * Emits a single paragraph with no layout wrapper, so the caller's container decides its placement
 * and width.
 */
internal val `lambda-1`: @Composable () -> Unit = {
    IdsTextBody(
        style = IdsTextBodyStyle.Body2Default,
        type = IdsTextBodyType.BASE,
        fontStyle = IdsTextBodyFont.REGULAR,
        text = stringResource(id = R.string.why_deal_in_analysis_info),
    )
}

/**
 * The outer Column has four children, so spacedBy puts three 24dp gaps between them, 72dp in
 * total, and none at the top or bottom edges.
 */
internal val `lambda-2`: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // The intro label is the first child, so it always sits above the three plan blocks.
        IdsTextLabel(
            text = stringResource(id = R.string.what_are_expired_deals_info),
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.BASE,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.SMALL,
        )
        // Kotlin's lowercase() is locale-invariant, so the heading's casing does not follow
        // device-locale rules.
        Column {
            IdsTextBody(
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                fontStyle = IdsTextBodyFont.BOLD,
                text = stringResource(id = R.string.landing_page_plan_name_30_days).lowercase(),
            )
            // The inner Column has no arrangement, so this Spacer alone sets the 8dp gap between
            // heading and description.
            Spacer(modifier = Modifier.height(8.dp))
            // VARIANT type sets the description apart from the BASE heading above it.
            IdsTextBody(
                style = IdsTextBodyStyle.Body2Default,
                type = IdsTextBodyType.VARIANT,
                fontStyle = IdsTextBodyFont.REGULAR,
                text = stringResource(id = R.string.what_are_expired_deals_info_30_days_plan),
            )
        }
        // Repeats the same heading, 8dp spacer and description pattern with the 60-day resources.
        Column {
            IdsTextBody(
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                fontStyle = IdsTextBodyFont.BOLD,
                text = stringResource(id = R.string.landing_page_plan_name_60_days).lowercase(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            IdsTextBody(
                style = IdsTextBodyStyle.Body2Default,
                type = IdsTextBodyType.VARIANT,
                fontStyle = IdsTextBodyFont.REGULAR,
                text = stringResource(id = R.string.what_are_expired_deals_info_60_days_plan),
            )
        }
        // The last plan block ends the outer Column, so no 24dp gap follows it.
        Column {
            IdsTextBody(
                style = IdsTextBodyStyle.Body1Default,
                type = IdsTextBodyType.BASE,
                fontStyle = IdsTextBodyFont.BOLD,
                text = stringResource(id = R.string.landing_page_plan_name_till_sell).lowercase(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            IdsTextBody(
                style = IdsTextBodyStyle.Body2Default,
                type = IdsTextBodyType.VARIANT,
                fontStyle = IdsTextBodyFont.REGULAR,
                text = stringResource(id = R.string.what_are_expired_deals_info_till_sell_plan),
            )
        }
    }
}
}
