/*
 * Loads a deal's performance data and the locally stored user email into observable state for the
 * performance screen. The email loads once at construction. getPerformance sets isLoading before
 * calling the use case, and reduce clears it on every branch, publishing data only when there is
 * no error and a response exists.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.performance

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.melrevia.sellerpfandroid.core.data.models.PerformanceResponse
import br.com.melrevia.sellerpfandroid.core.data.repositories.user.UserRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.performance.PerformanceUseCase
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import kotlinx.coroutines.launch

class PerformanceViewModel(
    private val performanceUseCase: PerformanceUseCase,
    private val userRepository: UserRepository
): ViewModel() {
    /**
     * Compose state, true from the start of getPerformance until reduce handles the result.
     */
    val isLoading = mutableStateOf(false)

    private val _performanceData = MutableLiveData<PerformanceResponse>()

    val performanceData: MutableLiveData<PerformanceResponse>
        get() = _performanceData

    private val _userEmail = MutableLiveData<String>()

    val userEmail: MutableLiveData<String>
        get() = _userEmail

    init {
        // Runs at construction, so the email starts loading before any screen call.
        loadUserEmail()
    }

    private fun loadUserEmail() {
        viewModelScope.launch {
            // A missing local user or a null email both store an empty string.
            val email = userRepository.getUserFromLocal()?.email ?: ""
            _userEmail.value = email
        }
    }

    fun getPerformance(dealId: Long) {
        viewModelScope.launch {
            isLoading.value = true
            // reduce runs after the suspending use case call, inside viewModelScope.
            reduce(performanceUseCase.getPerformance(dealId))
        }
    }

    private fun reduce(result: RetrofitRequest.RetrofitTreatedRequest<PerformanceResponse>) {
        when {
            // hasError is checked first, so an error drops any response and leaves earlier
            // performanceData unchanged.
            result.hasError -> isLoading.value = false
            result.response != null -> {
                isLoading.value = false
                _performanceData.value = result.response
            }
            else -> isLoading.value = false
        }
    }
}
