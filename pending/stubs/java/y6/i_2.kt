// Stand-in for y6.i_2: a library class merged in by the shrinker under an obfuscated name; its one
// caller (app.dispatch2.ProviderLambda, kind 10) doesn't tell which served library it belongs to.
// It hands out, through m(), a piece of work that b() runs.
package y6

interface i_2 {
    fun m(): Work

    /** A piece of work the holder hands out; b() runs it. */
    fun interface Work {
        fun b()
    }
}
