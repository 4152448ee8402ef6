/*
 * Holds the state of the deal-details screen: it loads one deal by id, reactivates it, fetches a
 * redirect token, builds the redirect URL and manages an NPS pop-up control record for the deal.
 * Network work runs in viewModelScope through the use cases, and results land in the Compose
 * `state`, in the loading and error flags and in one-shot events on eventFlow. A successful deal
 * load triggers the pop-up check, which may show, fetch or create a pop-up control. The redirect
 * URL needs both a loaded deal and a token from getRedirectUserToken, so the token request must
 * finish, signalled by GetRedirectTokenFinish, before getRedirectURL is called.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.dealdetails

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.core.data.models.PopUpControl
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails.DealDetailsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCase
import br.com.melrevia.sellerpfandroid.core.utils.AESCBCEncryptor
import br.com.melrevia.sellerpfandroid.core.utils.EncryptedData
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DealDetailsViewModel(
    private val dealId: Long,
    private val useCase: DealDetailsUseCase,
    private val tokenUseCase: TokenUseCase,
    private val encryptUseCase: EncryptUseCase,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {
    /**
     * Screen state whose deal stays null until getDealUpdated succeeds; several methods
     * dereference it with !!, so they must only run after that.
     */
    var state by mutableStateOf(DealDetailsScreenState())

    /**
     * Refresh token carried from getRedirectUserToken to getRedirectURL; it stays empty until a
     * token request succeeds.
     */
    private val redirectRefreshToken = mutableStateOf("")
    /**
     * Backing value for the current pop-up control, written together with popUpControlMutableState
     * on every update so LiveData observers and Compose readers see the same record.
     */
    private val _popUpControl = MutableLiveData<PopUpControl>()

    val popUpControl: LiveData<PopUpControl>
        get() = _popUpControl
    val popUpControlMutableState = mutableStateOf<PopUpControl?>(null)

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the event,
     * and an event emitted while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    val isLoading = mutableStateOf(false)
    val isButtonLoading = mutableStateOf(false)
    val hasError = mutableStateOf(false)
    /**
     * Chooses between the AES-CBC ciphertext and the EncryptUseCase string when building the
     * redirect URL; read from the preference new_encrypt_pf, false when absent.
     */
    private var isNewEncrypt by mutableStateOf(false)

    init {
        getDealUpdated()

        isNewEncrypt = sharedPreferences.getBoolean("new_encrypt_pf", false)
    }

    /**
     * Reactivates the loaded deal. A reply that has a response but no success flag clears loading
     * without emitting either event.
     */
    fun reactivateDeal() {
        isLoading.value = true
        viewModelScope.launch {
            // Throws if called before a deal has loaded.
            val deal = state.deal!!
            val request =  useCase.reactivateDeal(deal.id)
            when {
                request.hasError -> {
                    hasError.value = true
                    isLoading.value = false
                    _eventFlow.emit(UiValidationEvent.DealReactivateError)
                }
                request.response != null -> {
                    isLoading.value = false
                    hasError.value = false
                    if(request.isSuccess) {
                        _eventFlow.emit(UiValidationEvent.DealReactivateSuccess)
                    }
                }
                else -> {
                    hasError.value = true
                    isLoading.value = false
                    _eventFlow.emit(UiValidationEvent.DealReactivateError)
                }
            }
        }
    }
    fun getRedirectUserToken() {
        viewModelScope.launch {
            isButtonLoading.value = true
            // null: there are no credentials and the login page was opened instead
            val request = tokenUseCase.getRedirectToken() ?: run {
                isButtonLoading.value = false
                return@launch
            }

            when {
                request.hasError -> {
                    hasError.value = true
                    isButtonLoading.value = false
                }
                request.response != null -> {
                    isButtonLoading.value = false
                    hasError.value = false
                    // This relies on this branch having checked that response is non-null.
                    redirectRefreshToken.value = request.response.refreshToken
                    // Emitted only after the token is stored, so a collector can call
                    // getRedirectURL right away.
                    _eventFlow.emit(UiValidationEvent.GetRedirectTokenFinish)
                }
                else -> {
                    hasError.value = true
                    isButtonLoading.value = false
                }
            }
        }
    }
    /**
     * Builds the redirect link for the loaded deal: a deal in WAITING_PAYMENT goes to the payment
     * URL with payNow true, and any other status goes to the continue-deal URL. Both token
     * encodings are computed. With isNewEncrypt set, the AES-CBC ciphertext is sent, otherwise the
     * EncryptUseCase string, URL-encoded as UTF-8. The key and init vector from the AES-CBC result
     * are passed either way.
     */
    suspend fun getRedirectURL(): String {
        val data = getEncryptedRefreshToken()
        val oldEncryptData = encryptUseCase.encryptAEStoString(redirectRefreshToken.value)
        
        return if (state.deal!!.status == DealStatus.WAITING_PAYMENT)
            RulesConstants.RedirectPaymentURL.passParams(
                isNewEncrypt,
                dealId = state.deal!!.id,
                payNow = true,
                URLEncoder.encode((if(isNewEncrypt) data.cipherText else oldEncryptData), "utf-8"),
                data.key,
                data.initVector
            )
        else RulesConstants.RedirectContinueDealURL.passParams(
            isNewEncrypt,
            dealId = state.deal!!.id,
            URLEncoder.encode((if(isNewEncrypt) data.cipherText else oldEncryptData), "utf-8"),
            data.key,
            data.initVector
        )
    }
    private fun getEncryptedRefreshToken(): EncryptedData {
        // The !! throws if the encryptor returns null.
        return AESCBCEncryptor.encrypt(redirectRefreshToken.value, isNewEncrypt)!!
    }

    /**
     * Reloads the deal by id and, on success, replaces the deal in state and runs the pop-up
     * check. Errors and null responses set hasError, while a response without success clears
     * loading and leaves state unchanged.
     */
    fun getDealUpdated() {
        isLoading.value = true
        viewModelScope.launch {
            val request = useCase.getDealById(dealId)
            when {
                request.hasError -> {
                    hasError.value = true
                    isLoading.value = false
                }
                request.response != null -> {
                    isLoading.value = false
                    hasError.value = false
                    if(request.isSuccess) {
                        state =
                            state.copy(
                                deal = request.response
                            )
                        checkPopUpControl()
                    }
                }
                else -> {
                    hasError.value = true
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Acts only for an ACTIVE deal published more than five days ago. If the deal already carries
     * pop-up controls, the first one is shown; with an empty list the inner checks all fail, so a
     * new NPS control with answered false is created.
     */
    private fun checkPopUpControl() {
        state.deal!!.let {
            if (it.status == DealStatus.ACTIVE) {
                state.deal!!.let { deal ->
                    if (isGreaterThan5DaysFromNow(deal.publicationDate)) {
                        if (deal.popUpControl.isNotEmpty()) {
                            _popUpControl.value = state.deal!!.popUpControl[0]
                            popUpControlMutableState.value = state.deal!!.popUpControl[0]
                        } else {
                            if (deal.popUpControl.isNotEmpty() && deal.popUpControl[0].answered) {
                                getNpsPopUpControls(deal)
                            } else if (deal.popUpControl.isNotEmpty() && deal.popUpControl[0].viewed) {
                                getNpsPopUpControls(deal)
                            } else {
                                createNpsPopUpControl(deal, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows isLoading while the stored control for the deal is fetched.
     */
    private fun getNpsPopUpControls(deal: Deal) {
        isLoading.value = true
        viewModelScope.launch {
            val request = useCase.getPopUpControl(deal)
            // A null response clears the pop-up.
            _popUpControl.value = request.response
            popUpControlMutableState.value = request.response
            isLoading.value = false
        }
    }

    /**
     * 432000000 ms is 5 × 24 × 60 × 60 × 1000, five days; dateNumber is compared with
     * currentTimeMillis, so it must be epoch milliseconds, and a date exactly five days old
     * returns false.
     */
    private fun isGreaterThan5DaysFromNow(dateNumber: Long): Boolean =
        (System.currentTimeMillis() - dateNumber) > 432000000

    /**
     * Sends a new NPS control with a null id for the deal and shows whatever the use case returns;
     * a null response clears the pop-up.
     */
    fun createNpsPopUpControl(deal: Deal, answered: Boolean) {
        viewModelScope.launch {
            val popUpControl = PopUpControl(
                null,
                deal.id,
                true,
                answered,
                "NPS"
            )
            val request = useCase.createNpsPopUpControl(popUpControl)
            _popUpControl.value = request.response
            popUpControlMutableState.value = request.response
        }
    }

    /**
     * Works like createNpsPopUpControl but keeps the given id and goes through the update call;
     * for example, updateNpsPopUpControl(deal, 7, true) sends id 7 with answered true.
     */
    fun updateNpsPopUpControl(deal: Deal, popUpControlId: Int, answered: Boolean) {
        viewModelScope.launch {
            val popUpControl = PopUpControl(
                popUpControlId,
                deal.id,
                true,
                answered,
                "NPS"
            )
            val request = useCase.updateNpsPopUpControl(popUpControl)
            _popUpControl.value = request.response
            popUpControlMutableState.value = request.response
        }
    }

    /**
     * One-shot outcomes sent on eventFlow; GetRedirectTokenFinish carries no URL, so the collector
     * builds it with getRedirectURL.
     */
    sealed class UiValidationEvent {
        object DealReactivateSuccess : UiValidationEvent()
        object DealReactivateError : UiValidationEvent()
        object GetRedirectTokenFinish : UiValidationEvent()
    }
}
