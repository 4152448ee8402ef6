/*
 * Holds one observable state of type S; subclasses publish through emit, observers read only the
 * LiveData.
 */
package br.com.melrevia.searchpfandroid.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel<S> : ViewModel() {
    private val _state = MutableLiveData<S>()
    val state: LiveData<S> get() = _state

    fun emit(value: S) {
        _state.value = value
    }
}
