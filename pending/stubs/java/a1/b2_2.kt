// Stand-in for a1.b2_2: a Compose state holder merged in by the shrinker under an obfuscated name;
// its callers (the company detail pager and scaffold, app.handlers.SupplierDispatcher) don't tell
// which library class it is. It holds two observable values, a_7 and d; i() reads one of them.
package a1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class b2_2(first: Any?, second: Any?) {
    val a_7 = Value(first)
    val d = Value(second)

    /** One value, held as Compose state so its readers recompose when it changes. */
    class Value(initial: Any?) {
        val state: MutableState<Any?> = mutableStateOf(initial)
        fun i(): Any? = state.value
    }
}
