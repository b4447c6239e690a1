// Stand-in for a library class under the shrunk name t3.v_2 (no served library holds it): the result of a
// t3.u_2 request as a shrinker-merged completion callback (app.telvavia.functions.ActionLambda, kind 1)
// reads it; c() tells whether the request succeeded.
package t3

abstract class v_2 {
    abstract fun c(): Boolean
}
