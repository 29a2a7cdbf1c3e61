/*
 * Fetches the merchant list for a client program through MerchantListRemoteService on the IO
 * dispatcher and keeps the latest result in a StateFlow. The flow reads LoadingResult before any
 * fetch, SuccessResult without data while a fetch runs, and then whatever the service returned,
 * errors included.
 */
package app.cards.archive

import api.model.ClientProgram
import app.card.model.TermsAndConditionsResult
import app.core.di3.Resource
import app.usecase.merchant.MerchantListRemoteService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class MerchantListRepository(
    private val getMerchantListRemoteService: MerchantListRemoteService,
    private val ioDispatcher: CoroutineDispatcher,
) : MerchantRepository {

    private val merchantResult =
        MutableStateFlow<Resource<TermsAndConditionsResult>>(Resource.LoadingResult)

    /**
     * A read-only view, so only fetchMerchantList changes the value.
     */
    override fun getMerchantResult(): StateFlow<Resource<TermsAndConditionsResult>> =
        merchantResult.asStateFlow()

    /** Marks the fetch as running, then publishes its result once the call returns. */
    override suspend fun fetchMerchantList(clientProgramId: Long) {
        merchantResult.value = Resource.SuccessResult()
        merchantResult.value = withContext(ioDispatcher) {
            getMerchantListRemoteService.getMerchantList(ClientProgram(clientProgramId))
        }
    }
}
