/*
 * Draws a single-line text input with a floating hint, an optional trailing icon button, and a
 * divider with a subtitle or error line below it. IdsInputTextField forwards its arguments to
 * IdsTextField. IdsTextField tracks focus through an interaction source and derives a HintState
 * from the value and the focus. getStyle then turns the field state, focus and hint state into one
 * IdsInputTextFieldStyleData that the decoration box, the icon and BuildBottomView all read. The
 * text is hoisted: the caller owns value and must pass the new text from onValueChange back in, or
 * typing has no visible effect.
 */
@file:Suppress("DEPRECATION_ERROR")

package br.com.melrevia.ids.ui.composition.input

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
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
import br.com.melrevia.ids.ui.composition.input.style.CreateIdsIconButton
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState
import br.com.melrevia.ids.ui.theme.IdsTheme
import br.com.melrevia.ids.ui.theme.Theme

/**
 * Public entry point; it only renames parameters, such as keyboardOptions to options and icon to
 * button, and passes them unchanged to IdsTextField.
 */
@Composable
fun IdsInputTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    state: IdsInputTextFieldState,
    icon: CreateIdsIconButton? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = IdsTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    state = state,
    options = keyboardOptions,
    actions = keyboardActions,
    transformation = visualTransformation,
    hint = hint,
    button = icon,
)

@Composable
private fun IdsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    state: IdsInputTextFieldState,
    options: KeyboardOptions,
    actions: KeyboardActions,
    transformation: VisualTransformation,
    hint: String,
    button: CreateIdsIconButton?,
) {
    // Given to BasicTextField so that focus changes can be observed; the icon gets its own source
    // below, so presses on the icon are not mixed into the text field's interactions.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    val clickInteractionSource = remember { MutableInteractionSource() }
    // Becomes true while the field holds focus and triggers recomposition on every focus change,
    // which recomputes the hint state and style.
    val focused: State<Boolean> = interactionSource.collectIsFocusedAsState()

    val hintState: MutableState<HintState> = remember { mutableStateOf(HintState.Start) }
    // The remembered state is overwritten on every composition, so it always matches the current
    // value and focus. For example, an empty value that gains focus moves from Start to Finish,
    // and the hint animates up.
    hintState.value = getHintState(value, focused.value)

    // Computed once per composition and shared by the decoration box, the icon tint and the bottom
    // view, so all of them switch style together.
    val style: IdsInputTextFieldStyleData =
        getStyle(state = state, isFocused = focused.value, hintState = hintState.value)
    // Error counts as enabled; only Disabled blocks editing and icon clicks.
    val isEnabled: Boolean = isEnabled(state)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // top
        Box(contentAlignment = Alignment.TopStart) {
            // Aligned to the bottom of the Box so the text shares the baseline area with the icon,
            // which is aligned to BottomEnd.
            BasicTextField(
                modifier = Modifier.run {
                    padding(
                        start = 8.dp,
                        end = if (button != null) {
                            56.dp
                        } else {
                            8.dp
                        }
                    ).align(Alignment.BottomCenter)
                },
                value = value,
                onValueChange = onValueChange,
                enabled = isEnabled,
                textStyle = Theme.design.textStyle.label.idsTextStyleLabelLargeRegular,
                keyboardOptions = options,
                keyboardActions = actions,
                singleLine = true,
                visualTransformation = transformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(Theme.design.colors.action.primary.idsColorActionPrimaryBase),
                decorationBox = { innerTextField ->
                    BuildDecorationBoxView(
                        style = style,
                        hint = hint,
                        hintState = hintState.value,
                        innerTextField = innerTextField
                    )
                }
            )

            if (button != null) {
                // No ripple is shown while disabled.
                val indication = if (isEnabled) rememberRipple() else null
                // Keyed on isEnabled and button, so the lambda is rebuilt when either changes. The
                // isEnabled check inside still guards the call, so a disabled field never forwards
                // clicks to button.onClick.
                val onClick: () -> Unit = remember(isEnabled, button) {
                    {
                        if (isEnabled) {
                            button.onClick()
                        }
                    }
                }
                // The top padding of 27dp matches the decoration box's top padding, which keeps
                // the icon level with the text. A style-provided iconStyle takes precedence, and
                // button.style is used only when iconStyle is null.
                IdsIcon(
                    modifier = Modifier.run {
                        clickable(
                            interactionSource = clickInteractionSource,
                            indication = indication,
                            onClick = onClick
                        )
                            .padding(start = 13.dp, top = 27.dp, end = 13.dp, bottom = 13.dp)
                            .align(Alignment.BottomEnd)
                    },
                    iconCode = button.iconCode,
                    state = style.iconStyle ?: button.style,
                    size = IdsIconsSizeType.MEDIUM
                )
            }
        }

        // bottom
        BuildBottomView(state, style)
    }
}

@Composable
private fun BuildDecorationBoxView(
    style: IdsInputTextFieldStyleData,
    hint: String,
    hintState: HintState,
    innerTextField: @Composable () -> Unit,
) {
    // Animates the hint between resting on the text line at 0dp and raised by 28dp whenever
    // hintState crosses into or out of Start.
    val offsetHintY by animateDpAsState(
        targetValue = if (hintState == HintState.Start) {
            0.dp
        } else {
            (-28).dp
        }
    )
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The 27dp top padding leaves room inside the box for the raised hint. The weight lets
        // this box take the full row width.
        Box(
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(top = 27.dp, bottom = 12.dp)
                .weight(1f)
                .absoluteOffset(y = 0.dp)
        ) {
            // The hint and innerTextField are stacked in the same Box. In Start the hint sits
            // exactly where the text would appear, acting as a placeholder, because Start requires
            // empty text.
            IdsTextLabel(
                modifier = Modifier
                    .absoluteOffset(y = offsetHintY)
                    .align(Alignment.BottomStart),
                text = hint,
                style = IdsTextLabelStyle.Neutral,
                stateType = style.hintState,
                labelFont = style.hintFont,
                labelSize = if (hintState == HintState.Start) {
                    IdsTextLabelSize.MEDIUM
                } else {
                    IdsTextLabelSize.SMALL
                }
            )
            // input-text
            innerTextField()
        }
    }
}

