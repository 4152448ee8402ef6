/*
 * Contract for fetching the profile and updating it from a body, with the update returning a
 * Boolean.
 */
package br.com.melrevia.domain.repository

import br.com.melrevia.domain.entity.ProfileBody
import br.com.melrevia.domain.entity.ProfileEntity

interface ProfileRepository {
    suspend fun fetchProfile(): ProfileEntity
    suspend fun updateProfile(body: ProfileBody): Boolean
}
