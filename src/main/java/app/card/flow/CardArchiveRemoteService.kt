package app.card.flow

import api.model.ArchiveRequest
import app.card.model.CardArchiveRequest
import app.core.di3.Resource

/**
 * Sends a card's archive flag to the server.
 */
interface CardArchiveRemoteService {
    suspend fun archiveCard(archiveRequest: ArchiveRequest): Resource<CardArchiveRequest>
}
