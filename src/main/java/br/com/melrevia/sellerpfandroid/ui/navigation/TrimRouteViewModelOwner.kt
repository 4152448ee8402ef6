/*
 * Adapts a ViewModelOwner into the no-argument function that Koin's getViewModel expects for its
 * owner, returning the same instance on every call.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

class TrimRouteViewModelOwner(
    private val storeOwner: ViewModelOwner
) : Lambda<ViewModelOwner>(0),
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return storeOwner
    }
}
