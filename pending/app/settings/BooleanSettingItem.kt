/*
 * Extends a0_2 with a boolean flag that M1 publishes each time it runs.
 */
package app.settings

import app.ui.compose.a0_2
import app.ui.compose.g1_2
import e1.j_2
import m3.b0_2
import m3.i_2
import m3.u_2

/**
 * 真偽値の状態をセマンティクスの u_2.A に設定するクリック可能なノード。
 */
class BooleanSettingItem(
  source: j_2?,
  indication: g1_2?,
  isClickEnabled: Boolean,
  label: String?,
  role: i_2?,
  onClick: () -> Unit,
) : a0_2(source, indication, isClickEnabled, label, role, onClick) {
  /**
   * Starts false, so u_2.A reads false until this is set.
   */
  var enabled: Boolean = false

  override fun M1(receiver: b0_2) {
    receiver.d(u_2.A, enabled)
  }
}
