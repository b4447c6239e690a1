package action

import screen.ScreenInstanceStore

/**
 * A message an API call answered with instead of a result, with the screen instance that met it.
 */
data class MessageEffect(val from: ScreenInstanceStore, val message: String)
