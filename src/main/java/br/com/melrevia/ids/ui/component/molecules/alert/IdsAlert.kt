/*
 * Shows the alert held by an IdsAlertHost as a card that fades and scales in, and fades and scales
 * out when it is replaced or cleared. IdsAlert reads the host's current data and hands it to
 * FadeInFadeOutWithScale. That function keeps a remembered FadeInFadeOutState holding the current
 * key, a list of animated items and a recompose scope. The new alert animates in while older ones
 * animate out, and each older one removes itself from the list when its exit ends. Each item draws
 * IdsAlertView, which takes its look from the style type and dismisses the data through the close
 * icon or the accessibility dismiss action.
 */
package br.com.melrevia.ids.ui.component.molecules.alert

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextBody
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyStyle
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextBodyType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.component.molecules.alert.style.IdsAlertStyleType
import br.com.melrevia.ids.ui.theme.Theme
import br.com.melrevia.ids.ui.util.IdsIconsData
import br.com.melrevia.ids.ui.util.noRippleClickable

/**
 * Entry duration for the incoming alert.
 */
private const val IdsAlertFadeInMillis = 150
/**
 * Serves as both the exit duration and the entry delay when another alert is still leaving, so the
 * new alert starts only once the old one has faded.
 */
private const val IdsAlertFadeOutMillis = 75
/**
 * Delay for exits, and for an entry when no other alert is on screen, so both start at once.
 */
private const val IdsAlertInBetweenDelayMillis = 0

/**
 * The one type styles every alert shown here; the data only supplies the target of dismiss.
 */
@Composable
fun IdsAlert(
    hostState: IdsAlertHost,
    type: IdsAlertStyleType,
    modifier: Modifier = Modifier,
) {
    val currentIdsAlertData = hostState.currentIdsAlertData
    FadeInFadeOutWithScale(
        current = currentIdsAlertData,
        modifier = modifier,
    ) { IdsAlertView(type, it) }
}

/**
 * Keeps every entering and leaving alert in one Box at the same time, so an outgoing alert can
 * finish its exit while the new one enters.
 */
@Composable
private fun FadeInFadeOutWithScale(
    current: IdsAlertData?,
    modifier: Modifier = Modifier,
    content: @Composable (IdsAlertData) -> Unit,
) {
    // Remembered across recompositions, so items and their remembered animations survive until
    // current changes.
    val state = remember { FadeInFadeOutState<IdsAlertData?>() }
    // The list is rebuilt only when current changes; on other recompositions the existing items
    // and their running animations are reused.
    if (current != state.current) {
        state.current = current
        // Existing keys keep their order and the new current is appended last, so it draws on top.
        // Example: items [A], current B gives [A, B]. If current becomes null, this gives [A,
        // null]; the null is filtered out below, so only A remains, now exiting.
        val keys = state.items.map { it.key }.toMutableList().apply {
            if (!contains(current)) add(current)
        }
        // The items are rebuilt because each content lambda captures this pass's current and keys.
        // The key() wrapper below keeps each alert's remembered animatables across the rebuild.
        state.items.clear()
        keys
            .filterNotNull()
            .mapIndexed { _, key ->
                val content: @Composable (@Composable () -> Unit) -> Unit = { children ->
                    val isCurrentData = key == current
                    val duration = if (isCurrentData) IdsAlertFadeInMillis else IdsAlertFadeOutMillis
                    val delay = when {
                        // A leaving alert starts its exit at once.
                        !isCurrentData -> IdsAlertInBetweenDelayMillis
                        // Example: keys [A, B] means B waits 75 ms and then fades in over 150 ms,
                        // while A fades out over 75 ms from time zero. If B is alone, it starts
                        // with no delay.
                        keys.filterNotNull().size != 1 -> IdsAlertFadeOutMillis
                        else -> IdsAlertInBetweenDelayMillis
                    }
                    val opacityAnimatable = animatedOpacity(
                        animation = tween(
                            easing = LinearEasing,
                            delayMillis = delay,
                            durationMillis = duration,
                        ),
                        visible = isCurrentData,
                        onAnimationFinish = {
                            if (key != state.current) {
                                // Removal is skipped if this key became current again before its
                                // exit ended. Invalidating the stored scope recomposes the Box so
                                // the removed item stops drawing.
                                state.items.removeAll { it.key == key }
                                state.scope?.invalidate()
                            }
                        },
                    )

                    val scaleAnimatable = animatedScale(
                        animation = tween(
                            easing = FastOutSlowInEasing,
                            delayMillis = delay,
                            durationMillis = duration,
                        ),
                        visible = isCurrentData,
                    )
                    val modifier = Modifier
                        .graphicsLayer(
                            scaleX = scaleAnimatable.value,
                            scaleY = scaleAnimatable.value,
                            alpha = opacityAnimatable.value,
                        )
                        .semantics(mergeDescendants = false) {
                            // A polite live region lets accessibility services announce the alert
                            // without interrupting current speech.
                            liveRegion = LiveRegionMode.Polite
                            // Exposes dismiss as an accessibility action; returning true reports
                            // that the action was handled.
                            dismiss {
                                key.dismiss()
                                true
                            }
                        }
                    Box(
                        modifier = modifier,
                        contentAlignment = Alignment.TopStart,
                    ) { children() }
                }
                // Each item pairs its key with the wrapper that applies that key's animation to
                // the given children.
                state.items.add(
                    FadeInFadeOutAnimationItem(
                        key = key,
                        content = content,
                    ),
                )
            }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The scope is captured on every composition, so onAnimationFinish invalidates the latest
        // one. Until the first composition it is null and the safe call does nothing.
        state.scope = currentRecomposeScope
        state.items.forEach { item ->
            key(item.key) {
                // The keys were filtered for null when the items were built, so the non-null
                // assertion holds.
                item.content { content(item.key!!) }
            }
        }
    }
}

