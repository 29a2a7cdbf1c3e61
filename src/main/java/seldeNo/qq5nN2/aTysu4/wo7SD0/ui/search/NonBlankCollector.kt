/*
 * Forwards each string to the downstream collector unless it is empty or whitespace-only, in which
 * case it is dropped.
 */
package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankCollector
    constructor(
        private val downstream: FlowCollector<String>,
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (!value.isBlank()) {
                downstream.emit(value)
            }
        }
    }
