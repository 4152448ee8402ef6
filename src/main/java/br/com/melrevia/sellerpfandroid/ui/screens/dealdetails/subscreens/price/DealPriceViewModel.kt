/*
 * Backs a deal's price-editing screen. getPrice fetches default price data and hands it to reduce,
 * which either reports the failure through the injected event callback or seeds the editable price
 * and publishes the response. getPriceFieldLimit publishes the upper bound. checkIfNewPriceIsValid
 * reads both published values, so until they arrive the minimum counts as 0.0 and no maximum is
 * checked. updateDeal saves the edited price and signals the outcome through eventFlow.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.price

import android.content.Context
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.melrevia.sellerpfandroid.core.analytics.bundles.PriceEventBundle
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DefaultPricesResponse
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealmileage.DealMileageUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.fieldslimit.FieldsLimitUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.price.DealPriceUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealPriceViewModel(
    private val priceUseCase: DealPriceUseCase,
    private val mileageUseCase: DealMileageUseCase,
    private val fieldsLimitUseCase: FieldsLimitUseCase,
    private val sendFirebaseEvent: (String, Bundle) -> Unit
) : ViewModel() {

    /**
     * Compose state, so composables reading state recompose whenever a copy is assigned.
     */
    private val stateHolder = mutableStateOf(DealPriceScreenStates())
    var state: DealPriceScreenStates
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    /**
     * No replay or buffer is configured, so an event emitted while nothing collects is not kept
     * for later collectors.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow: SharedFlow<UiValidationEvent> = _eventFlow.asSharedFlow()
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val hasError: MutableState<Boolean> = mutableStateOf(false)
    val enableButton: MutableState<Boolean> = mutableStateOf(false)
    val loadingButton: MutableState<Boolean> = mutableStateOf(false)
    val showInputError: MutableState<Boolean> = mutableStateOf(false)
    val price: MutableState<String> = mutableStateOf("0")

    val text: MutableState<String> = mutableStateOf("")

    fun getPrice(deal: Deal, context: Context) {
        // Set before launching; reduce clears it once the request returns.
        isLoading.value = true

        viewModelScope.launch {
            val result = priceUseCase.getPrice(deal)
            reduce(result, deal, context)
        }
    }

    private val _priceData = MutableLiveData<DefaultPricesResponse?>()
    val priceData: LiveData<DefaultPricesResponse?> = _priceData

    private val _priceFieldLimit = MutableLiveData<Double>()
    val priceFieldLimit: LiveData<Double> = _priceFieldLimit

    fun getPriceFieldLimit() {
        viewModelScope.launch {
            isLoading.value = true

            // Falls back to a fixed upper limit when none is configured
            val value = fieldsLimitUseCase.getPriceMaxValueAllowed() ?: RulesConstants.MAXIMUM_PRICE_ALLOWED
            _priceFieldLimit.value = value

            isLoading.value = false

        }
    }

    private fun reduce(
        result: RetrofitRequest.RetrofitTreatedRequest<DefaultPricesResponse>,
        deal: Deal,
        context: Context
    ) {
        // Loading ends on both the error and the success path.
        isLoading.value = false
        hasError.value = result.hasError

        if (result.hasError) {
            // The reported message joins code and message with a space, for example "500 Internal
            // Server Error".
            sendFirebaseEvent(
                "error_message",
                PriceEventBundle.createPriceErrorFirebaseEventBundle("${result.code} ${result.message}")
            )

            hasError.value = true
        } else {
            // Truncates sellPrice to whole reais as digits, as the field holds them, e.g. 12345.67
            // becomes "12345".
            price.value = (adjustDecimalPlaces(deal.sellPrice)).toLong().toString()
            _priceData.value = result.response
        }
    }

    /**
     * Sends a copy of the deal carrying the edited price. Only on success is that copy mirrored
     * into state, so state.deal keeps the last saved price. loadingButton is reset on both
     * outcomes.
     */
    fun updateDeal(deal: Deal) {
        viewModelScope.launch {
            loadingButton.value = true
            val result = mileageUseCase.updateDeal(
                deal.copy(sellPrice = price.value.toDouble())
            )

            if (!result.hasError) {
                state = state.copy(
                    deal = deal.copy(sellPrice = price.value.toDouble())
                )
                _eventFlow.emit(UiValidationEvent.SavePriceSuccess)
                loadingButton.value = false

            } else {
                _eventFlow.emit(UiValidationEvent.SavePriceError)
                loadingButton.value = false

            }
        }
    }

    /**
     * Example: min 100.0, limit 50000.0, sellPrice 20000.0 and input "25000" enable the button
     * with no error. Input "90" fails the minimum. An empty input also counts as below the
     * minimum, so it shows the below-minimum error.
     */
    fun checkIfNewPriceIsValid(price: String, deal: Deal) {
        val minValueAllowed = priceData.value?.minValueAllowed ?: 0.0
        val isValueNotEmpty = price.isNotBlank()
        val isValueAboveMin = if (isValueNotEmpty) price.toDouble() >= minValueAllowed else false
        val isValueBelowMax =
            verifyIfPriceIsBelowMaxValueAllowed(price, priceFieldLimit.value)
        val hasPriceChanged = if (isValueNotEmpty) price.toDouble() != deal.sellPrice else false

        enableButton.value =
            isValueNotEmpty && isValueAboveMin && isValueBelowMax && hasPriceChanged
        // The button needs all four checks, while the error flag depends only on the two range
        // checks; an unchanged valid price disables the button without showing an error.
        showInputError.value = !isValueAboveMin || !isValueBelowMax

        // The below-minimum error takes precedence. When both checks pass, inputErrorType keeps
        // its previous value and only showInputError turns off.
        if (!isValueAboveMin) {
            state = state.copy(
                inputErrorType = CurrencyInputErrorType.BELOW_MIN_VALUE_ALLOWED
            )
        } else if (!isValueBelowMax) {
            state = state.copy(
                inputErrorType = CurrencyInputErrorType.ABOVE_MAX_VALUE_ALLOWED
            )
        }
    }

    /**
     * A blank input or a limit that has not loaded yet counts as within range. Such input is then
     * rejected only by the minimum check.
     */
    private fun verifyIfPriceIsBelowMaxValueAllowed(
        price: String,
        maxValueAllowed: Double?
    ): Boolean {
        return price.isNullOrEmpty() ||
                price.isBlank() ||
                maxValueAllowed == null ||
                price.toDouble() <= maxValueAllowed
    }

    // Drops the fractional part of the value
    private fun adjustDecimalPlaces(value: Double): Double {
        // Example: 12345.67 minus 12345 gives a fraction of 0.67, so 12345.0 is returned. For
        // -3.5, toLong gives -3, so -3.0 is returned, truncating toward zero.
        val fraction = value - value.toLong()
        return if (fraction != 0.0) value - fraction + 0.0 else value
    }

    /**
     * Emitted by updateDeal through eventFlow for the screen to react to a save.
     */
    sealed class UiValidationEvent {
        object SavePriceError : UiValidationEvent()
        object SavePriceSuccess : UiValidationEvent()
    }
}