/**
 * The start value is the opposite of the target, so a newly added item always animates: an
 * entering alert goes from 0 to 1. A leaving alert keeps its remembered value, and the change in
 * visible restarts the effect toward 0. onAnimationFinish also runs after an entry, but the caller
 * ignores that case because the key is still current. If visible flips mid-animation, the effect
 * is cancelled and its callback does not run.
 */
@Composable
private fun animatedOpacity(
    animation: AnimationSpec<Float>,
    visible: Boolean,
    onAnimationFinish: () -> Unit = {},
): State<Float> {
    val alpha = remember { Animatable(if (!visible) 1f else 0f) }
    LaunchedEffect(visible) {
        alpha.animateTo(if (visible) 1f else 0f, animation)
        onAnimationFinish()
    }
    return alpha.asState()
}

@Composable
private fun animatedScale(
    animation: AnimationSpec<Float>,
    visible: Boolean,
): State<Float> {
    // An entering alert grows from 0.8 to full size; a leaving one shrinks back to 0.8 while it
    // fades.
    val scale = remember { Animatable(if (!visible) 1f else 0.8f) }
    LaunchedEffect(visible) { scale.animateTo(if (visible) 1f else 0.8f, animation) }
    return scale.asState()
}

/**
 * Builds all sizes, texts, icons and colours from the type and theme on each composition.
 * getAlertViewStyle is called several times and builds a fresh style object on each call.
 */
