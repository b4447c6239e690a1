/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into read-only
 * properties, fixed at construction, and renders them in toString.
 */
package app.dispatch3

import android.window.BackEvent

/**
 * The [BackEvent] compat class.
 */
public class BackEventCompat(backEvent: BackEvent) {
  public val touchX: Float
  public val touchY: Float
  public val progress: Float
  public val swipeEdge: Int
  init {
    touchX = backEvent.touchX
    touchY = backEvent.touchY
    progress = backEvent.progress
    swipeEdge = backEvent.swipeEdge
  }
  /**
   * The output looks like BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}.
   */
  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("BackEventCompat{touchX=")
    sb.append(touchX)
    sb.append(", touchY=")
    sb.append(touchY)
    sb.append(", progress=")
    sb.append(progress)
    sb.append(", swipeEdge=")
    sb.append(swipeEdge)
    sb.append('}')
    return sb.toString()
  }
}
