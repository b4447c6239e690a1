/*
 * A single function object that chooses its behavior by kind, and the meaning of first and second
 * depends on kind. Kind 0 closes two channels with a received error. Kind 1 hands a TelvaVia to a
 * callback and dispatches a screen event. Any other kind delivers a paged result to a Paging load
 * callback.
 */
package app.util3

import app.analytics.event.ActionDispatcher
import app.analytics.event.AppScreenEvents
import androidx.paging.PageKeyedDataSource
import com.welrerio.domain.entity.TelvaVia
import app.navigation2.PageNumber as PageKey
import paging.PagedList as PageResult
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close

class ContinuationLambda(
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
                // A wrong o, first or second for the chosen kind throws ClassCastException.
                val telvaVia = o as TelvaVia
                (first as (Any?) -> Any?).invoke(telvaVia)
                (second as ActionDispatcher).dispatch(AppScreenEvents(1))
                return Unit
            }
            else -> {
                val response = o as PageResult<*>
                val items = response.items
                // A null adjacent key tells PageKeyedDataSource there is no further page. This key
                // comes from the LoadParams held in second.
                val next = if (response.hasNext) ((second as PageKeyedDataSource.LoadParams<*>).key as PageKey).next() else null
                @Suppress("UNCHECKED_CAST")
                (first as PageKeyedDataSource.LoadCallback<PageKey, Any?>).onResult(items, next)
                return Unit
            }
        }
    }
}
