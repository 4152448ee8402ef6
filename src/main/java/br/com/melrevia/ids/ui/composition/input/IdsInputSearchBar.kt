/*
 * Draws a single-line search field with the design-system theme colours, a leading icon and a
 * clear button that appears only once there is text. The caller owns the text in a MutableState;
 * the field writes each edit into that state and then passes the same state object to
 * onValueChange. A focus listener can drive a shared back-button flag, and that flag trims the
 * field's start padding. Colours come from getStyle, which picks one of three entries that
 * getInputSearchStyle builds from Theme.design.
 */
package br.com.melrevia.ids.ui.composition.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.melrevia.ids.ui.component.atoms.image.IdsIcon
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconTypeContrastState
import br.com.melrevia.ids.ui.component.atoms.image.style.IdsIconsSizeType
import br.com.melrevia.ids.ui.component.molecules.button.IdsIconButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsIconButtonStyleType
import br.com.melrevia.ids.ui.composition.input.style.IdsInputSearchBarStyleType
import br.com.melrevia.ids.ui.theme.Theme

/**
 * The caller's callback runs after textState already holds the new value, so it must not assume it
 * still sees the old text. Padding example: with isBackButtonEnabled true and the field focused,
 * the flag becomes true, giving start 0.dp and end 24.dp (removePaddingHorizontal false). When
 * unfocused, both sides are 24.dp. The default isBackButtonVisible is remembered inside this call,
 * so only a state passed in by the caller is shared with other composables.
 */
@Composable
fun IdsInputSearchBar(
    textState: MutableState<TextFieldValue>,
    style: IdsInputSearchBarStyleType,
    onValueChange: (TextState: MutableState<TextFieldValue>) -> Unit,
    isBackButtonVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    isBackButtonEnabled: Boolean = false,
    removePaddingHorizontal: Boolean = false,

    ) {
    // The style is resolved again on every recomposition, so theme changes take effect without
    // extra state.
    val styleData = getStyle(style = style)

    // All three indicator colours are transparent, so the rounded border added below is the only
    // outline the field shows.
    TextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
            onValueChange(textState)
        },
        textStyle = TextStyle(fontSize = 18.sp, color = styleData.textColor),
        colors = TextFieldDefaults.textFieldColors(
            textColor = styleData.textColor,
            backgroundColor = styleData.background,
            cursorColor = styleData.cursorColor,
            disabledIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        singleLine = true,
        leadingIcon = {
            IdsIcon("\ue91a", styleData.iconSearch, IdsIconsSizeType.MEDIUM)
        },
        trailingIcon = {
            if (textState.value != TextFieldValue("")) {
                // The clear button is composed only while the value differs from an empty
                // TextFieldValue. Clicking it empties the state and then calls onValueChange, the
                // same path as typing, so callers handle both kinds of change in one place.
                IdsIconButton(
                    iconCode = "\ue956",
                    type = styleData.clearButtonType,
                    size = IdsIconButtonSizeType.SMALL,
                    state = IdsIconButtonStateType.ENABLED,
                    onClick = {
                        textState.value = TextFieldValue("")
                        onValueChange(textState)
                    },
                    modifier = Modifier.testTag("TestHeaderSearchBarClear")
                )
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = if (isBackButtonEnabled && isBackButtonVisible.value) 0.dp else if (removePaddingHorizontal) 0.dp else 24.dp,
                end = if (removePaddingHorizontal) 0.dp else 24.dp
            )
            .onFocusChanged { focusState ->
                if (isBackButtonEnabled)
                    // The flag is only written when isBackButtonEnabled is true, so losing focus
                    // hides the back button and shrinks nothing else. When the flag is false, the
                    // state passed in is never changed here.
                    isBackButtonVisible.value = focusState.isFocused
            }
            .border(
                width = 0.5.dp,
                color = styleData.borderColor,
                shape = RoundedCornerShape(6.dp)
            )
            .testTag("TestHeaderSearchTextField")
    )
}

/**
 * Each style type maps to exactly one entry of the bundle: Default, OnDarkPrimary or
 * OnDarkSecondary. Adding a new style type means extending both this when and the bundle.
 */
@Composable
private fun getStyle(style: IdsInputSearchBarStyleType): IdsInputSearchBarStyleData =
    when (style) {
        is IdsInputSearchBarStyleType.Default -> getInputSearchStyle().default
        is IdsInputSearchBarStyleType.OnDarkPrimary -> getInputSearchStyle().onDarkPrimary
        is IdsInputSearchBarStyleType.OnDarkSecondary -> getInputSearchStyle().onDarkSecondary
    }

/**
 * All three entries are built from Theme.design on every call, even though getStyle reads just
 * one. The two on-dark entries differ only in their first colour: the on-light contrast colour
 * versus the on-dark colour, both at soft opacity.
 */
@Composable
private fun getInputSearchStyle(): IdsInputSearchBarStyle =
    IdsInputSearchBarStyle(
        IdsInputSearchBarStyleData(
            Theme.design.colors.background.idsColorBgVariant01,
            Theme.design.colors.border.idsColorBorderMedium,
            Theme.design.colors.action.primary.idsColorActionPrimaryBase,
            Theme.design.colors.action.neutral.idsColorActionNeutralVariant,
            IdsIconTypeContrastState.NEUTRAL_DEFAULT_BASE,
            IdsIconButtonStyleType.DefaultNeutral,
            IdsIconButtonStyleType.DefaultNeutral
        ),
        IdsInputSearchBarStyleData(
            Theme.design.colors.contrast.idsColorContrastOnLight.copy(alpha = Theme.design.opacity.idsOpacitySoft),
            Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = Theme.design.opacity.idsOpacityMedium),
            Theme.design.colors.contrast.idsColorContrastOnDark,
            Theme.design.colors.contrast.idsColorContrastOnDark,
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE,
            IdsIconButtonStyleType.OnDarkNeutral,
            IdsIconButtonStyleType.OnDarkNeutral
        ),
        IdsInputSearchBarStyleData(
            Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = Theme.design.opacity.idsOpacitySoft),
            Theme.design.colors.contrast.idsColorContrastOnDark.copy(alpha = Theme.design.opacity.idsOpacityMedium),
            Theme.design.colors.contrast.idsColorContrastOnDark,
            Theme.design.colors.contrast.idsColorContrastOnDark,
            IdsIconTypeContrastState.NEUTRAL_ON_DARK_BASE,
            IdsIconButtonStyleType.OnDarkNeutral,
            IdsIconButtonStyleType.OnDarkNeutral
        )
    )
