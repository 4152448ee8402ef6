/*
 * Draws a digits-only currency input for Compose: a text field whose decoration shows a hint label
 * above the typed text, followed by a divider and a subtitle or error row. The public entry strips
 * leading zeros and hands the value to a private builder. That builder reads focus from its own
 * interaction source and derives a hint state from focus and emptiness. It then turns state, focus
 * and hint state into one style record. The decoration box and the bottom row share that record,
 * so the hint, divider and subtitle styling change together on each recomposition.
 */
package br.com.melrevia.ids.ui.composition.input

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.atoms.layout.IdsDivider
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerNeutralOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerPrimaryOpacityType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerStyleType
import br.com.melrevia.ids.ui.component.atoms.layout.style.IdsDividerType
import br.com.melrevia.ids.ui.component.atoms.text.IdsTextLabel
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelFont
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelSize
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStateType
import br.com.melrevia.ids.ui.component.atoms.text.style.IdsTextLabelStyle
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextCurrencyState
import br.com.melrevia.ids.ui.theme.Theme

@Composable
fun IdsInputTextCurrency(modifier: Modifier = Modifier,value: String, onValueChange: (String) -> Unit, hint: String, state: IdsInputTextCurrencyState, allowDecimals: Boolean = true, keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), keyboardActions: KeyboardActions = KeyboardActions.Default) {

    // The regex removes all leading zeros but keeps the last one when nothing follows: "007"
    // becomes "7", "000" becomes "0", and "" stays empty. The arguments are passed by position in
    // the private function's order, which differs from this function's declaration order.
    IdsTextCurrency(
        Regex("^0+(?!$)").replaceFirst(value, ""),  // remove 0 a esquerda se houver
        onValueChange,
        modifier,
        state,
        allowDecimals,
        keyboardOptions,
        keyboardActions,
        hint)
}

@Composable
private fun IdsTextCurrency(value: String, onValueChange: (String) -> Unit, modifier: Modifier, state: IdsInputTextCurrencyState,allowDecimals: Boolean,keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, hint: String) {
    // The interaction source is remembered and handed to the text field, so the field's focus
    // events feed isFocused. A new source on each recomposition would lose that link.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()

    var hintState by remember { mutableStateOf(HintInputCurrencyState.Start) }
    // The hint state is recomputed from the current value and focus on every recomposition,
    // replacing whatever the remembered value held.
    hintState = getHintInputCurrencyState(value, isFocused.value)

    // Style is computed once here and passed to both the decoration box and the bottom view, so
    // the hint, divider and subtitle agree.
    val styleCurrency = getStyleCurrency(state, isFocused.value, hintState)
    val enabled = isEnabled(state)

    Column(
        modifier = modifier
    ) {
        Box {
            // The field shows only the digits of value, while onValueChange receives the field's
            // edited text as it is. The visual transformation, given allowDecimals and the neutral
            // colour, changes only how that text is displayed, not the value itself.
            BasicTextField(
                value = value.filter { it.isDigit() }, // remove caso digite outra coisa que nao seja numero
                onValueChange = onValueChange,
                modifier = Modifier
                    .testTag("TestInputTextCurrency")
                    .padding(start = 8.dp, end = 8.dp)
                    .align(Alignment.BottomCenter),
                enabled = enabled,
                singleLine = true,
                cursorBrush = SolidColor(Theme.design.colors.action.primary.idsColorActionPrimaryBase),
                textStyle = Theme.design.textStyle.label.idsTextStyleLabelLargeRegular,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = InputCurrencyVisualTransformation(
                    false,
                    symbolCurrencyColor = Theme.design.colors.action.neutral.idsColorActionNeutralBase,
                    allowDecimals = allowDecimals),
                interactionSource = interactionSource,
                decorationBox = { BuildDecorationBoxCurrencyView(
                    data = styleCurrency,
                    hint = hint,
                    innerTextCurrency = it,
                    hintState = hintState
                ) }
            )

        }
        // The divider and subtitle row sit below the field box in the same column and use the same
        // style record.
        BuildBottomView(state, styleCurrency)
    }
}

@Composable
private fun BuildDecorationBoxCurrencyView(data: IdsInputTextCurrencyStyleData, hint: String, hintState: HintInputCurrencyState, innerTextCurrency:@Composable () -> Unit) {
    // The target never changes, so the offset stays at -28dp and the hint is drawn 28dp above the
    // bottom-start corner of the box.
    val offset by animateDpAsState(targetValue = (-28).dp)
    Row() {
        // The weight lets this box take the whole row width. The vertical padding leaves room
        // above for the lifted hint and below for the text.
        Box(modifier = Modifier
            .align(Alignment.Bottom)
            .padding(top = 27.dp, bottom = 12.dp)
            .weight(1f)
            .absoluteOffset(y = 0.dp)) {
            // The label is MEDIUM only in the Start state, meaning empty and unfocused, and SMALL
            // otherwise. Its colour and font come from the style record.
            IdsTextLabel(
                text = hint,
                style = IdsTextLabelStyle.Neutral,
                stateType = data.hintState,
                modifier = Modifier
                    .absoluteOffset(y = offset)
                    .align(Alignment.BottomStart),
                labelSize = if (hintState == HintInputCurrencyState.Start) IdsTextLabelSize.MEDIUM else IdsTextLabelSize.SMALL,
                labelFont = data.hintFont
            )
            // The inner text field is drawn after the label in the same box, so it is laid over
            // the label where they overlap.
            innerTextCurrency()
        }
    }
}

