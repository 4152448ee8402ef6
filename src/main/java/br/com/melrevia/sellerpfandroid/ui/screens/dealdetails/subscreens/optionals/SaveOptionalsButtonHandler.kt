/*
 * Turns a main-button click into an analytics event followed by a save. When it is invoked, it
 * reads the current category list from the shared MutableState and finds five categories by name.
 * It reduces each category's optionals with getConcatenatedSelectedOptionalsId, sends the five
 * results in one "navigation_click" event, and then calls the save callback. The class is itself
 * the click callback, so an instance can be passed straight to the button.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals

// Sends the analytics event with the selected optionals of each category, then saves
internal class SaveOptionalsButtonHandler(
    private val buttonState: IdsMainButtonStateType,
    private val categoriesOptionals: MutableState<List<CategoriesOptionals>>,
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val onSaveButtonClicked: () -> Unit,
) : (IdsMainButtonStateType) -> Unit {
    /**
     * The gate checks the button state captured at construction, and currentState is not read, so
     * a state change only takes effect through a new instance.
     */
    override fun invoke(currentState: IdsMainButtonStateType) {
        if (buttonState == IdsMainButtonStateType.ENABLED) {
            // Names must match exactly, accents included; if a category is missing, !! throws
            // NullPointerException before any event is sent or save runs.
            val optionalsConfort =
                getConcatenatedSelectedOptionalsId(categoriesOptionals.value.find { it.name == "conforto" }!!.optionals)
            val optionalsSecurity =
                getConcatenatedSelectedOptionalsId(categoriesOptionals.value.find { it.name == "segurança" }!!.optionals)
            val optionalsSeatsWindows =
                getConcatenatedSelectedOptionalsId(categoriesOptionals.value.find { it.name == "bancos e janelas" }!!.optionals)
            val optionalsMedia =
                getConcatenatedSelectedOptionalsId(categoriesOptionals.value.find { it.name == "sistema de som" }!!.optionals)
            val optionalsOthers =
                getConcatenatedSelectedOptionalsId(categoriesOptionals.value.find { it.name == "outros" }!!.optionals)

            sendFirebaseEvent(
                "navigation_click",
                DealDetailsEditEventsBundle.createSaveOptionalsChangesFirebaseEventBundle(
                    optionalsConfort,
                    optionalsSecurity,
                    optionalsSeatsWindows,
                    optionalsMedia,
                    optionalsOthers,
                ),
            )
            // Saving runs only after the event is sent; in any state other than ENABLED, a click
            // does nothing.
            onSaveButtonClicked()
        }
    }
}
