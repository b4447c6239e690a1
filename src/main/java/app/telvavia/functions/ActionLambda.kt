/*
 * Runs one of three callbacks, chosen by kind. Kind 0 takes second as a list and passes the
 * element at the given index to NullLambda, so it returns null. Kind 1 calls b or c on pair.b
 * while holding pair.a's lock, depending on result.c(). Any other kind removes second from
 * counter.b under counter.a's lock.
 */
package app.telvavia.functions

import app.support2.LockAndListener
import t3.u_2
import t3.v_2
import v1.z0_2
import yf0.j0_2
import yf0.m_2

class ActionLambda(
    val first: Any,
    val kind: Int,
    val second: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val idx = (p as Number).toInt()
                val list = second as List<*>
                val chain = first as NullLambda
                return chain(list[idx])
            }
            1 -> {
                val result = p as v_2
                val pair = first as LockAndListener
                val ref = pair.a as j0_2
                val request = second as u_2
                synchronized(ref) {
                    if (result.c()) {
                        (pair.b as s3.b_2).b(request, result)
                    } else {
                        (pair.b as s3.b_2).c(request)
                    }
                }
                return Unit
            }
            else -> {
                // The Throwable is cast but not used further; every kind other than 0 and 1, for
                // example 2 or -1, takes this path.
                val ex = p as Throwable
                val counter = first as z0_2
                val pendingJobs = counter.a
                val job = second as m_2
                synchronized(pendingJobs) {
                    counter.b.remove(job)
                }
                return Unit
            }
        }
    }
}
