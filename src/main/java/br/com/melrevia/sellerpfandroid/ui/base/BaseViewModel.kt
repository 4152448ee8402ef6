/*
 * Gives view models one LiveData state; emit sets it synchronously, so call it only on the main
 * thread.
 */
package br.com.melrevia.sellerpfandroid.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel<S> : ViewModel() {

    private val _state = MutableLiveData<S>()
    val state get() = _state

    fun emit(value: S) {
        _state.value = value
    }
}
