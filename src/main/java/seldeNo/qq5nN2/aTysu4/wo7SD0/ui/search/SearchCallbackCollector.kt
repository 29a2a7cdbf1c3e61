/*
 * Calls the search callback held by the State at each emit, so a long-running collection uses the
 * newest lambda.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class SearchCallbackCollector
    constructor(
        private val latestSearchCallback: State<(String) -> Unit>,
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            getLatestSearchCallback(latestSearchCallback)(value)
        }
    }
