/*
 * Renders a single-line text input with a floating hint label, a divider under it and an optional
 * subtitle or error row, and keeps entered text within a character limit. The public function
 * wraps the caller's change callback so that it cuts each new value to maxCharacters, then hands
 * everything to a private builder. That builder observes focus through an interaction source and
 * derives the hint position from the text and focus. It then picks a style bundle from the input
 * state, the focus and that position. Both are recomputed on each recomposition, so the hint
 * animation, the fonts and the divider follow value and focus changes without extra callbacks.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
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
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextAreaState
import br.com.melrevia.ids.ui.theme.Theme

@Composable
fun IdsInputTextArea(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    state: IdsInputTextAreaState,
    maxCharacters: Int,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Keyed on maxCharacters and onValueChange so the wrapper is rebuilt when either changes. take
    // keeps the leading characters, so with a limit of 5, typing or pasting "abcdefg" reports
    // "abcde". A limit of 0 reports an empty string on every change, and a negative limit makes
    // take throw.
    val limitedOnValueChange: (String) -> Unit = remember(maxCharacters, onValueChange) {
        { newValue: String ->
            onValueChange(newValue.take(maxCharacters))
        }
    }

    // The limit is applied only through the callback, so a value passed in that is already longer
    // than maxCharacters is shown as is until the next edit.
    IdsTextArea(
        value = value,
        onValueChange = limitedOnValueChange,
        modifier = modifier,
        state = state,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        hint = hint,
    )
}

@Composable
private fun IdsTextArea(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    state: IdsInputTextAreaState,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation,
    hint: String,
) {
    // Passed to BasicTextField below so that this composable can observe the field's focus
    // interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val visualStateInteractionSource = remember { MutableInteractionSource() }
    // Focus changes update this state and trigger recomposition, which re-derives the hint
    // position and the style.
    val inputIsFocused by interactionSource.collectIsFocusedAsState()
    val stateArea = remember { mutableStateOf(HintInputAreaState.Start) }
    // Written during composition on every pass, so stateArea always matches the current value and
    // focus rather than a remembered history.
    stateArea.value = getHintInputAreaState(value, inputIsFocused)

    val areaState = stateArea.value

    // Computed before the layout so the decoration box and the bottom view share one style bundle.
    val styleArea = getStyleArea(state, inputIsFocused, areaState)
    val isEnabled = state.isEnabled()

    Column(modifier = modifier) {

        Box {
            // Aligned to the bottom of the Box so the text sits on the baseline the hint rests on.
            // singleLine is fixed to true regardless of the name.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .align(Alignment.BottomCenter),
                enabled = isEnabled,
                textStyle = Theme.design.textStyle.label.idsTextStyleLabelLargeRegular,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(Theme.design.colors.action.primary.idsColorActionPrimaryBase),
                decorationBox = { inner ->
                    BuildDecorationBoxAreaView(
                        data = styleArea,
                        hint = hint,
                        state = stateArea.value,
                        innerTextField = inner,
                    )
                },
            )
        }

        // Drawn below the field's Box, so the divider spans the full Column width under the input.
        BuildBottomView(state, styleArea)
    }
}

@Composable
private fun BuildDecorationBoxAreaView(
    data: IdsInputTextAreaStyleData,
    hint: String,
    state: HintInputAreaState,
    innerTextField: @Composable () -> Unit,
) {
    // At rest (Start) the hint sits on the text line at 0dp. In UnfocusedNotEmpty and Finish it
    // animates to -28dp, which lifts it above the typed text.
    val offset by animateDpAsState(
        when (state) {
            HintInputAreaState.Start -> 0.dp
            else -> (-28).dp
        },
    )

    Row {
        // The 27dp top padding leaves room for the lifted hint inside the box, and weight(1f)
        // makes the box fill the row's width.
        Box(
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(top = 27.dp, bottom = 12.dp)
                .weight(1f)
                .absoluteOffset(y = 0.dp),
        ) {
            // The hint and the inner text field share this Box, so at rest they overlap. In Start
            // the text is empty, so only the hint is visible there. The text field is emitted
            // after the hint and draws on top of it.
            IdsTextLabel(
                text = hint,
                style = IdsTextLabelStyle.Neutral,
                stateType = data.hintState,
                labelFont = data.hintFont,
                labelSize = when (state) {
                    // Medium size while resting on the text line, small once lifted.
                    HintInputAreaState.Start -> IdsTextLabelSize.MEDIUM
                    else -> IdsTextLabelSize.SMALL
                },
                modifier = Modifier
                    .absoluteOffset(y = offset)
                    .align(Alignment.BottomStart),
            )

            innerTextField()
        }
    }
}

@Composable
private fun BuildBottomView(
    state: IdsInputTextAreaState,
    data: IdsInputTextAreaStyleData,
) {
    Column {
        // With focus this is the regular primary-strong divider, and without focus it is a light
        // neutral one whose opacity depends on the state.
        IdsDivider(data.dividerType, data.dividerStyleType)

        Row {
            // The Error branch emits its icon into this Row as a side effect before yielding the
            // error text, so the icon appears to the left of the label. Any other state subclass
            // yields no subtitle.
            val subtitle: String? = when (state) {
                is IdsInputTextAreaState.Enabled -> state.subtitle
                is IdsInputTextAreaState.Disabled -> state.subtitle
                is IdsInputTextAreaState.Error -> {
                    IdsIcon(
                        iconCode = "\ue94f",
                        state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR,
                        size = IdsIconsSizeType.SMALL,
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(end = 8.dp),
                    )

                    state.errorText
                }
                else -> null
            }

            // With a null subtitle nothing is drawn below the divider, except the error icon in
            // the Error case.
            subtitle?.let {
                IdsTextLabel(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    style = IdsTextLabelStyle.Neutral,
                    stateType = data.textLabelStateTypeDescription,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL,
                )
            }
        }
    }
}

/**
 * Maps text and focus to three hint positions. Empty and unfocused gives Start, non-empty and
 * unfocused gives UnfocusedNotEmpty, and focused gives Finish whatever the text. So focusing an
 * empty field with "" already lifts the hint before any typing.
 */
