/*
 * Assembles DealDetailsUseCaseImpl from a TokenUseCase and a DealDetailsRepository, resolves both
 * into typed locals, and returns the result as DealDetailsUseCase.
 */
package br.com.melrevia.sellerpfandroid.core.di

import br.com.melrevia.sellerpfandroid.core.data.repositories.dealdetails.DealDetailsRepository
import br.com.melrevia.sellerpfandroid.core.data.usecases.auth.TokenUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails.DealDetailsUseCase
import br.com.melrevia.sellerpfandroid.core.data.usecases.dealdetails.DealDetailsUseCaseImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DealDetailsUseCaseDefinition :
    Function2<Scope, ParametersHolder, DealDetailsUseCase> {

    /**
     * Resolution chains downward: when DealDetailsRepositoryDefinition supplies the repository,
     * that lookup also pulls in a data source and its service.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DealDetailsUseCase {

        // The explicit types on these locals tell scope.get() which definition to fetch. The token
        // use case is resolved first, so if it is missing the call fails before the repository is
        // touched.
        val tokenUseCase: TokenUseCase = scope.get()
        val dealDetailsRepository: DealDetailsRepository = scope.get()

        return DealDetailsUseCaseImpl(
            tokenUseCase = tokenUseCase,
            dealDetailsRepository = dealDetailsRepository
        )
    }
}
