/*
 * Handles the show more/less button by first sending an analytics event and then toggling one
 * category. The category is looked up in the shared state list, using a fixed index, at click
 * time.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.optionals

import android.os.Bundle

import androidx.compose.runtime.MutableState

import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStateType
import br.com.melrevia.sellerpfandroid.core.analytics.bundles.DealDetailsEditEventsBundle
import br.com.melrevia.sellerpfandroid.core.data.models.CategoriesOptionals

/** Logs the "show more/less" click and toggles the category at [index]. */
internal class ShowAllOptionalsClickHandler(
    private val sendFirebaseEvent: (String, Bundle) -> Unit,
    private val moreOrLessButtonLabel: String,
    private val onShowAllToggle: (CategoriesOptionals) -> Unit,
    private val categoriesOptionals: MutableState<List<CategoriesOptionals>>,
    private val index: Int
) : (IdsActionButtonStateType) -> Unit {

    override fun invoke(state: IdsActionButtonStateType) {
        // The event goes out before the toggle and carries the label fixed at construction, not
        // the button state received here.
        sendFirebaseEvent(
            "navigation_click",
            DealDetailsEditEventsBundle.createShowMoreOrLessOptionalsFirebaseEventBundle(moreOrLessButtonLabel)
        )
        // The list is read now, so an index past its end throws after the analytics event has
        // already been sent.
        onShowAllToggle(categoriesOptionals.value[index])
    }
}