fun getHintInputAreaState(text: String, isFocused: Boolean): HintInputAreaState {

    return when {
        text.isEmpty() && !isFocused -> HintInputAreaState.Start

        text.isNotEmpty() && !isFocused -> HintInputAreaState.UnfocusedNotEmpty

        else -> HintInputAreaState.Finish
    }
}

/**
 * Every state except Disabled, Error included, leaves the field editable.
 */
private fun IdsInputTextAreaState.isEnabled(): Boolean {
    return this !is IdsInputTextAreaState.Disabled
}

@Composable
private fun getStyleArea(
    state: IdsInputTextAreaState,
    isFocused: Boolean,
    areaState: HintInputAreaState,
): IdsInputTextAreaStyleData {
    // Focus takes precedence over the input state: a focused Error field gets the same primary
    // styling as a focused Enabled one. Its error text is then shown with the BASE label state
    // until focus leaves.
    if (isFocused) {
        return IdsInputTextAreaStyleData(
            dividerType = IdsDividerType.Regular,
            dividerStyleType = IdsDividerStyleType.Primary(IdsDividerPrimaryOpacityType.STRONG),
            textLabelStateTypeDescription = IdsTextLabelStateType.BASE,
            iconStyle = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE,
            hintState = IdsTextLabelStateType.BASE,
            hintFont = IdsTextLabelFont.BOLD,
        )
    }

    return when (state) {
        is IdsInputTextAreaState.Enabled -> {
            // The hint is regular at rest and bold once lifted, and it keeps the base color
            // throughout.
            IdsInputTextAreaStyleData(
                dividerType = IdsDividerType.Light,
                dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.MEDIUM),
                textLabelStateTypeDescription = IdsTextLabelStateType.BASE,
                hintState = IdsTextLabelStateType.BASE,
                hintFont = if (areaState == HintInputAreaState.Start) IdsTextLabelFont.REGULAR else IdsTextLabelFont.BOLD,
            )
        }

        is IdsInputTextAreaState.Disabled -> {
            // Disabled styling ignores the hint position: the hint stays regular in the disabled
            // color whether or not text is present.
            IdsInputTextAreaStyleData(
                dividerType = IdsDividerType.Light,
                dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                textLabelStateTypeDescription = IdsTextLabelStateType.DISABLED,
                iconStyle = IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED,
                hintState = IdsTextLabelStateType.DISABLED,
                hintFont = IdsTextLabelFont.REGULAR,
            )
        }

        is IdsInputTextAreaState.Error -> {
            // The hint keeps the base color at rest and switches to the error color once lifted.
            // For example, an unfocused field holding "abc" is in UnfocusedNotEmpty, so its hint
            // is ERROR and BOLD.
            IdsInputTextAreaStyleData(
                dividerType = IdsDividerType.Light,
                dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.MEDIUM),
                textLabelStateTypeDescription = IdsTextLabelStateType.ERROR,
                iconStyle = IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR,
                hintState = if (areaState == HintInputAreaState.Start) IdsTextLabelStateType.BASE else IdsTextLabelStateType.ERROR,
                hintFont = if (areaState == HintInputAreaState.Start) IdsTextLabelFont.REGULAR else IdsTextLabelFont.BOLD,
            )
        }
    }
}
