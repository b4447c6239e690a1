/*
 * Extends a0_2 with an a_2 value that M1 publishes each time it runs.
 */
package app.settings

import app.ui.compose.a0_2
import app.ui.compose.g1_2
import e1.j_2
import m3.b0_2
import m3.i_2
import m3.u_2
import n3.a_2

/**
 * n3.a_2 の値をセマンティクスの u_2.B に設定するクリック可能なノード。
 */
class ObjectSettingItem(
  source: j_2?,
  indication: g1_2?,
  isClickEnabled: Boolean,
  label: String?,
  role: i_2?,
  onClick: () -> Unit,
) : a0_2(source, indication, isClickEnabled, label, role, onClick) {
  /**
   * Starts null, and M1 writes it to u_2.B even when it is null.
   */
  var settingValue: a_2? = null

  override fun M1(receiver: b0_2) {
    receiver.d(u_2.B, settingValue)
  }
}
