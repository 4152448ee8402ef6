/*
 * Defines stateless composable lambdas as top-level values for the performance screen: two large
 * card icons, a swipe-refresh indicator, a card body and a list of four tips. Callers pass them
 * into slots, and none of them holds or shares state, so they need no call order. Only
 * refreshIndicator takes arguments, and it forwards both to accompanist's SwipeRefreshIndicator.
 * All text comes from string resources through stringResource, so it is resolved during
 * composition and follows the current configuration's locale.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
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
import br.com.melrevia.sellerpfandroid.ui.screens.ui.theme.BlueAlert

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * A top-level value is created once, so the same lambda instance is reused every time it is passed
 * rather than rebuilt per call. Contrast and size match tipsCardIcon; only the glyph differs.
 */
internal val messagesCardIcon: @Composable () -> Unit = {

    IdsIcon(
        iconCode = "\uE9B3",
        state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
        size = IdsIconsSizeType.LARGE,
    )
}

/**
 * It takes no parameters and reads no state, so every slot that invokes it draws the same glyph at
 * the same size.
 */
internal val tipsCardIcon: @Composable () -> Unit = {

    IdsIcon(
        iconCode = "\uE94D",
        state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
        size = IdsIconsSizeType.LARGE,
    )
}

/**
 * The (SwipeRefreshState, Dp) shape matches the indicator slot of accompanist's SwipeRefresh, so
 * it can be passed there directly. Only the content color is set here, and the other indicator
 * settings keep the library defaults.
 */
internal val refreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit = { swipeRefreshState: SwipeRefreshState, trigger: Dp ->
    SwipeRefreshIndicator(
        state = swipeRefreshState,
        refreshTriggerDistance = trigger,
        contentColor = BlueAlert,
    )
}

/**
 * The Column arguments are positional, giving Top as the vertical arrangement and Start as the
 * horizontal alignment. fillMaxSize makes it take all the space its parent allows.
 */
internal val qualityDealCardContent: @Composable () -> Unit = {
    Column(
        Modifier.fillMaxSize(),
        Arrangement.Top,
        Alignment.Start,
    ){
        // The 24dp top padding spaces this heading from the top edge of the card. It uses the
        // VARIANT state at MEDIUM size, while the row below uses BASE at SMALL.
        IdsTextLabel(
            text = stringResource(id = R.string.quality_deal),
            style = IdsTextLabelStyle.Neutral,
            stateType = IdsTextLabelStateType.VARIANT,
            labelFont = IdsTextLabelFont.REGULAR,
            labelSize = IdsTextLabelSize.MEDIUM,
            modifier = Modifier.padding(top = 24.dp)
        )
        // With two children, SpaceBetween puts the label at the start and the icon at the far end
        // of the full-width row. Alignment.Top lines up their top edges.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.Top
        ){
            // The 2dp top padding moves the label slightly below the icon's top edge inside the
            // Top-aligned row.
            IdsTextLabel(
                text = stringResource(id = R.string.tips_to_sell_faster),
                style = IdsTextLabelStyle.Neutral,
                stateType = IdsTextLabelStateType.BASE,
                labelFont = IdsTextLabelFont.REGULAR,
                modifier = Modifier.padding(top = 2.dp),
                labelSize = IdsTextLabelSize.SMALL
            )
            // NEUTRAL contrast at SMALL size keeps this trailing icon lighter than the SECONDARY
            // LARGE card icons.
            IdsIcon(
                iconCode = "\uE9CD",
                state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                size = IdsIconsSizeType.SMALL,
            )
        }
    }
}

/**
 * A plain Modifier lets this Column wrap its content, unlike the fillMaxSize card above. Its
 * height is the content plus 172dp of padding: the title's 32dp, 40dp for each of the three
 * dividers and the last row's 20dp.
 */
internal val sellFasterTipsSheetContent: @Composable () -> Unit = {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ){
            // The 32dp bottom padding separates the title from the first tip row.
            IdsTextTitle(
                text = stringResource(id = R.string.improve_your_deal_to_sell_faster),
                style = IdsTextTitleStyle.Default,
                stateType = IdsTextTitleStateType.BASE,
                modifier = Modifier.padding(bottom = 32.dp)
            )
            // Each tip row uses the same pattern: a MEDIUM icon with 16dp end padding, then a
            // label capped at three lines, both centered vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ){
                IdsIcon(
                    iconCode = "\uE949",
                    state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
                    size = IdsIconsSizeType.MEDIUM,
                    modifier = Modifier
                        .padding(end = 16.dp)
                )
                // maxLines = 3 limits how tall one tip can grow when the resource text is long.
                IdsTextLabel(
                    text = stringResource(id = R.string.good_description_is_important),
                    maxLines = 3,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                )
            }
            // Dividers appear only between rows, each with 20dp above and below, so there are
            // three for four rows.
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ){
                // Same contrast, size and end padding as the first row's icon, so the rows line
                // up.
                IdsIcon(
                    iconCode = "\uE976",
                    state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
                    size = IdsIconsSizeType.MEDIUM,
                    modifier = Modifier
                        .padding(end = 16.dp)
                )
                // Capped at three lines like the other tips.
                IdsTextLabel(
                    text = stringResource(id = R.string.deals_with_pictures_get_more_attention),
                    maxLines = 3,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                )
            }
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp)
            )
            // verticalAlignment is named here, but the row is placed exactly as the positional
            // rows are.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){

                    // A drawable is used in place of an IdsIcon glyph. Because padding comes
                    // before width and height, the 24dp box applies inside the padding, so the
                    // image takes 40dp of row width, which matches the icons' 16dp gap. A null
                    // contentDescription marks it as decorative for accessibility.
                    Image(
                        painter = painterResource(id = R.drawable.ic_steering_wheel),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .width(24.dp)
                            .height(24.dp),
                        contentScale = ContentScale.FillWidth
                    )
                // Same label style and three-line cap as the other tips.
                IdsTextLabel(
                    text = stringResource(id = R.string.make_your_deal_more_attractive_setting_optionals),
                    maxLines = 3,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                )
            }
            // The last divider, which separates the third tip from the fourth.
            IdsDivider(
                type = IdsDividerType.Light,
                style = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                modifier = Modifier.padding(top = 20.dp, bottom = 20.dp)
            )
            // The final row has 20dp of bottom padding instead of a trailing divider, so the list
            // ends with the same spacing it uses between rows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ){
                // Same icon styling as the first two rows.
                IdsIcon(
                    iconCode = "\uE933",
                    state = IdsIconTypeContrastState.SECONDARY_DEFAULT_BASE,
                    size = IdsIconsSizeType.MEDIUM,
                    modifier = Modifier
                        .padding(end = 16.dp)
                )
                // The last tip, also capped at three lines.
                IdsTextLabel(
                    text = stringResource(id = R.string.car_price_10_percent_higher),
                    maxLines = 3,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = IdsTextLabelStateType.VARIANT,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.MEDIUM,
                )
            }
        }
}
