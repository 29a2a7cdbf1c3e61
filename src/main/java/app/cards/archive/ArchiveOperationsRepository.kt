package app.cards.archive

import app.card.model.CardArchiveRequest
import app.core.di3.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Archives and unarchives cards on the server. The result of the last operation stays readable
 * until [resetArchiveResult].
 */
interface ArchiveOperationsRepository {
    /** LoadingResult before any operation, SuccessResult while one runs, then its outcome. */
    fun getArchiveOperationResult(): Flow<Resource<CardArchiveRequest>>

    suspend fun performArchiveOperation(cppCardGuid: String, setArchive: Boolean)

    fun resetArchiveResult()
}
