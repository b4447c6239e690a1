/*
 * Builds a coroutine body that copies one source into two targets. It keeps copying until
 * source.i() is true or both targets report b(), and calls h() on both targets however the copy
 * ends.
 */
package app.util3

import io.ktor.utils.io.a_2
import io.ktor.utils.io.d_2
import io.ktor.utils.io.u_2
import kotlinx.coroutines.CoroutineScope

/** Copies [source] into both [first] and [second] in chunks of up to 4096 bytes. */
fun copyToBoth(source: d_2, first: a_2, second: a_2): suspend CoroutineScope.() -> Unit = {
    try {
        while (!source.i() && (!first.b() || !second.b())) {
            bg0.k_2.u(source, 4096L).use { packet ->
                try {
                    // Each target gets its own lb0.a_2.a of the packet, and use closes the packet
                    // after both writes. A write failure goes to source.d and to both targets, and
                    // then the loop continues.
                    u_2.d(first, lb0.a_2.a(packet))
                    u_2.d(second, lb0.a_2.a(packet))
                } catch (cause: Throwable) {
                    source.d(cause)
                    u_2.a(first, cause)
                    u_2.a(second, cause)
                }
            }
        }
        // A non-null source.e() is rethrown so that the outer catch passes it to both targets.
        source.e()?.let { throw it }
    } catch (cause: Throwable) {
        u_2.a(first, cause)
        u_2.a(second, cause)
    } finally {
        first.h()
        second.h()
    }
}
