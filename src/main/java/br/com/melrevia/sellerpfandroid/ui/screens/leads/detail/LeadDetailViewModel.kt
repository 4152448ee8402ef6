/*
 * Keeps a Compose loading flag for the lead detail screen; changeLeadStatus sets it to true from a
 * coroutine in viewModelScope.
 */
package br.com.melrevia.sellerpfandroid.ui.screens.leads.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LeadDetailViewModel : ViewModel() {

    /**
     * Compose state, so composables reading isLoading.value recompose when it changes.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    fun changeLeadStatus(dealId: Int) {
        viewModelScope.launch {
            isLoading.value = true
        }
    }
}