@Composable
private fun BuildBottomView(state: IdsInputTextCurrencyState, data: IdsInputTextCurrencyStyleData) {
    Column() {
        IdsDivider(type = data.dividerType, style = data.dividerStyleType)
        Row() {
            // For Error, this branch emits the error icon into the row before yielding errorText,
            // so the icon is placed first and the text follows it. Enabled and Disabled only yield
            // their subtitle.
            val subtitle = when (state) {
                is IdsInputTextCurrencyState.Enabled -> state.subtitle
                is IdsInputTextCurrencyState.Disabled -> state.subtitle
                is IdsInputTextCurrencyState.Error -> {
                    IdsIcon(
                        iconCode = "\ue94f",
                        state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR,
                        size = IdsIconsSizeType.SMALL,
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(end = 8.dp)
                    )
                    state.errorText
                }
                else -> null
            }
            // A null subtitle adds no label, so the row holds at most the error icon.
            if (subtitle != null) {
                IdsTextLabel(
                    text = subtitle,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = data.textLabelStateTypeDescription,
                    modifier = Modifier.padding(top = 4.dp),
                    labelSize = IdsTextLabelSize.SMALL,
                    labelFont = IdsTextLabelFont.REGULAR
                )
            }
        }
    }
}

/**
 * Focus wins over content: any focused field gives Finish, empty or not. Example: "" unfocused
 * gives Start, "12" unfocused gives UnfocusedNotEmpty, and "" focused gives Finish.
 */
fun getHintInputCurrencyState(text: String, isFocused: Boolean): HintInputCurrencyState {
    return when {
        text.isEmpty() && !isFocused -> HintInputCurrencyState.Start
        text.isNotEmpty() && !isFocused -> HintInputCurrencyState.UnfocusedNotEmpty
        else -> HintInputCurrencyState.Finish
    }
}

/**
 * Only Disabled turns the field off. Error keeps it editable.
 */
private fun isEnabled(state: IdsInputTextCurrencyState): Boolean {
    return state !is IdsInputTextCurrencyState.Disabled
}

@Composable
private fun getStyleCurrency(state: IdsInputTextCurrencyState, isFocused: Boolean, hintState: HintInputCurrencyState): IdsInputTextCurrencyStyleData {

    // Focus is checked before state, so a focused field gets the strong primary divider and a bold
    // base-coloured hint whatever its state, Error included.
    if (isFocused) {
        return IdsInputTextCurrencyStyleData(
            dividerType = IdsDividerType.Regular,
            dividerStyleType = IdsDividerStyleType.Primary(
                IdsDividerPrimaryOpacityType.STRONG),
            textLabelStateTypeDescription = IdsTextLabelStateType.BASE,
            iconStyle = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE,
            hintState = IdsTextLabelStateType.BASE,
            hintFont = IdsTextLabelFont.BOLD
        )
    }

    return when (state) {
        is IdsInputTextCurrencyState.Enabled -> {
            // Unfocused and enabled, the hint is regular while in Start and bold otherwise.
            IdsInputTextCurrencyStyleData(
                dividerType = IdsDividerType.Light,
                dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.MEDIUM),
                textLabelStateTypeDescription = IdsTextLabelStateType.BASE,
                hintState = IdsTextLabelStateType.BASE,
                hintFont = if (hintState == HintInputCurrencyState.Start) IdsTextLabelFont.REGULAR else IdsTextLabelFont.BOLD
            )
        }

        is IdsInputTextCurrencyState.Disabled -> {
            // Disabled uses the soft divider and disabled colours for hint and subtitle, with a
            // regular hint font in every hint state.
            IdsInputTextCurrencyStyleData(
                dividerType = IdsDividerType.Light,
                dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                textLabelStateTypeDescription = IdsTextLabelStateType.DISABLED,
                iconStyle = IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED,
                hintState = IdsTextLabelStateType.DISABLED,
                hintFont = IdsTextLabelFont.REGULAR
            )
        }
        is IdsInputTextCurrencyState.Error -> {
            // The subtitle uses the error colour. The hint keeps the base colour and regular font
            // while in Start, and switches to the error colour in bold once unfocused with
            // content.
            IdsInputTextCurrencyStyleData(
                dividerType = IdsDividerType.Light,
                dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.MEDIUM),
                textLabelStateTypeDescription = IdsTextLabelStateType.ERROR,
                iconStyle = IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR,
                hintState = if (hintState == HintInputCurrencyState.Start) IdsTextLabelStateType.BASE else IdsTextLabelStateType.ERROR,
                hintFont = if (hintState == HintInputCurrencyState.Start) IdsTextLabelFont.REGULAR else IdsTextLabelFont.BOLD
            )
        }
    }
}
