/*
 * Forwards deal requests to DealsRepository after merging sop and sopLocation into one filter
 * string. getDeals also passes the open-search text, with null becoming empty, and loadDeals
 * passes the page.
 */
package br.com.melrevia.searchpfandroid.core.data.usecases.deals

import br.com.melrevia.searchpfandroid.core.data.repositories.deals.DealsRepository

internal class GetDealsUseCaseImpl(private val dealsRepository: DealsRepository): GetDealsUseCase {
    override suspend fun getDeals(sop: String?, sopLocation: String?, openSearch: String?, order: Int) = dealsRepository.getDeals(
            if (sop.isNullOrEmpty()) {
                sopLocation.orEmpty()
            } else {
                if (sop.contains("esc_")) {
                    sop
                } else {
                    sop + sopLocation.orEmpty()
                }
            }, openSearch.orEmpty(), order)

    /**
     * Uses the same merge as getDeals, so both calls send the same filter for the same inputs.
     */
    override suspend fun loadDeals(page: Int, sop: String?, sopLocation: String?, order: Int) = dealsRepository.loadDeals(
            if (sop.isNullOrEmpty()) {
                sopLocation.orEmpty()
            } else {
                if (sop.contains("esc_")) {
                    sop
                } else {
                    sop + sopLocation.orEmpty()
                }
            }, page, order)
}
