/*
 * Implements FieldsLimitRepository by forwarding the call to the injected FieldsLimitDataSource,
 * with no caching or transformation.
 */
package br.com.melrevia.sellerpfandroid.core.data.repositories.fieldslimit

import br.com.melrevia.sellerpfandroid.core.data.datasources.fieldslimit.FieldsLimitDataSource
import br.com.melrevia.sellerpfandroid.core.data.models.FieldsLimitResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

class FieldsLimitRepositoryImpl(private val dataSource: FieldsLimitDataSource) :
    FieldsLimitRepository {
    override suspend fun getFieldsMaxValueAllowed(): RetrofitRequest.RetrofitTreatedRequest<FieldsLimitResponse> {
        // The data source's wrapped result is returned unchanged, so any error handling stays
        // there or with the caller.
        return dataSource.getFieldsMaxValueAllowed()
    }

}
