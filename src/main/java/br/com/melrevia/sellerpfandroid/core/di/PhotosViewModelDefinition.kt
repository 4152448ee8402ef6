/*
 * Builds PhotosViewModel from a deal, a photos use case and a tracking function, each resolved
 * from the scope.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.ui.screens.dealdetails.subscreens.photos.PhotosViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotosViewModelDefinition : Function2<Scope, ParametersHolder, PhotosViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotosViewModel {
        // trackEventFunc is resolved like any other dependency, so a value of its declared type
        // must be registered for the lookup to succeed.
        return PhotosViewModel(
            deal = scope.get(),
            dealPhotosUseCase = scope.get(),
            trackEventFunc = scope.get()
        )
    }
}
