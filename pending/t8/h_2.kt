/*
 * Suspending contract over a chain argument, with a nested functional interface.
 */
package t8

interface h_2 {
    suspend fun a(chain: j_2): Any?

    fun interface a_2 {
        fun b(): y8.h_2
    }
}
