/*
 * Holds one shared composable lambda instance wrapping SingletonContent, created once.
 */
package app.compose

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    @JvmField
    val buttonContent = composableLambdaInstance(
        -426398407,
        false,
        SingletonContent
    )
}
