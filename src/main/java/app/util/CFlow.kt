package app.util

import kotlinx.coroutines.flow.Flow

/**
 * A [Flow] handed to the screens, which collect it or its [flow].
 */
class CFlow<T>(val flow: Flow<T>) : Flow<T> by flow

fun <T> Flow<T>.toCFlow(): CFlow<T> = CFlow(this)
