/*
 * Exposes an untyped Flow as a Flow of T by passing every collect straight to it.
 */
package app.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class FlowWrapper<T>(
  val flow: Flow<*>,
) : Flow<T> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<T>) = (flow as kotlinx.coroutines.flow.Flow<T>).collect(collector)
}
