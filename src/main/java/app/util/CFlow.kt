package app.util

import kotlinx.coroutines.flow.Flow

/**
 * A [Flow] handed to the screens, which collect [flow].
 */
class CFlow<T>(val flow: Flow<T>)

fun <T> Flow<T>.toCFlow(): CFlow<T> = CFlow(this)
