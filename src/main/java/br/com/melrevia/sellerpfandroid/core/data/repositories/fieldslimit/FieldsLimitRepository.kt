/*
 * Declares a suspending call that returns the allowed field maximums as a FieldsLimitResponse
 * inside RetrofitTreatedRequest.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit

import br.com.melrevia.sellerpfandroid.core.data.models.FieldsLimitResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface FieldsLimitRepository {
    suspend fun getFieldsMaxValueAllowed(): RetrofitRequest.RetrofitTreatedRequest<FieldsLimitResponse>
}
