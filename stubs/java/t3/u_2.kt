// Stand-in for a library class under the shrunk name t3.u_2 (no served library holds it): the request
// that a shrinker-merged completion callback (app.telvavia.functions.ActionLambda, kind 1) hands on to its
// listener unchanged. The callback reads nothing of it.
package t3

open class u_2
