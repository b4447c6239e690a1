// Stand-in for a kotlinx.coroutines internal under the shrunk name yf0.o1_2 (the library has no
// public class it maps to): something a shrinker-merged provider (app.dispatch2.ProviderLambda,
// kind 8) ends through k().
package yf0

interface o1_2 {
    fun k()
}