@Composable
private fun BuildBottomView(
    state: IdsInputTextFieldState,
    style: IdsInputTextFieldStyleData
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IdsDivider(
            type = style.dividerType,
            style = style.dividerStyleType,
        )
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Only the Error branch draws an extra leading icon, and it does so before the error
            // text. Any state not listed yields no subtitle line.
            val subtitle: String? = when (state) {
                is IdsInputTextFieldState.Disabled -> {
                    state.subtitle
                }
                is IdsInputTextFieldState.Enabled -> {
                    state.subtitle
                }
                is IdsInputTextFieldState.Error -> {
                    IdsIcon(
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(end = 8.dp),
                        iconCode = "\ue94f",
                        state = IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR,
                        size = IdsIconsSizeType.SMALL,
                    )
                    state.errorText
                }
                else -> null
            }
            // With a null subtitle the row stays empty, and only the divider is drawn below the
            // field.
            subtitle?.let {
                IdsTextLabel(
                    modifier = Modifier
                        .padding(top = 4.dp),
                    text = it,
                    style = IdsTextLabelStyle.Neutral,
                    stateType = style.textLabelStateTypeDescription,
                    labelFont = IdsTextLabelFont.REGULAR,
                    labelSize = IdsTextLabelSize.SMALL,
                )
            }
        }
    }
}

/**
 * Focus wins over content: any focused field returns Finish. Unfocused fields return Start when
 * the text is empty and UnfocusedNotEmpty otherwise. For example, "abc" unfocused gives
 * UnfocusedNotEmpty and "" focused gives Finish.
 */
fun getHintState(text: String, isFocused: Boolean): HintState {
    return if (text.isEmpty() && !isFocused) {
        HintState.Start
    } else if (text.isNotEmpty() && !isFocused) {
        HintState.UnfocusedNotEmpty
    } else {
        HintState.Finish
    }
}

private fun isEnabled(state: IdsInputTextFieldState) = state !is IdsInputTextFieldState.Disabled

/**
 * Focus is checked before state, so a focused field gets the primary divider and base colors in
 * every state. A focused Error field therefore shows no error coloring on the divider or hint
 * until focus leaves, although BuildBottomView still shows the error icon and errorText.
 */
@Composable
private fun getStyle(
    state: IdsInputTextFieldState,
    isFocused: Boolean,
    hintState: HintState
): IdsInputTextFieldStyleData =
    if (isFocused) {
        IdsInputTextFieldStyleData(
            dividerType = IdsDividerType.Regular,
            dividerStyleType = IdsDividerStyleType.Primary(IdsDividerPrimaryOpacityType.STRONG),
            textLabelStateTypeDescription = IdsTextLabelStateType.BASE,
            iconStyle = IdsIconTypeContrastState.PRIMARY_DEFAULT_BASE,
            hintState = IdsTextLabelStateType.BASE,
            hintFont = IdsTextLabelFont.BOLD,
        )
    } else {
        // Unfocused styling. Only the Enabled and Error branches vary with hintState: the font
        // turns BOLD once the hint leaves Start.
        when (state) {
            is IdsInputTextFieldState.Disabled -> {
                IdsInputTextFieldStyleData(
                    dividerType = IdsDividerType.Light,
                    dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.SOFT),
                    textLabelStateTypeDescription = IdsTextLabelStateType.DISABLED,
                    iconStyle = IdsIconTypeContrastState.NEUTRAL_DEFAULT_DISABLED,
                    hintState = IdsTextLabelStateType.DISABLED,
                    hintFont = IdsTextLabelFont.REGULAR,
                )
            }
            is IdsInputTextFieldState.Enabled -> {
                // This is the only branch that does not set iconStyle. When that value is null,
                // the trailing icon uses button.style.
                IdsInputTextFieldStyleData(
                    dividerType = IdsDividerType.Light,
                    dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.MEDIUM),
                    textLabelStateTypeDescription = IdsTextLabelStateType.BASE,
                    hintState = IdsTextLabelStateType.BASE,
                    hintFont = if (hintState == HintState.Start) {
                        IdsTextLabelFont.REGULAR
                    } else {
                        IdsTextLabelFont.BOLD
                    },
                )
            }
            is IdsInputTextFieldState.Error -> {
                // The hint turns to error coloring only after it is raised. A resting placeholder
                // in Start stays BASE even when the field is in error.
                IdsInputTextFieldStyleData(
                    dividerType = IdsDividerType.Light,
                    dividerStyleType = IdsDividerStyleType.Neutral(IdsDividerNeutralOpacityType.MEDIUM),
                    textLabelStateTypeDescription = IdsTextLabelStateType.ERROR,
                    iconStyle = IdsIconTypeContrastState.NEUTRAL_DEFAULT_ERROR,
                    hintState = if (hintState == HintState.Start) {
                        IdsTextLabelStateType.BASE
                    } else {
                        IdsTextLabelStateType.ERROR
                    },
                    hintFont = if (hintState == HintState.Start) {
                        IdsTextLabelFont.REGULAR
                    } else {
                        IdsTextLabelFont.BOLD
                    },
                )
            }
        }
    }

@Preview(showBackground = true)
@Composable
fun IdsFixedButtonStoryPreview() = IdsTheme {
}
