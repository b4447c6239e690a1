// Stand-in for v2.a_2: a Compose state holder merged in by the shrinker under an obfuscated name;
// its one caller (app.callbacks2.ClickAction, default kind) doesn't tell which library class it is.
// It holds an int as Compose state; a(value) sets it (the caller sets it back to 0 after its click).
package v2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class a_2(initial: Int) {
    val state: MutableIntState = mutableIntStateOf(initial)

    fun a(value: Int) {
        state.intValue = value
    }
}
