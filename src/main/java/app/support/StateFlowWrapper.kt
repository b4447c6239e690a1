/*
 * Exposes an untyped StateFlow as a StateFlow of T, passing collect to it and casting value on
 * every read.
 */
package app.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateFlowWrapper<T>(
  val flow: StateFlow<*>,
) : StateFlow<T> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<T>) = (flow as kotlinx.coroutines.flow.StateFlow<T>).collect(collector)

  override val value: T get() = flow.value as T

  /**
   * Always exactly one element, the current value, cast again on each access.
   */
  override val replayCache: List<T> get() = listOf(value)
}