@Composable
private fun IdsAlertView(type: IdsAlertStyleType, data: IdsAlertData?) {
    val alertViewData = AlertViewData(
        borderSize = Theme.design.size.borderWidth.idsSizeBorderSmall,
        radius = Theme.design.size.cornerRadius.idsSizeCornerRadiusCard02,
        padding1 = 16.dp,
        padding2 = 24.dp,
        iconStart = getIconStart(type),
        backgroundColor = getAlertViewStyle().backgroundColor,
        labelText = getLabelText(type),
        bodyText = getBodyText(type),
        iconEnd = getAlertViewStyle().iconEnd,
    )
    // Modifier order matters. The outer padding sits outside the card, while the clip, background
    // and border all use the same rounded shape, so the fill and outline follow the corners.
    // borderSize is a plain number turned into dp here.
    Card(
        modifier = Modifier
            .padding(alertViewData.padding1)
            .fillMaxWidth()
            .clip(RoundedCornerShape(alertViewData.radius))
            .background(alertViewData.backgroundColor)
            .border(alertViewData.borderSize.dp, getBorderColor(type), RoundedCornerShape(alertViewData.radius)),
        elevation = 4.dp,
    ) {
        // A Box lets the close icon sit in the top-end corner on its own, separate from the Row's
        // layout.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(alertViewData.padding2),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The same check drives both the icon and the text's start padding below, so the
                // two stay consistent.
                if (showIconStart(type)) {
                    IdsIcon(
                        iconCode = alertViewData.iconStart.iconCode,
                        state = alertViewData.iconStart.iconState,
                        size = alertViewData.iconStart.iconSize,
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
                // Start padding is added only when the leading icon is shown; otherwise the text
                // starts at the row's own padding.
                Column(
                    modifier = Modifier.padding(
                        start = if (showIconStart(type)) alertViewData.padding2 else 0.dp,
                        top = 0.dp,
                        end = alertViewData.padding1,
                        bottom = 0.dp,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The label line is left out when the type's label is empty, and only the body
                    // is shown.
                    if (showLabel(type)) {
                        IdsTextLabel(
                            text = alertViewData.labelText,
                            style = IdsTextLabelStyle.Neutral,
                            stateType = IdsTextLabelStateType.BASE,
                            labelFont = IdsTextLabelFont.BOLD,
                            labelSize = IdsTextLabelSize.SMALL,
                        )
                    }
                    IdsTextBody(
                        text = alertViewData.bodyText,
                        style = IdsTextBodyStyle.Body2Default,
                        type = IdsTextBodyType.BASE,
                        font = IdsTextBodyFont.REGULAR,
                    )
                }
            }
            // A tap on the close icon calls dismiss on the data. When the data is null, the tap
            // does nothing.
            IdsIcon(
                iconCode = alertViewData.iconEnd.iconCode,
                state = alertViewData.iconEnd.iconState,
                size = alertViewData.iconEnd.iconSize,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(alertViewData.padding2)
                    .noRippleClickable { data?.dismiss() },
            )
        }
    }
}

/**
 * The when has no else branch, so adding a style subtype stops these helpers from compiling until
 * it is handled in each of them.
 */
@Composable
private fun showIconStart(type: IdsAlertStyleType): Boolean {
    return when (type) {
        is IdsAlertStyleType.Neutral -> type.showIcon
        is IdsAlertStyleType.Success -> type.showIcon
        is IdsAlertStyleType.Error -> type.showIcon
    }
}

/**
 * The label decides visibility only by being non-empty; a label made of blank spaces still shows.
 */
@Composable
private fun showLabel(type: IdsAlertStyleType): Boolean {
    return when (type) {
        is IdsAlertStyleType.Neutral -> type.label.isNotEmpty()
        is IdsAlertStyleType.Success -> type.label.isNotEmpty()
        is IdsAlertStyleType.Error -> type.label.isNotEmpty()
    }
}

/**
 * The border colour is the only per-type colour; the background comes from the shared style.
 */
@Composable
private fun getBorderColor(type: IdsAlertStyleType): Color {
    return when (type) {
        is IdsAlertStyleType.Neutral -> getAlertViewStyle().neutral.borderColor
        is IdsAlertStyleType.Success -> getAlertViewStyle().success.borderColor
        is IdsAlertStyleType.Error -> getAlertViewStyle().error.borderColor
    }
}

@Composable
private fun getIconStart(type: IdsAlertStyleType): IdsIconsData {
    return when (type) {
        is IdsAlertStyleType.Neutral -> getAlertViewStyle().neutral.iconStart
        is IdsAlertStyleType.Success -> getAlertViewStyle().success.iconStart
        is IdsAlertStyleType.Error -> getAlertViewStyle().error.iconStart
    }
}

@Composable
private fun getLabelText(type: IdsAlertStyleType): String {
    return when (type) {
        is IdsAlertStyleType.Neutral -> type.label
        is IdsAlertStyleType.Success -> type.label
        is IdsAlertStyleType.Error -> type.label
    }
}

@Composable
private fun getBodyText(type: IdsAlertStyleType): String {
    return when (type) {
        is IdsAlertStyleType.Neutral -> type.body
        is IdsAlertStyleType.Success -> type.body
        is IdsAlertStyleType.Error -> type.body
    }
}

/**
 * Reads theme tokens on every call. The error leading icon and the close icon use the same icon
 * code but differ in state and size.
 */
@Composable
private fun getAlertViewStyle(): AlertViewStyle {
    return AlertViewStyle(
        neutral = AlertViewType(
            iconStart = IdsIconsData(
                iconCode = "\uE960",
                iconState = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
                iconSize = IdsIconsSizeType.LARGE,
            ),
            borderColor = Theme.design.colors.feedback.idsColorFeedbackNeutral,
        ),
        success = AlertViewType(
            iconStart = IdsIconsData(
                iconCode = "\uEAD1",
                iconState = IdsIconTypeContrastState.POSITIVE_DEFAULT_BASE,
                iconSize = IdsIconsSizeType.LARGE,
            ),
            borderColor = Theme.design.colors.feedback.idsColorFeedbackSuccess,
        ),
        error = AlertViewType(
            iconStart = IdsIconsData(
                iconCode = "\uE956",
                iconState = IdsIconTypeContrastState.NEGATIVE_DEFAULT_BASE,
                iconSize = IdsIconsSizeType.LARGE,
            ),
            borderColor = Theme.design.colors.feedback.idsColorFeedbackError,
        ),
        iconEnd = IdsIconsData(
            iconCode = "\uE956",
            iconState = IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
            iconSize = IdsIconsSizeType.SMALL,
        ),
        backgroundColor = Theme.design.colors.background.idsColorBgBase,
        labelColor = Theme.design.colors.feedback.idsColorFeedbackNeutral,
        bodyColor = Theme.design.colors.feedback.idsColorFeedbackNeutral,
    )
}
