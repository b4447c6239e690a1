/*
 * A function object that chooses its behavior by kind. Kind 0 closes two channels with a received
 * error. Kind 1 starts a tag update for a picked option. Any other kind passes a paged result to a
 * Paging load callback, taking the page key directly from second.
 */
package app.util3

import androidx.paging.PageKeyedDataSource
import app.navigation2.PageNumber as PageKey
import paging.PagedList as PageResult
import app.tags.TagPicker
import app.tags.TagUpdateBlock
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaggedLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // A null error does nothing here, so both channels stay open.
                val e = o as Throwable?
                if (e != null) {
                    (first as ByteWriteChannel).close(e)
                    (second as ByteWriteChannel).close(e)
                }
                return Unit
            }
            1 -> {
                // The cast only checks that o is an Int, and throws ClassCastException otherwise.
                o as Int
                val controller = (first as TagPicker).controller
                val option = second as TagPicker.Option
                val value = option.value
                val tag = option.tag
                // launch returns at once, so invoke finishes before TagUpdateBlock runs on the
                // main dispatcher inside the controller's scope.
                controller.launch(Dispatchers.Main, block = TagUpdateBlock(controller, value, tag, null))
                return Unit
            }
            else -> {
                val response = o as PageResult<*>
                val items = response.items
                // A null adjacent key tells PageKeyedDataSource there is no further page. Unlike
                // ContinuationLambda, second is the PageKey itself here.
                val next = if (response.hasNext) (second as PageKey).next() else null
                @Suppress("UNCHECKED_CAST")
                (first as PageKeyedDataSource.LoadCallback<PageKey, Any?>).onResult(items, next)
                return Unit
            }
        }
    }
}
