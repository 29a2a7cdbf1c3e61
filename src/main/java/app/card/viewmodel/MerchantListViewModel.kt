/*
 * Exposes merchant state as a flow, filled by suspend loading per client program id.
 */
package app.card.viewmodel

import kotlinx.coroutines.flow.Flow

interface MerchantListViewModel {
  val merchantUiState: Flow<MerchantUiState>

  suspend fun loadMerchantList(clientProgramId: Long)
}
