/*
 * Starts GlobalScope coroutines that move bytes between channels and returns the channels built
 * around them. wrapWithPump runs a WritePumpBlock over source and joins its job to the returned
 * w_2. readFrom and writeTo each pass a block to u_2.f or u_2.e and return the result's a.
 */
package app.util3

import app.util.callback.CompletionCallback
import io.ktor.utils.io.a_2
import io.ktor.utils.io.d_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.p_2
import io.ktor.utils.io.s_2
import io.ktor.utils.io.u_2
import io.ktor.utils.io.w_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import yf0.n1_2
import kotlin.coroutines.CoroutineContext

object ChannelTransformer : ChannelWrapper, ErrorType {
    override fun wrapWithPump(source: s_2, coroutineContext: CoroutineContext): s_2 {
        val pool = eb0.a_2.a
        val pump = WritePumpBlock(source, true, pool, null)
        val origin = a_2(false)
        // The job runs in GlobalScope, so only the passed context can cancel it; no caller scope
        // does.
        val job = GlobalScope.launch(coroutineContext, block = p_2(pump, origin, null))
        // Closes the channel once the pumping job completes.
        job.invokeOnCompletion(CompletionCallback(5, origin))
        val o = o_2(job, null)
        return w_2(origin, o)
    }

    override fun readFrom(source: d_2, coroutineContext: CoroutineContext): d_2 {
        return u_2.f(GlobalScope, coroutineContext, ReadFromBlock(true, source, null), 2).a
    }

    override fun writeTo(source: d_2, coroutineContext: CoroutineContext): d_2 {
        // The context must be an n1_2, or this cast throws ClassCastException before any coroutine
        // starts.
        val context = coroutineContext as n1_2
        val pool = eb0.a_2.a
        return u_2.e(GlobalScope, context, WriteToBlock(source, true, pool, null)).a
    }
}
