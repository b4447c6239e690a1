// Stand-in for a kotlinx.coroutines internal under the shrunk name yf0.j0_2 (the library has no public
// class it maps to): the object whose monitor a shrinker-merged completion callback
// (app.telvavia.functions.ActionLambda, kind 1) holds while it reports a result.
package yf0

open class j0_2
