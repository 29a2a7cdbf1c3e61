package app.usecase.merchant

import api.model.ClientProgram
import app.card.model.TermsAndConditionsResult
import app.core.di3.Resource

/** Fetches a client program's merchant list; implemented by [MerchantListRepository]. */
interface MerchantListRemoteService {
    suspend fun getMerchantList(request: ClientProgram): Resource<TermsAndConditionsResult>
}
