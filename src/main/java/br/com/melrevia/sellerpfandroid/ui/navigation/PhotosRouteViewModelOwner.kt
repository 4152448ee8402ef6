/*
 * Wraps a fixed ViewModelOwner in a function, the form Koin takes for owner providers.
 */
package br.com.melrevia.sellerpfandroid.ui.navigation

import org.koin.androidx.viewmodel.ViewModelOwner

class PhotosRouteViewModelOwner(
    private val storeOwner: ViewModelOwner,
) : Function0<ViewModelOwner> {

    public override fun invoke(): ViewModelOwner = storeOwner
}
