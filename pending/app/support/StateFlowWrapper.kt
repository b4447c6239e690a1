package app.support

import app.util2.AccountSettingSubcomponent
import app.util2.TelvaViaDetailSubcomponent
import app.util2.StateFlow

class StateFlowWrapper<T>(
  val flow: TelvaViaDetailSubcomponent,
) : StateFlow<T> {
  override suspend fun collect(collector: AccountSettingSubcomponent<T>) = flow.collect(collector)

  /**
   * This is an unchecked cast, and T is erased, so a mismatched value fails later where the caller
   * uses it.
   */
  override val value: T get() = flow.value as T
}
