package app.compose4

import app.runtime.CompositionLocal
import app.runtime.CompositionLocals

object ComposeLocalHolder {
    /**
     * Composition local whose value is null wherever nothing is provided.
     */
    val nullLocal: CompositionLocal<Any?> = CompositionLocals.localOf(NullDefaultLambda)

    object NullDefaultLambda : Function0<Any?> {
        override fun invoke(): Any? = null
    }
}
