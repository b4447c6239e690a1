/*
 * Sets a receiver's enabled flag: always false when disablePagerScroll is set, otherwise the
 * lambda's answer.
 */
package motion

import graphics.PropertyReceiver

class ScrollEnabledSetter(private val enablePagerScroll: () -> Boolean, private val disablePagerScroll: Boolean): (PropertyReceiver)->Unit {
  override fun invoke(receiver: PropertyReceiver) {
    receiver.enabled = if (disablePagerScroll) false else enablePagerScroll()
  }
}
