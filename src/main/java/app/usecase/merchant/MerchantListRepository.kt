/*
 * Fetches the merchant list for a client program by passing the merchant API call, as a lambda, to
 * the response handler, which returns the outcome as a Resource of terms-and-conditions results.
 */
package app.usecase.merchant

import app.card.model.TermsAndConditionsResult
import app.core.di3.Resource
import app.network.handler.RepositoryResponseHandler
import app.remote.api.MerchantApi
import api.model.ClientProgram
import javax.inject.Inject

class MerchantListRepository @Inject constructor(
    private val merchantApi: MerchantApi,
    private val restApiResponseHandler: RepositoryResponseHandler
) :
    MerchantListRemoteService {

    override suspend fun getMerchantList(request: ClientProgram): Resource<TermsAndConditionsResult> = restApiResponseHandler.handleRepositoryResponse({
        merchantApi.getMerchantFilter(request)
    })
}
