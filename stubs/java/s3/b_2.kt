// Stand-in for a library listener under the shrunk name s3.b_2 (no served library holds it), as a
// shrinker-merged completion callback (app.telvavia.functions.ActionLambda, kind 1) calls it: b() with a
// request and its successful result, c() with a request that did not succeed.
package s3

import t3.u_2
import t3.v_2

interface b_2 {
    fun b(request: u_2, result: v_2)

    fun c(request: u_2)
}
