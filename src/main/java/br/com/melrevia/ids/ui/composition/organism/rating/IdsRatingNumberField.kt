/*
 * Renders a numeric rating scale of the numbers 0 to type.number minus one as tappable items in up
 * to two centred rows, with at most one item selected. IdsRatingNumberField reads the caller's
 * MutableState and passes its value to getNumberField. On each tap it writes the new choice back
 * into that state, then forwards the event. getNumberField holds no state and only maps options to
 * IdsRatingNumber items.
 */
package br.com.melrevia.ids.ui.composition.organism.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.melrevia.ids.ui.component.molecules.rating.IdsRatingNumber
import br.com.melrevia.ids.ui.composition.organism.rating.style.IdsRatingNumberFieldType
import br.com.melrevia.ids.ui.theme.Theme

@Composable
fun IdsRatingNumberField(
    type: IdsRatingNumberFieldType,
    selectedOption: MutableState<Int?>,
    onSelectedChanged: (option: Int, selected: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Deselecting sets the state to null rather than keeping the old number, and the state is
    // written before the caller's callback runs.
    getNumberField(
        type = type,
        selectedOption = selectedOption.value,
        onSelectedChanged = { option, selected ->
            selectedOption.value = if (selected) option else null
            onSelectedChanged(option, selected)
        },
        modifier = modifier
    )
}

@Composable
fun getNumberField(
    type: IdsRatingNumberFieldType,
    selectedOption: Int? = null,
    onSelectedChanged: (option: Int, selected: Boolean) -> Unit,
    modifier: Modifier,
) {
    // Options are 0 until type.number, so a number of 11 gives 0..10, split as 0–5 on the first
    // row and 6–10 on the second.
    val options = List(type.number) { it }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first row always holds the first six options
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            repeat(6) {
                IdsRatingNumber(
                    text = options[it].toString(),
                    selected = selectedOption?.let { option -> options[it] == option } ?: false,
                    onSelectedChanged = { selected ->
                        onSelectedChanged(options[it], selected)
                    },
                )
                // Spacers follow only the first five items, so the six items get five gaps between
                // them.
                if (it < 5) {
                    Spacer(modifier = Modifier.width(Theme.design.spacing.idsSpacing3x.dp))
                }
            }
        }
        // A scale of six or fewer options shows only the first row.
        if (options.size > 6) {
            Spacer(modifier = Modifier.height(Theme.design.spacing.idsSpacing3x.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Each index is offset by 6 to map back to its place in options.
                repeat(options.size - 6) {
                    IdsRatingNumber(
                        text = options[it + 6].toString(),
                        selected = selectedOption?.let { option -> options[it + 6] == option } ?: false,
                        onSelectedChanged = { selected ->
                            onSelectedChanged(options[it + 6], selected)
                        },
                    )
                    // Only the first four items get a trailing spacer, which leaves even gaps when
                    // this row holds five options.
                    if (it < 4) {
                        Spacer(modifier = Modifier.width(Theme.design.spacing.idsSpacing3x.dp))
                    }
                }
            }
        }
    }
}
