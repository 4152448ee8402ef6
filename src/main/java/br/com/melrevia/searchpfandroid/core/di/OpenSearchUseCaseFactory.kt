/*
 * Assembles OpenSearchUseCaseImpl from three scope lookups: the OpenSearchRepository,
 * SharedPreferences and the Room DAO for recent open-search options.
 */
package br.com.melrevia.searchpfandroid.core.di

import android.content.SharedPreferences

import br.com.melrevia.searchpfandroid.core.data.repositories.search.OpenSearchRepository
import br.com.melrevia.searchpfandroid.core.data.room.dao.OptionsOpenSearchRecentDao
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.OpenSearchUseCase
import br.com.melrevia.searchpfandroid.core.data.usecases.deals.OpenSearchUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OpenSearchUseCaseFactory : Function2<Scope, ParametersHolder, OpenSearchUseCase> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OpenSearchUseCase {
        // The arguments are positional, so they must follow OpenSearchUseCaseImpl's constructor
        // order of repository, preferences, then DAO. A missing definition for any of the three
        // makes this call throw before the use case is built.
        return OpenSearchUseCaseImpl(
                scope.get<OpenSearchRepository>(),
                scope.get<SharedPreferences>(),
                scope.get<OptionsOpenSearchRecentDao>()
        )
    }
}
