/*
 * Keeps an InputSource2 in Compose state and reports its raw kind code through
 * InputSourceProvider.
 */
package app.input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy

class InputSourceHolder(source: InputSource2) : InputSourceProvider {
    private val source = mutableStateOf(source, policy = neverEqualPolicy())

    override fun getSource(): Int {
        return source.value.kind
    }
}
