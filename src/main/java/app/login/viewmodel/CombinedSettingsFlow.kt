// combineInternal is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.login.viewmodel

import app.auth.otp.state.LoginUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * A cold flow that, on each collect, combines the given flows into LoginUiState values.
 */
class CombinedSettingsFlow(private val flows: Array<out Flow<*>>) : Flow<LoginUiState> {
    override suspend fun collect(collector: FlowCollector<LoginUiState>) {
        // combineInternal waits until every flow has emitted once, then runs the transform with
        // the latest values after each change; flows must be ordered as the transform reads them.
        collector.combineInternal(
            flows,
            CombineValuesFactory(flows),
            CombineSettingsTransform()
        )
    }
}
