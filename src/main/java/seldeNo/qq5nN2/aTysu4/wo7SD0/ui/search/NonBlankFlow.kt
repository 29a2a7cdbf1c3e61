package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-blank values of the source flow.
internal class NonBlankFlow
    /**
     * Cold: each collect starts the source again with a fresh filtering collector.
     */
    constructor(
        private val source: Flow<String>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(NonBlankCollector(collector))
        }
    }
