// Stand-in for a Compose runtime internal under the shrunk name v1.z0_2 (the runtime has no public class
// it maps to): the owner of running work that a shrinker-merged completion callback
// (app.telvavia.functions.ActionLambda, last kind) updates: a lock (a) and the work still running (b).
package v1

import yf0.m_2

class z0_2 {
    @JvmField
    val a: Any = Any()

    @JvmField
    val b: MutableList<m_2> = ArrayList()
}
