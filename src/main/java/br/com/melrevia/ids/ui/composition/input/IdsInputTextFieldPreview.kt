/*
 * Renders a preview that stacks IdsInputTextField variants in a top-start column above a plain
 * Material TextField. All four IdsInputTextField calls read and write one string state, so text
 * typed into any of them appears in every one. The Material field keeps its own separate
 * TextFieldValue. The first pair shows the icon-button variant, and the second pair shows a
 * numeric keyboard with a Done action.
 */
package br.com.melrevia.ids.ui.composition.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.composition.input.style.CreateIdsIconButton
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextFieldState

@Preview
@Composable
fun IdsInputTextFieldPreview() {
    // Held with remember only, so this value is lost on recreation such as rotation, unlike the
    // string below.
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    // rememberSaveable keeps this string across configuration changes; it is the single source for
    // all four custom fields.
    var value by rememberSaveable { mutableStateOf("") }

    // May be null when no software keyboard controller is available, hence the safe calls in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Icon variant: the button's onClick is empty, so tapping it does nothing in the preview.
        IdsInputTextField(
            value = value,
            onValueChange = { value = it },
            hint = "test",
            state = IdsInputTextFieldState.Enabled("enabled"),
            icon = CreateIdsIconButton(iconCode = "\uE90A", onClick = { }),
        )

        IdsInputTextField(
            value = value,
            onValueChange = { value = it },
            hint = "test",
            state = IdsInputTextFieldState.Enabled("enabled"),
            icon = CreateIdsIconButton(iconCode = "\uE90A", onClick = { }),
        )

        // Numeric variant: the IME shows a Done key whose action hides the keyboard, and the
        // bottom padding spaces this field from the next.
        IdsInputTextField(
            modifier = Modifier.padding(bottom = 28.dp),
            value = value,
            onValueChange = { value = it },
            hint = "de",
            state = IdsInputTextFieldState.Enabled("mínimo "),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            )
        )

        IdsInputTextField(
            modifier = Modifier.padding(bottom = 28.dp),
            value = value,
            onValueChange = { value = it },
            hint = "de",
            state = IdsInputTextFieldState.Enabled("mínimo "),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            )
        )

        // Baseline field driven by a full TextFieldValue, which carries the selection as well as
        // the text.
        TextField(
            value = textState.value,
            onValueChange = { textState.value = it }
        )
    }
}
