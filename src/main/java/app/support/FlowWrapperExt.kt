package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** This state flow, read-only, under the wrapper the shared-code stores hand to the screens. */
fun <T> StateFlow<T>.asSharedState(): StateFlowWrapper<T> = StateFlowWrapper(this)

/** This flow under the wrapper the shared-code stores hand to the screens. */
fun <T> Flow<T>.asWrappedFlow(): FlowWrapper<T> = FlowWrapper(this)
