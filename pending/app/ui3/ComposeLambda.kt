/*
 * A single-argument function whose behavior is picked by branch, with captured holding the one
 * object that branch needs: branch 0 opens a text input session on a coroutine scope, branch 1
 * finds the position of an item, and any other branch sets a semantics property on a node and
 * dispatches to it.
 */
package app.ui3

import androidx.compose.ui.platform.AndroidComposeView
import app.compose.wrapper.SemanticsDelegates
import app.compose.wrapper.SemanticsKeys
import app.compose.wrapper.SemanticsProperty
import app.compose.wrapper.SemanticsActionOwner
import app.compose.wrapper.CoroutineAdapter
import kotlin.jvm.functions.Function1 as OneArgFunction
import app.compose.wrapper.LazyItemsHolder
import app.compose.wrapper.SemanticsHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

internal class ComposeLambda(private val branch: Int, private val captured: Any) : Lambda<Any?>(1), OneArgFunction {
    override fun invoke(value: Any?): Any? =
        when (branch) {
            0 -> {
                val scope = value as CoroutineScope
                val view = captured as AndroidComposeView
                PlatformTextInputSession(view, view.textInputService, scope)
            }
            1 -> {
                val snapshot = (captured as LazyItemsHolder).itemsProvider()
                // Linear scan that returns the first index whose item equals value, or -1 when
                // nothing matches or the snapshot is empty.
                var matchedIndex = -1
                val size = snapshot.size()
                for (index in 0..<size) {
                    if (snapshot.itemAt(index) == value) {
                        matchedIndex = index
                        break
                    }
                }
                matchedIndex
            }
            else -> {
                val node = value as SemanticsHolder
                node.set(SemanticsKeys.property, SemanticsProperty(0))
                SemanticsDelegates.dispatch(node, CoroutineAdapter(2, captured as SemanticsActionOwner))
                Unit
            }
        }

}
