// The app's own shrinker-merged adapter, kept under Crashlytics' package (it holds no Crashlytics
// API): it hands a Kotlin function to RxJava 2 as a Function (a
// map step) or as a Consumer (a doOnSubscribe step). Every kind passes the value to [block] and
// answers its result.
package com.google.firebase.crashlytics

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class RxFunctionAdapter(val kind: Int, val block: (Any?) -> Any?) : Function<Any, Any>, Consumer<Any> {
    override fun apply(t: Any): Any = block(t) as Any

    override fun accept(t: Any) {
        block(t)
    }
}
