package effect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** A store's one-off effects as the flow a screen collects. */
class EffectFlow<T>(val flow: Flow<T>)

fun <T> SharedFlow<T>.asEffectFlow(): EffectFlow<T> = EffectFlow(this)
