/*
 * Maps each domain repository interface to its data-layer implementation. The bindings live in
 * ViewModelComponent, so only ViewModel-scoped injection can request them, and Dagger must be able
 * to build each Impl class itself.
 */
package br.com.melrevia.androidapp.di

import br.com.melrevia.data.repository.AddressRepositoryImpl
import br.com.melrevia.data.repository.HomeRepositoryImpl
import br.com.melrevia.data.repository.ProfileRepositoryImpl
import br.com.melrevia.domain.repository.AddressRepository
import br.com.melrevia.domain.repository.HomeRepository
import br.com.melrevia.domain.repository.ProfileRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface RepositoryModule {
    /**
     * This binding has no scope annotation, so whether instances are reused depends on the
     * implementation class.
     */
    @Binds
    fun provideHomeRepository(repository: HomeRepositoryImpl): HomeRepository

    @Binds
    fun provideAddressRepository(repository: AddressRepositoryImpl): AddressRepository

    @Binds
    fun provideProfileRepository(repository: ProfileRepositoryImpl): ProfileRepository
}
