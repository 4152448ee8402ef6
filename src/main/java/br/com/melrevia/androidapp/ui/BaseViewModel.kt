/*
 * Keeps screen state of type S in LiveData that observers read through state and subclasses change
 * through emit.
 */
package br.com.melrevia.androidapp.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel<S> : ViewModel() {
    private val _state = MutableLiveData<S>()
    val state: LiveData<S>
        get() = _state

    /**
     * Sets the value directly, so LiveData requires the call to be made on the main thread.
     */
    fun emit(value: S) {
        _state.value = value
    }
}
