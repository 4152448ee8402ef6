/*
 * Defines an empty Koin module, so loading it registers no dependencies.
 */
package br.com.melrevia.domain.di

import org.koin.dsl.module

val domainModule = module { }
