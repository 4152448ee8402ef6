/*
 * Holds a profile update reply, where error code, message and object id may each be null.
 */
package br.com.melrevia.data.model

data class UpdateProfileResponse(
    val errorCode: String? = null,
    val message: String? = null,
    val objectId: String? = null
)
