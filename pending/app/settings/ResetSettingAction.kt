/*
 * Stateless action that sets u_2.e_4 to Unit on any receiver, so one shared instance is enough.
 */
package app.settings

import m3.b0_2
import m3.u_2

/**
 * セマンティクスに u_2.e_4 を Unit で設定する。
 */
class ResetSettingAction : (b0_2) -> Unit {
  override fun invoke(receiver: b0_2) {
    receiver.d(u_2.e_4, Unit)
  }

  companion object {
    val instance = ResetSettingAction()
  }
}
