/*
 * Declares the one suspend call that fetches field limits as a wrapped FieldsLimitResponse.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit

import br.com.melrevia.sellerpfandroid.core.data.models.FieldsLimitResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface FieldsLimitDataSource {
    suspend fun getFieldsMaxValueAllowed(): RetrofitRequest.RetrofitTreatedRequest<FieldsLimitResponse>
}
