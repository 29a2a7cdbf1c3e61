package app.cards.archive

import app.card.model.TermsAndConditionsResult
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Holds the last merchant list fetched. [getMerchantResult] starts at LoadingResult (nothing asked
 * yet), is SuccessResult without data while a fetch runs, then PagedResult or ErrorResult.
 */
interface MerchantRepository {
    fun getMerchantResult(): Flow<Resource<TermsAndConditionsResult>>

    suspend fun fetchMerchantList(clientProgramId: Long)
}
