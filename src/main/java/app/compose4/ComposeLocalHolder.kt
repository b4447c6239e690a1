/*
 * Holds a CompositionLocal whose default factory returns null, so reads without a provider give
 * null.
 */
package app.compose4

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf

object ComposeLocalHolder {
    val nullLocal: CompositionLocal<Any?> = compositionLocalOf(defaultFactory = NullDefaultLambda)

    object NullDefaultLambda : Function0<Any?> {
        override fun invoke(): Any? = null
    }
}
