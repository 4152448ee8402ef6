/*
 * Drives a landing page screen. Each button event triggers a login check that emits one navigation
 * event, and the start-deal buttons, once logged in, ask the screen to request a redirect token.
 * The token request stores the refresh token in state, builds an encrypted redirect URL from it,
 * and only then emits a browser-redirect event. Screen data lives in a Compose observable state,
 * while one-shot navigation goes through a shared flow the screen collects. Two flags are read
 * once from shared preferences when the object is built: one shows the financing section, the
 * other picks the encryption path.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.landingpage

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.AuthToken
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.utils.AESCBCEncryptor
import br.com.melrevia.sellerpfandroid.core.utils.EncryptedData
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LandingPageViewModel(
    private val tokenUseCase: TokenUseCase,
    private val encryptUseCase: EncryptUseCase,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    /**
     * One-shot events for the screen; SendUserToLoginPage keeps the triggering event so it can be
     * sent back through onEvent after login.
     */
    sealed class UiReturnEvent {
        data class SendUserToLoginPage(val actionAfterLogin: LandingPageScreenEvents) : UiReturnEvent()
        object NavigateToMyDeals : UiReturnEvent()
        object RedirectToWebBrowser : UiReturnEvent()
        object RequestRedirectToken : UiReturnEvent()
    }

    /**
     * With no replay or buffer, emit suspends until every active collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<UiReturnEvent>()
    val eventFlow: SharedFlow<UiReturnEvent> = _eventFlow.asSharedFlow()

    var state by mutableStateOf(LandingPageScreenState())

    /**
     * Read only in init, so a changed preference applies only to a new ViewModel instance.
     */
    private var isNewEncrypt by mutableStateOf(false)

    init {
        state = state.copy(
            showFinancingPfSection = sharedPreferences.getBoolean("show_financing_pf", false)
        )
        isNewEncrypt = sharedPreferences.getBoolean("new_encrypt_pf", false)
    }

    fun onEvent(event: LandingPageScreenEvents) {
        when (event) {
            is LandingPageScreenEvents.AlreadyADealButtonClicked -> {
                verifyIfUserIsLoggedInAndExecuteAction(
                    ifLoggedInAction = UiReturnEvent.NavigateToMyDeals,
                    ifLoggedOutAction = UiReturnEvent.SendUserToLoginPage(
                        event
                    ))
            }

            is LandingPageScreenEvents.StartDealBottomButtonClicked -> {
                // Set before the login check so the URL built later carries "scroll" or "hero" for
                // whichever button started the flow; the value stays in state until another button
                // overwrites it.
                state = state.copy(redirectUtmMedium = "scroll")

                verifyIfUserIsLoggedInAndExecuteAction(
                    ifLoggedInAction = UiReturnEvent.RequestRedirectToken,
                    ifLoggedOutAction = UiReturnEvent.SendUserToLoginPage(
                        event
                    ))
            }

            is LandingPageScreenEvents.StartDealButtonClicked -> {
                state = state.copy(redirectUtmMedium = "hero")

                verifyIfUserIsLoggedInAndExecuteAction(
                    ifLoggedInAction = UiReturnEvent.RequestRedirectToken,
                    ifLoggedOutAction = UiReturnEvent.SendUserToLoginPage(
                        event
                    ))
            }

            is LandingPageScreenEvents.RedirectTokenRequested -> {
                getRedirectUserToken()
            }
        }
    }

    /**
     * Shows loading while the login check runs, clears it on both branches, and emits exactly one
     * of the two given events.
     */
    private fun verifyIfUserIsLoggedInAndExecuteAction(
        ifLoggedInAction: UiReturnEvent,
        ifLoggedOutAction: UiReturnEvent,
    ) {

        viewModelScope.launch {
            state = state.copy(isLoading = true)
            val isLogged = tokenUseCase.verifyIfUserIsLoggedIn()

            if (isLogged) {
                state = state.copy(isLoading = false)
                _eventFlow.emit(ifLoggedInAction)

            } else {
                state = state.copy(isLoading = false)
                _eventFlow.emit(ifLoggedOutAction)
            }
        }
    }

    private fun getRedirectUserToken() {
        viewModelScope.launch{

            state = state.copy(isRedirectButtonLoading = true)

            // Only the hasError flag and the payload of the treated request are read; a non-null
            // payload is taken as an AuthToken.
            val response = tokenUseCase.getRedirectToken() as RetrofitRequest.RetrofitTreatedRequest<*>
            when {
                response.hasError -> state = state.copy(isRedirectButtonLoading = false, hasError = true)
                response.response != null -> {
                    val token = response.response as AuthToken
                    state = state.copy(
                        isRedirectButtonLoading = false,
                        hasError = false,
                        redirectRefreshToken = token.refreshToken
                    )
                    // Waits for the URL job so redirectUrl is already in state when
                    // RedirectToWebBrowser is emitted; without the join the screen could read a
                    // stale or empty URL.
                    getRedirectURL().join()
                    _eventFlow.emit(UiReturnEvent.RedirectToWebBrowser)
                }
                else -> state = state.copy(isRedirectButtonLoading = false, hasError = true)
            }
        }
    }

    /**
     * Returns the launched Job so the caller can join it. Both encryptions run on every call, but
     * only one becomes content: the AES-CBC cipher text when isNewEncrypt is on, otherwise the
     * EncryptUseCase string. The key and init vector from the AES-CBC result are passed in both
     * cases.
     */
    private fun getRedirectURL() =
        viewModelScope.launch {
            val encryptedData = getEncryptedRefreshToken(state.redirectRefreshToken)
            val localEncryptedRefreshToken = encryptUseCase.encryptAEStoString(state.redirectRefreshToken)

            state = state.copy(
                redirectUrl = RulesConstants.RedirectLandingPageURL.passParams(
                    isNewEncrypt = isNewEncrypt,
                    parceiroId = RulesConstants.LANDING_PAGE_REDIRECT_PARCEIRO_ID,
                    utmSource = "ExperienciaAppSellerAndroid",
                    utmMedium = state.redirectUtmMedium,
                    content =
                        URLEncoder.encode(
                            if (isNewEncrypt) encryptedData.cipherText
                            else localEncryptedRefreshToken,
                            "utf-8"
                        ),
                    key = encryptedData.key,
                    initVector = encryptedData.initVector
                )
            )
        }

    /**
     * Passes the isNewEncrypt flag on to the encryptor; the non-null assertion makes a null result
     * throw NullPointerException inside the URL coroutine.
     */
    private fun getEncryptedRefreshToken(toEncrypt: String): EncryptedData {
        return AESCBCEncryptor.encrypt(toEncrypt, isNewEncrypt)!!
    }
}
