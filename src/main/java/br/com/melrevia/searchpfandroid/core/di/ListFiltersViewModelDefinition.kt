/*
 * Koin factory function that constructs ListFiltersViewModel from three filter use cases and a
 * SharedPreferences instance, all resolved from the scope in the order the constructor expects.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetDetailFilterUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.GetFiltersUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.filters.SopFiltersUseCase
import br.com.melrevia.searchpfandroid.ui.screens.filters.ListFiltersViewModel


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListFiltersViewModelDefinition : Function2<Scope, ParametersHolder, ListFiltersViewModel> {
    /**
     * Each of the four dependencies must be bound, or resolution throws. Params are ignored, so
     * the view model receives no per-screen arguments.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ListFiltersViewModel = ListFiltersViewModel(
        scope.get<GetFiltersUseCase>(),
        scope.get<GetDetailFilterUseCase>(),
        scope.get<SopFiltersUseCase>(),
        scope.get<SharedPreferences>()
    )
}
