/*
 * Builds the callback for the save button on the optionals screen. On click it reads the current
 * category list and passes the optionals of five fixed categories to
 * getConcatenatedSelectedOptionalsId, one string per category. It sends those strings in a
 * navigation_click analytics event and only then calls onSaveButtonClicked. The state is read at
 * click time, so the event reflects the latest selections.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsMainButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals

internal fun confirmOptionalsChangesHandler(
    categoriesOptionals: MutableState<List<CategoriesOptionals>>,
    sendFirebaseEvent: (String, Bundle) -> Unit,
    eventScreenTitle: String,
    onSaveButtonClicked: () -> Unit
): (IdsMainButtonStateType) -> Unit = {
    val comfortOptionalsIdsListConcatenateString = getConcatenatedSelectedOptionalsId(
        categoriesOptionals.value.firstOrNull {
            // Names must match exactly; firstOrNull takes the first match, and if no category has
            // this name the !! throws, so neither the event nor onSaveButtonClicked runs.
            it.name == "conforto"
        }!!.optionals
    )
    val securityOptionalsIdsListConcatenateString = getConcatenatedSelectedOptionalsId(
        categoriesOptionals.value.firstOrNull {
            it.name == "segurança"
        }!!.optionals
    )
    val bancosVidroOptionalsIdsListConcatenateString = getConcatenatedSelectedOptionalsId(
        categoriesOptionals.value.firstOrNull {
            it.name == "bancos e janelas"
        }!!.optionals
    )
    val systemOptionalsIdsListConcatenateString = getConcatenatedSelectedOptionalsId(
        categoriesOptionals.value.firstOrNull {
            it.name == "sistema de som"
        }!!.optionals
    )
    val othersOptionalsIdsListConcatenateString = getConcatenatedSelectedOptionalsId(
        categoriesOptionals.value.firstOrNull {
            it.name == "outros"
        }!!.optionals
    )
    sendFirebaseEvent(
        "navigation_click",
        DealDetailsEditEventsBundle.createConfirmOptionalsChangesActionSheetFirebaseEventBundle(
            eventScreenTitle,
            comfortOptionalsIdsListConcatenateString,
            securityOptionalsIdsListConcatenateString,
            bancosVidroOptionalsIdsListConcatenateString,
            systemOptionalsIdsListConcatenateString,
            othersOptionalsIdsListConcatenateString
        )
    )
    onSaveButtonClicked()
}
