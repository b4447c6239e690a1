package app.util3

import app.analytics.event.ActionDispatcher
import app.analytics.event.AppScreenEvents
import app.telvavia.TelvaVia
import app.pagekey.PageKey
import app.pageresult.PageResult
import app.paging.PageLoader
import io.ktor.utils.io.a_2
import io.ktor.utils.io.u_2

class ContinuationLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        // kind decides how first and second are cast; a mismatched pair throws ClassCastException.
        when (kind) {
            0 -> {
                // A null throwable skips both calls.
                val e = o as Throwable?
                if (e != null) {
                    u_2.a(first as a_2, e)
                    u_2.a(second as a_2, e)
                }
                return Unit
            }
            1 -> {
                val telvaVia = o as TelvaVia
                (first as (Any?) -> Any?).invoke(telvaVia)
                (second as ActionDispatcher).dispatch(AppScreenEvents(1))
                return Unit
            }
            else -> {
                val response = o as PageResult
                val items = response.items
                // When there are no further pages the callback receives a null next key.
                val next = if (response.hasNext) ((second as PageLoader.Request).key as PageKey).next() else null
                (first as PageLoader.FirstPageCallback).onResult(next, items)
                return Unit
            }
        }
    }
}
