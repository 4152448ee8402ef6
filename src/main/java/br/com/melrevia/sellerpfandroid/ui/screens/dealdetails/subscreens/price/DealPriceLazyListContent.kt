/*
 * Builds the single list item of the deal price screen: a loading view, an error view, or, once a
 * deal is present, a currency input followed by an optional pricing tip button and up to three
 * reference price rows. An instance is passed wherever a LazyListScope content lambda is expected.
 * Input edits go through PriceInputChangeAction and the tip button through OpenHowToPriceAction,
 * both built from the constructor arguments.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.os.Bundle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.melrevia.ids.ui.component.molecules.button.IdsActionButton
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonSizeType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStateType
import br.com.melrevia.ids.ui.component.molecules.button.style.IdsActionButtonStyleType
import br.com.melrevia.ids.ui.composition.input.IdsInputTextCurrency
import br.com.melrevia.ids.ui.composition.input.style.IdsInputTextCurrencyState
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.IdsSimpleListItem
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemAvatarType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemLabelType
import br.com.melrevia.ids.ui.composition.organism.list.simplelist.style.IdsSimpleListItemType
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.LoadingStateComponent
import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.components.NetworkErrorSubScreensComponent
import br.com.melrevia.sellerpfandroid.ui.utils.StringFormatters

import kotlinx.coroutines.CoroutineScope

/**
 * deal is nullable; when it is null and neither the loading nor the error flag is set, the item
 * renders nothing.
 */
class DealPriceLazyListContent(
    private val viewModel: DealPriceViewModel,
    private val deal: Deal?,
    private val inputState: IdsInputTextCurrencyState,
    private val maxInputLength: Int,
    private val sendFirebaseEvent: (event: String, bundle: Bundle) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val tipSheetState: ModalBottomSheetState,
) : (LazyListScope) -> Unit {
    /**
     * Everything goes into one item, so loading, error and the form never appear together; the
     * checks run in order and the first match wins.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.item {

            // Loading is checked before error, so when both flags are true only the loading view
            // shows; return@item leaves the item's lambda, not invoke.
            if (viewModel.isLoading.value) {
                LoadingStateComponent()
                return@item
            }

            if (viewModel.hasError.value) {
                NetworkErrorSubScreensComponent()
                return@item

            }

            // Inside this block, it is the non-null deal, and it is handed to the input change
            // action below.
            deal?.let {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The field shows the view model's current price; each edit goes to a
                    // PriceInputChangeAction built with maxInputLength, the view model and the
                    // deal, and that action decides how the edit is applied.
                    IdsInputTextCurrency(
                        value = viewModel.price.value,
                        onValueChange = PriceInputChangeAction(
                            maxInputLength,
                            viewModel,
                            it,
                        )::invoke,
                        hint = "valor de venda",
                        state = inputState
                    )

                    // Read once here, so the button check and all three row checks test the same
                    // value; when priceData is null, every safe call below yields null.
                    val priceData = viewModel.priceData.value
                    // The pricing tip button is only shown when at least one reference price is available
                    if (priceData?.minValueAllowed.isNotNullOrZero() || priceData?.melreviaPrice?.toDouble().isNotNullOrZero() || priceData?.fipePrice.isNotNullOrZero()) {
                        // 24 dp of padding above and 10 dp below set the button apart from the
                        // input and the price rows.
                        Row(
                            modifier = Modifier.padding(
                                top = 24.dp, bottom = 10.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The click handler is built from the event sender, the coroutine
                            // scope and the tip sheet state, so whatever happens on click is
                            // decided inside OpenHowToPriceAction.
                            IdsActionButton(
                                "Como precificar o seu veículo?",
                                IdsActionButtonStyleType.DefaultSecondary,
                                IdsActionButtonSizeType.MEDIUM,
                                IdsActionButtonStateType.ENABLED,
                                "\ue960",
                                OpenHowToPriceAction(
                                    sendFirebaseEvent,
                                    coroutineScope,
                                    tipSheetState
                                )::invoke
                            )
                        }
                    }

                    // Each reference row appears on its own condition, in the fixed order Mínimo,
                    // Média melreVia, Tabela Fipe.
                    if (priceData?.minValueAllowed.isNotNullOrZero()) {
                        // The minimum value is converted to Float and formatted by formatPriceBr;
                        // the elvis branch formats 0 when the safe-call chain gives null.
                        IdsSimpleListItem(
                            itemType = IdsSimpleListItemType.Descript(
                                priceData?.minValueAllowed?.let { minValue ->
                                    StringFormatters.formatPriceBr(minValue.toFloat())
                                } ?: StringFormatters.formatPriceBr(0F)
                            ),
                            labelType = IdsSimpleListItemLabelType.Single(label = "Mínimo"),
                            avatarType = IdsSimpleListItemAvatarType.None
                        )
                    }

                    // melreviaPrice is converted to Double for the check and to Float for display,
                    // unlike the other two values.
                    if (priceData?.melreviaPrice?.toDouble().isNotNullOrZero()) {
                        // The same formatting as the Mínimo row is applied here to melreviaPrice,
                        // including the zero fallback.
                        IdsSimpleListItem(
                            itemType = IdsSimpleListItemType.Descript(
                                priceData?.melreviaPrice?.let { melreviaPrice ->
                                    StringFormatters.formatPriceBr(melreviaPrice.toFloat())
                                } ?: StringFormatters.formatPriceBr(0F)
                            ),
                            labelType = IdsSimpleListItemLabelType.Single(label = "Média melreVia"),
                            avatarType = IdsSimpleListItemAvatarType.None
                        )
                    }

                    if (priceData?.fipePrice.isNotNullOrZero()) {
                        // This is the last row. Unlike the other two, it passes one more
                        // positional argument, false, after the named ones.
                        IdsSimpleListItem(
                            itemType = IdsSimpleListItemType.Descript(
                                priceData?.fipePrice?.let { fipePrice ->
                                    StringFormatters.formatPriceBr(fipePrice.toFloat())
                                } ?: StringFormatters.formatPriceBr(0F)
                            ),
                            labelType = IdsSimpleListItemLabelType.Single(label = "Tabela Fipe"),
                            avatarType = IdsSimpleListItemAvatarType.None,
                            false
                        )
                    }

                }
            }
        }

    }
}
