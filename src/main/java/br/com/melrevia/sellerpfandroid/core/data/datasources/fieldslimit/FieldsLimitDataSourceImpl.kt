/*
 * Fulfils the field-limits contract through InteractionServices, holding no state beyond that
 * injected service.
 */
package br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit

import br.com.melrevia.sellerpfandroid.core.data.models.FieldsLimitResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest
import br.com.melrevia.sellerpfandroid.core.retrofit.services.InteractionServices

class FieldsLimitDataSourceImpl(
    private val interactionServices: InteractionServices
) : FieldsLimitDataSource {
    /**
     * Maps getFieldsMaxValueAllowed onto the service's getFieldsLimit, wrapping the call with
     * RetrofitRequest.doRequest like the deal-photos data source.
     */
    override suspend fun getFieldsMaxValueAllowed(): RetrofitRequest.RetrofitTreatedRequest<FieldsLimitResponse> =
        RetrofitRequest.doRequest { interactionServices.getFieldsLimit() }
}
