/*
 * Backs the seller's deals screen: it loads the logged-in user's deals, keeps them as a full list
 * and a filtered list, tracks which status filter chip is on, reactivates deals, and builds an
 * external redirect URL that carries an encrypted refresh token. On start it reads the stored
 * email and the encryption flag, and fetches deals only if the user is logged in. Each network
 * result goes through the same three-way branch: error, response present, or no error but no
 * response, which counts as an error. getRedirectUserToken must finish, signalled by
 * GetRedirectTokenFinish, before getRedirectURL is called, because the URL is built from the token
 * it stores.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.mydeals

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.AllDeals
import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.DealStatus
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails.DealDetailsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.encrypt.EncryptUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.mydeals.MyDealsUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.utils.AESCBCEncryptor
import br.com.melrevia.sellerpfandroid.core.utils.EncryptedData
import br.com.melrevia.sellerpfandroid.ui.utils.RulesConstants
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MyDealsViewModel(
    private val myDealsUseCase: MyDealsUseCase,
    private val dealDetailsUseCase: DealDetailsUseCase,
    private val tokenUseCase: TokenUseCase,
    private val encryptUseCase: EncryptUseCase,
    private val userRepository: UserRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Chooses which URL getRedirectURL builds: null gives the landing page, a WAITING_PAYMENT deal
     * gives the payment page, and any other status gives the continue-deal page.
     */
    val dealSelected = MutableLiveData<Deal>()
    val isLoading = mutableStateOf(false)
    val isButtonLoading = mutableStateOf(false)
    val hasError = mutableStateOf(false)
    val has404Error = mutableStateOf(false)
    val showActionSheet = mutableStateOf(false)

    /**
     * Chip flags for the status filters; only All starts on, and a successful reload resets the
     * chips back to All alone.
     */
    val isChipAllActive = mutableStateOf(true)
    val isChipActiveActive = mutableStateOf(false)
    val isChipIncompleteActive = mutableStateOf(false)
    val isChipPausedActive = mutableStateOf(false)
    val isChipInAnalysisActive = mutableStateOf(false)
    val isChipWaitingPaymentActive = mutableStateOf(false)
    val isChipExpiredDealsActive = mutableStateOf(false)
    val isChipDeactivatedActive = mutableStateOf(false)

    /**
     * Stays empty until getRedirectUserToken succeeds, and is read by both encryption paths in
     * getRedirectURL.
     */
    private val redirectRefreshToken = mutableStateOf("")
    val createDealRedirectUtmMedium = mutableStateOf("")

    /**
     * _dealsData keeps the full list with photos sorted, while _filterDeals is what the screen
     * shows after filtering; keeping both lets a new filter start again from the full list.
     */
    private val _dealsData = MutableLiveData<List<Deal>>()
    private val _filterDeals = MutableLiveData<List<Deal>>()
    /**
     * With the default MutableSharedFlow settings there is no replay, so an event emitted while
     * nothing is collecting is lost rather than delivered later.
     */
    private val _eventFlow = MutableSharedFlow<UiValidationEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Filled from the "new_encrypt_pf" preference, default false, and it decides which cipher text
     * goes into the redirect URL.
     */
    private val isNewEncryptState = mutableStateOf(false)
    private val _userEmail = MutableLiveData<String>()

    val dealsData: LiveData<List<Deal>>
        get() = _dealsData

    val filterDealsData: LiveData<List<Deal>>
        get() = _filterDeals

    val userEmail: MutableLiveData<String>
        get() = _userEmail

    /**
     * The preference is read only here, so a change to it takes effect for the next ViewModel
     * instance.
     */
    init {
        loadUserEmail()
        viewModelScope.launch {
            // When the user is not logged in, getDeals is skipped and both deal lists stay unset.
            if (tokenUseCase.verifyIfUserIsLoggedIn()) {
                getDeals()
            }
        }
        setNewEncrypt(sharedPreferences.getBoolean("new_encrypt_pf", false))
    }

    private fun isNewEncrypt(): Boolean {
        return isNewEncryptState.value
    }

    private fun setNewEncrypt(value: Boolean) {
        isNewEncryptState.value = value
    }

    private fun loadUserEmail() {
        viewModelScope.launch {
            val credentials = userRepository.getUserFromLocal()
            _userEmail.value = credentials?.email ?: ""
        }
    }

    fun getRedirectUserToken() {
        viewModelScope.launch {
            isButtonLoading.value = true
            val request = tokenUseCase.getRedirectToken()!!
            // isButtonLoading is cleared in all three branches, so the button never stays in its
            // loading state after the call returns.
            if (request.hasError) {
                hasError.value = true
                isButtonLoading.value = false
            } else if (request.response != null) {
                isButtonLoading.value = false
                hasError.value = false
                redirectRefreshToken.value = request.response!!.refreshToken

                // Emitted only after the token is stored, so a collector that reacts by calling
                // getRedirectURL sees the new token.
                _eventFlow.emit(UiValidationEvent.GetRedirectTokenFinish)
            } else {
                hasError.value = true
                isButtonLoading.value = false
            }
        }
    }

    fun getDeals() {
        viewModelScope.launch {
            isLoading.value = true
            val deals = myDealsUseCase.getDeals()

            // reduce clears isLoading in every branch, which matches the true value set just
            // above.
            reduce(deals)
        }
    }

    /**
     * A 404 sets has404Error and leaves hasError untouched, so the screen can tell "not found"
     * apart from other failures; on any error the lists from earlier loads are kept.
     */
    private fun reduce(result: RetrofitRequest.RetrofitTreatedRequest<AllDeals?>) {
        if (result.hasError) {
            if (result.status == 404) {
                has404Error.value = true
            } else {
                hasError.value = true
            }

            isLoading.value = false
        } else if (result.response != null) {
            isLoading.value = false
            setAllChipsDeactivated()
            isChipAllActive.value = true
            hasError.value = false
            has404Error.value = false
            _dealsData.value = result.response!!.content
            // Sorting comes before the copy into _filterDeals, so the filtered list starts as the
            // full, already sorted list.
            verifyDealPhotosOrder()
            _filterDeals.value = _dealsData.value
        } else {
            hasError.value = true
            isLoading.value = false
        }
    }

    fun reactivateDeal(dealId: Long) {
        // Set before launching, so the loading state is visible at once, even before the coroutine
        // starts.
        isLoading.value = true
        viewModelScope.launch {
            val request = dealDetailsUseCase.reactivateDeal(dealId)

            if (request.hasError) {
                hasError.value = true
                isLoading.value = false
                _eventFlow.emit(UiValidationEvent.DealReactivateError)
            } else if (request.response != null) {
                isLoading.value = false
                hasError.value = false
                // If a response arrives but isSuccess is false, the error flags are cleared and no
                // event is emitted, so the screen gets neither a success nor an error event.
                if (request.isSuccess) {
                    _eventFlow.emit(UiValidationEvent.DealReactivateSuccess)
                }
            } else {
                hasError.value = true
                isLoading.value = false
                _eventFlow.emit(UiValidationEvent.DealReactivateError)
            }
        }
    }
    // Replaces each deal with a copy whose photos are sorted by their order
    private fun verifyDealPhotosOrder() {
        // When _dealsData is null, the loop does nothing and _dealsData becomes an empty list.
        val list = mutableListOf<Deal>()
        _dealsData.value?.forEach { deal ->
            val photos = deal.photos.sortedBy { it.order }
            list.add(deal.copy(photos = photos))
        }
        _dealsData.value = list
    }

    /**
     * The caller passes in the already filtered list; _dealsData is not touched, so the full list
     * stays available.
     */
    fun filterDeals(filterDeals: List<Deal>) {
        _filterDeals.value = filterDeals
    }

    /**
     * Callers clear every chip and then turn one on, which keeps exactly one chip active.
     */
    fun setAllChipsDeactivated() {
        isChipAllActive.value = false
        isChipActiveActive.value = false
        isChipIncompleteActive.value = false
        isChipPausedActive.value = false
        isChipInAnalysisActive.value = false
        isChipWaitingPaymentActive.value = false
        isChipExpiredDealsActive.value = false
        isChipDeactivatedActive.value = false
    }

    /**
     * Both encryptions run on every call; the URL's content is the AESCBCEncryptor cipher text
     * when the new-encrypt flag is on and the EncryptUseCase string otherwise, but key and
     * initVector always come from the AESCBCEncryptor result. The content is URL-encoded as UTF-8
     * before it is passed on.
     */
    suspend fun getRedirectURL(): String {
        val encryptedRefreshToken = getEncryptedRefreshToken()
        val refreshTokenEncrypted = encryptUseCase.encryptAEStoString(redirectRefreshToken.value)
        return if (dealSelected.value == null) {
            RulesConstants.RedirectLandingPageURL.passParams(
                isNewEncrypt = isNewEncrypt(),
                parceiroId = RulesConstants.LANDING_PAGE_REDIRECT_PARCEIRO_ID,
                utmSource = "ExperienciaAppSellerAndroid",
                utmMedium = createDealRedirectUtmMedium.value,
                content = URLEncoder.encode(
                    if (isNewEncrypt()) {
                        encryptedRefreshToken.cipherText
                    } else {
                        refreshTokenEncrypted
                    },
                    "utf-8"
                ),
                key = encryptedRefreshToken.key,
                initVector = encryptedRefreshToken.initVector
            )
        } else {
            // Example: a selected deal with status WAITING_PAYMENT gives the payment URL with
            // payNow = true, while a deal with any other status gives the continue-deal URL for
            // its id.
            if (dealSelected.value!!.status == DealStatus.WAITING_PAYMENT) {
                RulesConstants.RedirectPaymentURL.passParams(
                    isNewEncrypt = isNewEncrypt(),
                    dealId = dealSelected.value!!.id,
                    payNow = true,
                    content = URLEncoder.encode(
                        if (isNewEncrypt()) {
                            encryptedRefreshToken.cipherText
                        } else {
                            refreshTokenEncrypted
                        },
                        "utf-8"
                    ),
                    key = encryptedRefreshToken.key,
                    initVector = encryptedRefreshToken.initVector
                )
            } else {
                RulesConstants.RedirectContinueDealURL.passParams(
                    isNewEncrypt = isNewEncrypt(),
                    dealId = dealSelected.value!!.id,
                    content = URLEncoder.encode(
                        if (isNewEncrypt()) {
                            encryptedRefreshToken.cipherText
                        } else {
                            refreshTokenEncrypted
                        },
                        "utf-8"
                    ),
                    key = encryptedRefreshToken.key,
                    initVector = encryptedRefreshToken.initVector
                )
            }
        }
    }

    /**
     * Uses the stored redirect token and passes the new-encrypt flag through, so its output
     * depends on the preference read in init.
     */
    private fun getEncryptedRefreshToken(): EncryptedData {
        return AESCBCEncryptor.encrypt(redirectRefreshToken.value, isNewEncrypt())!!
    }

    /**
     * One-shot signals that the screen receives through eventFlow, not through state.
     */
    sealed class UiValidationEvent {
        object GetRedirectTokenFinish: UiValidationEvent()
        object DealReactivateError: UiValidationEvent()
        object DealReactivateSuccess: UiValidationEvent()
    }
}
