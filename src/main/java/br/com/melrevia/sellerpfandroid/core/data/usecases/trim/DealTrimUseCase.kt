/*
 * Declares how a caller asks for the trims of a Deal; the wrapped list is nullable, so callers
 * must handle null.
 */
package br.com.melrevia.sellerpfandroid.core.data.usecases.trim

import br.com.melrevia.sellerpfandroid.core.data.models.Deal
import br.com.melrevia.sellerpfandroid.core.data.models.TrimResponse
import br.com.melrevia.sellerpfandroid.core.retrofit.RetrofitRequest

interface DealTrimUseCase {
    suspend fun getTrims(deal: Deal): RetrofitRequest.RetrofitTreatedRequest<List<TrimResponse>?>
}
