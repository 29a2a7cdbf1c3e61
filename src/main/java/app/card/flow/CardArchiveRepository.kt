/*
 * Archives a card by sending the archive request through the card API, with the response handler
 * turning the call's result into a Resource for callers of the archive service.
 */
package app.card.flow

import app.card.model.CardArchiveRequest
import app.core.di3.Resource
import app.network.handler.RepositoryResponseHandler
import app.remote.api.CardService
import api.model.ArchiveRequest
import javax.inject.Inject

class CardArchiveRepository @Inject constructor(
    private val cardApi: CardService,
    private val restApiResponseHandler: RepositoryResponseHandler
) :
    CardArchiveRemoteService {

    override suspend fun archiveCard(archiveRequest: ArchiveRequest): Resource<CardArchiveRequest> = restApiResponseHandler.handleRepositoryResponse({
        cardApi.setCardArchive(archiveRequest)
    })
}
